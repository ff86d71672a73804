/*
 * Drives LoginActivity against the portal that startPortal brings up before each test. Good
 * credentials must store the session settings and open LandingActivity. A wrong password must only
 * show a toast, and an empty field must block the request. Settings are read back through
 * SelectQueries, which these tests show returns an empty string for a name never set.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends TestSupport {

	@Before
	public void portal() throws Exception {
		startPortal();
	}

	/**
	 * Fills both fields and clicks login. The request then runs in the background, so callers wait
	 * for its effect.
	 */
	private LoginActivity submit(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userid)).setText(user);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.login).performClick();
		return login;
	}

	@Test
	public void goodCredentialsStoreTheSessionAndOpenLanding() {
		LoginActivity login = submit("rep", "secret");
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
		User user = next.getParcelableExtra("USER");
		// The stored token and the name=id pair must match the User handed to LandingActivity.
		assertEquals(user.getCsrfToken(), SelectQueries.getSetting(app, Settings.TOKEN));
		assertEquals(user.getSession_name() + "=" + user.getSession_id(), SelectQueries.getSetting(app, Settings.SESS_NAME_ID));
		assertTrue(user.getSession_name().length() > 0 && user.getSession_id().length() > 0);
		assertEquals("rep", SelectQueries.getSetting(app, Settings.USER_ID));
		// Login finishes itself once LandingActivity is started.
		assertTrue(login.isFinishing());
	}

	@Test
	public void wrongPasswordIsRefused() {
		LoginActivity login = submit("rep", "wrong");
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals(login.getString(R.string.error_incorrect_password), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
		// No token was written, so the setting still reads as empty.
		assertEquals("", SelectQueries.getSetting(app, Settings.TOKEN));
	}

	@Test
	public void fieldsArePrefilledAndAnEmptyOneSendsNothing() {
		// Only the id is saved, so the password field opens empty and the click stops at
		// validation.
		InsertQueries.setSetting(app, Settings.USER_ID, "rep");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText user = (EditText) login.findViewById(R.id.userid);
		EditText password = (EditText) login.findViewById(R.id.password);
		assertEquals("rep", user.getText().toString());
		assertEquals("", password.getText().toString());
		login.findViewById(R.id.login).performClick();
		// Lets queued work run once; with nothing sent, there is nothing else to wait on.
		waitFor(() -> true);
		assertEquals(login.getString(R.string.error_field_required), password.getError().toString());
		// Only the empty password gets an error; the prefilled id passes.
		assertNull(user.getError());
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
