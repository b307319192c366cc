/*
 * Search screen that fetches groups of keyword tags from the server, shows each group as a row of
 * clickable text, and turns typed text into a search. initData sends the POST whose reply goes to
 * tagsListener. showTags builds the rows and then attaches SearchKeywordWatcher, which opens
 * SearchResultActivity_ with the typed keyword and clears the field. back and cancel both close
 * the screen, and analytics page timing is paired across onResume and onPause.
 */
package com.briletra.app.Topic.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.common.PostResponseListener;
import com.briletra.a.common.Util;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.result.TopicsResult;
import com.briletra.a.Topic.view.TopicTagFlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;

public class TopicSearchActivity
  extends BaseActivity
{
  private final String logTag = getClass().getSimpleName();
  LinearLayout tagContainer;
  /**
   * Both views are assigned by the view binding in TopicSearchActivity_ before initData() runs.
   */
  EditText searchEditText;
  
  private void bindTagClick(TextView view)
  {
    view.setOnClickListener(new TopicSearchKeywordClickListener(this, view));
  }
  
  PostResponseListener<TopicsResult> tagsListener = new TopicSearchResultCallback(this);
  
  void initData()
  {
    requestTags();
  }
  
  void showTags(TopicsResult result)
  {
    // The outer list holds one row per group and each inner list that row's keywords; for example,
    // [[a, b], [c]] gives two flow layouts holding two TextViews and one.
    List<List<String>> tags = result.getTags();
    for (List<String> tag : tags)
    {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // A gap of 30dp, converted to pixels for the screen density, separates consecutive rows.
      layoutParams.bottomMargin = Util.dip2px(this, 30);
      
      TopicTagFlowLayout tagLayout = new TopicTagFlowLayout(this, null);
      tagLayout.setLayoutParams(layoutParams);
      for (String key : tag)
      {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textLayoutParams);
        textView.setTextColor(getResources().getColor(R.color.text_tint_color));
        textView.setText(key);
        textView.setTextSize(16.0F);
        bindTagClick(textView);
        tagLayout.addView(textView);
      }
      tagContainer.addView(tagLayout);
    }
    // The watcher is attached after the rows are built, so typing has no effect until a tag reply
    // has been shown.
    this.searchEditText.addTextChangedListener(new SearchKeywordWatcher());
  }
  
  void requestTags()
  {
    Map<String, String> params = Util.getParamsMap(this);
    AsyncHttpRequest.onPostRequest(this, Buy5Interface.TOPICS_SEARCH_TAGS_URL, null, params, tagsListener, TopicsResult.class);
  }
  
  class SearchKeywordWatcher
    implements TextWatcher
  {
    SearchKeywordWatcher() {}
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      // This fires on any non-empty change, so typing a single letter into the empty field opens
      // results for that letter.
      if (!TextUtils.isEmpty(s))
      {
        Intent intent = new Intent(TopicSearchActivity.this, SearchResultActivity_.class);
        intent.putExtra("keyword", s.toString());
        TopicSearchActivity.this.startActivity(intent);
        // Clearing re-enters onTextChanged with empty text, which the check above ignores, so no
        // second screen opens.
        TopicSearchActivity.this.searchEditText.setText("");
      }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    @Override
    public void afterTextChanged(Editable s) {}
  }
  
  void back()
  {
    finish();
  }
  
  void cancel()
  {
    finish();
  }
  
  @Override
  public void onPause()
  {
    super.onPause();
    MobclickAgent.onPageEnd("帖子搜索页");
    MobclickAgent.onPause(this);
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    MobclickAgent.onPageStart("帖子搜索页");
    MobclickAgent.onResume(this);
  }
}
