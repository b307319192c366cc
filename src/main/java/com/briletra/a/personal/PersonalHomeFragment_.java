/*
 * Extends the personal home fragment so that its view fields are filled in and its click handling
 * is attached once the layout exists. During onCreate a per-instance OnViewChangedNotifier is
 * swapped in as the current one so this fragment can register itself on it, and then the previous
 * notifier is put back. onCreateView keeps the inflated root, which findViewById searches.
 * onViewCreated fires the notifier, which calls onViewChanged to cast and assign the superclass
 * fields and to route clicks to click.
 */
package com.briletra.a.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PersonalHomeFragment_
    extends PersonalHomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Belongs to this instance alone; it collects the registration made during onCreate and is
     * fired once per view creation in onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so work posted by init always runs on the main thread whatever
     * thread calls init.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());
    /**
     * Holds the root view only between onCreateView and onDestroyView; outside that window it is
     * null and every lookup through findViewById yields null.
     */
    private View contentView_;

    /**
     * build on the returned builder creates this subclass, not the base fragment, with the
     * builder's arguments attached.
     */
    public static com.briletra.a.personal.PersonalHomeFragment_.FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Lookups are limited to this fragment's own layout, and calls made before the view exists or
     * after it is torn down return null instead of throwing.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        } else {
            return contentView_.findViewById(id);
        }
    }

    @Override
    public void init() {
        // The superclass init is queued rather than run inline, so this returns at once and its
        // effects appear only after the current main-thread message finishes.
        handler_.post(new Runnable() {


            public void run() {
                com.briletra.a.personal.PersonalHomeFragment_.super.init();
            }

        });
    }

    private void init_(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current at the time, which is why onCreate
        // swaps in this fragment's notifier before calling this.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order is replace, register, run super.onCreate, then restore. Registrations made
        // inside super.onCreate also land on this fragment's notifier, and skipping the restore
        // would send later registrations elsewhere into this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so findViewById, and through it onViewChanged, can search the layout the superclass
        // inflated.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass teardown runs, so lookups made during or after it get
        // null.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null. An id bound to a different view type makes the cast
        // throw ClassCastException.
        ivPersonalTopbg = ((ImageView) hasViews.findViewById(R.id.iv_personal_topbg));
        tvPersonalFans = ((TextView) hasViews.findViewById(R.id.tv_personal_fans));
        mIvNotify = ((ImageView) hasViews.findViewById(R.id.iv_personal_notify));
        ivPersonalAvatar = ((RoundedImageView) hasViews.findViewById(R.id.iv_personal_avatar));
        tvScPost = ((TextView) hasViews.findViewById(R.id.tv_sc_post));
        tvScMkmoney = ((TextView) hasViews.findViewById(R.id.tv_sc_mkmoney));
        llScInfo = ((LinearLayout) hasViews.findViewById(R.id.ll_sc_info));
        ivPersonalVip = ((ImageView) hasViews.findViewById(R.id.iv_personal_vip));
        tvScStore = ((TextView) hasViews.findViewById(R.id.tv_sc_store));
        tvScWallet = ((TextView) hasViews.findViewById(R.id.tv_sc_wallet));
        tvPersonalSign = ((TextView) hasViews.findViewById(R.id.tv_personal_sign));
        tvScInvite = ((TextView) hasViews.findViewById(R.id.tv_sc_invite));
        tvPersonalFollow = ((TextView) hasViews.findViewById(R.id.tv_personal_follow));
        tvScCollect = ((TextView) hasViews.findViewById(R.id.tv_sc_collect));
        tvScAllOrder = ((TextView) hasViews.findViewById(R.id.tv_sc_all_order));
        tvPersonalNickname = ((TextView) hasViews.findViewById(R.id.tv_personal_nickname));
        {
            // The menu, share, fans, follows and second store views are looked up only to attach a
            // listener and are not kept in fields. Each block quietly skips its view when the
            // layout lacks it.
            View view = hasViews.findViewById(R.id.iv_personal_menu);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        // Every listener in this method forwards to the same click, so click must
                        // tell the sources apart from the view it receives, for example by its id.
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            // Reuses the field assigned above instead of a second lookup, so a null field here
            // means the layout had no such view.
            if (mIvNotify!= null) {
                mIvNotify.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.iv_personal_share);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (ivPersonalTopbg!= null) {
                ivPersonalTopbg.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (ivPersonalAvatar!= null) {
                ivPersonalAvatar.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_personl_fans);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.ll_personl_follows);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            // The store, wallet, money, invite, post, collect and order text views are both kept
            // in fields and made clickable. A null field skips only its own listener.
            if (tvScStore!= null) {
                tvScStore.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (tvScWallet!= null) {
                tvScWallet.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (tvScMkmoney!= null) {
                tvScMkmoney.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (tvScInvite!= null) {
                tvScInvite.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (tvScPost!= null) {
                tvScPost.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (tvScCollect!= null) {
                tvScCollect.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            if (tvScAllOrder!= null) {
                tvScAllOrder.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
        {
            // The last binding; after it, every clickable view that the layout contains routes to
            // click.
            View view = hasViews.findViewById(R.id.tv_sc_store2);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    public void onClick(View view) {
                        com.briletra.a.personal.PersonalHomeFragment_.this.click(view);
                    }

                });
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first, so its own onViewCreated sees the view fields still unset or
        // left from an earlier view. Binding happens only when the notifier then calls
        // onViewChanged with this fragment as the view source.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Supplies the argument bundle handling of FragmentBuilder; only build is specific to this
     * fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<com.briletra.a.personal.PersonalHomeFragment_.FragmentBuilder_, com.briletra.a.personal.PersonalHomeFragment>
    {


        @Override
        public com.briletra.a.personal.PersonalHomeFragment build() {
            // The declared return type is the base fragment, but the object is this subclass, so
            // the lifecycle overrides above take effect.
            com.briletra.a.personal.PersonalHomeFragment_ fragment_ = new com.briletra.a.personal.PersonalHomeFragment_();
            // The builder's args bundle becomes the fragment's arguments, which the framework
            // keeps when it recreates the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
