/*
 * Concrete SlidingFragment that owns the menu's view and wires it up through the
 * AndroidAnnotations view-change mechanism. onCreate installs this instance's notifier long enough
 * for init_ to register the fragment as its listener. onCreateView keeps the root view in
 * contentView_, inflating fragment_sliding when the superclass returns none. onViewCreated then
 * fires the notifier, and onViewChanged looks up every view field by id, attaches listeners that
 * forward to click, and finally calls init. builder() is the way to obtain instances of this
 * subclass.
 */
package com.briletra.a.Home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SlidingFragment_
    extends SlidingFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the root view from onCreateView until onDestroyView; findViewById searches inside it.
     */
    private View contentView_;
    /**
     * One notifier per instance, so each fragment is told only about its own views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    /**
     * Registers with whichever notifier is current, which during onCreate is this instance's own.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public View findViewById(int id) {
        // Before the view exists or after it is destroyed, lookups give null, and onViewChanged
        // then skips the listener for that view.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored afterwards, so registrations made elsewhere do not
        // land on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_sliding, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so lookups made while the view is torn down return null instead of views
        // that are going away.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTvChatContacts = ((TextView) hasViews.findViewById(R.id.tv_sliding_contacts));
        mTvReviewsRecord = ((TextView) hasViews.findViewById(R.id.tv_sliding_support));
        mTvNewFriend = ((TextView) hasViews.findViewById(R.id.tv_sliding_friend));
        mRivAvatar = ((RoundedImageView) hasViews.findViewById(R.id.riv_sliding_avatar));
        mTvFocusBrand = ((TextView) hasViews.findViewById(R.id.tv_sliding_brand));
        mTvWearedGood = ((TextView) hasViews.findViewById(R.id.tv_sliding_shidai));
        mTvLikeGood = ((TextView) hasViews.findViewById(R.id.tv_sliding_like));
        mTvSetting = ((TextView) hasViews.findViewById(R.id.tv_sliding_setting));
        mTvNickName = ((TextView) hasViews.findViewById(R.id.tv_sliding_nickname));
        mTvChatHistory = ((TextView) hasViews.findViewById(R.id.tv_sliding_chating_history));
        mTvAsk = ((TextView) hasViews.findViewById(R.id.tv_sliding_ask));
        // rl_edit is kept only as a local, because click needs nothing from it but its id.
        View view_rl_edit = hasViews.findViewById(R.id.rl_edit);
        if (view_rl_edit!= null) {
            view_rl_edit.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvNewFriend!= null) {
            mTvNewFriend.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvFocusBrand!= null) {
            mTvFocusBrand.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvLikeGood!= null) {
            mTvLikeGood.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvWearedGood!= null) {
            mTvWearedGood.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvReviewsRecord!= null) {
            mTvReviewsRecord.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvSetting!= null) {
            mTvSetting.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvAsk!= null) {
            mTvAsk.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvChatHistory!= null) {
            mTvChatHistory.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        if (mTvChatContacts!= null) {
            mTvChatContacts.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SlidingFragment_.this.click(view);
                }

            }
            );
        }
        // Runs last, after every field is assigned, and again each time the view is recreated, so
        // the user is reloaded on every pass.
        init();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged with this fragment as the view source.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Builds a SlidingFragment typed result that is really this subclass, so the view wiring still
     * runs.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SlidingFragment>
    {


        @Override
        public SlidingFragment build() {
            SlidingFragment_ fragment_ = new SlidingFragment_();
            // Arguments collected by the builder become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
