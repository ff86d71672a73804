/*
 * Stand-in for the flip library's logger (com.aphidmobile.utils), which no package registry serves.
 * Only the member the app calls: d(format, args) writes a formatted debug line.
 */
package com.aphidmobile.utils;

import android.util.Log;

public class AphidLog {
	private static final String TAG = "AphidLog";

	private AphidLog() {
	}

	public static void d(String format, Object... args) {
		Log.d(TAG, String.format(format, args));
	}
}
