/*
 * Answers whether the GPS provider is switched on, asking LocationManager afresh on each call.
 */
package com.synenix.trainer;

import android.content.Context;
import android.location.LocationManager;

public class Util {

	private Util() {
	}

	public static boolean isGPSEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
