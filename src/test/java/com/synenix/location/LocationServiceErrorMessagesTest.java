/*
 * Checks that getErrorString maps codes 7 and 1 to their own string resources, and gives the
 * unknown message for both 0 and 12.
 */
package com.synenix.location;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.synenix.trainer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceErrorMessagesTest {

	@Test
	public void eachCodeHasItsMessageAndOthersTheUnknownOne() {
		Context context = RuntimeEnvironment.getApplication();
		// The expected texts are read from the same resources, so the test does not depend on
		// which locale Robolectric resolves.
		assertEquals(context.getString(R.string.connection_error_network), LocationServiceErrorMessages.getErrorString(context, 7));
		assertEquals(context.getString(R.string.connection_error_missing), LocationServiceErrorMessages.getErrorString(context, 1));
		assertEquals(context.getString(R.string.connection_error_unknown), LocationServiceErrorMessages.getErrorString(context, 0));
		assertEquals(context.getString(R.string.connection_error_unknown), LocationServiceErrorMessages.getErrorString(context, 12));
	}
}
