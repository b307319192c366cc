/*
 * Shows the signed-in user's personal page: header background, avatar, VIP mark, nickname,
 * signature, fan and follow counts, and shortcut entries to store, wallet, orders, posts and other
 * screens. The layout is inflated once and reused, and init, run on creation, on every resume and
 * after a login result, sizes the header and, for a logged-in user, reads the stored account,
 * prepares the notification badge and requests fresh home data whose listener fills the views.
 * Taps go through click, which first sends logged-out users to login. Picked avatar or background
 * images come back in onActivityResult, are uploaded, saved as user info and shown. The badge
 * state is shared between showOrHideRedPoint and RedPointEvent events, received between the
 * EventBus registration in onCreate and the unregistration in onDestroy.
 */
package com.briletra.a.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.Json4Buy5Object;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.http.upload.UploadService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.widget.viewbadger.BadgeView;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.Home.activity.MainActivity;
import com.briletra.app.My.activity.MyBindPhoneActivity_;
import com.briletra.app.My.activity.MyFansActivity_;
import com.briletra.app.My.activity.MyMessageActivity_;
import com.briletra.a.My.api.UserInfoUpdater;
import com.briletra.a.Store.ActivityGood.GoodManager2Activity_;
import com.briletra.a.Store.ActivityGood.StoreManagerActivity_;
import com.briletra.a.Store.ActivityOrder.OrderListActivity_;
import com.briletra.a.Store.ActivityUser.PartnerInviteActivity_;
import com.briletra.a.Store.ActivityWallet.WalletActivity_;
import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.app.Topic.activity.ShareActivity_;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.web.Webdetail.ArticleActivity_;
import com.briletra.a.account.manager.UserAccount;
import com.briletra.a.bean.MainEvent;
import com.briletra.a.bean.RedPointEvent;
import com.briletra.a.common.BaseTabFragment;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Env;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.HomeResult;
import com.briletra.a.result.MyInfo;
import com.briletra.a.result.NoticeMenu;
import com.briletra.a.result.UsersNoticeResult;
import com.makeramen.RoundedImageView;
import com.qiniu.android.http.ResponseInfo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Tab fragment for the user's own page; its header view fields are read directly by init and the
 * response listener.
 */
public class PersonalHomeFragment extends BaseTabFragment {

    /**
     * Cached root view, kept across onCreateView calls so loaded content survives the view being
     * re-attached.
     */
    private View view;
    ImageView ivPersonalTopbg;
    RoundedImageView ivPersonalAvatar;
    ImageView ivPersonalVip;
    TextView tvPersonalNickname;
    TextView tvPersonalSign;
    TextView tvPersonalFans;
    TextView tvPersonalFollow;
    TextView tvScStore;
    TextView tvScMkmoney;
    TextView tvScCollect;
    TextView tvScInvite;
    TextView tvScPost;
    TextView tvScWallet;
    LinearLayout llScInfo;
    ImageView mIvNotify;

    /**
     * mUser comes from the stored account in initData and is updated after an upload; mInfo holds
     * the info from the latest home response and is null until one arrives.
     */
    User mUser;
    MyInfo mInfo;
    private AccountResult accountResult;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final int UPDATE_BACKGROUND = 1;
    private final int UPDATE_AVATAR = 2;
    private final int RQ_BIND_MOBILE = 3;
    /**
     * Field names sent to UserInfoUpdater; the chosen one also decides which header view shows the
     * uploaded image.
     */
    private final String INFO_AVATAR = "avatar";
    private final String INFO_TOPBG = "topbg";

    private BadgeView badgeView;
    /**
     * Set only when the view is first inflated, so init puts the placeholder avatar in once and
     * later resumes do not overwrite a loaded avatar.
     */
    private boolean isShow;
    /**
     * Last badge state requested; RedPointEvent handling only rechecks unread messages while this
     * is false.
     */
    private boolean isRedPonitShow = false;
    TextView tvScAllOrder;


    /**
     * Records the requested state and creates the badge on demand, since an event can arrive
     * before init has created it, for example while no user is logged in.
     */
    private void showOrHideBageView(boolean show) {
        this.isRedPonitShow = show;
        if (badgeView == null) {
            initRedPoint();
        }
        if (show) {
            badgeView.show();
        } else {
            badgeView.hide();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and init happen only for the first call; later calls return the same view with
        // its current content.
        if (view == null) {
            // Inflated without a parent, so the view is not attached here; the container attaches
            // the returned view.
            view = inflater.inflate(R.layout.personal_home_fragment, null);

            isShow = true;
            init();
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A reused view may still be attached to the container of an earlier call. It must be
        // detached before being returned, or adding it again fails.
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the whole fragment lifetime, so RedPointEvent can reach this
        // fragment even while its view is detached.
        EventBus.getDefault().register(this);
    }
    /**
     * Click handler for the page's views, dispatched by view id; no branch runs for a logged-out
     * user because of the check at the top.
     */
    public void click(View v) {
        if (!UserAccount.isLoggedIn(getActivity())) {
            Util.goToLogin(getActivity());
            return;
        }
        Bundle bundle = new Bundle();
        Intent intent = null;
        switch (v.getId()) {
            //打开菜单
            case R.id.iv_personal_menu:
                ((MainActivity) getActivity()).mSlidingMenu.showMenu();
                break;
            //打开分享
            case R.id.iv_personal_share:
                if (UserAccount.isLoggedIn(getActivity())) {
                    // Share sheet gets type 2, the current user and is_owner 0, and slides in from
                    // the bottom.
                    intent = new Intent(getActivity(), ShareActivity_.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 2);
                    bundle1.putSerializable("user", mUser);
                    bundle1.putInt("is_owner", 0);
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, 2004);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else {
                    Util.goToLogin(getActivity());
                }
                break;
            case R.id.iv_personal_notify:
                bundle.putString("title", "消息");
                IntentUtils.startActivity(getActivity(), MyMessageActivity_.class,bundle);
                break;
            //修改背景
            case R.id.iv_personal_topbg:
                if (UserAccount.isLoggedIn(getActivity())) {
                    // The picker is told which image set and title to show; a RESULT_OK with
                    // UPDATE_BACKGROUND makes onActivityResult upload the chosen file.
                    intent = new Intent(getActivity(), SelectPicPopupWindow.class);
                    intent.putExtra("image", 4);
                    intent.putExtra("text", "更改背景");
                    startActivityForResult(intent, UPDATE_BACKGROUND);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else {
                    Util.goToLogin(getActivity());
                }
                break;
            //修改头像
            case R.id.iv_personal_avatar:
                if (UserAccount.isLoggedIn(getActivity())) {
                    // Same picker as for the background, but its result code UPDATE_AVATAR makes
                    // the upload update the avatar instead.
                    intent = new Intent(getActivity(), SelectPicPopupWindow.class);
                    intent.putExtra("image", 5);
                    intent.putExtra("text", "修改头像");
                    startActivityForResult(intent, UPDATE_AVATAR);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                } else {
                    Util.goToLogin(getActivity());
                }
                break;
            case R.id.ll_personl_fans:
                // Fans and follows open the same screen; isFans picks the list and isOwner marks
                // it as the user's own.
                bundle.putString("user_id", mUser.getUser_id());
                bundle.putBoolean("isFans", true);
                bundle.putBoolean("isOwner", true);
                IntentUtils.startActivity(getActivity(), MyFansActivity_.class, bundle);
                break;
            case R.id.ll_personl_follows:
                bundle.putString("user_id", mUser.getUser_id());
                bundle.putBoolean("isFans", false);
                bundle.putBoolean("isOwner", true);
                IntentUtils.startActivity(getActivity(), MyFansActivity_.class, bundle);
                break;
                //我的店铺(新的)
            case R.id.tv_sc_store2:
                IntentUtils.startActivity(getActivity(), GoodManager2Activity_.class, null);
                break;

            case R.id.tv_sc_store:
                // The store needs a bound mobile number, read from mInfo; until a home response
                // has arrived mInfo is null, so the bind dialog is shown even if a number exists.
                if (mInfo != null && !TextUtils.isEmpty(mInfo.getMobile())) {
                    IntentUtils.startActivity(getActivity(), StoreManagerActivity_.class, null);
                } else {
                    Buy5Dialog.showDefaultDialog(getActivity(), "您还没有绑定手机号，现在去绑定？", new Buy5Dialog.Buy5DialogHandler() {

                        @Override
                        public void onSubmit() {
                            Intent intent = new Intent(getActivity(), MyBindPhoneActivity_.class);
                            // Binding runs for a result so that a RESULT_OK with RQ_BIND_MOBILE
                            // goes straight on to the store manager.
                            startActivityForResult(intent, RQ_BIND_MOBILE);
                        }
                    });
                }
                break;
            case R.id.tv_sc_wallet:
                IntentUtils.startActivity(getActivity(), WalletActivity_.class, null);
                break;
            case R.id.tv_sc_mkmoney:
                // Opens the share-to-earn article in the shared web screen, passing its address
                // and title as extras.
                bundle.putString("article_url", Buy5Interface.TOPIC_SHARE_URL);
                bundle.putString("article_title", "分享赚钱");
                IntentUtils.startActivity(getActivity(), ArticleActivity_.class, bundle);
                break;
            case R.id.tv_sc_invite:
                IntentUtils.startActivity(getActivity(), PartnerInviteActivity_.class, null);
                break;
            case R.id.tv_sc_post:
                // Published posts and collected items share one screen; isMyPublic selects which
                // list it shows.
                intent = new Intent(getActivity(), MyPublishOrLikeActivity_.class);
                intent.putExtra("user_id", mUser.getUser_id());
                intent.putExtra("isMyPublic", true);
                IntentUtils.startActivity(getActivity(), intent);
                break;
            case R.id.tv_sc_collect:
                intent = new Intent(getActivity(), MyPublishOrLikeActivity_.class);
                intent.putExtra("user_id", mUser.getUser_id());
                intent.putExtra("isMyPublic", false);
                IntentUtils.startActivity(getActivity(), intent);
                break;
            case R.id.tv_sc_all_order:
                IntentUtils.startActivity(getActivity(), OrderListActivity_.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Sizes the header from the screen and loads data only for a logged-in user. Example: on a
     * 1080×1920 screen the background is 1080×480, the avatar is 216×216, and its top margin of
     * -108 makes it overlap the bottom edge of the background by half its height.
     */
    void init() {
        ivPersonalTopbg.setLayoutParams(new RelativeLayout.LayoutParams(Util.getScreenWidth(getActivity()), Util.getScreenHeight(getActivity()) / 4));
        int avatarWidth = Util.getScreenWidth(getActivity()) / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarWidth, avatarWidth);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.BELOW, R.id.iv_personal_topbg);
        params.topMargin = -avatarWidth / 2;
        ivPersonalAvatar.setLayoutParams(params);
        ivPersonalAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (isShow) {
            ivPersonalAvatar.setImageResource(R.drawable.touxiang);
            isShow = false;
        }
        // Logged-out users keep the placeholder avatar and send no request.
        if (UserAccount.isLoggedIn(getActivity())) {
            initData();
            initRedPoint();
            // Badge state is taken from stored notices first, and the network request follows.
            showOrHideRedPoint();
            loadData();
        }
    }

    void initData() {
        // Reads the stored account; mUser is the user object it holds.
        accountResult = UserAccount.getAccount(getActivity());
        mUser = accountResult.getUser();
    }

    /**
     * Builds the badge only once, anchored to the top-right of the notify icon, with a transparent
     * background and the mark image drawn on top; it starts hidden.
     */
    void initRedPoint() {
        if (badgeView == null) {
            badgeView = new BadgeView(getActivity(), mIvNotify);
            badgeView.setBackgroundColor(Color.TRANSPARENT);
            Drawable image = getResources().getDrawable(R.drawable.app_message_mark);
            // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
            // size first or the mark would not be drawn.
            image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
            badgeView.setCompoundDrawables(null, image, null, null);
            badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badgeView.hide();
        }
    }

    /**
     * Posts the encrypted user id to the home endpoint; with no current user the request carries
     * an empty map. The result goes to listener as a HomeResult.
     */
    public void loadData() {
        Map<String, String> map = new HashMap<String, String>();
        if (mUser != null) {
            map.put("user_id", Util.encrypt(mUser.getUser_id()));
        }
        Buy5HttpService.onPost(getActivity(), Buy5Interface.USERS_HOME_URL, map, listener, HomeResult.class);
    }

    /**
     * Handles the home response; failures are ignored, so the views keep whatever they showed
     * before.
     */
    HttpResponseListener listener = new HttpResponseListener<HomeResult>() {

        @Override
        public void onFailure(int requestCode, String message) {

        }

        @Override
        public void onSuccess(HomeResult result, boolean fromCache) {
            // Cached and fresh results are handled alike, so the views may first show cached data
            // and then be refreshed.
            User user = result.getUser();
            mInfo = result.getInfo();
            //设置背景图
            if (user.getTopbg() != null) {
                // Without a background address the bundled default background is shown.
                Buy5ImageLoader.displayImage(user.getTopbg(), ivPersonalTopbg);
            } else {
                ivPersonalTopbg.setImageResource(R.drawable.default_top_bg2);
            }
            //设置头像
            Buy5ImageLoader.displayImage(user.getAvatar(), ivPersonalAvatar);
            // Only when the response marks the user as owner are the user and info saved into the
            // stored account, and a MainEvent is posted so the sliding menu can update.
            if (user.getIs_owner() == 1) {
                AccountResult results = UserAccount.getAccount(getActivity());
                results.setUser(user);
                results.setInfo(result.getInfo());
                UserAccount.saveAccount(getActivity(), results);

                EventBus.getDefault().post(new MainEvent(MainEvent.MainStatus.MAIN_UPDATE_SLIDING, "update sliding menu"));
            }
            //设置昵称
            tvPersonalNickname.setText(user.getNick_name());
            //是否显示vip图标
            if (user.getIs_vip() == 1) {
                // The VIP mark is shown only for is_vip 1; any other value hides it.
                ivPersonalVip.setVisibility(View.VISIBLE);
            } else {
                ivPersonalVip.setVisibility(View.GONE);
            }
            //设置昵称的签名
            if (user.getSign() != null) {
                String sign = user.getSign();
                // A null signature hides the view instead of leaving an empty line.
                tvPersonalSign.setVisibility(View.VISIBLE);
                tvPersonalSign.setText(sign);
            } else {
                tvPersonalSign.setVisibility(View.GONE);
            }
            //设置粉丝数和关注数
            tvPersonalFans.setText(user.getFans_count() + "");
            // String concatenation turns the counts into text; an int passed to setText would be
            // read as a string resource id.
            tvPersonalFollow.setText(user.getFollows_count() + "");
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Starts page analytics under this tab's page name.
        MobclickAgent.onPageStart("我的TAB");
        // Running init on every resume re-sizes the header and requests the home data again, so
        // the page refreshes each time it returns to the front.
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are acted on; cancelled pickers, bind or login screens change
        // nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case UPDATE_AVATAR:
                    case UPDATE_BACKGROUND:
                        // Both image requests share one path; info selects the field to update, so
                        // UPDATE_AVATAR gives avatar and UPDATE_BACKGROUND gives topbg.
                        final String info = requestCode == UPDATE_AVATAR ? INFO_AVATAR : INFO_TOPBG;
                        // The picker returns paths in all_path; only the first picked image is
                        // uploaded.
                        String[] path = data.getStringArrayExtra("all_path");
                        // The loading dialog stays up through the upload and the info update, and
                        // is dismissed in both the failure callback and the update callback.
                        LoadingDialog.getInstance(getActivity()).show();
                        // The upload yields the stored file's address, which is then saved as the
                        // chosen user field.
                        UploadService.get().uploadOne(path[0], new UploadService.UploadHandler<ResponseInfo>() {
                            @Override
                            public void onComplete(String url, ResponseInfo response) {
                                UserInfoUpdater.updateUserInfo(
                                        getActivity(),
                                        info,
                                        url,
                                        new UserInfoUpdater.UpdateListener() {
                                            @Override
                                            public void onUpdate(int resultCode) {
                                                // A result code of 0 means the update succeeded; any
                                                // other code shows the failure toast and leaves the
                                                // views unchanged.
                                                if (resultCode == 0) {
                                                    // Reloads mUser from the stored account before
                                                    // setting the new address, so the saved user is the
                                                    // stored one plus this change.
                                                    initData();
                                                    if (info.equals(INFO_TOPBG)) {
                                                        Buy5ImageLoader.displayImage(url, ivPersonalTopbg);
                                                        mUser.setTopbg(url);
                                                    } else if (info.equals(INFO_AVATAR)) {
                                                        // Avatars are shown through displayAvatar, unlike
                                                        // backgrounds, which use displayImage.
                                                        Buy5ImageLoader.displayAvatar(url, ivPersonalAvatar);
                                                        mUser.setAvatar(url);
                                                    }
                                                    ToastUtils.show(
                                                            getActivity(),
                                                            getResources()
                                                                    .getString(
                                                                            R.string.update_succeed));
                                                    // 存到本地
                                                    UserAccount.saveUser(mActivity, mUser);
                                                    // 刷新侧滑菜单
                                                    ((MainActivity) getActivity()).refreshSlidingFragment();
                                                } else {
                                                    ToastUtils.show(
                                                            getActivity(),
                                                            getResources()
                                                                    .getString(R.string.update_fail));
                                                }
                                                // Runs for success and failure alike, so the dialog
                                                // never stays open after a completed update.
                                                LoadingDialog.getInstance(getActivity()).dismiss();
                                            }
                                        });
                            }

                            @Override
                            public void onFailure(int statusCode,
                                                  String errorResponse) {
                                LoadingDialog.getInstance(getActivity()).dismiss();
                                ToastUtils.show(getActivity(), errorResponse);
                            }

                        });
                        break;
                    case RQ_BIND_MOBILE:
                        // Once the phone number is bound, the store manager that asked for it is
                        // opened.
                        IntentUtils.startActivity(getActivity(), StoreManagerActivity_.class,
                                null);
                        break;
                    case Env.RQ_LOGIN:
                        // After a login comes back, init runs again so the page loads the new
                        // user's data.
                        init();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the registration in onCreate so the bus no longer refers to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted RedPointEvent. Only status 1 is
     * handled: a hidden badge is shown when there are unread messages, and a shown badge is never
     * hidden here.
     */
    public void onEventMainThread(RedPointEvent event) {
        switch (event.getStatus()) {
            case 1:
                if (!isRedPonitShow) {
                    showOrHideBageView(Util.getUnReadMsgCount(getActivity()) > 0);
                }
                break;
            default:
                break;
        }
    }



    /**
     * 是否显示红点
     */
    void showOrHideRedPoint() {
        // Parses the string from Util.getLaucherRes into notice data; a null result leaves the
        // badge as it is.
        UsersNoticeResult result = Json4Buy5Object.fromJson(
                Util.getLaucherRes(getActivity()), UsersNoticeResult.class);

        if (result != null) {
            NoticeMenu noticeMenu = result.getNotice();
            if (null != noticeMenu) {
                // The badge follows the notice count first, then the unread check runs. Example: a
                // notice count of 0 hides it and clears the flag, and 3 unread messages then show
                // it again.
                showOrHideBageView(noticeMenu.getNoticeCount() > 0);
                onEventMainThread(new RedPointEvent(1));
            } else {
                showOrHideBageView(false);
            }
        }

    }
}
