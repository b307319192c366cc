package com.briletra.app.My.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;

/**
 * Binds the shared layout used for both gender and nickname editing, then calls setupViews.
 */
public final class UpatePersonalInformationActivity_
    extends UpatePersonalInformationActivity
    implements org.a.a.c.a_2, org.a.a.c.b_2
{

    private final org.a.a.c.c_2 viewNotifier_ = new org.a.a.c.c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.a.a.c.c_2 previousNotifier_ = org.a.a.c.c_2.a(viewNotifier_);
        // Must precede super.onCreate and setContentView, because requestWindowFeature is only
        // allowed before content is added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.a.a.c.c_2.a(previousNotifier_);
        setContentView(R.layout.activity_my_gender);
    }

    private void init_(Bundle savedInstanceState) {
        org.a.a.c.c_2.a((org.a.a.c.b_2) this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onViewChanged(org.a.a.c.a_2 hasViews) {
        genderGroup = ((RadioGroup) hasViews.findViewById(R.id.rg));
        titleView = ((TextView) hasViews.findViewById(R.id.tv_top_title));
        girlButton = ((RadioButton) hasViews.findViewById(R.id.rtn_girl));
        textInput = ((EditText) hasViews.findViewById(R.id.et_text));
        boyButton = ((RadioButton) hasViews.findViewById(R.id.rtn_boy));
        {
            View view = hasViews.findViewById(R.id.iv_top_back);
            if (view!= null) {
                view.setOnClickListener(new PersonalInfoClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_save);
            if (view!= null) {
                view.setOnClickListener(new PersonalInfoClickListener2(this));
            }
        }
        // Runs after every field is assigned, since setupViews writes to the title, the input, the
        // buttons and the group.
        setupViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier_.a((org.a.a.c.a_2) this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press, with no key repeat, calls onBackPressed. The event is then still
        // passed to super.
        if ((org.a.a.c_2.a() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
