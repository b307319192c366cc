/*
 * Receives JPush broadcasts and routes each one by its action to the matching PushMessageHandler
 * callback, which logs it, shows it or opens a screen. Every intent is logged with all its extras
 * first. Connection changes pass the whole intent, other known actions pass only the extras
 * bundle, and unknown actions are just logged.
 */
package com.briletra.a.Push.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.briletra.a.Push.handler.PushMessageHandler;

/**
 * Description:Jpush自定义的BroadCastReceiver,处理自定义接收到的Intent
 */
public class Buy5Receiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		dispatchIntent(context, intent);
	}

	/**
	 *  处理接收到的各种Intent类型
	 */
	private void dispatchIntent(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();

		// bundleToString walks the bundle's keys, so this logging line expects the intent to carry
		// extras.
		Log.d("Buy5Receiver", "onReceive - " + intent.getAction() + ", extras: " + PushMessageHandler.getInstance().bundleToString(bundle));
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			PushMessageHandler.getInstance().onRegistrationId(context, bundle);
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			PushMessageHandler.getInstance().onCustomMessage(context, bundle);
	        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			PushMessageHandler.getInstance().onNotificationId(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			PushMessageHandler.getInstance().onNotificationOpened(context, bundle);
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			PushMessageHandler.getInstance().onRichPushCallback(context, bundle);
		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// The connected flag is read from the intent itself, which is why this branch passes
			// the intent rather than the bundle.
			PushMessageHandler.getInstance().onConnectionChanged(context, intent);
		} else {
			Log.d("Buy5Receiver", "[Buy5Receiver] Unhandled intent - " + intent.getAction());
		}
	}
}
