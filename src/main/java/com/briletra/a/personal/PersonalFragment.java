/*
 * Shows a user's profile page: a header with avatar, background image, name, VIP mark, signature,
 * fan and follow counts and follow buttons, above a pull-to-refresh grid of that user's topics or
 * liked topics. With no "user" argument the page belongs to the logged-in owner; otherwise it is a
 * visitor's view of another user's page. init() wires the views and starts LoadDataTask with
 * operate and the home request's cache key; operate.loadData posts to the server, and homeListner
 * hands fresh answers to displayData, which fills the header and the grid. Picking a new avatar or
 * background runs through uploadImgs, the upload's onComplete and ProfileUpdater, with updateinfo
 * telling which field is being changed.
 */
package com.briletra.a.personal;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.http.Json4Buy5Object;
import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.http.service.Buy5HttpService;
import com.android.imageloader.Buy5ImageLoader;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.extras.GridViewWithHeaderAndFooter;
import com.android.ui.pulltorefresh.library.extras.NewPullToRefreshGridView;
import com.android.ui.widget.viewbadger.BadgeView;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.Home.activity.MainActivity;
import com.briletra.app.My.activity.MyFansActivity_;
import com.briletra.app.My.activity.MyMessageActivity_;
import com.briletra.a.My.region.ProfileUpdater;
import com.briletra.app.Topic.activity.SelectPicPopupWindow;
import com.briletra.app.Topic.activity.ShareActivity_;
import com.briletra.Topic.parser.FileUploader;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.a.bean.MainEvent;
import com.briletra.a.common.BaseTabFragment;
import com.briletra.a.common.Env;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Dialog;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.jewelryfans.domain.QiniuToken;
import com.briletra.a.jewelryfans.net.IUploaderService;
import com.briletra.account.activity.LoginActivity_;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.result.AccountResult;
import com.briletra.a.result.HomeResult;
import com.briletra.a.result.NoticeMenu;
import com.briletra.a.result.UsersNoticeResult;
import com.makeramen.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements FileUploader.CompleteCallback so that each upload started in uploadImgs reports back
 * to onComplete.
 */
public class PersonalFragment extends BaseTabFragment implements FileUploader.CompleteCallback {

    final String TAG = getClass().getName();
    /**
     * 我的图片列表
     */
    NewPullToRefreshGridView gridView;
    /**
     * 我的图片 adapter
     */
    MyTopicAdapter myTopicAdapter;
    /**
     * abouts 页面左上角菜单
     */
    ImageView mIvMenu;
    /**
     * abouts 页面右上角消息、右上角分享
     */
    ImageView mIvNotify, mIvShare;
    /**
     * 右上角消息 红点
     */
    BadgeView badgeView;
    /**
     * 个人页面的header view
     */
    private View headerView;
    /**
     * 个人页面的header view 中的用户名
     */
    TextView mTvNickName;
    /**
     * 个人页面的header view 中的用户名后的vip标志
     */
    ImageView mIvVip;
    /**
     * 个人页面的header view中的ImageView
     */
    ImageView mIvTopBg;
    /**
     * abouts 中部个人的头像 avatar
     */
    RoundedImageView mIvAvatar;
    /**
     * abouts 中个性签名 sign
     */
    TextView mTvSign;
    /**
     * 按钮：关注 添加
     */
    TextView mTvFollowAdd;
    /**
     * 按钮：已关注
     */
    TextView mTvFollowed;
    /**
     * follows 中粉丝总数 fans
     */
    TextView mTvFans;
    /**
     * follows 中关注的数目 follow
     */
    TextView mTvFollow;
    /**
     * 我的页面标签 rg
     */
    RadioGroup mRgTabs;
    /**
     * 我的页面标签:动态
     */
    RadioButton mRbtnTopic;
    /**
     * 我的页面标签：喜欢的
     */
    RadioButton mRbtnCollect;
    /**
     * Last result passed to displayData, whether a full load or a further page; it stays null
     * until the first one, which the share button checks.
     */
    private HomeResult homeResult;

    /**
     * 获取我的页面显示内容
     */
    private List<Topic> topics;
    /**
     * 当没有数据时给出提示 提示内容
     */
    String show_hint_text;
    /**
     * 当没有数据时给出提示
     */
    TextView tv_show_hint;

    /**
     * 当前login 用户
     */
    User mUser;
    /**
     * Stored account read by initData; only the user inside it is kept in mUser.
     */
    AccountResult accountResult;
    /**
     * 整个 RelativeLayout 控件
     */
    RelativeLayout mRlMain;

    /**
     * Root view, inflated once and kept across onCreateView calls, so the same view and its state
     * come back when the fragment's view is rebuilt.
     */
    private View view;
    private boolean isAdd; // 当前用户是否被关注

    /**
     * Set by each loadData call and read when an answer arrives, so it reflects the most recent
     * request rather than the one being answered.
     */
    boolean mIsLoadMore = false;
    private boolean mIsCollectsLoadMore = false;

    /**
     * These two values are sent to ProfileUpdater as the name of the field to change and are
     * compared again in onComplete.
     */
    private final String INFO_AVATAR = "avatar";
    private final String INFO_TOPBG = "topbg";
    private Bundle mBundle;

    /**
     * Which image the next upload replaces; the header click sets it before the picker opens and
     * onComplete reads it.
     */
    String updateinfo = INFO_AVATAR;
    int headerViewLayoutId = R.layout.personal_fragment_header;
    /**
     * True unless getData finds a "user" argument; it decides the back button, tab titles, the
     * badge and whether onResume reloads.
     */
    private boolean isOwner = true;

    /**
     * 判断load data 获得的数据是 动态topics 还是喜欢的（collects）
     */
    boolean isTopicOrColect = false;

    /**
     * userTopics and collectTopics keep both lists from the last full load so the tabs can switch
     * without a request; tempTopics holds the list of the latest answer shown.
     */
    List<Topic> userTopics;
    List<Topic> collectTopics;
    List<Topic> tempTopics;
    /**
     * Id of the user whose page this is; every request sends it encrypted.
     */
    String mUserId = "";

    /**
     * Built in init from the home URL and the user id. Every request made by loadData passes it,
     * whatever URL it posts to, and its cache key is what LoadDataTask is started with.
     */
    CacheParams cacheParams;

    /**
     * Pairs the request with its display: loadData sends a post whose answer homeListner passes to
     * displayData.
     */
    LoadDataTask.DataOperate operate = new LoadDataTask.DataOperate<HomeResult>() {

        @Override
        public void loadData(boolean isLoadMore) {
            mIsLoadMore = isLoadMore;
            Map<String, String> map = new HashMap<String, String>();
            map.put("user_id", Util.encrypt(mUserId));
            // For a further page this first pick is always replaced inside the block below, so in
            // effect it only chooses the home URL for a full load.
            String url = isLoadMore ? Buy5Interface.USERS_TOPICS_URL : Buy5Interface.USERS_HOME_URL;
            if (isLoadMore) {
                // topicPage is the last page loaded, so with topicPage at 1 this asks for page 2;
                // onSuccess raises topicPage once the answer arrives.
                map.put("page", String.valueOf(topicPage + 1));
                // A further page goes to the URL of the current tab: topics when isTopicOrColect
                // is true, liked topics otherwise.
                url = isTopicOrColect ? Buy5Interface.USERS_TOPICS_URL : Buy5Interface.USERS_COLLECT_TOPICS_URL;
            }

            Buy5HttpService.onPost(getActivity(), url, cacheParams, map, homeListner, HomeResult.class);
        }

        // A full load replaces both cached lists and refreshes the header; either way the grid
        // gets the list for the current tab, which is the liked list while isTopicOrColect is
        // false, its starting value.
        @Override
        public void displayData(boolean isLoadMore, HomeResult data) {
            setHomeResult(data);
            if (!mIsLoadMore) {
                userTopics = data.getTopics();
                collectTopics = data.getCollects();
                updateUserMsg(data);
            }
            if (isTopicOrColect)
                tempTopics = data.getTopics();
            else
                tempTopics = data.getCollects();
            updateTopic(tempTopics, isLoadMore);
        }
    };

    /**
     * Number of the last page in the grid. onSuccess sets it to 1 on a full load and adds 1 for a
     * further page; updateTopic takes 1 back when a page comes back empty. Example: at 1, a
     * pull-up asks for page 2; if it is empty the counter goes to 2 and back to 1, so the next
     * pull-up asks for page 2 again.
     */
    int topicPage = 1;

    final void setHomeResult(HomeResult result) {
        this.homeResult = result;
    }

    private boolean getIsAdd() {
        return isAdd;
    }

    private void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * Closes the refresh spinner and the loading dialog whether the request fails or succeeds; a
     * failure shows nothing else.
     */
    HttpResponseListener<HomeResult> homeListner = new HttpResponseListener<HomeResult>() {

        @Override
        public void onFailure(int errorCode, String strMsg) {
            gridView.onRefreshComplete();
            LoadingDialog.getInstance(getActivity()).dismiss();
        }

        @Override
        public void onSuccess(HomeResult data, boolean fromCache) {
            // When fromCache is true, nothing is shown and the page counter is left as it is. The
            // refresh spinner and the loading dialog are still closed below.
            if (!fromCache) {
                if (mIsLoadMore) {
                    topicPage++;
                } else {
                    topicPage = 1;
                }
                operate.displayData(mIsLoadMore, data);
            }
            gridView.onRefreshComplete();
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
    };

    // ------------------------ override ----------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData must run first: it sets isOwner and mUserId, which everything later reads.
        getData();
        // A visitor's page drops any kept root view so onCreateView inflates it and runs init()
        // anew.
        if (!isOwner) {
            view = null;
        }
    }

    /**
     * Reads the optional serializable "user" argument. Its id makes this a visitor's page; without
     * it the logged-in account's id is used and isOwner stays true.
     */
    private void getData() {
        mBundle = getArguments();
        User user = null;
        if (mBundle != null)
            user = (User) mBundle.get("user");

        if (user != null) {
            mUserId = user.getUser_id();
            isOwner = false;
        } else {
            mUserId = AccountUtil.getUserId(getActivity());
            Log.v("debug", "user_id:" + mUserId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the single registration that register() makes from onStart.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    /**
     * Only the logged-in owner reloads on each resume: the page is shown, the badge refreshed, the
     * id reread from the account so a login since init is picked up, and a full load started. A
     * visitor's page only hides the badge if one exists. The cast means the owner's page must live
     * inside MainActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("我的TAB");

        if (!isOwner && badgeView != null) {
            badgeView.hide();
        }

        if (isOwner && AccountUtil.isLoggedIn(getActivity())) {
            mRlMain.setVisibility(View.VISIBLE);
            initRedPoint();
            showOrHideRedPoint();
            mUserId = AccountUtil.getUserId(getActivity());
            // loadData passes cacheParams, which init has already set in onCreateView before the
            // first resume.
            operate.loadData(false);
            ((MainActivity) getActivity()).refreshSlidingFragment();
        }

    }

    /**
     * Acts only on RESULT_OK and on two request codes; others started here, such as the avatar
     * picker's 2009 and the share screen's 2004, fall through the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2015:
                    // The background picker returns its paths as a string array; only the first
                    // one is uploaded.
                    uploadImgs(data.getStringArrayExtra("all_path")[0]);
                    break;
                // For an owner, the whole page is rebuilt. For a visitor, GRAPLH_FOLLOW_SELF
                // hides both follow buttons when the profile is the viewer's own; otherwise the
                // viewer follows the user.
                case Env.RQ_LOGIN:
                    if (isOwner) {
                        Util.loadLaucherRes(getActivity());
                        ((MainActivity) getActivity()).refreshSlidingFragment();
                        init();
                    } else if (AccountUtil.getUser(getActivity()).getUser_id().equals(getCurrUserId())) {
                        dealFollowsButtnStyle(GRAPLH_FOLLOW_SELF);//本人隐藏
                    } else {
                        hasAddOrFollow(true);
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init() runs only when the root is first inflated, not on later calls that reuse the kept
        // view.
        if (view == null) {
            view = inflater.inflate(R.layout.personal_fragment, null);
            init();
        }
        // The kept root must leave its old parent first, because a view that still has a parent
        // cannot be added to a new container.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的TAB");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground; register() keeps a flag so the receiver
        // is added only once.
        register();
    }

    // -----------------------------------------------------------

    /**
     * 初始化界面并加载缓存数据
     */
    void init() {
        // Order matters here: gridView must be found before initHeaderView adds the header and
        // initGridView sets it up, mIvNotify before initRedPoint anchors the badge to it, and
        // initData before initHeaderView, whose setTabTitle reads mUser.
        gridView = (NewPullToRefreshGridView) view.findViewById(R.id.gv_personal);

        mIvMenu = (ImageView) view.findViewById(R.id.iv_personal_menu);
        mIvNotify = (ImageView) view.findViewById(R.id.iv_personal_notify);
        mIvShare = (ImageView) view.findViewById(R.id.iv_personal_share);
        mRlMain = (RelativeLayout) view.findViewById(R.id.rl_personal_main);

        //当没有数据时给出提示
        tv_show_hint = (TextView) view.findViewById(R.id.tv_show_hint);
        tv_show_hint.setVisibility(View.GONE);

        // A logged-out owner sees the main layout hidden; onResume shows it again once logged in.
        if (isOwner && !AccountUtil.isLoggedIn(getActivity())) {
            mRlMain.setVisibility(View.GONE);
        }

        if (isOwner) {
            initRedPoint();
            showOrHideRedPoint();
        }
        initData();
        initNav();
        initHeaderView();
        initGridView();

        // The dialog opened here is closed by homeListner. The home request's parameters are
        // built, their cache key starts LoadDataTask, and cacheParams is kept for all later
        // requests.
        LoadingDialog.getInstance(getActivity()).show();
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", Util.encrypt(mUserId));
        cacheParams = new CacheParams(Buy5Interface.USERS_HOME_URL, map);
        new LoadDataTask(operate, HomeResult.class).execute(cacheParams.getCacheKey());
    }

    /**
     * Rereads the stored account; mUser feeds setTabTitle and is the object onComplete edits and
     * saves back.
     */
    final void initData() {
        accountResult = AccountUtil.getAccountResult(getActivity());
        mUser = accountResult.getUser();
    }

    /**
     * 初始化上方菜单
     */
    void initNav() {
        // A visitor gets a back icon on the menu button, which click() turns into going back, and
        // the message icon is hidden.
        if (!isOwner) {
            mIvMenu.setImageResource(R.drawable.back_34px_btn);
            mIvNotify.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化 Header View
     */
    private void initHeaderView() {
        // The header is inflated anew on each init and added to the grid below.
        headerView = LayoutInflater.from(getActivity()).inflate(headerViewLayoutId, null);

        LinearLayout ll_personl_fans = (LinearLayout) headerView.findViewById(R.id.ll_personl_fans);
        LinearLayout ll_personl_follow = (LinearLayout) headerView.findViewById(R.id.ll_personl_follows);

        mIvAvatar = (RoundedImageView) headerView.findViewById(R.id.iv_personal_avatar);
        mTvNickName = (TextView) headerView.findViewById(R.id.tv_personal_nickname);
        mIvVip = (ImageView) headerView.findViewById(R.id.iv_personal_vip);
        mIvTopBg = (ImageView) headerView.findViewById(R.id.iv_personal_topbg);
        // The background spans the screen width at half that height; a 1080 px wide screen gives
        // 1080 by 540.
        RelativeLayout.LayoutParams ivTopBgLayoutParams = new RelativeLayout.LayoutParams(Util.getScreenWidth(getActivity()), Util.getScreenWidth(getActivity()) / 2);
        mIvTopBg.setLayoutParams(ivTopBgLayoutParams);
        mTvSign = (TextView) headerView.findViewById(R.id.tv_personal_sign);

        mTvFollowAdd = (TextView) headerView.findViewById(R.id.tv_personal_follow_add);
        mTvFollowed = (TextView) headerView.findViewById(R.id.tv_personal_followed);

        mTvFans = (TextView) headerView.findViewById(R.id.tv_personal_fans);
        mTvFollow = (TextView) headerView.findViewById(R.id.tv_personal_follow);

        mRgTabs = (RadioGroup) headerView.findViewById(R.id.rg_personal_tabs);
        mRbtnTopic = (RadioButton) headerView.findViewById(R.id.rbtn_tab_topic);
        mRbtnCollect = (RadioButton) headerView.findViewById(R.id.rbtn_tab_collect);

        setTabTitle(isOwner);

        gridView.addHeaderView(headerView);

        //点击事件
        mIvAvatar.setOnClickListener(new HeaderViewOnClickListner());
        // Each view gets its own listener instance; they all branch on the clicked view's id.
        mIvTopBg.setOnClickListener(new HeaderViewOnClickListner());
        ll_personl_fans.setOnClickListener(new HeaderViewOnClickListner());
        ll_personl_follow.setOnClickListener(new HeaderViewOnClickListner());
        mRbtnTopic.setOnClickListener(new HeaderViewOnClickListner());
        mRbtnCollect.setOnClickListener(new HeaderViewOnClickListner());
        mTvFollowAdd.setOnClickListener(new HeaderViewOnClickListner());
        mTvFollowed.setOnClickListener(new HeaderViewOnClickListner());
    }

    /**
     * Set on the first register() and never cleared, so the receiver is added at most once per
     * fragment instance.
     */
    private boolean receiverRegistered;

    private void register() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("crop");
        // The flag form exists from Android 13 on; RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps from reaching this receiver. Older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver, filter);
        }
    }

    /**
     * Shared click handler for the header. The bundle with user id and owner flag is built on
     * every click but only used by the fans and follows screens.
     */
    class HeaderViewOnClickListner implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            int id = v.getId();
            Bundle bundle = new Bundle();
            bundle.putString("user_id", mUserId);
            bundle.putBoolean("isOwner", isOwner);
            switch (id) {
                case R.id.iv_personal_topbg:
                    if (isOwner) {
                        if (AccountUtil.isLoggedIn(getActivity())) {
                            // Set before the picker opens so onComplete later knows to replace the
                            // background.
                            updateinfo = INFO_TOPBG;
                            Intent intent = new Intent(getActivity(),
                                    SelectPicPopupWindow.class);
                            intent.putExtra("image", 4);
                            intent.putExtra("text", "更改背景");
                            startActivityForResult(intent, 2015);
                            getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                        } else
                            Util.goToLogin(getActivity());
                    }
                    break;
                case R.id.iv_personal_avatar:
                    if (isOwner) {
                        // Set before the login check, so it changes even when the user is sent to
                        // login instead.
                        updateinfo = INFO_AVATAR;
                        if (AccountUtil.isLoggedIn(getActivity())) {
                            Intent intent = new Intent(getActivity(),
                                    SelectPicPopupWindow.class);
                            intent.putExtra("image", 5);
                            intent.putExtra("text", "更改头像");
                            startActivityForResult(intent, 2009);
                            getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                        } else
                            Util.goToLogin(getActivity());

                    }
                    break;

                case R.id.tv_personal_follow_add:
                    // A logged-out visitor goes to login for a result; onActivityResult then
                    // follows this user.
                    if (AccountUtil.isLoggedIn(getActivity())) {
                        MobclickAgent.onEvent(getActivity(), "p_user_follow");
                        hasAddOrFollow(true);
                    } else {
                        startLoginActivityForResult();
                    }
                    break;
                case R.id.tv_personal_followed:
                    // Unfollowing needs confirmation; nothing is sent unless the dialog is
                    // submitted.
                    Buy5Dialog.showDefaultDialog(getActivity(), "你确定取消关注吗？", new Buy5Dialog.Buy5DialogHandler() {
                        @Override
                        public void onSubmit() {
                            MobclickAgent.onEvent(getActivity(), "p_user_follow_c");
                            hasAddOrFollow(false);
                        }
                    });
                    break;
                case R.id.ll_personl_fans://粉丝
                    // Fans and follows open the same list screen; isFans picks which list it
                    // shows.
                    bundle.putBoolean("isFans", true);
                    IntentUtils.startActivity(getActivity(), MyFansActivity_.class, bundle);
                    break;
                case R.id.ll_personl_follows://关注
                    bundle.putBoolean("isFans", false);
                    IntentUtils.startActivity(getActivity(), MyFansActivity_.class, bundle);
                    break;
                case R.id.rbtn_tab_topic://动态 -->点击切换数据
                    // Tab switches show the list cached by the last full load, with no request,
                    // and reset paging so the next pull-up asks for page 2. If that list is empty,
                    // updateTopic lowers the counter to 0 and the next pull-up asks for page 1.
                    isTopicOrColect = true;
                    tv_show_hint.setVisibility(View.GONE);
                    topicPage = 1;
                    updateTopic(userTopics, false);
                    break;
                case R.id.rbtn_tab_collect: //喜欢的 ——>点击切换数据
                    isTopicOrColect = false;
                    tv_show_hint.setVisibility(View.GONE);
                    topicPage = 1;
                    updateTopic(collectTopics, false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends a logged-out visitor to login. The answer comes back to onActivityResult as 1007
     * (Env.RQ_LOGIN), which then follows this profile's user, or hides the buttons on one's own
     * profile.
     */
    void startLoginActivityForResult() {
        startActivityForResult(new Intent(getActivity(), LoginActivity_.class), Env.RQ_LOGIN);
    }

    /**
     * Shows at most one follow button: YES shows the followed button, NO the follow button, SELF
     * hides both; any other value changes nothing.
     */
    void dealFollowsButtnStyle(int graphFollowType) {
        switch (graphFollowType) {
            case GRAPLH_FOLLOW_YES:
                mTvFollowAdd.setVisibility(View.GONE);
                mTvFollowed.setVisibility(View.VISIBLE);
                break;
            case GRAPLH_FOLLOW_NO:
                mTvFollowAdd.setVisibility(View.VISIBLE);
                mTvFollowed.setVisibility(View.GONE);
                break;
            case GRAPLH_FOLLOW_SELF:
                mTvFollowAdd.setVisibility(View.GONE);
                mTvFollowed.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // 用获取的数据更新用户信息
    void updateUserMsg(HomeResult homeResult) {
        // Fills the header from a full load; a null user leaves it unchanged. When the server
        // marks the user as the owner, the stored account gets the new user and info, and the
        // sliding menu is told through EventBus to update.
        User user = homeResult.getUser();
        if (user != null) {
            if (user.getIs_owner() == 1) {
                // 如果是用户本人，更新本地用户的信息
                AccountResult accountResult = AccountUtil.getAccountResult(getActivity());
                accountResult.setUser(user);
                accountResult.setInfo(homeResult.getInfo());
                AccountUtil.saveAccount(getActivity(), accountResult);
                // 发消息通知更新侧滑菜单
                EventBus.getDefault().post(new MainEvent(MainEvent.MainStatus.MAIN_UPDATE_SLIDING, "update sliding menu"));
            }

            // Avatar and background are only replaced by non-empty URLs, so an empty value keeps
            // the current image.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                Buy5ImageLoader.displayAvatar(user.getAvatar(), mIvAvatar);
            }

            if (!TextUtils.isEmpty(user.getTopbg()))
                Buy5ImageLoader.displayImage(user.getTopbg(), mIvTopBg);

            /** 更新用户姓名 **/
            mTvNickName.setText(user.getNick_name());

            /** 更新用户 vip 信息 **/
            if (user.getIs_vip() == 1) {
                mIvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
            }

            /** 更新用于签名 **/
            if (user.getSign() != null) {
                String sign = user.getSign();
                mTvSign.setVisibility(View.VISIBLE);
                mTvSign.setText(sign);
            } else {
                // Only a null signature hides the line; an empty string keeps it visible with no
                // text.
                mTvSign.setVisibility(View.GONE);
            }

            /** 更新本人或被关注的用户数 **/
            mTvFans.setText(user.getFans_count() + ""); // 当前用户的粉丝数、 或被关注者的粉丝数
            mTvFollow.setText(user.getFollows_count() + ""); // 当前用户或被关注者的follow数

            /** 先隐藏关注按钮 **/
            mTvFollowAdd.setVisibility(View.GONE);

            //根据获取的当前user id判断关注状态
            setCurrUserId(user.getUser_id());
            // currUserId is stored first because the follow request and the login result use it.
            // If it matches the logged-in id, both buttons are hidden.
            if (AccountUtil.getUserId(getActivity()).equals(getCurrUserId())) {
                dealFollowsButtnStyle(GRAPLH_FOLLOW_SELF);
            }

            // For a visitor the server's flags decide: is_owner 1 hides both buttons, is_follow 0
            // shows the follow button, any other is_follow shows the followed button. On the
            // owner's page only the steps above apply.
            if (!isOwner) {
                if (user.getIs_owner() == 1) {
                    mTvFollowAdd.setVisibility(View.GONE);
                    mTvFollowed.setVisibility(View.GONE);
                } else {
                    if (user.getIs_follow() == 0) {
                        mTvFollowAdd.setVisibility(View.VISIBLE);
                        mTvFollowed.setVisibility(View.GONE);
                    } else {
                        mTvFollowAdd.setVisibility(View.GONE);
                        mTvFollowed.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

    }

    /**
     * Id of the user in the last filled header, empty until then; the follow request and the login
     * result compare against it.
     */
    private String currUserId = "";

    public String getCurrUserId() {
        return currUserId;
    }

    public void setCurrUserId(String currUserId) {
        this.currUserId = currUserId;
    }

    /**
     * 关注或取消关注当前用户，通过网络请求
     */
    public void hasAddOrFollow(final boolean isAdd) {
        // The request carries only the user id and the handler; isAdd decides which button is
        // shown after a non-null answer. A null answer becomes a failure toast, and any failure
        // leaves the buttons as they were.
        setIsAdd(isAdd);
        Buy5Api.followUser(getActivity(), getCurrUserId(), new Buy5Api.Buy5ApiHandler<User>() {

            @Override
            public void onFailure(String message) {
                ToastUtils.show(getActivity(), message);
            }

            @Override
            public void onSuccess(User t) {
                if (null == t) {
                    onFailure("操作失败");
                    return;
                }

                dealFollowsButtnStyle(isAdd ? GRAPLH_FOLLOW_YES : GRAPLH_FOLLOW_NO);
            }
        });
    }

    /**
     * Resets both cached lists to empty, so a tab tapped before the first full answer shows an
     * empty grid. The adapter and its backing list are made once and kept when init() runs again.
     * Pull-down starts a full load, pull-up the next page.
     */
    private void initGridView() {
        userTopics = new ArrayList<Topic>();
        collectTopics = new ArrayList<Topic>();

        gridView.setBackgroundColor(getResources().getColor(R.color.background1));
        gridView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.background1));
        gridView.setMode(PullToRefreshBase.Mode.BOTH);
        if (myTopicAdapter == null) {
            myTopicAdapter = new MyTopicAdapter(getActivity());
            topics = new ArrayList<Topic>();
        }
        myTopicAdapter.setData(topics);
        gridView.setAdapter(myTopicAdapter);

        gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
                // Do work to refresh the list here.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                        getResources().getString(R.string.xlistview_header_last_time) + Util.getRefreshTime());
                operate.loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
                operate.loadData(true);
            }
        });
    }

    /**
     * 上传选中的图片
     *
     * @param allPath
     */
    void uploadImgs(String allPath) {
        // Starts an upload of the picked image with this fragment as the completion callback. An
        // exception from fetching the token, splitting the path or starting the upload is logged
        // and closes the loading dialog so the spinner does not stay up.
        try {
            qiniuToken = uploaderService.getQiniuToken();
            uploader = new FileUploader(this);
            // The first two parts returned by Util.getFilepath are passed to the upload.
            String[] filepath = Util.getFilepath(allPath);
            Log.i(TAG, "upload file path: " + filepath);
            Log.i(TAG, "" + qiniuToken);
            uploader.upload(progressCallback, qiniuToken, filepath[0], filepath[1]);
        } catch (Exception e) {
            Log.i(TAG, "upload rise exception: " + e.getMessage());
            LoadingDialog.getInstance(getActivity()).dismiss();
        }
    }


    // ------------------------ QINIU UP ---------------------------

    IUploaderService uploaderService;

    FileUploader uploader;
    /**
     * Upload progress is ignored; only the completion in onComplete matters.
     */
    FileUploader.ProgressCallback progressCallback = new FileUploader.ProgressCallback() {

        @Override
        public void updateProgress(double percent) {

        }
    };

    @Override
    public void onComplete(Boolean result, String info) {
        // info is appended to a fixed image host to form the stored URL. A failed upload is
        // reported and nothing is stored.
        if (!Boolean.TRUE.equals(result)) {
            ToastUtils.show(getActivity(), getResources().getString(R.string.update_fail));
            LoadingDialog.getInstance(getActivity()).dismiss();
            return;
        }
        final String url = "http://images.example/" + info;
        // updateinfo, as set by the last header click, names the field changed on the server and
        // which image is refreshed below.
        ProfileUpdater.updateUserInfo(getActivity(), updateinfo, url, new ProfileUpdater.UpdateCallback() {
            @Override
            public void onUpdate(int errorCode) {
                if (errorCode == 0) {
                    // mUser is reread from the stored account before the new URL is set on it and
                    // saved, so its other fields stay current.
                    initData();
                    if (updateinfo.equals(INFO_TOPBG)) {
                        Buy5ImageLoader.displayImage(url, mIvTopBg);
                        mUser.setTopbg(url);
                    } else if (updateinfo.equals(INFO_AVATAR)) {
                        Buy5ImageLoader.displayAvatar(url, mIvAvatar);
                        mUser.setAvatar(url);
                    }
                    ToastUtils.show(getActivity(), getResources().getString(R.string.update_succeed));
                    // 放入本地保存
                    AccountUtil.saveUser(mActivity, mUser);
                    ((MainActivity) getActivity()).refreshSlidingFragment();
                } else {
                    ToastUtils.show(getActivity(), getResources().getString(R.string.update_fail));
                }
                LoadingDialog.getInstance(getActivity()).dismiss();
            }
        });
    }

    // ------------------------ QINIU RESULT ---------------------------

    private QiniuToken qiniuToken;

    /**
     * Receives the "crop" action with one "all_path" string, opens the loading dialog and uploads
     * the file; onComplete or the catch in uploadImgs closes the dialog.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("crop".equals(action)) {
                final String allPath = intent.getStringExtra("all_path");
                LoadingDialog.getInstance(getActivity()).showWithMessage("");
                Log.i(TAG, allPath);
                uploadImgs(allPath);
            }
        }
    };

    /**
     * 显示或隐藏红点
     */
    void showOrHideRedPoint() {
        // Reads notice counts from the launcher data stored by Util and shows the badge when at,
        // comment, collect and sys add up above zero; for example 0 + 2 + 0 + 0 = 2 shows it. A
        // missing notice block hides it; data that does not parse leaves it unchanged. badgeView
        // must exist, so initRedPoint runs first.
        String jsonStr = Util.getLaucherRes(getActivity());
        UsersNoticeResult usersNoticeResult = Json4Buy5Object.fromJson(jsonStr,
                UsersNoticeResult.class);
        if (usersNoticeResult != null) {
            NoticeMenu noticeMenus = usersNoticeResult.getNotice();
            if (noticeMenus == null) {
                badgeView.hide();
            } else {
                int mNoticesTempNum = noticeMenus.getAt()
                        + noticeMenus.getComment() + noticeMenus.getCollect();
                if ((mNoticesTempNum + noticeMenus.getSys()) > 0) {
                    badgeView.show();
                } else {
                    badgeView.hide();
                }
            }
        }
    }

    void initRedPoint() {

        // 右上角消息红点
        if (badgeView == null) {
            // Made once and anchored to the message icon; it shows a drawable instead of a number
            // and starts hidden.
            badgeView = new BadgeView(getActivity(), mIvNotify);
            badgeView.setBackgroundColor(Color.TRANSPARENT);
            Drawable drawable = getResources().getDrawable(R.drawable.app_message_mark);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            badgeView.setCompoundDrawables(null, drawable, null, null);
            badgeView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
            badgeView.hide();
        }

    }

    void click(View view) {
        // Handles the top bar. The menu button opens MainActivity's sliding menu for the owner and
        // goes back for a visitor; the message button opens the messages screen.
        switch (view.getId()) {
            case R.id.iv_personal_menu:// 左上的菜单
                if (isOwner) {
                    ((MainActivity) getActivity()).mSlidingMenu.showMenu();
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.iv_personal_notify:// 右上，消息

                Bundle bundle = new Bundle();
                bundle.putString("title", "消息");
                IntentUtils.startActivity(getActivity(), MyMessageActivity_.class, bundle);
                break;
            case R.id.iv_personal_share:
                // Sharing needs an auth token. homeResult stays null until the first result is
                // shown, so it is checked along with the user inside it.
                if (!TextUtils.isEmpty(Util.getAuthToken(getActivity()))) {
                    if (homeResult != null && homeResult.getUser() != null) {
                        Intent intent = new Intent(getActivity(), ShareActivity_.class);
                        Bundle b = new Bundle();
                        b.putInt("type", 2);
                        b.putSerializable("user", homeResult.getUser());
                        b.putInt("is_owner", 0);
                        intent.putExtras(b);
                        startActivityForResult(intent, 2004);
                        getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                    }
                } else {
                    Util.goToLogin(getActivity());
                }
                break;
            default:
                break;
        }
    }

    /**
     * 把上面得到的List<Topic> 添加到ListView 中
     */
    void updateTopic(List<Topic> topics, boolean isLoadMore) {

        // A full load or tab switch replaces the grid, while a further page is appended. The
        // parameter shadows the topics field.
        if (!isLoadMore) {
            this.topics.clear();
        }
        // An empty page takes back the increment made in onSuccess. After a full load this leaves
        // the counter at 0, so the next pull-up asks for page 1.
        if (topics.size() == 0)
            topicPage--;
        this.topics.addAll(topics);
        myTopicAdapter.setData(this.topics);
        myTopicAdapter.notifyDataSetChanged();

        if (isTopicOrColect) {
            show_hint_text = "你还没有在圈子里发布帖子哦，快去发布吧~";
        } else {
            show_hint_text = "你还没有喜欢的帖子哦，快去圈子里看看吧~";
        }

        // The hint appears only on the owner's page when the whole grid is empty; its text follows
        // the current tab.
        if (this.topics.size() == 0 && isOwner) {

            tv_show_hint.setVisibility(View.VISIBLE);
        } else {
            tv_show_hint.setVisibility(View.GONE);
        }
        tv_show_hint.setText(show_hint_text);

    }


    /**
     * Graph follow status: no follow
     */
    static final int GRAPLH_FOLLOW_NO = 1;
    /**
     * Graph follow status: yes follow
     */
    static final int GRAPLH_FOLLOW_YES = 0;
    /**
     * Graph follow status: both buttons hidden, used for one's own page and before the follow
     * state is known.
     */
    static final int GRAPLH_FOLLOW_SELF = 2;


    /**
     * Set the text for the tabs
     *
     * @param isOwner whether the current is the user self
     */
    void setTabTitle(boolean isOwner) {

        // Both follow buttons start hidden; updateUserMsg shows one once the page's data arrives.
        dealFollowsButtnStyle(GRAPLH_FOLLOW_SELF);//隐藏关注

        String topic, collect;
        // A visitor's page whose user id equals the stored account's id also gets the owner's
        // titles, which is why initData must run before this.
        if (isOwner) {
            // 本人
            topic = "我发布的";
            collect = "我喜欢的";
        } else {
            // 不是本人
            if (mUserId != null && mUser != null && !TextUtils.isEmpty(mUser.getUser_id()) && mUserId.equals(mUser.getUser_id())) {
                topic = "我发布的";
                collect = "我喜欢的";
            } else {
                // 除了本人以外的用户
                topic = "动态";
                collect = "TA喜欢的";
            }
        }
        mRbtnTopic.setText(topic);
        mRbtnCollect.setText(collect);
    }

}
