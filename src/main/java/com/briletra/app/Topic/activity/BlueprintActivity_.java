/*
 * Subclass that binds the layout's views into BlueprintActivity's fields and wires its buttons to
 * the parent's actions. onCreate registers this activity on its own notifier, and each
 * setContentView override fires that notifier. The notifier calls onViewChanged, which finds the
 * views, sets the click listeners and finally runs initData. This order guarantees that initData
 * sees bound fields.
 */
package com.briletra.app.Topic.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.briletra.widget.Topic.view.CoverLinearView;
import com.briletra.a.Topic.view.MyEditText;
import com.briletra.a.jewelryfans.R;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BlueprintActivity_
    extends BlueprintActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
        // this activity to this instance's notifier. The previous one is restored after
        // super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored, but the override fires the
        // onViewChangedNotifier_ field directly, so onViewChanged still runs.
        setContentView(R.layout.activity_blueprint);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        floatingLayout = ((LinearLayout) hasViews.findViewById(R.id.sel_img_floating));
        titleInput = ((EditText) hasViews.findViewById(R.id.et_title));
        contentInput = ((MyEditText) hasViews.findViewById(R.id.et_input));
        coverView = ((CoverLinearView) hasViews.findViewById(R.id.dlv));
        {
            // Buttons map as follows: tv_call to upload, btn_send to openSearchUser, btn_cancel to
            // cancel, tv_fabu to publish. A view missing from the layout simply gets no listener.
            View view = hasViews.findViewById(R.id.tv_call);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BlueprintActivity_.this.upload();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_send);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BlueprintActivity_.this.openSearchUser();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.btn_cancel);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BlueprintActivity_.this.cancel();
                    }

                }
                );
            }
        }
        {
            View view = hasViews.findViewById(R.id.tv_fabu);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        BlueprintActivity_.this.publish();
                    }

                }
                );
            }
        }
        // Called last, once every field it reads has been assigned.
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below ECLAIR, the first back press (repeat count 0) is routed to onBackPressed here. The
        // key event is still passed to super in every case.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * HasViews (AndroidAnnotations 3.2) declares View findViewById(int), which Activity's generic
     * findViewById does not implement; this one does, with the same lookup.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }
}
