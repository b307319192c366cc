/*
 * Side menu fragment that shows the signed-in user's avatar and nickname and turns taps on its
 * menu entries into screen launches. init is the entry point: getData loads the account user into
 * mUser, then initUser fills the header from it. click maps each tapped view's id to one
 * destination activity. The view fields and the click wiring are supplied by the SlidingFragment_
 * subclass, which calls init only after the fields are bound.
 */
package com.briletra.a.Home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.imageloader.Buy5ImageLoader;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.app.My.activity.AboutMeActivity_;
import com.briletra.app.My.activity.MyBrandActivity_;
import com.briletra.app.My.activity.MyCommentActivity_;
import com.briletra.app.My.activity.MyLikeShopActivity_;
import com.briletra.app.My.activity.MyNewFriendsActivity_;
import com.briletra.app.My.activity.MyRingTryActivity_;
import com.briletra.app.My.activity.MySettingActivity_;
import com.briletra.a.Topic.entity.User;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.chat.activity.ChatAllHistoryActivity;
import com.briletra.a.chat.activity.ContactsListActivity;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseFragment;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.makeramen.RoundedImageView;

/**
 * 描述：侧滑界面
 */
public class SlidingFragment extends BaseFragment {

    private final static String TAG = "SlidingFragment";

    /**
     * Bound by id in SlidingFragment_.onViewChanged; a field stays null if its id is missing from
     * the layout. mTvNickName is the only one that gets no click listener.
     */
    TextView mTvNewFriend, mTvFocusBrand, mTvLikeGood
            , mTvWearedGood, mTvReviewsRecord, mTvSetting
            , mTvNickName, mTvAsk, mTvChatHistory
            , mTvChatContacts;

    RoundedImageView mRivAvatar;

    /**
     * Stays null until getData runs, and again whenever AccountUtil.getUser finds no user.
     */
    private User mUser;

    /**
     * getData must run before initUser, because initUser reads mUser. initUser also writes to the
     * view fields, so init is only safe once they are bound.
     */
    void init(){
        Log.v("debug",TAG);
        getData();
        initUser();
    }

    void initUser(){
        // With no user, the header and the two chat entries keep whatever the layout set.
        if (mUser != null){
            // An empty avatar string skips loading, so the layout's own image stays in place.
            if (!TextUtils.isEmpty(mUser.getAvatar())){
                Buy5ImageLoader.displayAvatar(mUser.getAvatar(), mRivAvatar);
            }
            mTvNickName.setText(mUser.getNick_name());

            // 测试时显示环信入口
            if (AppGlobal.getInstance().isTest()){
                mTvChatHistory.setVisibility(View.VISIBLE);
                mTvChatContacts.setVisibility(View.VISIBLE);
            }else {
                mTvChatHistory.setVisibility(View.GONE);
                mTvChatContacts.setVisibility(View.GONE);
            }
        }
    }


    /** 点击事件集合*/
    void click(View view) {
        // Each case starts a different screen; the ids match the views that SlidingFragment_ gives
        // a listener.
        switch (view.getId()) {
            case R.id.rl_edit:
                //编辑资料
                IntentUtils.startActivity(getActivity(), AboutMeActivity_.class, null);
                break;
            case R.id.tv_sliding_friend:
                //我的新朋友跳转到添加好友界面
                Intent intent = new Intent(getActivity(),
                        MyNewFriendsActivity_.class);
                // The user id is passed only when getData has loaded a user.
                if (mUser != null) {
                    intent.putExtra("user_id", mUser.getUser_id());
                }
                IntentUtils.startActivity(getActivity(),
                        intent);
                break;
            case R.id.tv_sliding_brand:
                //关注品牌
                IntentUtils.startActivity(getActivity(), MyBrandActivity_.class, null);
                break;
            case R.id.tv_sliding_like:
                //喜欢的
                IntentUtils.startActivity(getActivity(), MyLikeShopActivity_.class, null);
                break;
            case R.id.tv_sliding_shidai:
                //视戴申请的商品
                IntentUtils.startActivity(getActivity(), MyRingTryActivity_.class, null);
                break;
            case R.id.tv_sliding_support:
                //评价
                IntentUtils.startActivity(getActivity(), MyCommentActivity_.class, null);
                break;
            case R.id.tv_sliding_chating_history:
                //环信聊天
                //历史聊天记录
                IntentUtils.startActivity(getActivity(), ChatAllHistoryActivity.class, null);
                break;
            case R.id.tv_sliding_contacts:
                //环信聊天
                //联系人
                IntentUtils.startActivity(getActivity(), ContactsListActivity.class, null);
                break;
            case R.id.tv_sliding_setting:
                //设置
                Intent setIntent = new Intent();
                setIntent.setClass(getActivity(),MySettingActivity_.class);
                // The bundle is empty when no user is loaded, so the settings screen then receives
                // no user_id.
                Bundle bundle = new Bundle();
                if (mUser != null) {
                    setIntent.putExtra("user_id",mUser.getUser_id());
                    bundle.putSerializable("user_id",mUser.getUser_id());
                }
                IntentUtils.startActivityForResult(getActivity() ,
                        MySettingActivity_.class, bundle ,1010);
                break;
            case R.id.tv_sliding_ask:
                //帮助
                Util.goToHelper(getActivity());
                break;
            default:
                // Reached only for ids with no case above. The cast assumes such a view is a
                // TextView; the toast shows its text.
                String text = ((TextView)view).getText().toString();
                ToastUtils.show(getActivity() , "点击了" + text , Toast.LENGTH_SHORT);
                break;
        }

    }

    /**
     * AccountUtil.getUser may give null. initUser and the friend and setting branches in click
     * handle that.
     */
    void getData(){
        mUser = AccountUtil.getUser(getActivity());
    }
}
