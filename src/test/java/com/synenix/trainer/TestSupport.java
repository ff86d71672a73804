/*
 * Shared base for the Robolectric tests. Before each test it clears static singletons through
 * reflection, deletes the app folder, grants location permissions, enables the GPS and network
 * providers and makes MediaPlayer accept any source. Tests that sync call logIn, which empties the
 * portal data directory and makes sure a Python server is serving it on port 80. logIn then signs
 * in through LoginActivity and returns the LandingActivity built from the intent it started. The
 * other helpers build portal JSON, write portal files, read the recorded uploads and poll with
 * waitFor.
 */
package com.synenix.trainer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;

import com.synenix.trainer.db.DBAdapter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Per-test reset of the app's shared state, the portal stand-in, and waiting for async work. */
public abstract class TestSupport {
	/**
	 * The directory comes from the portal.data system property. If that property is missing, new
	 * File(null) throws a NullPointerException when the class is initialised.
	 */
	static final File PORTAL = new File(System.getProperty("portal.data"));

	protected Application app;

	@Before
	public void resetApp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Static fields outlive a single test, so these are cleared to keep one test's database
		// adapter and location from leaking into the next.
		setStatic(DBAdapter.class, "adapter", null);
		setStatic(SampleItemFragment.class, "location", null);
		delete(new File(Constants.APP_FOLDER));
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// The host plays any media file it is given.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/**
	 * setAccessible allows writing private static fields. A wrong name throws
	 * NoSuchFieldException.
	 */
	static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory. For a missing path,
	 * listFiles returns null and the failed delete is ignored.
	 */
	static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/** Runs the main looper until the condition holds, while background tasks run on their own threads. */
	static void waitFor(BooleanSupplier condition) {
		// Gives up after 30 seconds. Each pass runs pending main-looper tasks, checks the
		// condition, then sleeps 20 ms so background threads can progress. An interrupt becomes an
		// AssertionError.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not reached in time");
	}

	/** Starts the portal stand-in once per JVM on port 80 (portal.example resolves to 127.0.0.1), and empties its data. */
	static void startPortal() throws Exception {
		// The data is reset on every call, but the process starts only once per JVM, which the
		// portal.started property records.
		delete(PORTAL);
		PORTAL.mkdirs();
		// Registers user rep with password secret, the credentials logIn types in.
		writePortal("users.json", "{\"rep\":\"secret\"}");
		if (System.getProperty("portal.started") != null) {
			return;
		}
		// Runs the script named by portal.script with the data directory and port 80. The server's
		// output goes to the test console, and a shutdown hook kills the process when the JVM
		// exits.
		Process process = new ProcessBuilder("python3", System.getProperty("portal.script"), PORTAL.getPath(), "80")
				.inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
		// Tries a TCP connection up to 100 times, 100 ms apart (about 10 seconds), and treats the
		// first successful connect as the server being ready.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				System.setProperty("portal.started", "true");
				return;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		fail("portal stand-in did not start");
	}

	/** Logs in as the rep through LoginActivity, with the stand-in running, and opens the landing screen it starts. */
	static LandingActivity logIn() throws Exception {
		startPortal();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.userid)).setText("rep");
		((EditText) login.findViewById(R.id.password)).setText("secret");
		login.findViewById(R.id.login).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		// The landing screen is built from the intent the login screen started, so it gets that
		// intent's extras.
		return Robolectric.buildActivity(LandingActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
	}

	/** A portal presentation as the app reads it; media is a JSON array of slides. */
	static String presentation(long id, String title, String type, String status, String updated, String media) {
		// Values are spliced in without escaping, so titles must not contain quotes. media goes in
		// raw as a JSON array. updated is quoted, so "null" becomes the string "null", not JSON
		// null.
		return "{\"prs_id\":" + id + ",\"prs_ttl\":\"" + title + "\",\"prs_ttl_img\":\"http://portal.example/media/cover.png\","
				+ "\"prs_type\":\"" + type + "\",\"prs_status\":\"" + status + "\",\"prs_crt_dt\":\"2026-01-01 10:00:00\","
				+ "\"prs_updt_dt\":\"" + updated + "\",\"prs_media\":" + media + "}";
	}

	static String slide(long id, long presentation, int seq, String url, String audio) {
		// The sequence number is written as a string. audio is either a URL or the text "null".
		return "{\"prsm_id\":" + id + ",\"prsm_prs_id\":" + presentation + ",\"prsm_seq\":\"" + seq + "\",\"prsm_md_url\":\"" + url
				+ "\",\"prsm_bg_aud\":\"" + audio + "\",\"prsm_crt_dt\":\"2026-01-01 10:00:00\"}";
	}

	/** Puts a story presentation with two slides (the first with audio) and one evaluation on the portal. */
	static void publishStory(long id, String title, String updated) throws IOException {
		writePortal("media/cover.png", new byte[] {1, 2, 3});
		writePortal("media/slide.png", new byte[] {4, 5, 6});
		writePortal("media/audio.mp3", new byte[] {7, 8, 9});
		// Slide ids are id*10+1 and id*10+2 (7 gives 71 and 72), and both slides use the same
		// slide image.
		writePortal("presentations.json", "[" + presentation(id, title, "STORY", "ACTIVE", updated, "["
				+ slide(id * 10 + 1, id, 1, "http://portal.example/media/slide.png", "http://portal.example/media/audio.mp3") + ","
				+ slide(id * 10 + 2, id, 2, "http://portal.example/media/slide.png", "null") + "]") + "]");
		writePortal("evaluations.json", "[{\"quiz_id\":\"q1\",\"quiz_name\":\"Product quiz\",\"quiz_link\":\"http://portal.example/quiz/q1\"}]");
	}

	static void writePortal(String name, String content) throws IOException {
		File file = new File(PORTAL, name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	static void writePortal(String name, byte[] content) throws IOException {
		File file = new File(PORTAL, name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), content);
	}

	/** The bodies the portal stored for one kind of upload, oldest first. */
	static List<String> uploads(String kind) throws IOException {
		List<String> bodies = new ArrayList<>();
		// Expects files in the uploads folder whose names end in -<kind>. They are sorted by path,
		// so "oldest first" relies on the server's names sorting in time order. A missing folder
		// gives an empty list.
		File[] files = new File(PORTAL, "uploads").listFiles();
		if (files != null) {
			java.util.Arrays.sort(files);
			for (File file : files) {
				if (file.getName().endsWith("-" + kind)) {
					bodies.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				}
			}
		}
		return bodies;
	}
}
