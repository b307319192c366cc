package com.briletra.a.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.briletra.a.chat.utils.CommonUtils;
import com.briletra.a.jewelryfans.R;

import java.util.ArrayList;

/**
 * 历史聊天记录: the chat conversations kept on this device, as the chat service gives them, each
 * with the other party's chat name and a digest of the newest message. Opened from the sliding
 * menu, where it shows in test mode only.
 */
public class ChatAllHistoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat_all_history);
		findViewById(R.id.chat_history_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView listView = (ListView) findViewById(R.id.chat_history_list);
		// The empty text takes the list's place while there is no conversation.
		listView.setEmptyView(findViewById(R.id.chat_history_empty));
		listView.setAdapter(new ConversationAdapter(new ArrayList<EMConversation>(
				EMChatManager.getInstance().getAllConversations().values())));
	}

	/** One two-line row per conversation: chat name, then the newest message's digest. */
	private class ConversationAdapter extends ArrayAdapter<EMConversation> {

		ConversationAdapter(ArrayList<EMConversation> conversations) {
			super(ChatAllHistoryActivity.this, android.R.layout.simple_list_item_2,
					android.R.id.text1, conversations);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = super.getView(position, convertView, parent);
			EMConversation conversation = getItem(position);
			((TextView) row.findViewById(android.R.id.text1)).setText(conversation.getUserName());
			EMMessage last = conversation.getLastMessage();
			((TextView) row.findViewById(android.R.id.text2)).setText(
					last == null ? "" : CommonUtils.getMessageDigest(last, ChatAllHistoryActivity.this));
			return row;
		}
	}
}
