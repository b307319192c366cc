package com.easemob.chat;

import android.app.Notification;
import android.content.Context;

/**
 * Plain stand-in for the notification helper bundled in the Easemob (Huanxin) chat SDK. The SDK
 * is not served by any Maven registry. {@link Builder} wraps the platform
 * {@link android.app.Notification.Builder} and builds a real {@link Notification}.
 */
public class NotificationCompat {
	private NotificationCompat() {
	}

	/** Chainable builder over {@link android.app.Notification.Builder}. */
	public static class Builder {
		private final Notification.Builder builder;

		@SuppressWarnings("deprecation")
		public Builder(Context context) {
			builder = new Notification.Builder(context);
		}

		public Builder setSmallIcon(int icon) {
			builder.setSmallIcon(icon);
			return this;
		}

		public Builder setWhen(long when) {
			builder.setWhen(when);
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel) {
			builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setTicker(CharSequence ticker) {
			builder.setTicker(ticker);
			return this;
		}

		public Notification build() {
			return builder.build();
		}
	}
}
