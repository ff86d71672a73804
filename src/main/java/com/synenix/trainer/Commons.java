/*
 * Static helpers that convert between Date and text in one fixed pattern, and copy an Android
 * Location fix into a JSONObject.
 */
package com.synenix.trainer;

import android.location.Location;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Commons {

	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private Commons() {
	}

	/**
	 * A new SimpleDateFormat is built on every call because that class keeps mutable parsing
	 * state, so one shared instance must not be used by several threads at once. Locale.US keeps
	 * the digits ASCII whatever the device locale.
	 */
	public static DateFormat getDateTimeFormat() {
		return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.US);
	}

	public static Date getDateTime(String dateTime) throws ParseException {
		// Throws ParseException when the text does not begin with the pattern, for example a date
		// written with slashes instead of dashes. DateFormat.parse ignores any text after a match.
		return getDateTimeFormat().parse(dateTime);
	}

	public static String getDateTimeString(Date date) {
		return getDateTimeFormat().format(date);
	}

	/**
	 * The keys InsertQueries.addLocation reads; location_time is the fix's own time in ms and
	 * location_cap_time the time it was captured here.
	 */
	public static JSONObject getLocation(Location location) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("speed", location.getSpeed());
		json.put("altitude", location.getAltitude());
		json.put("bearing", location.getBearing());
		json.put("provider", location.getProvider());
		json.put("longitude", location.getLongitude());
		json.put("latitude", location.getLatitude());
		json.put("accuracy", location.getAccuracy());
		json.put("location_cap_time", System.currentTimeMillis());
		json.put("location_time", location.getTime());
		return json;
	}
}
