/*
 * Stand-in for the flip library's view helper (com.aphidmobile.utils), which no package registry
 * serves. Only the member the app calls: findViewById on a given parent view.
 */
package com.aphidmobile.utils;

import android.view.View;

public class UI {
	private UI() {
	}

	public static View findViewById(View parent, int id) {
		return parent.findViewById(id);
	}
}
