package com.briletra.a.chat.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The chat message input. Paste inserts the clipboard as plain text, so styles copied from a web
 * page or another app do not come into a chat message, which is sent as text only.
 */
public class PasteEditText extends EditText {

	public PasteEditText(Context context) {
		super(context);
	}

	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTextContextMenuItem(int id) {
		if (id != android.R.id.paste) {
			return super.onTextContextMenuItem(id);
		}
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0) {
			return true;
		}
		// The first item only, as the platform's paste does; coerceToText gives a URI or intent
		// item as its text form.
		String text = clip.getItemAt(0).coerceToText(getContext()).toString();
		Editable editable = getText();
		int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
		int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
		editable.replace(start, end, text);
		return true;
	}
}
