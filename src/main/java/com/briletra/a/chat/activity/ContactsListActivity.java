package com.briletra.a.chat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.easemob.chat.EMContactManager;
import com.briletra.a.jewelryfans.R;

/**
 * 联系人: the signed-in user's chat friends, by chat user name, as the chat service gives them.
 * Opened from the sliding menu, where it shows in test mode only.
 */
public class ContactsListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_list);
		findViewById(R.id.chat_contacts_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView listView = (ListView) findViewById(R.id.chat_contacts_list);
		// The empty text takes the list's place while there is no friend.
		listView.setEmptyView(findViewById(R.id.chat_contacts_empty));
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				EMContactManager.getInstance().getContactUserNames()));
	}
}
