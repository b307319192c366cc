/*
 * Shows the topics of one category with a header of weekly users, and handles follow, like, delete
 * and share actions on them. loadCategoryTopics runs once views are bound: it builds the header
 * and list, shows a loading dialog and starts a LoadDataTask for page 1 of the current category.
 * addTopics and deliverWeekUsers append to the lists the adapters were built on, and finishRefresh
 * ends a pull. Actions that need an account send a signed-out user to login. EventBus events,
 * received between onCreate and onDestroy, reload the list or remove a topic.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.http.LoadDataTask;
import com.android.http.common.CacheParams;
import com.android.http.common.HttpResponseListener;
import com.android.ui.pulltorefresh.library.PullToRefreshBase;
import com.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.android.util.IntentUtils;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.adapter.TopicAdapter;
import com.briletra.a.Topic.adapter.UserListAdapter;
import com.briletra.a.Topic.entity.CategoryTopicsResult;
import com.briletra.a.Topic.entity.CreateCollectResult;
import com.briletra.a.Topic.entity.Topic;
import com.briletra.a.Topic.entity.TopicEvent;
import com.briletra.a.Topic.entity.TopicResult;
import com.briletra.a.Topic.entity.User;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.briletra.account.util.AccountUtil;
import com.briletra.a.common.AppGlobal;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicSpecialActivity
  extends BaseActivity
{
  private String logTag = getClass().getSimpleName();
  /**
   * Starts at page 1 and not loading; nothing in this class changes either value.
   */
  int page = 1;
  
  private void setFocusState(TextView view, int state)
  {
    // State 1 gives the followed look; any other value, including 0, gives the add-follow look.
    if (state == 1)
    {
      view.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbox_focus));
      view.setTextColor(getResources().getColor(R.color.home_color));
      view.setText(getResources().getString(R.string.focused));
    }
    else
    {
      view.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_violet));
      view.setTextColor(getResources().getColor(R.color.publish));
      view.setText(getResources().getString(R.string.focus_add));
    }
  }
  
  boolean loading = false;
  private int headerLayoutId = R.layout.topic_special_header;
  PullToRefreshListView listView;
  TextView exceptionView;
  ImageView backButton;
  private GridView weekUserGrid;
  List<User> weekUsers;
  List<Topic> topics;
  private View headerView;
  private View dividerView;
  private TextView rankListButton;
  private UserListAdapter weekUserAdapter;
  TopicAdapter topicAdapter;
  TextView emptyView;
  TextView titleView;
  LoadDataTask.DataOperate dataOperate = new TopicSpecialDataOperate(this);
  HttpResponseListener<CategoryTopicsResult> categoryListener = new TopicSpecialResponseListener(this);
  CacheParams cacheParams;
  
  // Gives the response callbacks access to the private addWeekUsers(List).
  static void deliverWeekUsers(TopicSpecialActivity activity, List list)
  {
    activity.addWeekUsers(list);
  }
  
  private void addWeekUsers(List<User> users)
  {
    // Null or empty input returns before touching the adapter, so the grid keeps its current
    // users; otherwise users are appended, not replaced.
    if ((users == null) || (users.size() == 0)) {
      return;
    }
    weekUsers.addAll(users);
    weekUserAdapter.notifyDataSetChanged();
  }
  
  private void initHeader()
  {
    // The header is inflated without a parent so that it can be handed to the list as a header
    // view.
    headerView = LayoutInflater.from(this).inflate(this.headerLayoutId, null);
    rankListButton = ((TextView)headerView.findViewById(R.id.tv_ranklist));
    emptyView = ((TextView)headerView.findViewById(R.id.tv_null));
    weekUserGrid = ((GridView)headerView.findViewById(R.id.gv_week_user));
    dividerView = headerView.findViewById(R.id.v_line);
    rankListButton.setOnClickListener(new TopicSpecialRanklistClickListener(this));
    // This list is shared with weekUserAdapter, which is why addWeekUsers mutates it and then
    // notifies; it exists only after initHeader.
    weekUsers = new ArrayList();
    weekUserAdapter = new UserListAdapter(this, weekUsers);
    weekUserGrid.setAdapter(weekUserAdapter);
    
    // The header is added before initList sets the adapter, the order that older ListView versions
    // require for addHeaderView.
    listView.getRefreshableView().addHeaderView(headerView);
  }
  
  final void addTopics(List<Topic> topics)
  {
    if ((topics == null) || (topics.size() == 0)) {
      return;
    }
    // Topics are appended to the list the adapter was built on, so each non-empty call adds to
    // what is already shown.
    this.topics.addAll(topics);
    topicAdapter.notifyDataSetChanged();
  }
  
  private void initList()
  {
    topics = new ArrayList();
    topicAdapter = new TopicAdapter(this, this.topics);
    listView.setAdapter(topicAdapter);
    // BOTH enables pull-down and pull-up, and TopicSpecialRefreshListener handles both.
    listView.setMode(PullToRefreshBase.Mode.BOTH);
    listView.setOnRefreshListener(new TopicSpecialRefreshListener(this));
  }
  
  final void finishRefresh()
  {
    listView.onRefreshComplete();
  }
  
  void loadCategoryTopics()
  {
    this.exceptionView.setVisibility(View.VISIBLE);
    String argsName = getIntent().getStringExtra("title");
    titleView.setText(argsName);
    
    // initHeader must run before initList, and both need listView bound, so this method works only
    // after onViewChanged.
    initHeader();
    initList();
    
    LoadingDialog.getInstance(this).showWithMessage(getString(R.string.loading_text));
    Map<String, String> params = new HashMap();
    // The category comes from the AppGlobal singleton, not from this screen's intent, which
    // supplies only the title.
    params.put("category_id", AppGlobal.getInstance().getCategory_id());
    params.put("page", "1");
    cacheParams = new CacheParams(Buy5Interface.TOPICS_CATEGORY_TOPICS_URL, params);
    // The task gets dataOperate, the result class and the cache key derived from the URL and
    // parameters.
    new LoadDataTask(dataOperate, CategoryTopicsResult.class).execute(new String[] { cacheParams.getCacheKey() });
  }
  
  void handleClick(View v)
  {
    switch (v.getId())
    {
    case R.id.iv_back: 
      onBackPressed();
      break;
    case R.id.iv_search: 
      MobclickAgent.onEvent(this, "tl_search");
      
      IntentUtils.startActivity(this, TopicSearchActivity_.class, null);
      break;
    case R.id.tv_post: 
      // The String event is posted before the login check, so subscribers receive it even when the
      // user is then sent to login.
      EventBus.getDefault().post("随便填的");
      if (!AccountUtil.isLoggedIn(this))
      {
        Util.goToLogin(this);
      }
      else
      {
        MobclickAgent.onEvent(this, "tl_post_topic");
        
        Intent intent = new Intent(this, SelectPicPopupWindow.class);
        intent.putExtra("image", 6);
        startActivity(intent);
      }
      break;
    }
  }
  
  public void shareTopic(Topic topic)
  {
    if (AccountUtil.isLoggedIn(this))
    {
      // A null topic is ignored only when the user is logged in; a signed-out user goes to login
      // whatever the topic.
      if (topic == null) {
        return;
      }
      Intent intent = new Intent(this, ShareActivity_.class);
      Bundle bundle = new Bundle();
      bundle.putInt("type", 1);
      bundle.putSerializable("topic", topic);
      intent.putExtras(bundle);
      // Request code 2004 routes the share screen's result to the first branch of
      // onActivityResult.
      startActivityForResult(intent, 2004);
    }
    else
    {
      Util.goToLogin(this);
    }
  }
  
  void onFollowResult(String hint, int state, TextView textView)
  {
    ToastUtils.show(this, hint);
    setFocusState(textView, state);
  }
  
  public void followUser(String userId, TextView textView)
  {
    Buy5Api.followUser(this, userId, new TopicSpecialFollowHandler(this, textView));
  }
  
  void onLikeResult(String hint, TextView countTextView, int count, ImageView iconImageView)
  {
    Util.showToast(this, hint);
    // Compares the displayed count with the new one: if 5 is shown and the new count is 4, the
    // icon is like_24_btn; a new count of 5 or 6 gives like_btn_sel.
    if (Integer.parseInt(countTextView.getText().toString()) > count) {
      iconImageView.setImageResource(R.drawable.like_24_btn);
    } else {
      iconImageView.setImageResource(R.drawable.like_btn_sel);
    }
    countTextView.setText(count + "");
  }
  
  public void likeTopic(String topicId, TextView countTextView, ImageView iconImageView)
  {
    // The callback is built before the login check but is used only when the request is sent.
    TopicSpecialCollectCallback listener = new TopicSpecialCollectCallback(this, countTextView, iconImageView);
    if (AccountUtil.isLoggedIn(this))
    {
      Map<String, String> params = Util.getParamsMap(this);
      params.put("topic_id", topicId);
      AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_CREATE_COLLECT_URL, params, listener, CreateCollectResult.class);
    }
    else
    {
      Util.goToLogin(this);
    }
  }
  
  public void deleteTopic(String topicId, Topic... topics)
  {
    // Any topics passed in travel to the callback; onActivityResult passes none.
    TopicSpecialDeleteCallback listener = new TopicSpecialDeleteCallback(this, topics);
    if (AccountUtil.isLoggedIn(this))
    {
      Map<String, String> params = Util.getParamsMap(this);
      params.put("topic_id", topicId);
      AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_DELETE_TOPIC_URL, params, listener, TopicResult.class);
    }
    else
    {
      Util.goToLogin(this);
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // The share screen can ask for the topic to be deleted; it is also removed from the list here.
    if ((requestCode == 2004) && (resultCode == RESULT_OK) && (data != null))
    {
      String topicId = data.getStringExtra("topic_id");
      // The server delete is sent alongside the local removal, which drops only the first topic
      // whose id matches and then returns.
      deleteTopic(topicId, new Topic[0]);
      for (int i = 0; i < this.topics.size(); i++) {
        if (this.topics.get(i).getTopic_id().equals(topicId))
        {
          this.topics.remove(i);
          topicAdapter.notifyDataSetChanged();
          return;
        }
      }
    }
    else if ((requestCode == 2003) && (resultCode == RESULT_OK) && (data != null))
    {
      // Code 2003 removes the matching topic from the list without contacting the server.
      String topic_id = data.getStringExtra("topic_id");
      for (int i = 0; i < this.topics.size(); i++) {
        if (this.topics.get(i).getTopic_id().equals(topic_id))
        {
          this.topics.remove(i);
          topicAdapter.notifyDataSetChanged();
          return;
        }
      }
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Registered here and unregistered in onDestroy, so events reach only a live activity.
    EventBus.getDefault().register(this);
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * EventBus delivers to methods with this name on the main thread, so the list and adapter can be
   * touched directly.
   */
  public void onEventMainThread(TopicEvent event)
  {
    if (event != null)
    {
      // Status 0 calls dataOperate.loadData(false), and status 1 reads the event text as a list
      // index, so "2" removes the third topic; other statuses do nothing.
      switch (event.getStatus())
      {
      case 0: 
        dataOperate.loadData(false);
        break;
      case 1: 
        topics.remove(Integer.parseInt(event.getEvent()));
        topicAdapter.notifyDataSetChanged();
      }
    }
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    // Page timing here pairs with onPageStart in onResume under the same page name.
    MobclickAgent.onPageEnd("圈子列表页");
    MobclickAgent.onPause(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("圈子列表页");
    MobclickAgent.onResume(this);
  }
}
