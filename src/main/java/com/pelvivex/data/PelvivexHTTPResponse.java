package com.pelvivex.data;

/**
 * Common accessors for server responses. SUCCESS_CODE (0) and FAILED_CODE (-1) are the shared
 * status values.
 */
public interface PelvivexHTTPResponse {

	public static final int SUCCESS_CODE = 0;
	public static final int FAILED_CODE = -1;
	
	int getCode();
	String getMessage();
	String getStringCode();
}
