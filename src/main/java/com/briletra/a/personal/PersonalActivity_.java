package com.briletra.a.personal;

import android.os.Bundle;
import android.view.Window;

import com.briletra.a.common.BaseActivity;
import com.briletra.a.jewelryfans.R;

/**
 * Another user's profile, opened from avatars and names across the app with the user as a
 * Serializable under "user" (often a User holding only its user_id). The screen is the profile
 * tab's fragment: the extras become PersonalFragment_'s arguments, and with a "user" there it
 * shows the visitor's page (back instead of the menu, follow buttons, no message badge) loaded
 * from /users/home for that id.
 */
public final class PersonalActivity_ extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // BaseActivity.onCreate fills mBundle with the launching intent's extras.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // After a re-creation the fragment manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            PersonalFragment_.FragmentBuilder_ builder = PersonalFragment_.builder();
            if (mBundle != null) {
                builder.arg(mBundle);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_personal, builder.build()).commit();
        }
    }
}
