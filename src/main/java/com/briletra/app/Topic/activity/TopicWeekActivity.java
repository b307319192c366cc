/*
 * Adds nothing to BaseActivity; TopicWeekActivity_ supplies its layout.
 */
package com.briletra.app.Topic.activity;

import com.briletra.a.common.BaseActivity;

public class TopicWeekActivity
  extends BaseActivity
{}
