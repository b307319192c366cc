package com.briletra.a.Topic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.briletra.widget.Topic.view.MentionEditText;

/**
 * The comment and topic input: a MentionEditText whose mentions show "@name" and stand for the
 * "[user=id]name[/user]" tag that getUsersList maps them to, which the screens swap in before
 * sending. A topic's input also holds pictures as "[img]path[/img]" tags.
 */
public class MyEditText extends MentionEditText {

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Adds a mention showing label (e.g. "@Ann") that stands for key (its user tag).
	 */
	public void insertUser(String label, String key) {
		insertMention(label, key);
	}

	/**
	 * The same as insertUser, under the name the comment screen uses.
	 */
	public void addUser(String label, String key) {
		insertMention(label, key);
	}

	/**
	 * Adds a mention of the user with this name and id, shown as "@name".
	 */
	public void addMention(String name, String userId) {
		insertMention("@" + name, "[user=" + userId + "]" + name + "[/user]");
	}

	/**
	 * Puts "[img]path[/img]" at the cursor, shown as the picture when the file can be read, so the
	 * topic screen finds the path in the text when it uploads the pictures.
	 */
	public void insertImage(String path) {
		String tag = "[img]" + path + "[/img]";
		Editable text = getText();
		int start = Math.max(0, getSelectionStart());
		text.insert(start, tag);
		Bitmap picture = decodeToWidth(path);
		if (picture != null) {
			text.setSpan(new ImageSpan(getContext(), picture), start, start + tag.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		setSelection(start + tag.length());
	}

	/**
	 * Reads the picture at most as wide as the input's text area (the screen before the input is
	 * laid out), so large photos stay small in memory. Null when the file cannot be decoded.
	 */
	private Bitmap decodeToWidth(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		if (options.outWidth <= 0) {
			return null;
		}
		int maxWidth = getWidth() > 0
				? Math.max(1, getWidth() - getTotalPaddingLeft() - getTotalPaddingRight())
				: getResources().getDisplayMetrics().widthPixels;
		int sample = 1;
		while (options.outWidth / (sample * 2) >= maxWidth) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}
}
