/*
 * Tests how RegistrationActivity saves customers from its WebView form under Robolectric. The
 * activity loads the registration page, and its WebViewClient catches the form's submission URL
 * and turns the submitted fields into a CSTMR_TBL row. The tests call that client's callbacks
 * directly, using URLs built by submitted, and read the table back with SyncTest.status. The edit
 * case also records the scripts the client sends through loadUrl on onPageFinished to fill the
 * form from a stored customer. TestSupport gives each test a fresh app folder and database
 * adapter.
 */
package com.synenix.trainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends TestSupport {
	private static final String FORM = "file:///android_asset/registration.html";

	/**
	 * Builds the query string the way the form's GET would, with the brackets in field names
	 * percent-encoded and the values passed in already URL-encoded. For example, submitted("",
	 * "A", "B") gives FORM +
	 * "?submitted%5Bcustid%5D=&submitted%5Btitle%5D=A&submitted%5Bdescription%5D=B". A null title
	 * drops the parameter entirely, which is how a form without a title is simulated.
	 */
	private static String submitted(String custid, String title, String description) {
		return FORM + "?submitted%5Bcustid%5D=" + custid + (title == null ? "" : "&submitted%5Btitle%5D=" + title)
				+ "&submitted%5Bdescription%5D=" + description;
	}

	/**
	 * Reads the client that the activity installed on its WebView through the Robolectric shadow,
	 * so tests can call shouldOverrideUrlLoading and onPageFinished without a real page load.
	 */
	private static WebViewClient client(RegistrationActivity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getWebViewClient();
	}

	@Test
	public void aSubmittedFormAddsAPendingCustomer() {
		RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		// The page itself is loaded from the file path in Constants.HTML_REGISTRATION, so FORM
		// serves only as the prefix of the intercepted submission URLs.
		assertEquals("file://" + Constants.HTML_REGISTRATION, shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
		WebView view = (WebView) activity.findViewById(R.id.webview);

		// A true return means the client consumed the URL instead of letting the WebView navigate.
		// The empty custid marks a new customer.
		assertTrue(client(activity).shouldOverrideUrlLoading(view, submitted("", "Ann%20Stores", "Pharmacy")));

		assertTrue(activity.isFinishing());
		// The row is found by title because its id is generated, and the %20 in the submitted
		// title has to arrive decoded as a space.
		String id = SyncTest.status("CSTMR_TBL", "CTB_ID", "CTB_TITLE='Ann Stores'");
		// Parsing the id and printing it back must give the same text, so the stored id has to be
		// a canonical UUID string.
		assertEquals(id, UUID.fromString(id).toString());
		assertEquals("Pharmacy", SyncTest.status("CSTMR_TBL", "CTB_DESC", "CTB_ID='" + id + "'"));
		// New customers start as PENDING in the sync status column.
		assertEquals(SyncStatus.PENDING, SyncTest.status("CSTMR_TBL", "CTB_SYNC_STAT", "CTB_ID='" + id + "'"));
	}

	@Test
	public void editFillsTheFormFromTheStoredCustomerAndUpdatesIt() throws Exception {
		RegistrationActivity add = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		client(add).shouldOverrideUrlLoading((WebView) add.findViewById(R.id.webview), submitted("", "Ann%20Stores", "Pharmacy"));
		// A where clause of "1" takes the first row, which is the only one.
		String id = SyncTest.status("CSTMR_TBL", "CTB_ID", "1");
		String json = SyncTest.status("CSTMR_TBL", "CTB_JSON", "1");
		JSONObject definition = new JSONObject(add.getString(R.string.registration_json));
		// Adds a hidden component (cid 4, form_key cust_ref) to the webform definition and writes
		// it to Constants.JSON_REGISTRATION, so the edit path can map cid 4 to a field name.
		definition.getJSONObject("webform").getJSONObject("components").put("4", new JSONObject("{\"cid\":\"4\",\"form_key\":\"cust_ref\",\"type\":\"hidden\"}"));
		Files.write(Paths.get(Constants.JSON_REGISTRATION), definition.toString().getBytes(StandardCharsets.UTF_8));
		JSONObject stored = new JSONObject(json);
		// Stored submission data is keyed by component cid. Value R-1 under cid 4 should come out
		// as the hidden field submitted[cust_ref] (checked below).
		stored.getJSONObject("submission").getJSONObject("data").put("4", new JSONObject("{\"values\":[\"R-1\"]}"));
		json = stored.toString();

		Intent intent = new Intent().putExtra("action", "edit").putExtra("json", json);
		RegistrationActivity edit = Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
		List<String> scripts = new ArrayList<>();
		// Records each loadUrl argument instead of loading it, so the prefill scripts the client
		// issues can be joined and searched as text.
		WebView recorder = new WebView(edit) {
			@Override
			public void loadUrl(String url) {
				scripts.add(url);
			}
		};
		client(edit).onPageFinished(recorder, FORM);
		String all = String.join("\n", scripts);
		// Visible fields are set by the element id edit-submitted-<key>, while custid and hidden
		// fields are set by the name submitted[<key>].
		assertTrue(all.contains("document.getElementById(\"edit-submitted-title\").value=\"Ann Stores\""));
		assertTrue(all.contains("document.getElementById(\"edit-submitted-description\").value=\"Pharmacy\""));
		assertTrue(all.contains("document.getElementsByName(\"submitted[custid]\")[0].value=\"" + id + "\""));
		assertTrue(all.contains("document.getElementsByName(\"submitted[cust_ref]\")[0].value=\"R-1\""));

		// Submitting with the existing id updates that customer. The count of 1 afterwards shows
		// that no second row was inserted.
		client(edit).shouldOverrideUrlLoading(recorder, submitted(id, "Ann%20Medicals", "Pharmacy"));
		assertTrue(edit.isFinishing());
		assertEquals("Ann Medicals", SyncTest.status("CSTMR_TBL", "CTB_TITLE", "CTB_ID='" + id + "'"));
		assertEquals("1", SyncTest.status("CSTMR_TBL", "count(*)", "1"));
	}

	@Test
	public void aFormWithoutTheTitleStoresNothing() {
		RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
		WebView view = (WebView) activity.findViewById(R.id.webview);

		// With the title missing, the client still consumes the URL, but the activity stays open,
		// shows the failure toast and stores no row.
		assertTrue(client(activity).shouldOverrideUrlLoading(view, submitted("", null, "Pharmacy")));

		assertFalse(activity.isFinishing());
		assertEquals("The customer could not be saved.", ShadowToast.getTextOfLatestToast());
		assertNull(SyncTest.status("CSTMR_TBL", "CTB_ID", "1"));
	}
}
