/*
 * Logs in, then sends uploads through SyncServer and a call request through ContextCommons. It
 * reads back what the portal received via uploads(name) and checks the rows' status columns. A
 * session upload must mark the session and its location rows COMPLETE. An upload carrying a token
 * that was never issued must leave its rows PENDING.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.synenix.trainer.entities.SessionEntity;
import com.synenix.trainer.queries.InsertQueries;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PortalCallsTest extends TestSupport {

	@Test
	public void syncServerPostsWithTheUsersSessionAndCompletesPendingRows() throws Exception {
		LandingActivity landing = logIn();
		SessionEntity session = new SessionEntity();
		session.proIds = 7;
		long sessionId = InsertQueries.addSessionStart(app, session);
		JSONObject place = new JSONObject("{\"speed\":0,\"altitude\":5,\"bearing\":0,\"provider\":\"gps\",\"longitude\":77.5,"
				+ "\"latitude\":12.9,\"accuracy\":8,\"location_cap_time\":1002,\"location_time\":1003000}");
		// The location is stored under the new session id, so the upload can mark it COMPLETE
		// together with the session.
		InsertQueries.addLocation(app, place, sessionId, "gps");

		// The non-ASCII rep value checks that the posted body keeps its characters end to end.
		new SyncServer(new JSONObject().put("sess_id", sessionId).put("rep", "Анна"), 3, landing.user, landing).execute();
		waitFor(() -> SyncStatus.COMPLETE.equals(SyncTest.status("SESSION", "SYNC_STATUS", "SE_ID=" + sessionId)));

		assertEquals(sessionId, new JSONObject(uploads("session").get(0)).getLong("sess_id"));
		assertEquals("Анна", new JSONObject(uploads("session").get(0)).getString("rep"));
		assertEquals(SyncStatus.COMPLETE, SyncTest.status("LOCATION", "STATUS", "SESS_ID=" + sessionId));

		long unsent = InsertQueries.addSessionStart(app, session);
		// This token was never issued, so the post is refused. Nothing reaches the slide upload,
		// and the second session keeps PENDING.
		SyncServer refused = new SyncServer(new JSONObject().put("prsm_id", 71), 1, new User("SESSx", "y", "not-issued"), landing);
		refused.execute();
		// Nothing changes on a refusal, so the test waits for the task itself to finish before
		// asserting.
		waitFor(() -> refused.getStatus() == AsyncTask.Status.FINISHED);
		assertTrue(uploads("slide").isEmpty());
		assertEquals(SyncStatus.PENDING, SyncTest.status("SESSION", "SYNC_STATUS", "SE_ID=" + unsent));
	}

	@Test
	public void requestCallPostsNameAndContact() throws Exception {
		logIn();
		// Returns the reply body directly, so no waiting is needed.
		String reply = ContextCommons.requestCall(app, "Ann Rao", "5550100");
		assertEquals("success", new JSONObject(reply).getString("status"));
		JSONObject sent = new JSONObject(uploads("requestcall").get(0));
		assertEquals("Ann Rao", sent.getString("name"));
		assertEquals("5550100", sent.getString("contact"));
	}
}
