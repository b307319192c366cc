package com.briletra.a.common;

/**
 * 统计事件
 */
public class Buy5Counter {
	/** 主界面  发表意见/提问**/
	public static final String tl_post_topic = "tl_post_topic";
	/** 主界面  话题**/
	public static final String tl_topic = "tl_topic";
	/** 主界面  珠宝**/
	public static final String t_color_stone = "t_color_stone";
	/** 主界面  珠宝-黄金**/
	public static final String t_gold = "t_gold";
	/** 主界面  珠宝-钻石**/
	public static final String t_diamond = "t_diamond";
	/** 主界面  珠宝-彩色宝石**/
	public static final String t_emerald = "t_emerald";
	/** 主界面  珠宝-手稿**/
	public static final String t_manuscript = "t_manuscript";
	/** 主界面  珠宝-工艺**/
	public static final String t_work = "t_work";
	/** 主界面  珠宝-入门**/
	public static final String t_fashion = "t_fashion";
	/** 主界面  珠宝-搜索**/
	public static final String t_search = "t_search";
	/** 主界面  试戴**/
	public static final String s_try = "s_try";
	/** 主界面  好货**/
	public static final String s_good = "s_good";
	/** 主界面  好货-收藏**/
	public static final String s_good_collect = "s_good_collect";
	/** 主界面  好货详情-投票**/
	public static final String sgd_vote = "sgd_vote";
	/** 主界面  好货详情-取消投票**/
	public static final String sgd_dis_vote = "sgd_dis_vote";
	/** 主界面  好货详情-分享**/
	public static final String sgd_share = "sgd_share";
	/** 主界面  好货详情-收藏**/
	public static final String sgd_collect = "sgd_collect";
	/** 主界面  好货详情-去试戴**/
	public static final String sgd_try = "sgd_try";
	/** 主界面  品牌**/
	public static final String sb_item = "sb_item";
	/** 主界面  品牌-加入**/
	public static final String sb_join = "sb_join";
	/** 主界面  品牌详情-收藏**/
	public static final String sbd_brand_collect = "sbd_brand_collect";
	/** 主界面  品牌详情-关注**/
	public static final String sbd_brand_follow = "sbd_brand_follow";
	/** 主界面  品牌详情-查看珠宝**/
	public static final String sbd_brand_good = "sbd_brand_good";
	/** 主界面  分享栏目**/
	public static final String s_best = "s_best";
	/** 主界面  人气栏目**/
	public static final String s_popular = "s_popular";

	/** 我关注人-查看人**/
	public static final String p_user_follow = "p_user_follow";

	/** 话题定制-关注**/
	public static final String tc_user_follow = "tc_user_follow";

	/** 话题详情-购珠宝-首次认证**/
	public static final String sdg_buy_first = "sdg_buy_first";
	/** 话题详情-购珠宝-已购买**/
	public static final String sdg_buyt_other = "sdg_buyt_other";

	/** 我收藏的话题**/
	public static final String if_topic = "if_topic";
	/** 我发表的话题**/
	public static final String i_topic = "i_topic";
	/** 我的关注**/
	public static final String i_focus = "i_focus";
	/** 我的收藏**/
	public static final String if_collect = "if_collect";
	/** 我的分享**/
	public static final String if_share = "if_share";
	/** 我的评论**/
	public static final String if_comment = "if_comment";
	/** 我的搜索**/
	public static final String i_search = "i_search";
	/** 我的珠宝**/
	public static final String i_stone = "i_stone";
	/** 我的关注-话题**/
	public static final String i_topic_past = "i_topic_past";
	/** 我的关注-热门人**/
	public static final String i_topic_hot = "i_topic_hot";
	/** 我的关注-经常用户**/
	public static final String i_topic_user = "i_topic_user";
	/** 我的关注-收藏**/
	public static final String i_collect = "i_collect";
	/** 我的关注-评论**/
	public static final String i_comment = "i_comment";
	/** 我的关注-本周最热-关注**/
	public static final String i_week_user_follow = "i_week_user_follow";
	/** 我的关注-本周最热-查看人**/
	public static final String i_week_user = "i_week_user";
	/** 我的关注-分享**/
	public static final String i_share = "i_share";
	/** 我的关注-top**/
	public static final String i_back_top = "i_back_top";
	/** 本周最热-查看人**/
	public static final String tl_week_user = "tl_week_user";
	/** 本周最热-关注**/
	public static final String tl_user_follow = "tl_user_follow";
	/** 本周最热-top**/
	public static final String tl_up = "tl_up";
	/** 搜索-热门搜索关键字名称**/
	public static final String tl_search = "tl_search";
	/** 搜索-左划收藏**/
	public static final String tl_collct = "tl_collct";
	/** 搜索-左划分享**/
	public static final String tl_share = "tl_share";
	/** 搜索-左划评论**/
	public static final String tl_comment = "tl_comment";
	/** 话题详情-关注**/
	public static final String tld_user_follow = "tld_user_follow";
	/** 话题详情-分享**/
	public static final String tld_share = "tld_share";




}
