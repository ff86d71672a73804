/*
 * Immutable holder for the portal session name, session id and CSRF token. It is Parcelable so it
 * can travel between activities as an Intent extra.
 */
package com.synenix.trainer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The logged-in user's portal session: the cookie name and id, and the CSRF token.
 */
public class User implements Parcelable {

	private final String session_name;
	private final String session_id;
	private final String csrfToken;

	public User(String session_name, String session_id, String csrfToken) {
		this.session_name = session_name;
		this.session_id = session_id;
		this.csrfToken = csrfToken;
	}

	public String getSession_name() {
		return session_name;
	}

	public String getSession_id() {
		return session_id;
	}

	public String getCsrfToken() {
		return csrfToken;
	}

	@Override
	public int describeContents() {
		// 0, since no file descriptors are written.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order must match createFromParcel's read order (name, id, token); a mismatch
		// would swap the fields.
		dest.writeString(session_name);
		dest.writeString(session_id);
		dest.writeString(csrfToken);
	}

	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		public User createFromParcel(Parcel in) {
			return new User(in.readString(), in.readString(), in.readString());
		}

		public User[] newArray(int size) {
			return new User[size];
		}
	};
}
