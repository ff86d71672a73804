/*
 * Smoke tests that two screens build under Robolectric. EdgeActivity loads a page bundled in the
 * app's assets into its WebView, and PresentationFlipper inflates its content and an options menu
 * whose settings item uses the menu_settings string.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends TestSupport {

	@Test
	public void edgeShowsTheMaskingPage() throws Exception {
		EdgeActivity edge = Robolectric.buildActivity(EdgeActivity.class).setup().get();
		WebView webView = (WebView) edge.findViewById(R.id.webView);
		assertEquals("file:///android_asset/masking/index.html", shadowOf(webView).getLastLoadedUrl());
		// Opening the asset confirms that the URL the WebView loaded points at a file that is
		// actually packaged.
		try (InputStream page = edge.getAssets().open("masking/index.html")) {
			assertNotNull(page);
		}
	}

	@Test
	public void flipperShowsItsLayoutAndMenu() {
		PresentationFlipper flipper = Robolectric.buildActivity(PresentationFlipper.class).setup().get();
		assertNotNull(flipper.findViewById(android.R.id.content));
		// RoboMenu is an in-memory menu, so calling onCreateOptionsMenu on it directly inflates
		// items that can then be looked up by id.
		RoboMenu menu = new RoboMenu(flipper);
		flipper.onCreateOptionsMenu(menu);
		assertEquals(flipper.getString(R.string.menu_settings), menu.findItem(R.id.menu_settings).getTitle().toString());
	}
}
