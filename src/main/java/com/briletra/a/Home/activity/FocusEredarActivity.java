/*
 * Lets the user pick recommended users to follow, grouped by type and shown one group at a time.
 * initData fetches the groups, and setShowContent adds a title tag and dot for each group,
 * pre-checks users and fills the grid with the first group. The arrows move currentPage, and
 * notifyShow swaps the grid contents and the dot highlight. The submit tag or the back key gathers
 * checked ids from every group; uploadUser sends them, and showMsg shows a toast, posts an event
 * and closes the page.
 */
package com.briletra.a.Home.activity;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.util.ToastUtils;
import com.briletra.a.Home.adapter.TuijianUserAdapter;
import com.briletra.a.Topic.service.TopicService;
import com.briletra.a.Topic.entity.TuijianUser;
import com.briletra.a.Topic.entity.TypeUser;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.bean.MainEvent;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.MultiValueMap;

/**
 * 关注珠宝达人
 */
public class FocusEredarActivity extends Activity
{
    TextView tv_top_title, tv_in_baiwu;
    ImageView iv_top_back, left_arrow, right_arrow;
    LinearLayout ll_tag_title;
    /**
     * Index into users of the group shown in the grid; the arrow handling keeps it between 0 and
     * users.size() - 1.
     */
    int currentPage;
    List<ImageView> imageViews;
    /**
     * One list of users per type, in server order; imageViews holds the matching dot for each, so
     * both lists share indexes.
     */
    List<List<User>> users;
    /**
     * The single list given to the adapter; notifyShow refills this same object with the current
     * group.
     */
    List<User> showUser;
    TuijianUserAdapter userAdapter;
    GridView gv_focus_eredar;
    TopicService iTopicService;
    List<String> user_ids;

    void init()
    {
        iv_top_back.setVisibility(View.INVISIBLE);
        tv_top_title.setText("关注珠宝达人");
        imageViews = new ArrayList<>();
        users = new ArrayList<>();
        showUser = new ArrayList<>();
        left_arrow.setVisibility(View.INVISIBLE);
        initData();
    }


    void click(View v)
    {
        int id = v.getId();
        switch (id)
        {
            case R.id.left_arrow:
                // Example with three groups: a left click from page 1 gives 0, which hides the
                // left arrow, and the right arrow shows because 0 < 2.
                currentPage--;
                if (currentPage <= 0)
                {
                    currentPage = 0;
                    left_arrow.setVisibility(View.INVISIBLE);
                }
                right_arrow.setVisibility(currentPage < users.size() - 1 ? View.VISIBLE : View.INVISIBLE);
                notifyShow();
                break;
            case R.id.right_arrow:
                if (users.isEmpty())
                {
                    break;
                }
                currentPage++;
                // Example: with three groups, moving from 1 to 2 reaches the last index, so 2 is
                // kept and the right arrow is hidden; with one group the first click clamps
                // straight back to 0.
                if (currentPage >= users.size() - 1)
                {
                    currentPage = users.size() - 1;
                    right_arrow.setVisibility(View.INVISIBLE);
                }
                left_arrow.setVisibility(currentPage > 0 ? View.VISIBLE : View.INVISIBLE);
                notifyShow();
                break;
            case R.id.tv_in_baiwu:
                // Check marks live on the User objects, so every group is scanned, not only the
                // one on screen.
                user_ids = new ArrayList<String>();
                for (int i = 0; i < users.size(); i++)
                {
                    for (int j = 0; j < users.get(i).size(); j++)
                    {
                        if (users.get(i).get(j).isCheck())
                        {
                            user_ids.add(users.get(i).get(j).getUser_id());
                        }
                    }
                }
                uploadUser();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event)
    {
        boolean ret;

        // A back key-down is consumed: it submits the selection instead of closing directly, and
        // showMsg finishes the activity afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            user_ids = new ArrayList<String>();
            for (int i = 0; i < users.size(); i++)
            {
                for (int j = 0; j < users.get(i).size(); j++)
                {
                    if (users.get(i).get(j).isCheck())
                    {
                        user_ids.add(users.get(i).get(j).getUser_id());
                    }
                }
            }
            uploadUser();
            ret = true;
        } else
        {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    /**
     * 提交选择用户到服务器
     */
    void uploadUser()
    {

        // Params start from the client id and auth token; each selected id is encrypted and added
        // under the repeated key user_ids[], so an empty selection sends no ids.
        MultiValueMap<String, Object> params = Util.getValueMap(Util.getClientId(FocusEredarActivity.this), Util.getAuthToken(FocusEredarActivity.this));

        for (int i = 0; i < user_ids.size(); i++)
        {
            params.add("user_ids[]", Util.encrypt(user_ids.get(i)));
        }
        // The reply of followUser is read at once, and status 0 counts as success, as in the load
        // listener; both outcomes go through showMsg, so the page closes either way.
        if (iTopicService.followUser(params).getStatus() == 0)
        {
            showMsg("关注成功！");
        } else
        {
            showMsg("关注失败！");
        }

    }

    /**
     * 数据加载结果显示msg
     *
     * @param msg msg显示内容
     */
    void showMsg(String msg)
    {
        ToastUtils.show(FocusEredarActivity.this, msg);
        // Posts a MAIN_LOGIN MainEvent with an empty string on the default EventBus before
        // finishing, after success and after failure alike.
        EventBus.getDefault().post(new MainEvent(MainEvent.MainStatus.MAIN_LOGIN, ""));
        FocusEredarActivity.this.finish();
    }

    /**
     * 异步请求获取关注达人数据
     */
    private void initData()
    {
        // Posts with null parameters; the reply is parsed into TuijianUser and handed to
        // tuijianUserPostResponseListener.
        AsyncHttpRequest.onPostRequest(FocusEredarActivity.this, Buy5Interface.USERS_TUIJIAN_USERS_URL, null, tuijianUserPostResponseListener, TuijianUser.class);
    }

    private PostResponseListener<TuijianUser> tuijianUserPostResponseListener = new PostResponseListener<TuijianUser>()
    {
        @Override
        public void onSuccess(TuijianUser tuijianUser)
        {
            // Only status 0 fills the page; other statuses leave the tags and grid empty, and a
            // failure is only logged.
            if (tuijianUser.getStatus() == 0)
            {
                setShowContent(tuijianUser);
            }
        }

        @Override
        public void onFailure(String errorMsg)
        {
            Log.i("xxx", errorMsg);

        }
    };

    /**
     * 通知显示
     */
    private void notifyShow()
    {
        for (int i = 0; i < imageViews.size(); i++)
        {

            if (currentPage == i)
            {
                imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.dot_sel));
            } else
            {
                imageViews.get(i).setImageDrawable(getResources().getDrawable(R.drawable.dot_gray));
            }
        }
        // removeAll with the list itself empties it while keeping the same object the adapter
        // holds.
        showUser.removeAll(showUser);
        showUser.addAll(users.get(currentPage));
        userAdapter.setUsers(showUser);
        userAdapter.notifyDataSetChanged();
    }

    /**
     * 设置关注用户
     *
     * @param tuijianUser 主要信息内容
     */
    final void setShowContent(TuijianUser tuijianUser)
    {
        List<TypeUser> types = tuijianUser.getContent();
        for (int i = 0; i < types.size(); i++)
        {
            View view = View.inflate(this, R.layout.item_tuijian_user_tag, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 50, 0);

            view.setLayoutParams(layoutParams);
            ImageView iv_tag_dot = (ImageView) view.findViewById(R.id.iv_tag_dot);
            // The first dot keeps the drawable from the item layout, and later dots start gray
            // until notifyShow marks the current one.
            if (i > 0)
            {

                iv_tag_dot.setImageDrawable(getResources().getDrawable(R.drawable.dot_gray));
            }
            imageViews.add(iv_tag_dot);
            TextView tv_tag_title = (TextView) view.findViewById(R.id.tv_tag_title);
            tv_tag_title.setText(types.get(i).getTitle());
            ll_tag_title.addView(view);

            //设置默认选中关注用户
            List<User> userList = types.get(i).getUsers();
            for (int k = 0; k < userList.size(); k++)
            {

                // The first three users of each type start checked, so a submit without any taps
                // follows up to three users per type.
                if (k < 3)
                {
                    userList.get(k).setCheck(true);
                }
            }

            // This is the same list object as userList, so the checks set above are what click and
            // dispatchKeyEvent later read.
            users.add(types.get(i).getUsers());

        }
        if (!users.isEmpty())
        {
            showUser.addAll(users.get(0));
        }
        // The adapter is created only here, and it starts on the first group, which matches
        // currentPage 0.
        userAdapter = new TuijianUserAdapter(FocusEredarActivity.this);
        userAdapter.setUsers(showUser);
        gv_focus_eredar.setAdapter(userAdapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        //友盟
        MobclickAgent.onPageStart("关注珠宝达人页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        //友盟
        MobclickAgent.onPageEnd("关注珠宝达人页");
        MobclickAgent.onPause(this);

    }
}
