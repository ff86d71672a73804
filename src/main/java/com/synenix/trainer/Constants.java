/*
 * Fixed file and asset paths; each storage path hangs off one Trainer folder, read from external
 * storage once when the class loads.
 */
package com.synenix.trainer;

import android.os.Environment;

public class Constants {

	private Constants() {
	}

	public static final String APP_FOLDER = Environment.getExternalStorageDirectory() + "/Trainer/";
	public static final String PRESENTATION_IMAGES_FOLDER = APP_FOLDER + "presentations/";
	public static final String HTML_REGISTRATION = "/android_asset/registration.html";
	public static final String JSON_REGISTRATION = APP_FOLDER + "registration.json";
}
