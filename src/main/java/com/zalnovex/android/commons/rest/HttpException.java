package com.zalnovex.android.commons.rest;

/**
 *          Checked exception of the REST clients: an HTTP error status or a failed call.
 */
public class HttpException extends Exception {
	private static final long serialVersionUID = 4129876301294518821L;

	// HTTP status code, 0 when no response was received
	private final int statusCode;

	public HttpException(int statusCode, String responseBody, Throwable cause) {
		super(String.format("HTTP %s %s", statusCode, responseBody), cause);
		this.statusCode = statusCode;
	}

	public HttpException(Throwable cause) {
		this(0, null, cause);
	}

	public int getStatusCode() {
		return statusCode;
	}
}
