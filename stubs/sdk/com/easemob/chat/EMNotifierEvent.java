package com.easemob.chat;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMNotifierEvent}: what happened and
 * its data. The SDK is not served by any Maven registry; the stand-in raises only
 * {@link Event#EventNewMessage}, whose data is the {@link EMMessage}.
 */
public class EMNotifierEvent {
	/** The kinds of event the stand-in raises. */
	public enum Event {
		EventNewMessage
	}

	private final Event event;
	private final Object data;

	EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	public Object getData() {
		return data;
	}
}
