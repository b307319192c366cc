package com.briletra.a.Topic.parser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.android.util.IntentUtils;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.jewelryfans.R;
import com.briletra.a.personal.PersonalActivity_;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the text of a topic, comment or message in a TextView. The text carries two tags:
 * [img]url[/img] for a picture and [user=id]nick[/user] for a mentioned user (see the compose
 * screens). render shows the pictures in the text and makes each mention a link to that user's
 * page; setSimpleContent, for list rows, shows the mentions as plain "@nick" and leaves the
 * pictures out.
 */
public class RichTextRenderer {

	private static final Pattern TAG_PATTERN = Pattern
			.compile("\\[img\\](.*?)\\[/img\\]|\\[user=(\\d+)\\](.*?)\\[/user\\]");

	private final TextView textView;
	private Activity activity;
	/** The text last set by render; the pictures are put into it as they arrive. */
	private SpannableStringBuilder text;
	/** After release, pictures that still arrive are dropped. */
	private boolean released;

	public RichTextRenderer(TextView textView, Activity activity) {
		this.textView = textView;
		this.activity = activity;
	}

	public void setSimpleContent(String content) {
		StringBuilder builder = new StringBuilder();
		String source = content == null ? "" : content;
		Matcher matcher = TAG_PATTERN.matcher(source);
		int last = 0;
		while (matcher.find()) {
			builder.append(source, last, matcher.start());
			if (matcher.group(2) != null) {
				builder.append('@').append(matcher.group(3));
			}
			last = matcher.end();
		}
		builder.append(source.substring(last));
		textView.setText(builder.toString().trim());
	}

	public void render(String content) {
		render(activity, content);
	}

	/**
	 * @param activity the screen that opens a mentioned user's page
	 */
	public void render(Activity activity, String content) {
		this.activity = activity;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		String source = content == null ? "" : content;
		Matcher matcher = TAG_PATTERN.matcher(source);
		int last = 0;
		boolean hasMention = false;
		text = builder;
		while (matcher.find()) {
			builder.append(source, last, matcher.start());
			if (matcher.group(1) != null) {
				appendPicture(builder, matcher.group(1));
			} else {
				appendMention(builder, matcher.group(2), matcher.group(3));
				hasMention = true;
			}
			last = matcher.end();
		}
		builder.append(source.substring(last));
		textView.setText(builder);
		// Only links need the view to take taps; without any, a tap still reaches the list row.
		if (hasMention) {
			textView.setMovementMethod(LinkMovementMethod.getInstance());
		} else {
			textView.setMovementMethod(null);
		}
	}

	/**
	 * Stops pictures still loading from being put into the view, and lets the screen go.
	 */
	public void release() {
		released = true;
		text = null;
		activity = null;
	}

	/**
	 * Holds the picture's place with an empty span and loads it; once loaded it replaces the
	 * empty span, scaled to the view's width.
	 */
	private void appendPicture(final SpannableStringBuilder builder, String url) {
		final int start = builder.length();
		builder.append("\uFFFC");
		final int end = builder.length();
		Drawable placeholder = new ColorDrawable(Color.TRANSPARENT);
		placeholder.setBounds(0, 0, 1, 1);
		final ImageSpan placeholderSpan = new ImageSpan(placeholder);
		builder.setSpan(placeholderSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if (activity == null) {
			return;
		}
		ImageLoaderHelper.ensureInited(activity);
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// A newer render or a release replaced the text this picture belongs to.
				if (released || text != builder || loadedImage == null) {
					return;
				}
				Drawable picture = new BitmapDrawable(textView.getResources(), loadedImage);
				int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
				if (width <= 0 || width > loadedImage.getWidth()) {
					width = loadedImage.getWidth();
				}
				int height = loadedImage.getHeight() * width / Math.max(1, loadedImage.getWidth());
				picture.setBounds(0, 0, width, height);
				builder.removeSpan(placeholderSpan);
				builder.setSpan(new ImageSpan(picture), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				textView.setText(builder);
			}
		});
	}

	/**
	 * "@nick" in the app's accent colour; a tap opens the user's page with the user under "user",
	 * as every other link to a user does.
	 */
	private void appendMention(SpannableStringBuilder builder, final String userId, final String nick) {
		int start = builder.length();
		builder.append('@').append(nick);
		builder.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (activity == null) {
					return;
				}
				User user = new User();
				user.setUser_id(userId);
				user.setNick_name(nick);
				Bundle bundle = new Bundle();
				bundle.putSerializable("user", user);
				IntentUtils.startActivity(activity, PersonalActivity_.class, bundle);
			}

			@Override
			public void updateDrawState(TextPaint paint) {
				paint.setColor(textView.getResources().getColor(R.color.publish));
				paint.setUnderlineText(false);
			}
		}, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}
}
