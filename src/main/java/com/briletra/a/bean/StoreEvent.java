package com.briletra.a.bean;

/**
 * EventBus message that a seller's goods changed, so the goods lists reload: statuses 0 to 2 are
 * for the goods manager's list (GoodFragment), 3 to 5 for the my-goods list (GoodFragment2).
 */
public class StoreEvent {
	/** A good was added. */
	public static final int GOOD_CREATED = 3;
	/** A good was edited. */
	public static final int GOOD_UPDATED = 4;
	/** A good was put on or off the shelf, or deleted. */
	public static final int GOOD_STATE_CHANGED = 5;

	private int status;

	public StoreEvent(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}
}
