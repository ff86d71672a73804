/*
 * Runs the Sync button on LandingActivity end to end against the local portal server started by
 * TestSupport. Each test logs in, writes portal JSON and media files, presses Sync, and then
 * checks the landing list, the files under PRESENTATION_IMAGES_FOLDER, database status columns and
 * the request bodies the portal recorded. Sync work runs off the main thread, so sync counts the
 * chain as finished once the list fragment's adapter object has been replaced. status is a
 * single-value raw query that RegistrationTest also uses.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.synenix.trainer.db.DBAdapter;
import com.synenix.trainer.entities.EvaluationSessionEntity;
import com.synenix.trainer.entities.FeedbackEntity;
import com.synenix.trainer.entities.PresenEntity;
import com.synenix.trainer.entities.SessionEntity;
import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SyncTest extends TestSupport {

	/**
	 * The landing list is the SampleItemFragment in R.id.container, and a refresh shows up as a
	 * new adapter instance.
	 */
	private static ListAdapter list(LandingActivity landing) {
		SampleItemFragment fragment = (SampleItemFragment) landing.getFragmentManager().findFragmentById(R.id.container);
		return fragment.getListAdapter();
	}

	/**
	 * Concatenates the SQL from its arguments and returns the first column of the first row as a
	 * string, or null when no row matches. Callers pass "1" as the where clause to take any row.
	 */
	static String status(String table, String column, String where) {
		DBAdapter adapter = DBAdapter.getInstance(null).open();
		try (Cursor cursor = adapter.getDB().rawQuery("select " + column + " from " + table + " where " + where, null)) {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		}
	}

	/** Presses Sync and waits until the chain has refreshed the list. */
	static void sync(LandingActivity landing) {
		// The comparison is by reference, so any new adapter counts as a refresh, even one with
		// the same contents.
		ListAdapter before = list(landing);
		landing.findViewById(R.id.btn_sync).performClick();
		waitFor(() -> list(landing) != before);
	}

	@Test
	public void syncDownloadsANewStoryAndListsIt() throws Exception {
		LandingActivity landing = logIn();
		assertEquals(0, list(landing).getCount());
		// Story 7 gets slide ids 71 and 72, and only slide 71 has audio.
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");

		sync(landing);

		assertEquals(1, list(landing).getCount());
		View row = list(landing).getView(0, null, new FrameLayout(landing));
		assertEquals("Cardio range", ((TextView) row.findViewById(R.id.main_txt)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.image)).getDrawable());
		// Downloaded files are named after ids: the cover as <id>cover, each slide by its slide
		// id, and audio as <seq>mp3 only for a slide that has audio. Slide 2's audio is "null", so
		// no 2mp3 should exist.
		String folder = Constants.PRESENTATION_IMAGES_FOLDER + "7/";
		assertTrue(new File(folder + "7cover").exists());
		assertTrue(new File(folder + "71").exists());
		assertTrue(new File(folder + "72").exists());
		assertTrue(new File(folder + "1mp3").exists());
		assertFalse(new File(folder + "2mp3").exists());
		// The evaluations list is fetched in the same chain, so its quiz name is stored too.
		assertEquals("Product quiz", SelectQueries.getAllEvaluation(app).get(0).name);
	}

	@Test
	public void anUpdateAndADeleteFromThePortalAreApplied() throws Exception {
		LandingActivity landing = logIn();
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		sync(landing);
		// The story was opened once, so its folder holds the decrypted pages.
		new DecryptImages(landing, SelectQueries.getPresenMediaById(landing, 7), 7) {
			@Override
			void afterExecution() {
			}
		}.execute();
		waitFor(() -> new File(Constants.PRESENTATION_IMAGES_FOLDER + "7/D/71").exists());

		// A newer update date makes the next sync replace the stored story. The title changes, and
		// the slide file is expected to be there again afterwards.
		publishStory(7, "Cardio range 2", "2026-02-01 10:00:00");
		sync(landing);
		assertEquals("Cardio range 2", ((PresenEntity) list(landing).getItem(0)).preTitle);
		assertTrue(new File(Constants.PRESENTATION_IMAGES_FOLDER + "7/71").exists());

		// The same id sent with status DELETE removes the list entry, the database row and the
		// whole 7 folder.
		writePortal("presentations.json", "[" + presentation(7, "Cardio range 2", "STORY", "DELETE", "2026-02-01 10:00:00", "[]") + "]");
		sync(landing);
		assertEquals(0, list(landing).getCount());
		assertFalse(new File(Constants.PRESENTATION_IMAGES_FOLDER + "7").exists());
		assertFalse(SelectQueries.isPresentationExist(7, app));
	}

	@Test
	public void logsEvaluationsAndFeedbackReachThePortal() throws Exception {
		LandingActivity landing = logIn();
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		// Fills every kind of log by hand: one session with one slide and one GPS location, two
		// evaluation sessions with one image each, and one feedback with non-ASCII text.
		SessionEntity session = new SessionEntity();
		session.proIds = 7;
		session.start = 1000;
		long sessionId = InsertQueries.addSessionStart(app, session);
		SlideEntity slide = new SlideEntity();
		slide.sessId = sessionId;
		slide.prsId = 71;
		slide.startTime = 1001;
		InsertQueries.addSlide(app, slide);
		JSONObject place = new JSONObject("{\"speed\":0,\"altitude\":5,\"bearing\":0,\"provider\":\"gps\",\"longitude\":77.5,"
				+ "\"latitude\":12.9,\"accuracy\":8,\"location_cap_time\":1002,\"location_time\":1003000}");
		InsertQueries.addLocation(app, place, sessionId, "gps");
		EvaluationSessionEntity evaluation = new EvaluationSessionEntity();
		evaluation.quizId = "5";
		evaluation.startTime = 2000;
		evaluation.status = SyncStatus.PENDING;
		long evaluationId = InsertQueries.addEvalSession(app, evaluation);
		long imageId = InsertQueries.addEvalImage(app, 2001, evaluationId);
		// The second evaluation's image gets no file under APP_FOLDER, and it is expected to
		// remain PENDING after the sync.
		long laterImage = InsertQueries.addEvalImage(app, 3001, InsertQueries.addEvalSession(app, evaluation));
		new File(Constants.APP_FOLDER).mkdirs();
		// The first image's bytes are stored under APP_FOLDER, named by its image id.
		Files.write(new File(Constants.APP_FOLDER + imageId).toPath(), new byte[] {1, 2, 3});
		FeedbackEntity feedback = new FeedbackEntity();
		feedback.customer = "c1";
		feedback.product = 7;
		feedback.feedback = "Liked the range, спасибо";
		feedback.date = "2026-03-01 09:00:00";
		InsertQueries.insertFeedback(app, feedback);

		sync(landing);
		// Feedback and image uploads may finish after the list refresh, so the test waits
		// separately for both to reach COMPLETE.
		waitFor(() -> SelectQueries.getAllFeedback(app, "COMPLETE").size() == 1
				&& SyncStatus.COMPLETE.equals(status("EVAL_IMAGES_TBL", "EVAL_IMAGE_SYNC_STATUS", "EVAL_IMAGE_ID=" + imageId)));

		// uploads returns the bodies of one kind oldest first, so get(0) is the first log upload
		// of this test.
		JSONObject logs = new JSONObject(uploads("logdata").get(0));
		assertEquals(sessionId, logs.getJSONArray("sessions").getJSONObject(0).getLong("sess_id"));
		assertEquals(71, logs.getJSONArray("slides").getJSONObject(0).getLong("prsm_id"));
		assertEquals(12.9, logs.getJSONArray("locations").getJSONObject(0).getDouble("latitude"), 0.0001);
		assertEquals(SyncStatus.COMPLETE, status("SESSION", "SYNC_STATUS", "SE_ID=" + sessionId));
		assertEquals("5", new JSONObject(uploads("evaluation").get(0)).getString("quiz_id"));
		assertEquals(SyncStatus.COMPLETE, status("EVAL_SESSION_TBL", "SYNC_STATUS", "EVAL_ID=" + evaluationId));
		// The image goes up as a multipart body with a part named image.
		assertTrue(uploads("image").get(0).contains("name=\"image\""));
		assertEquals(SyncStatus.PENDING, status("EVAL_IMAGES_TBL", "EVAL_IMAGE_SYNC_STATUS", "EVAL_IMAGE_ID=" + laterImage));
		JSONObject sent = new JSONObject(uploads("feedback").get(0));
		// The non-ASCII text has to survive encoding unchanged.
		assertEquals("Liked the range, спасибо", sent.getString("body"));
		assertEquals("2026-03-01 09:00:00", sent.getString("crt_dt"));
	}

	@Test
	public void anEmptyListOrANullUpdateDateStillSyncs() throws Exception {
		LandingActivity landing = logIn();
		// The update date is the literal text "null", and the presentation list is then emptied
		// before the first sync.
		publishStory(7, "Cardio range", "null");
		writePortal("presentations.json", "[]");
		sync(landing);
		assertEquals("Product quiz", SelectQueries.getAllEvaluation(app).get(0).name);

		publishStory(7, "Cardio range", "null");
		sync(landing);
		// A second sync with unchanged portal data must keep the single item and show no sync
		// error toast.
		sync(landing);
		assertEquals(1, list(landing).getCount());
		assertFalse(ShadowToast.showedToast(landing.getString(R.string.sync_exception)));
	}

	@Test
	public void aRefusedTokenLeadsBackToLogin() throws Exception {
		LandingActivity landing = logIn();
		// The portal refuses a token it did not issue. The app then clears the user id and
		// password, returns to LoginActivity and uploads no logs.
		InsertQueries.setSetting(app, Settings.TOKEN, "not-issued");

		landing.findViewById(R.id.btn_sync).performClick();
		// peek leaves the intent queued, so getNextStartedActivity can take it next.
		waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);

		Intent next = shadowOf(landing).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(landing.isFinishing());
		assertEquals(landing.getString(R.string.invalid_token), ShadowToast.getTextOfLatestToast());
		assertEquals("", SelectQueries.getSetting(app, Settings.USER_ID));
		assertEquals("", SelectQueries.getSetting(app, Settings.PASSWORD));
		assertTrue(uploads("logdata").isEmpty());
	}

	@Test
	public void aMissingSlideLeavesTheStoryIncompleteAndToasts() throws Exception {
		LandingActivity landing = logIn();
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		// Deleting the slide image after publishing makes the slide downloads fail. The story is
		// kept as INCOMPLETE, left out of the list, and the sync error toast is shown.
		new File(PORTAL, "media/slide.png").delete();

		sync(landing);

		assertEquals(0, list(landing).getCount());
		assertEquals(1, SelectQueries.getAllPresen(app, "INCOMPLETE").size());
		assertEquals(landing.getString(R.string.sync_exception), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLinkPresentationIsCompleteWithoutMedia() throws Exception {
		LandingActivity landing = logIn();
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		// Overwrites presentations.json with one LINK presentation whose only slide is a video
		// URL. It is listed even though no 9/91 file is downloaded.
		writePortal("presentations.json", "[" + presentation(9, "Launch video", "LINK", "ACTIVE", "2026-01-02 10:00:00",
				"[" + slide(91, 9, 1, "http://portal.example/media/video.mp4", "null") + "]") + "]");

		sync(landing);

		assertEquals("Launch video", ((PresenEntity) list(landing).getItem(0)).preTitle);
		assertFalse(new File(Constants.PRESENTATION_IMAGES_FOLDER + "9/91").exists());
		// With nothing logged in this test, no log upload is expected.
		List<String> none = uploads("logdata");
		assertTrue(none.isEmpty());
	}
}
