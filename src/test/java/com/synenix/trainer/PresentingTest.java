/*
 * Tests presenting end to end after logging in and syncing a published story. Tapping a list row
 * opens PresentationActivity, which decrypts pages into a D subfolder and logs a session, a slide
 * row per page and a location. The next sync uploads all of them as logdata. Other tests cover the
 * no-fix retry dialog, the GPS-off settings prompt, LINK stories opening VideoActivity, and
 * CallTypeActivity handing on products, session and user. Rows are read through SyncTest.status,
 * which returns one column of one table under a where clause.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.widget.AdapterViewFlipper;
import android.widget.ListView;
import android.widget.VideoView;

import com.synenix.trainer.queries.SelectQueries;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PresentingTest extends TestSupport {

	/** Logs in, syncs the story 7 and taps the first row of the list. */
	private LandingActivity tapFirstStory() throws Exception {
		LandingActivity landing = logIn();
		// Story 7's pages appear in later checks as ids 71 and 72.
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		SyncTest.sync(landing);
		// The list lives in the SampleItemFragment that LandingActivity placed in its container.
		ListView list = ((SampleItemFragment) landing.getFragmentManager().findFragmentById(R.id.container)).getListView();
		list.performItemClick(null, 0, 0);
		return landing;
	}

	private static Location fix(String provider, double latitude, float accuracy) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(77.5);
		location.setAccuracy(accuracy);
		// Only provider, latitude and accuracy vary between calls; longitude is always 77.5.
		location.setTime(System.currentTimeMillis());
		return location;
	}

	/** Opens the story, leaves it with no fix to be had, and waits for the retry dialog. */
	private PresentationActivity leaveWithoutAFix() throws Exception {
		LandingActivity landing = tapFirstStory();
		waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
		PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class,
				shadowOf(landing).getNextStartedActivity()).setup().get();
		// No fix is simulated after this, so the location lookup ends in the retry dialog.
		presentation.onBackPressed();
		waitFor(() -> {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// Matching the message picks out the no-location dialog among any other dialogs.
			return dialog != null && presentation.getString(R.string.no_locn_msg).equals(shadowOf(dialog).getMessage().toString());
		});
		return presentation;
	}

	private static String count(String table, String where) {
		// Passing count(*) as the column turns the status reader into a row counter, returned as
		// text such as "2".
		return SyncTest.status(table, "count(*)", where);
	}

	@Test
	public void tappingAStoryDecryptsItsPagesAndPresentsThem() throws Exception {
		LandingActivity landing = tapFirstStory();
		waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
		Intent intent = shadowOf(landing).getNextStartedActivity();
		assertEquals(PresentationActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(7, intent.getLongExtra("present_id", 0));
		// Page 71 is stored under 7/ and its decrypted copy under 7/D/. The checks compare the two
		// files' lengths and one byte position between them.
		byte[] stored = java.nio.file.Files.readAllBytes(new File(Constants.PRESENTATION_IMAGES_FOLDER + "7/71").toPath());
		byte[] page = java.nio.file.Files.readAllBytes(new File(Constants.PRESENTATION_IMAGES_FOLDER + "7/D/71").toPath());
		assertEquals(stored.length, page.length);
		assertEquals(stored[0], page[page.length - 1]);
		assertTrue(new File(Constants.PRESENTATION_IMAGES_FOLDER + "7/D/72").exists());

		PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class, intent).setup().get();
		// Two pages, 71 and 72, so the adapter holds two items.
		assertEquals(2, ((AdapterViewFlipper) presentation.findViewById(R.id.flip)).getAdapter().getCount());
	}

	@Test
	public void presentingLogsTheSessionSlidesAndPlaceWhichTheNextSyncUploads() throws Exception {
		LandingActivity landing = tapFirstStory();
		waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
		// presentId 7 plus the first page's sequence 1 plus "mp3".
		String audio = Constants.PRESENTATION_IMAGES_FOLDER + "7/1mp3";
		PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class,
				shadowOf(landing).getNextStartedActivity()).setup().get();
		// player is private, so reflection reads the MediaPlayer that the first page started.
		Field player = PresentationActivity.class.getDeclaredField("player");
		player.setAccessible(true);
		ShadowMediaPlayer playing = Shadow.extract((MediaPlayer) player.get(presentation));
		assertEquals(ShadowMediaPlayer.State.STARTED, playing.getState());
		assertEquals(DataSource.toDataSource(audio), playing.getDataSource());

		presentation.findViewById(R.id.btn_next).performClick();
		assertEquals(1, ((AdapterViewFlipper) presentation.findViewById(R.id.flip)).getDisplayedChild());
		// Null shows that endSlide released the first player and that the second page has no audio
		// file to start another.
		assertNull(player.get(presentation));
		// This second Next asks for index 2 of two pages, so showPage returns at once. Slide two
		// stays open until onBackPressed closes it.
		presentation.findViewById(R.id.btn_next).performClick();
		presentation.onBackPressed();
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// A network fix at 12.8 with accuracy 40 arrives first, then a GPS fix at 12.9 with
		// accuracy 5. The stored latitude of 12.9 below shows the GPS fix was the one kept.
		shadowOf(manager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 12.8, 40));
		shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 12.9, 5));
		waitFor(presentation::isFinishing);
		// Once done, no location listener is left on the passive provider.
		assertTrue(shadowOf(manager).getLocationUpdateListeners(LocationManager.PASSIVE_PROVIDER).isEmpty());

		// Both slides have end times: the first from the Next click, the second from
		// onBackPressed.
		assertEquals("2", count("SLIDE", "END_TIME is not null"));
		// Slide rows take ids in display order: 1 for page 71 and 2 for page 72.
		assertEquals("71", SyncTest.status("SLIDE", "PRM_ID", "SL_ID=1"));
		assertEquals("72", SyncTest.status("SLIDE", "PRM_ID", "SL_ID=2"));
		assertNotNull(SyncTest.status("SESSION", "SE_END_TIME", "SE_ID=1"));
		assertEquals(12.9, Double.parseDouble(SyncTest.status("LOCATION", "LATITUDE", "SESS_ID=1")), 0.0001);

		// The next sync sends the session, both slides and the GPS location in one logdata upload.
		SyncTest.sync(landing);
		JSONObject logs = new JSONObject(uploads("logdata").get(0));
		assertEquals(7, logs.getJSONArray("sessions").getJSONObject(0).getLong("prs_id"));
		assertEquals(2, logs.getJSONArray("slides").length());
		assertEquals("gps", logs.getJSONArray("locations").getJSONObject(0).getString("provider"));
	}

	@Test
	public void withoutAFixTheRetryDialogIsOffered() throws Exception {
		PresentationActivity presentation = leaveWithoutAFix();

		// Declining finishes the activity without storing any location row.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(presentation::isFinishing);
		assertEquals("0", count("LOCATION", "1"));
	}

	@Test
	public void retryingFindsTheFixAndReturnsToLanding() throws Exception {
		PresentationActivity presentation = leaveWithoutAFix();

		// Retrying restarts the lookup. The two fixes below then satisfy it, and the activity
		// returns to LandingActivity.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> true);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 12.8, 40));
		shadowOf(manager).simulateLocation(fix(LocationManager.GPS_PROVIDER, 12.9, 5));
		waitFor(presentation::isFinishing);

		Intent next = shadowOf(presentation).getNextStartedActivity();
		assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
		// The retry path returns with FLAG_ACTIVITY_CLEAR_TOP alone, unlike the call-type home
		// button, which clears the whole task.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
		assertEquals("1", count("LOCATION", "SESS_ID=1"));
	}

	@Test
	public void withGpsOffTheListOffersTheLocationSettings() throws Exception {
		LandingActivity landing = logIn();
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		SyncTest.sync(landing);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With GPS off, the tap shows the gps_enable dialog instead of opening the story.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		((SampleItemFragment) landing.getFragmentManager().findFragmentById(R.id.container)).getListView().performItemClick(null, 0, 0);

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(landing.getString(R.string.gps_enable), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> shadowOf(landing).peekNextStartedActivity() != null);
		// The positive button opens the system location settings, and nothing else is started.
		assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(landing).getNextStartedActivity().getAction());
		assertNull(shadowOf(landing).getNextStartedActivity());
	}

	@Test
	public void aLinkPresentationPlaysItsVideo() throws Exception {
		LandingActivity landing = logIn();
		// A LINK presentation whose one slide carries a video address, with a cover image also
		// placed on the portal.
		writePortal("presentations.json", "[" + presentation(9, "Launch video", "LINK", "ACTIVE", "2026-01-02 10:00:00",
				"[" + slide(91, 9, 1, "http://portal.example/media/video.mp4", "null") + "]") + "]");
		writePortal("media/cover.png", new byte[] {1, 2, 3});
		SyncTest.sync(landing);
		((SampleItemFragment) landing.getFragmentManager().findFragmentById(R.id.container)).getListView().performItemClick(null, 0, 0);

		// A LINK row opens VideoActivity instead of PresentationActivity.
		Intent intent = shadowOf(landing).getNextStartedActivity();
		assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
		VideoView view = (VideoView) video.findViewById(R.id.VideoView);
		assertEquals("http://portal.example/media/video.mp4", shadowOf(view).getVideoURIString());
	}

	@Test
	public void callTypeButtonsStartThePresentationForTheSessionAndHomeTheLanding() throws Exception {
		LandingActivity landing = logIn();
		publishStory(7, "Cardio range", "2026-01-02 10:00:00");
		SyncTest.sync(landing);
		ArrayList<String> products = new ArrayList<>(Collections.singletonList("7"));
		Intent start = new Intent(app, CallTypeActivity.class).putStringArrayListExtra("products", products)
				.putExtra("Session", "5").putExtra("USER", landing.user);
		CallTypeActivity callType = Robolectric.buildActivity(CallTypeActivity.class, start).setup().get();

		// The short-call button passes SHORT as callType and hands on products, Session and USER
		// unchanged.
		callType.findViewById(R.id.shortCall).performClick();
		Intent intent = shadowOf(callType).getNextStartedActivity();
		assertEquals(PresentationActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("SHORT", intent.getStringExtra("callType"));
		assertEquals(products, intent.getStringArrayListExtra("products"));
		assertEquals("5", intent.getStringExtra("Session"));
		assertEquals(landing.user.getCsrfToken(), ((User) intent.getParcelableExtra("USER")).getCsrfToken());

		PresentationActivity presentation = Robolectric.buildActivity(PresentationActivity.class, intent).setup().get();
		// Because products is present, the adapter is set only after DecryptImages finishes.
		waitFor(() -> ((AdapterViewFlipper) presentation.findViewById(R.id.flip)).getAdapter() != null);
		assertTrue(new File(Constants.PRESENTATION_IMAGES_FOLDER + "7/D/72").exists());
		// No SESSION row is made, because the "Session" extra is reused.
		assertEquals("0", count("SESSION", "1"));
		// The first slide row carries session id 5 from the extra.
		assertEquals("5", SyncTest.status("SLIDE", "SE_ID", "SL_ID=1"));

		callType.findViewById(R.id.home).performClick();
		intent = shadowOf(callType).getNextStartedActivity();
		assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());
		// Home clears the task and starts LandingActivity as its new root.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
	}
}
