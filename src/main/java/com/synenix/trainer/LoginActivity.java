/*
 * Checks the two fields, then posts them as JSON from a background task. A reply holding both
 * token and sessid leads to storing the credentials and the session settings, then opening
 * LandingActivity with a User parcel. On the next start the fields are filled from the settings
 * saved by the last successful login.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Posts the user id and password to the portal; a reply with a session and token opens
 * LandingActivity.
 */
public class LoginActivity extends Activity {
	private static final String TAG = "LoginActivity";
	private static final String LOGIN_URL = "http://portal.example//msmart_trainer/user/login";

	private EditText userId;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		userId = (EditText) findViewById(R.id.userid);
		password = (EditText) findViewById(R.id.password);
		// A missing setting leaves the field empty, as LoginTest shows for the password.
		userId.setText(SelectQueries.getSetting(this, Settings.USER_ID));
		password.setText(SelectQueries.getSetting(this, Settings.PASSWORD));
		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				attemptLogin();
			}
		});
	}

	private void attemptLogin() {
		String id = userId.getText().toString();
		String pass = password.getText().toString();
		// The id is checked first, so with both fields empty only the id shows the required error,
		// and no request is sent.
		if (TextUtils.isEmpty(id)) {
			userId.setError(getString(R.string.error_field_required));
			userId.requestFocus();
		} else if (TextUtils.isEmpty(pass)) {
			password.setError(getString(R.string.error_field_required));
			password.requestFocus();
		} else {
			new LoginTask(id, pass).execute();
		}
	}

	private class LoginTask extends AsyncTask<Void, Void, JSONObject> {
		private final String id;
		private final String pass;

		LoginTask(String id, String pass) {
			this.id = id;
			this.pass = pass;
		}

		/**
		 * Runs off the main thread. Any failure, from a network error to a body that is not JSON,
		 * is logged and turned into null.
		 */
		@Override
		protected JSONObject doInBackground(Void... params) {
			try {
				JSONObject object = new JSONObject();
				object.put("username", id);
				object.put("password", pass);
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(LOGIN_URL);
				httpPost.setHeader(new BasicHeader("Content-Type", "application/json"));
				httpPost.setEntity(new StringEntity(object.toString(), "UTF-8"));
				HttpResponse response = httpclient.execute(httpPost);
				JSONObject json = new JSONObject(EntityUtils.toString(response.getEntity(), "utf8"));
				// A reply missing either key falls through and returns null, like a failure.
				if (json.has("token") && json.has("sessid")) {
					return json;
				}
			} catch (Exception e) {
				Log.e(TAG, "login failed", e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject json) {
			// Null covers both refused credentials and network errors, so each shows the
			// incorrect-password toast and the user stays on this screen.
			if (json == null) {
				Toast.makeText(LoginActivity.this, R.string.error_incorrect_password, Toast.LENGTH_LONG).show();
				return;
			}
			// optString gives an empty string for a missing session_name; only sessid and token
			// were checked to be present.
			User user = new User(json.optString("session_name"), json.optString("sessid"), json.optString("token"));
			InsertQueries.setSetting(LoginActivity.this, Settings.USER_ID, id);
			InsertQueries.setSetting(LoginActivity.this, Settings.PASSWORD, pass);
			InsertQueries.setSetting(LoginActivity.this, Settings.TOKEN, user.getCsrfToken());
			// Stored as a name=id pair, e.g. "SESSa" and "b" give "SESSa=b".
			InsertQueries.setSetting(LoginActivity.this, Settings.SESS_NAME_ID, user.getSession_name() + "=" + user.getSession_id());
			Intent intent = new Intent(LoginActivity.this, LandingActivity.class);
			intent.putExtra("USER", user);
			startActivity(intent);
			// Finishing drops this screen from the back stack, so Back from LandingActivity does
			// not return here.
			finish();
		}
	}
}
