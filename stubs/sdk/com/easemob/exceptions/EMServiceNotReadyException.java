package com.easemob.exceptions;

/**
 * Plain stand-in for the Easemob (Huanxin) chat SDK's {@code EMServiceNotReadyException}: the chat
 * service is not connected, so the request cannot be made. The SDK is not served by any Maven
 * registry. The stand-in chat service carries no voice, so every call attempt throws it.
 */
public class EMServiceNotReadyException extends Exception {
	public EMServiceNotReadyException(String message) {
		super(message);
	}
}
