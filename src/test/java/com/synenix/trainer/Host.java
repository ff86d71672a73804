package com.synenix.trainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, for the README's start command: with the portal stand-in running, it launches
 * the manifest's launcher activity, starts each screen that the app asks for, and prints which
 * screen is up.
 */
@RunWith(RobolectricTestRunner.class)
public class Host extends TestSupport {

	@Test
	public void start() throws Exception {
		startPortal();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		for (int screen = 0; screen < 2 && launch != null; screen++) {
			Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, launch).setup().get();
			System.out.println("Screen up: " + type.getSimpleName());
			long end = System.currentTimeMillis() + 5000;
			while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
				waitFor(() -> true);
				Thread.sleep(100);
			}
			launch = shadowOf(activity).getNextStartedActivity();
		}
	}
}
