package com.briletra.app.My.activity;

import android.view.View;
import android.widget.TextView;

import com.briletra.a.Topic.entity.User;
import com.briletra.account.util.AccountUtil;

class FindContactsInviteClickListener implements View.OnClickListener {

	final FindContactsActivity.ContactsAdapter adapter;
	final String mobile;

	FindContactsInviteClickListener(FindContactsActivity.ContactsAdapter contactsadapter,
			String s) {
		this.adapter = contactsadapter;
		mobile = s;
	}

	@Override
	public void onClick(View view) {
		// Acts only when the label is exactly " 邀请 ", including the spaces. Any other label does
		// nothing.
		if (" 邀请 ".equals(((TextView) view).getText().toString())) {
			User user = AccountUtil
					.getAccountResult(adapter.activity).getUser();
			// The SMS body embeds the share URL and the current user's nick name and ends with a
			// newline. The mobile is passed on to sendSms.
			adapter.activity
					.sendSms(
							(new StringBuilder())
									.append("快乐就是，和最好的朋友一起，谈天说地。快来拜物一起玩吧，全球珠宝最潮社区，戳（")
									.append(adapter.activity.shareUrl)
									.append("）马上进入！记得搜“")
									.append(user.getNick_name())
									.append("”，关注我！")
									.append("\n").toString(), mobile);
		}
	}
}
