package com.briletra.app.My.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.http.AsyncHttpRequest;
import com.android.imageloader.Buy5ImageLoader;
import com.android.util.ToastUtils;
import com.briletra.a.Topic.entity.ContactsUser;
import com.briletra.a.Topic.entity.ContactsUserIn;
import com.briletra.a.Topic.entity.ContactsUserOut;
import com.briletra.a.Topic.entity.FindFriendsResult;
import com.briletra.a.Topic.entity.User;
import com.briletra.a.common.BaseActivity;
import com.briletra.a.common.Buy5Api;
import com.briletra.a.common.Buy5Interface;
import com.briletra.a.jewelryfans.R;
import com.briletra.widget.Topic.view.LoadingDialog;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Friends from the phone's address book. The contacts (READ_CONTACTS) go to /users/find_friends as
 * a JSON list of {nick_name, mobile}; the answer groups them into app users ("in": follow them
 * here) and the others ("out": invite them by SMS with the share link). The views are bound by
 * FindContactsActivity_, so launch that subclass.
 */
public class FindContactsActivity extends BaseActivity {

	/** Request code of the contacts permission. */
	private static final int RQ_READ_CONTACTS = 2016;

	/** Row kinds kept under "type": a group title, an app user not yet followed, a followed one,
	 * and a contact who is not in the app. Only "0" rows follow on a tap (FindContactsFollowClickListener). */
	static final String TYPE_TITLE = "title";
	static final String TYPE_USER = "0";
	static final String TYPE_FOLLOWED = "1";
	static final String TYPE_CONTACT = "2";

	TextView titleView;

	/** The tappable search bar shown until a touch swaps it for searchEditBar (SearchTouchListener). */
	View searchShowBar;
	View searchEditBar;
	EditText searchEditText;

	ListView contactsListView;

	ContactsAdapter adapter;

	/** Every row of the last answer; the list shows these, or the ones matching the search. */
	List<ContentValues> contactsList = new ArrayList<ContentValues>();

	/** The app's share link, put in every invitation SMS. */
	String shareUrl;

	void initView() {
		titleView.setText("通讯录好友");
		shareUrl = getIntent().getStringExtra("share_url");
		adapter = new ContactsAdapter(this);
		contactsListView.setAdapter(adapter);
		searchShowBar.setOnTouchListener(new SearchTouchListener(this));
		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				adapter.setContacts(filterContacts(contactsList, s.toString()));
			}
		});
		// Since Android 6 the address book needs the user's consent at run time.
		if (Build.VERSION.SDK_INT >= 23
				&& checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, RQ_READ_CONTACTS);
		} else {
			findContacts();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == RQ_READ_CONTACTS) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				findContacts();
			} else {
				ToastUtils.show(this, "没有读取通讯录的权限");
			}
		}
	}

	/**
	 * Sends the address book to the server, which answers which contacts are app users.
	 */
	void findContacts() {
		List<ContactsUser> contacts = readContacts();
		if (contacts.isEmpty()) {
			ToastUtils.show(this, "通讯录里没有联系人");
			return;
		}
		LoadingDialog.getInstance(this).show();
		Map<String, String> params = new HashMap<String, String>();
		params.put("contacts", new Gson().toJson(contacts));
		AsyncHttpRequest.onPostRequestWithoutCache(this, Buy5Interface.USERS_FIND_FRIENDS_URL, params,
				new FindContactsResponseListener(this), FindFriendsResult.class);
	}

	/**
	 * Name and number of every phone entry; spaces and dashes are taken out of the numbers.
	 */
	List<ContactsUser> readContacts() {
		List<ContactsUser> contacts = new ArrayList<ContactsUser>();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
		// A device without a contacts provider answers null.
		if (cursor == null) {
			return contacts;
		}
		try {
			while (cursor.moveToNext()) {
				String number = cursor.getString(1);
				if (TextUtils.isEmpty(number)) {
					continue;
				}
				ContactsUser contact = new ContactsUser();
				contact.setNick_name(cursor.getString(0));
				contact.setMobile(number.replaceAll("[\\s-]", ""));
				contacts.add(contact);
			}
		} finally {
			cursor.close();
		}
		return contacts;
	}

	/**
	 * One row per group title, app user and outside contact, in the order of the answer.
	 */
	List<ContentValues> buildContactsList(FindFriendsResult result) {
		List<ContentValues> rows = new ArrayList<ContentValues>();
		if (result.getIn() != null) {
			for (ContactsUserIn group : result.getIn()) {
				addTitle(rows, group.getTitle());
				if (group.getContent() == null) {
					continue;
				}
				for (User user : group.getContent()) {
					ContentValues row = new ContentValues();
					row.put("type", user.getIs_follow() == 1 ? TYPE_FOLLOWED : TYPE_USER);
					row.put("user_id", user.getUser_id());
					row.put("nick_name", user.getNick_name());
					row.put("avatar", user.getAvatar());
					rows.add(row);
				}
			}
		}
		if (result.getOut() != null) {
			for (ContactsUserOut group : result.getOut()) {
				addTitle(rows, group.getTitle());
				if (group.getContent() == null) {
					continue;
				}
				for (ContactsUser contact : group.getContent()) {
					ContentValues row = new ContentValues();
					row.put("type", TYPE_CONTACT);
					row.put("nick_name", contact.getNick_name());
					row.put("mobile", contact.getMobile());
					rows.add(row);
				}
			}
		}
		return rows;
	}

	private void addTitle(List<ContentValues> rows, String title) {
		if (!TextUtils.isEmpty(title)) {
			ContentValues row = new ContentValues();
			row.put("type", TYPE_TITLE);
			row.put("title", title);
			rows.add(row);
		}
	}

	/**
	 * Shows the rows, or those matching a search already typed.
	 */
	void updateContacts(List<ContentValues> contacts) {
		LoadingDialog.getInstance(this).dismiss();
		adapter.setContacts(filterContacts(contacts, searchEditText.getText().toString()));
	}

	/**
	 * The rows whose name or number holds the text; an empty text keeps every row. Titles are
	 * kept only while searching nothing.
	 */
	List<ContentValues> filterContacts(List<ContentValues> contacts, String text) {
		if (TextUtils.isEmpty(text)) {
			return contacts;
		}
		List<ContentValues> matches = new ArrayList<ContentValues>();
		for (ContentValues row : contacts) {
			String name = row.getAsString("nick_name");
			String mobile = row.getAsString("mobile");
			if ((name != null && name.contains(text)) || (mobile != null && mobile.contains(text))) {
				matches.add(row);
			}
		}
		return matches;
	}

	/**
	 * The row's own button goes with the handler, so the answer restyles that button.
	 */
	void followUser(String userId, TextView followView) {
		Buy5Api.followUser(this, userId, new FindContactsUserHandler(this, followView));
	}

	/**
	 * The followed look, as on the find-friends list.
	 */
	void setFocusedStyle(TextView view) {
		view.setBackgroundDrawable(getResources().getDrawable(R.drawable.editbox_focus));
		view.setTextColor(getResources().getColor(R.color.home_color));
		view.setText(getString(R.string.focused));
	}

	/**
	 * Opens the SMS app with the invitation for the given number.
	 */
	void sendSms(String content, String mobile) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobile));
		intent.putExtra("sms_body", content);
		startActivity(intent);
	}

	void back() {
		finish();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("通讯录好友页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("通讯录好友页");
		MobclickAgent.onResume(this);
	}

	/**
	 * Rows of the contacts list: a group title, or a person with a button that follows an app user
	 * or invites an outside contact.
	 */
	static class ContactsAdapter extends BaseAdapter {

		final FindContactsActivity activity;

		private List<ContentValues> contacts = new ArrayList<ContentValues>();

		ContactsAdapter(FindContactsActivity activity) {
			this.activity = activity;
		}

		void setContacts(List<ContentValues> contacts) {
			this.contacts = contacts;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return contacts.size();
		}

		@Override
		public ContentValues getItem(int position) {
			return contacts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: View.inflate(activity, R.layout.item_find_contacts, null);
			TextView titleView = (TextView) view.findViewById(R.id.tv_contacts_title);
			View personView = view.findViewById(R.id.ll_contacts_person);
			ImageView avatarView = (ImageView) view.findViewById(R.id.iv_contacts_avatar);
			TextView nameView = (TextView) view.findViewById(R.id.tv_contacts_name);
			TextView actionView = (TextView) view.findViewById(R.id.tv_contacts_action);

			ContentValues row = getItem(position);
			String type = row.getAsString("type");
			if (TYPE_TITLE.equals(type)) {
				titleView.setVisibility(View.VISIBLE);
				personView.setVisibility(View.GONE);
				titleView.setText(row.getAsString("title"));
				return view;
			}
			titleView.setVisibility(View.GONE);
			personView.setVisibility(View.VISIBLE);
			nameView.setText(row.getAsString("nick_name"));
			if (TYPE_CONTACT.equals(type)) {
				avatarView.setImageResource(R.drawable.touxiang);
				actionView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_violet));
				actionView.setTextColor(activity.getResources().getColor(R.color.publish));
				// FindContactsInviteClickListener acts on exactly this label.
				actionView.setText(" 邀请 ");
				actionView.setOnClickListener(new FindContactsInviteClickListener(this, row.getAsString("mobile")));
			} else {
				Buy5ImageLoader.displayAvatar(row.getAsString("avatar"), avatarView);
				if (TYPE_FOLLOWED.equals(type)) {
					activity.setFocusedStyle(actionView);
				} else {
					actionView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.rectangle_violet));
					actionView.setTextColor(activity.getResources().getColor(R.color.publish));
					actionView.setText(activity.getString(R.string.focus_add));
				}
				actionView.setOnClickListener(new FindContactsFollowClickListener(this, type, row));
			}
			return view;
		}
	}
}
