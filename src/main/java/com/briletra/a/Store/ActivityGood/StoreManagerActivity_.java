/*
 * Binds the store manager screen for StoreManagerActivity. It inflates store_manager_activity,
 * looks up each view by id into the inherited fields, and wires taps to the inherited handlers.
 * Control runs from onCreate to setContentView, which fires the notifier, and then to
 * onViewChanged, which ends by calling initData, so initData always sees the fields already bound.
 * The notifier field is the only state kept here, and every setContentView variant reruns the
 * binding.
 */
package com.briletra.a.Store.ActivityGood;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StoreManagerActivity_ extends StoreManagerActivity
    implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity; onViewChanged is registered on it during onCreate, and it
     * fires after each setContentView.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Registers this activity with whichever notifier is current, so it must run while injector is
     * swapped in; savedInstanceState is not read.
     */
    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps injector in as the current notifier, registers, runs the parent onCreate, then
        // restores the previous notifier so later registrations elsewhere do not land on this
        // activity's injector.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Inflating the layout here, after the notifier is restored, triggers onViewChanged
        // through the overridden setContentView.
        setContentView(R.layout.store_manager_activity);
    }

    @Override
    public boolean onKeyDown(int k, KeyEvent e) {
        // The platform dispatches Activity.onBackPressed only from API level 5. Below that, the
        // first back press is routed to onBackPressed by hand before normal key handling, skipping
        // auto-repeats where getRepeatCount is above 0.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((k == KeyEvent.KEYCODE_BACK) && (e.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(k, e);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is looked up once per content change; an id absent from the layout leaves its
        // field null.
        topBack = ((ImageView) hasViews.findViewById(R.id.iv_top_back));
        serviceSectionText = ((TextView) hasViews.findViewById(R.id.tv_section_service));
        goodSectionText = ((TextView) hasViews.findViewById(R.id.tv_section_good));
        smLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_sm));
        goodStatusText = ((TextView) hasViews.findViewById(R.id.tv_section_good_status));
        storeNameAddLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_store_name_add_v));
        storeTopBg = ((ImageView) hasViews.findViewById(R.id.iv_store_topbg));
        serviceStatusText = ((TextView) hasViews.findViewById(R.id.tv_section_service_status));
        storeNameEdit = ((EditText) hasViews.findViewById(R.id.et_store_name));
        storeEdit = ((TextView) hasViews.findViewById(R.id.tv_store_edit));
        storeAdd = ((TextView) hasViews.findViewById(R.id.tv_store_add));
        orderStatusText = ((TextView) hasViews.findViewById(R.id.tv_section_order_status));
        orderSectionText = ((TextView) hasViews.findViewById(R.id.tv_section_order));
        vIcon = ((ImageView) hasViews.findViewById(R.id.iv_v));
        storePreviewText = ((TextView) hasViews.findViewById(R.id.tv_store_preview));
        submitButton = ((Button) hasViews.findViewById(R.id.btn_submit));
        storeImage = ((RoundedImageView) hasViews.findViewById(R.id.riv_store_image));
        // previewText and editView point at the same widgets as storePreviewText and storeEdit, so
        // each pair of names refers to one view.
        previewText = storePreviewText;
        editView = storeEdit;
        storeNameText = ((TextView) hasViews.findViewById(R.id.tv_store_name));
        storeCollectText = ((TextView) hasViews.findViewById(R.id.tv_store_collect));
        storeSellText = ((TextView) hasViews.findViewById(R.id.tv_store_sell));
        // A listener is attached only when its view exists, so a layout lacking an id skips that
        // handler instead of throwing.
        if (topBack != null) {
            topBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodBackOnClick(view);
                }
            });
        }
        if (storeEdit != null) {
            storeEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodEdit(view);
                }
            });
        }
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodSubmit(view);
                }
            });
        }
        if (storeAdd != null) {
            storeAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodAddLogo(view);
                }
            });
        }
        if (storeTopBg != null) {
            storeTopBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodAddBackgound(view);
                }
            });
        }
        // Tapping the rounded store image calls the same handler as tapping the add-logo text.
        if (storeImage != null) {
            storeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodAddLogo(view);
                }
            });
        }
        if (storePreviewText != null) {
            storePreviewText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goodPreview(view);
                }
            });
        }
        {
            // The three section rows are looked up only to attach click handlers and are not kept
            // in fields.
            View view = hasViews.findViewById(R.id.ll_section_good);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodSectionOnClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_section_order);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        orderSectionOnClick(view);
                    }
                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_section_service);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        serviceSectionOnClick(view);
                    }
                });
            }
        }
        // Runs last so every field above is already assigned when the activity fills in its data.
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the parent call means the new hierarchy is in place before onViewChanged
        // looks up ids.
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    /**
     * Activity.findViewById became generic in Android 8; this plain form is the one HasViews
     * (AndroidAnnotations 3.x) declares, so the views bind through it.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
