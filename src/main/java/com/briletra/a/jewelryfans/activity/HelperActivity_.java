/*
 * Subclass of HelperActivity that, once the activity_helper layout is set, looks up the chat
 * screen's views into the inherited fields and routes their clicks to HelperActivity methods, then
 * calls init(). onCreate follows a fixed order: swap in this instance's OnViewChangedNotifier,
 * register this activity and hide the title bar, run the base onCreate, restore the previous
 * notifier, and set the layout. The setContentView override then triggers onViewChanged. onKeyDown
 * maps the back key to onBackPressed on SDK levels below 5. IntentBuilder_ builds intents that
 * start this activity from a Context or a support Fragment, routing results to the fragment when
 * one is given.
 */
package com.briletra.a.jewelryfans.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.briletra.a.chat.widget.PasteEditText;
import com.briletra.a.jewelryfans.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HelperActivity_ extends HelperActivity implements HasViews, OnViewChangedListener {


    /**
     * Per-instance notifier; only listeners registered while it is the current static notifier,
     * which is during onCreate, receive its notifyViewChanged calls.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Swapping the static notifier makes init_ register this activity on
        // onViewChangedNotifier_ rather than on whatever notifier was current; the old one is
        // restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set last so that the view callback, and with it init(), runs only after the base class's
        // onCreate has finished.
        setContentView(R.layout.activity_helper);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must come before any content view is set, which is why init_ runs ahead of both
        // super.onCreate and the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Each overload notifies after the base call, so a later content change rebinds all fields and
     * re-runs init().
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Assigns each view field by id; an id absent from activity_helper leaves its field null.
        // Several fields, such as buttonSetModeVoice and buttonSend, are kept as plain View
        // without a cast.
        edittext_layout = ((RelativeLayout) hasViews.findViewById(R.id.edittext_layout));
        mTvBarTitle = ((TextView) hasViews.findViewById(R.id.tv_bar_title));
        expressionViewpager = ((ViewPager) hasViews.findViewById(R.id.vPager));
        buttonSetModeVoice = hasViews.findViewById(R.id.btn_set_mode_voice);
        locationImgview = ((ImageView) hasViews.findViewById(R.id.btn_location));
        btnContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_btn_container));
        recordingHint = ((TextView) hasViews.findViewById(R.id.recording_hint));
        buttonPressToSpeak = hasViews.findViewById(R.id.btn_press_to_speak);
        micImage = ((ImageView) hasViews.findViewById(R.id.mic_image));
        recordingContainer = hasViews.findViewById(R.id.recording_container);
        mTvBarRight = ((TextView) hasViews.findViewById(R.id.tv_bar_right));
        iv_emoticons_checked = ((ImageView) hasViews.findViewById(R.id.iv_emoticons_checked));
        buttonSend = hasViews.findViewById(R.id.btn_send);
        listView = ((ListView) hasViews.findViewById(R.id.list));
        more = hasViews.findViewById(R.id.more);
        mIvBack = ((ImageView) hasViews.findViewById(R.id.back_btn));
        iv_emoticons_normal = ((ImageView) hasViews.findViewById(R.id.iv_emoticons_normal));
        emojiIconContainer = ((LinearLayout) hasViews.findViewById(R.id.ll_face_container));
        loadmorePB = ((ProgressBar) hasViews.findViewById(R.id.pb_load_more));
        mEditTextContent = ((PasteEditText) hasViews.findViewById(R.id.et_sendmessage));
        buttonSetModeKeyboard = hasViews.findViewById(R.id.btn_set_mode_keyboard);
        btnMore = ((Button) hasViews.findViewById(R.id.btn_more));

        // Each listener is attached only when its view exists, so a layout lacking a button gets
        // no handler for it rather than a NullPointerException.
        if (buttonSetModeVoice!= null) {
            buttonSetModeVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.setModeVoice(view);
                }
            });
        }
        if (buttonSend!= null) {
            buttonSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.sendText();
                }
            });
        }
        // Buttons that need nothing but a click handler are looked up into locals instead of
        // fields. These are voice call, video, picture, file, camera and the back title.
        View view_btn_voice_call = hasViews.findViewById(R.id.btn_voice_call);
        if (view_btn_voice_call!= null) {
            view_btn_voice_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.voice();
                }
            });
        }
        if (buttonSetModeKeyboard!= null) {
            buttonSetModeKeyboard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.setModeKeyboard(view);
                }
            });
        }
        // The two emoticon icons work as a pair: the checked one calls hideEmoticons and the
        // normal one calls showEmoticons.
        if (iv_emoticons_checked!= null) {
            iv_emoticons_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.hideEmoticons();
                }
            });
        }
        if (btnMore!= null) {
            btnMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.more(view);
                }
            });
        }
        View view_btn_video = hasViews.findViewById(R.id.btn_video);
        if (view_btn_video!= null) {
            view_btn_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.video();
                }
            });
        }
        if (iv_emoticons_normal!= null) {
            iv_emoticons_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.showEmoticons();
                }
            });
        }
        View view_btn_picture = hasViews.findViewById(R.id.btn_picture);
        if (view_btn_picture!= null) {
            view_btn_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.selectPicFromLocal();
                }
            });
        }
        View view_btn_file = hasViews.findViewById(R.id.btn_file);
        if (view_btn_file!= null) {
            view_btn_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.selectFileFromLocal();
                }
            });
        }
        View view_btn_take_picture = hasViews.findViewById(R.id.btn_take_picture);
        if (view_btn_take_picture!= null) {
            view_btn_take_picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.selectPicFromCamera();
                }
            });
        }
        View view_back_title = hasViews.findViewById(R.id.back_title);
        if (view_back_title!= null) {
            view_back_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HelperActivity_.this.click(view);
                }
            });
        }
        // Runs only after every field and listener above is in place, so init() can rely on the
        // bindings.
        init();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform has no onBackPressed dispatch, so the first press (repeat count
        // 0) is mapped to it here. On later SDKs the condition is false and the key goes straight
        // to super, and super.onKeyDown runs in both cases.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chainable intent builder; the self-referencing type parameter makes inherited setter calls
     * return IntentBuilder_.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HelperActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HelperActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's host activity from getActivity() becomes the context; the fragment
            // itself is kept for startForResult.
            super(fragment.getActivity(), HelperActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public void startForResult(int requestCode) {
            // With a fragment, the request goes through it so the result reaches the fragment's
            // onActivityResult; a builder made from a Context falls back to the base start.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                super.startForResult(requestCode);
            }
        }

    }

}
