/*
 * Starts the splash screen, checks its title text and bold font, and waits until it opens
 * LoginActivity. A further 2.5 s wait then shows that no second activity is started.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestSupport {

	@Test
	public void splashShowsTheProductInItsFontThenOpensLogin() {
		ActivityController<SplashScreenActivity> controller = Robolectric.buildActivity(SplashScreenActivity.class).setup();
		SplashScreenActivity splash = controller.get();
		TextView product = (TextView) splash.findViewById(R.id.product);
		assertEquals(splash.getString(R.string.app_name), product.getText().toString());
		// The shadow's family name is the font's asset path.
		assertEquals("fonts/ubuntuB.ttf", shadowOf(product.getTypeface()).getFontDescription().getFamilyName());

		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
		// Checking again after extra time catches a second, delayed start that an immediate check
		// would miss.
		long later = System.currentTimeMillis() + 2500;
		waitFor(() -> System.currentTimeMillis() > later);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
