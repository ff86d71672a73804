/*
 * Collects or edits customer registration details through a local HTML form shown in a WebView,
 * then stores them as a pending customer record. On start, the form definition JSON is written to
 * disk from a string resource if it is absent. In edit mode, once the page finishes loading, the
 * definition's components are filled from the submission JSON passed in the intent and written
 * into the page by injected javascript: URLs. Each navigation the form triggers goes to
 * submitAction, which turns the URL's submitted[...] query parameters into submission JSON, then
 * inserts or updates the customer and closes the activity.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.synenix.trainer.entities.CustomerEntity;
import com.synenix.trainer.queries.InsertQueries;
import com.synenix.trainer.queries.SelectQueries;
import com.synenix.trainer.queries.UpdateQueries;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends Activity {
	private static final String TAG = "RegistrationActivity";
	User user;
	/**
	 * Compared case-insensitively with "Add" and "edit"; any other value neither prefills the form
	 * nor saves anything.
	 */
	private String action = "Add";
	private String json = "";
	private Context context;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registration);
		user =  getIntent().getParcelableExtra("USER");
		context = this;

		action = getIntent().getStringExtra("action")!=null?getIntent().getStringExtra("action"):"Add";
		// Appending to an empty string turns a missing extra into the text "null", which fails to
		// parse and shows the load-error toast in edit mode.
		json += getIntent().getStringExtra("json");

		WebView myWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN){
			webSettings.setAllowUniversalAccessFromFileURLs(true);
			webSettings.setAllowFileAccessFromFileURLs(true);
		}

		// The definition is seeded from the registration_json resource only when no file exists,
		// so an existing file is kept as is; a failed write only prints the stack trace.
		File definition = new File(Constants.JSON_REGISTRATION);
		if (!definition.exists()) {
			try {
				definition.getParentFile().mkdirs();
				FileWriter writer = new FileWriter(definition);
				writer.write(getString(R.string.registration_json));
				writer.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		myWebView.loadUrl("file://"+Constants.HTML_REGISTRATION);
		myWebView.setWebViewClient(new WebViewClient(){
			// Returning true stops the WebView from loading the URL itself, and submitAction
			// returns true on both success and failure, so every navigation from the page is
			// handled as a form submission.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return submitAction(url);
			}
			
			

			@Override
			public void onPageFinished(WebView view, String url) {
				// Prefill runs only in edit mode and only after the page has loaded, because the
				// injected scripts look up form elements that must already exist.
				if("edit".equalsIgnoreCase(action)){
					Log.d(TAG, "json="+json);

					try { 
						String js; 
						// Reads the whole definition file in 4096-char chunks until read returns
						// -1; the finally block closes the reader even if a read fails.
						char[] chr = new char[4096];
						StringBuffer buffer = new StringBuffer(); 
						FileReader reader = new FileReader(new File(Constants.JSON_REGISTRATION)); 
						try { 
							while (true) { 
								int len = reader.read(chr);
								if (len <= 0) 
									break; 
								buffer.append(chr, 0, len); 
							} 
						} finally { 
							reader.close(); 
						} 
						String registrationJSON = buffer.toString();
						Log.d(TAG, "registrationJSON="+registrationJSON);

						// Components are keyed by form_key and come from the file on disk, not the
						// resource; their values start null and are filled from the submission
						// data by matching cid.
						HashMap<String, Component> componentsMap = getComponents(registrationJSON);
						Collection<Component> components = componentsMap.values();
						for (Component component : components) {
							component = populateComponentsFromJSON(component, json);
							Log.d(TAG, "after populateComponentsFromJSON : "+component);
							// Components with no stored value are skipped, so their fields keep
							// the page's defaults.
							if(component.values!=null && component.values.length>0){
								js="";
								// Select components are filled according to the extras aslist and
								// multiple; any other combination leaves js empty, and nothing is
								// injected.
								if ("select".equalsIgnoreCase(component.type)) {
									String aslist = component.extras.get("aslist");
									String multiple = component.extras.get("multiple");
									// With aslist 1 the field is one select element found by id,
									// e.g. form_key "first_name" gives
									// "edit-submitted-first-name", and each option whose value is
									// in the list is selected; JSONObject.quote embeds each value
									// as an escaped string literal.
									if("1".equals(aslist)){
										StringBuffer sb = new StringBuffer();
										sb.append("javascript: var select = document.getElementById("+JSONObject.quote("edit-submitted-"+component.form_key.replaceAll("_", "-"))+");");
										sb.append("var optionsToSelect = [");
										for (String val : component.values) {
											sb.append(JSONObject.quote(val)).append(",");
										}
										// Drops the comma after the last value; values is
										// non-empty here, so that comma is always present.
										sb.deleteCharAt(sb.length()-1);
										sb.append("];");
										sb.append("for ( var i = 0, l = select.options.length, o; i < l; i++ ){ o = select.options[i];  if ( optionsToSelect.indexOf( o.value ) != -1 )  { o.selected = true;  }};");
										js = sb.toString();
									}else if("0".equals(aslist)){
										// With multiple 0, the inputs sharing the name
										// submitted[form_key] are checked where their value is in
										// the list.
										if("0".equals(multiple)){
											StringBuffer sb = new StringBuffer();
											sb.append("javascript: var select = document.getElementsByName(").append(JSONObject.quote("submitted[" + component.form_key + "]")).append(");");
											sb.append("var optionsToSelect = [");
											for (String val : component.values) {
												sb.append(JSONObject.quote(val)).append(",");
											}
											sb.deleteCharAt(sb.length()-1);
											sb.append("];");
											sb.append("for ( var i = 0, l = select.length, o; i < l; i++ ){o = select[i];");
											sb.append(" if ( optionsToSelect.indexOf( o.value ) != -1 ){o.checked = 'checked';}};");
											js = sb.toString();
										}else if("1".equals(multiple)){
											StringBuffer sb = new StringBuffer();
											sb.append("javascript: ");
											sb.append("var optionsToSelect = [");
											for (String val : component.values) {
												sb.append(JSONObject.quote(val)).append(",");
											}
											sb.deleteCharAt(sb.length()-1);
											sb.append("];");
											sb.append("for(var x=0; x<optionsToSelect.length; x++){var name = ").append(JSONObject.quote("submitted[" + component.form_key + "][")).append("+optionsToSelect[x]+']';var select = document.getElementsByName(name)[0];select.checked = 'checked';};");
											js = sb.toString();
										}
									}
								}else if("hidden".equalsIgnoreCase(component.type)){
									// Hidden and plain fields take only the first stored value;
									// hidden ones are found by name, others by the same
									// edit-submitted- id scheme.
									js = "javascript: document.getElementsByName("+JSONObject.quote("submitted["+component.form_key+"]")+")[0].value="+JSONObject.quote(component.values[0])+";";
								}else{
									js = "javascript: document.getElementById("+JSONObject.quote("edit-submitted-"+component.form_key.replaceAll("_", "-"))+").value="+JSONObject.quote(component.values[0])+";";
								}
								Log.d(TAG,js);
								// A javascript: URL runs the script inside the loaded page instead
								// of navigating.
								if(js!=null && js.length()>0)
									view.loadUrl(js);
							}
						}
					}catch (Exception e1) {
						e1.printStackTrace();
						Toast.makeText(context, "The customer's details could not be loaded.", Toast.LENGTH_LONG).show();
					}
				}
				
				super.onPageFinished(view, url);
			}



			
		});
	}
	
	private boolean submitAction(String url){
		boolean retval = false;
		Log.d(TAG, "url="+url);
		// A fresh map is parsed from the resource on every call, so values from an earlier attempt
		// never reach getComponentJSON's merge.
		HashMap<String, Component> componentsMap = getComponents(getResources().getString(R.string.registration_json));
		String jsonStringData = getComponentJSON(componentsMap, url);
		try {
			JSONObject jsonObject = new JSONObject(jsonStringData);
			String title = "";
			String desc = "";
			// custid is read after getComponentJSON, so in Add mode it is the newly generated
			// UUID; a missing custid component or value throws and ends in the save-error toast.
			String custid = componentsMap.get("custid").values[0];
			// Title and description are the first values under cids "1" and "2"; if either entry
			// is absent from the data, getJSONObject throws and nothing is saved.
			JSONArray jsonArray = jsonObject.getJSONObject("submission").getJSONObject("data").getJSONObject("1").getJSONArray("values");
			if(jsonArray!=null && jsonArray.length()>0)
				title = jsonArray.optString(0, "");
			jsonArray = jsonObject.getJSONObject("submission").getJSONObject("data").getJSONObject("2").getJSONArray("values");
			if(jsonArray!=null && jsonArray.length()>0)
				desc = jsonArray.optString(0, "");
			// Both modes store the full submission JSON with status "PENDING"; Add inserts the
			// record and edit updates it.
			if ("Add".equalsIgnoreCase(action)) {
				CustomerEntity customer = new CustomerEntity(custid, title, desc, "PENDING", jsonStringData);
				InsertQueries.insertCustomer(context, customer);

			} else if("edit".equalsIgnoreCase(action)){
				CustomerEntity customer = new CustomerEntity(custid, title, desc, "PENDING", jsonStringData);
				UpdateQueries.updateCTBData(context, customer);
				
			}
			retval = true;
			// The activity closes only after a successful save.
			finish();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "The customer could not be saved.", Toast.LENGTH_LONG).show();
			// Still true, so the WebView does not load the submission URL, and the activity stays
			// open for another try.
			retval = true;
		}
		return retval;
	}
	
	/**
	 * Parses json again on each call and looks up submission.data by the component's cid; a
	 * missing entry or empty values leave the component unchanged, and the same object is changed
	 * and returned.
	 */
	private Component populateComponentsFromJSON(Component component, String json) throws JSONException{
		JSONArray jsonArray=null;
		JSONObject jsonObject = new JSONObject(json);
		JSONObject obj = jsonObject.getJSONObject("submission").getJSONObject("data").optJSONObject(component.cid);
		if(obj!= null)
			jsonArray = obj.optJSONArray("values");
		if(jsonArray!= null && jsonArray.length()>0){
			String []array = new String[jsonArray.length()];
			for(int i=0; i<jsonArray.length(); i++){
				array[i]=jsonArray.getString(i);
			}
			component.values = array;
		}
		return component;
	}

	/**
	 * Expects webform.components, each with cid, form_key and type plus an optional extra object
	 * whose values are kept as strings. A later component with the same form_key replaces an
	 * earlier one. On any parse error the components read so far are returned, so the map may be
	 * empty.
	 */
	private HashMap<String, Component> getComponents(String jsonString) {
		HashMap<String, Component> componentMap = new HashMap<String, RegistrationActivity.Component>();

		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(jsonString);
			JSONObject components = jsonObject.getJSONObject("webform").getJSONObject("components");
			Iterator<String> ii = components.keys();
			String s;
			while (ii.hasNext()) {
				s = ii.next();
				Component c = new Component();
				JSONObject component = components.getJSONObject(s);
				c.cid = component.getString("cid");
				c.form_key = component.getString("form_key");
				c.type = component.getString("type");
				c.extras = new HashMap<>();
				JSONObject extrasObj = component.optJSONObject("extra");
				if(extrasObj!=null){
					Iterator<String> kk = extrasObj.keys();
					while (kk.hasNext()) {
						String k = kk.next();
						c.extras.put(k, extrasObj.optString(k));
					}
				}

				Log.d(TAG, "c=" + c);
				componentMap.put(c.form_key, c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return componentMap;
	}

	/**
	 * Builds {"webform":...,"submission":{"data":{cid:{"values":[...]}}}} from the URL's query
	 * parameters, with the webform value taken from the stored setting.
	 */
	private String getComponentJSON(HashMap<String, Component> componentMap, String url) {
		StringBuffer json = new StringBuffer("{\"webform\":\""+SelectQueries.getSetting(this, Settings.REGISTRATION_FORM_UUID)+"\",\"submission\":{\"data\":{");
		Uri uri = Uri.parse(url);
		Set<String> parameters = uri.getQueryParameterNames();
		for (String s : parameters) {
			// The key runs from index 10, just past "submitted[", to the first "]", so
			// "submitted[custid]" gives "custid" and "submitted[tags][red]" gives "tags"; each key
			// is expected to be a form_key in the map, since the lookup result is used directly.
			if(s.startsWith("submitted[")){
				String key = s.substring(10, s.indexOf("]"));
				List<String> values = uri.getQueryParameters(s);
				for (String x : values) {
					Log.d(TAG, "parameter="+s+"; values="+x);
				}
				String[] arr = new String[values.size()];
				values.toArray(arr);
				Component component = componentMap.get(key);
				Log.d(TAG, "key="+key);
				// Several parameters can share one key, as submitted[tags][red] and
				// submitted[tags][blue] do, and their values are appended to those already stored,
				// giving [red, blue]; toArray allocates a new array when arr is too small.
				if(component.values!=null){
					List<String> all = new ArrayList<String>(Arrays.asList(component.values));
					all.addAll(values);
					arr = all.toArray(arr);
				}
				component.values = arr;
				// In Add mode any submitted custid is replaced by a random UUID, so each new
				// customer gets its own id.
				if("custid".equalsIgnoreCase(key) && "Add".equalsIgnoreCase(action)){
					component = componentMap.get("custid");
					arr = new String[1];
					arr[0]=UUID.randomUUID().toString();
					component.values = arr;
				}
				Log.d(TAG, component.toString());
			}
		}
		// Only components with at least one value are written, in HashMap order.
		for (Component component : componentMap.values()) {
			if(component.values!=null && component.values.length!=0){
				json.append("\"").append(component.cid).append("\":{\"values\":[");
				for (String str : component.values) {
					json.append(JSONObject.quote(str)).append(",");
				}
				json.delete(json.length()-1, json.length());
				json.append("]},");
			}
		}
		// Removes the comma after the last entry; with no entries the last character is "{", and
		// data stays empty.
		if(json.lastIndexOf(",")==json.length()-1)
			json.delete(json.length()-1, json.length());
		json.append("}}}");
		Log.d(TAG, json.toString());
		return json.toString();
	}
	/**
	 * Parsed form component: cid keys the submission data, form_key names the form field and keys
	 * the map, values stays null until filled, and extras holds settings such as aslist and
	 * multiple.
	 */
	private class Component{
		String cid;
		String form_key;
		String type;
		String[] values;
		HashMap<String, String> extras;
		@Override
		public String toString() {
			return "Component [cid=" + cid + ", form_key=" + form_key
					+ ", type=" + type + ", values="
					+ Arrays.toString(values) + "]";
		}
	}
	/**
	 * Logs the object it receives and always returns "success".
	 */
	class Submit {
		public String submit(Object theForm) {
			Log.d(TAG, "theForm="+theForm);
			return "success";
		}
	}

}
