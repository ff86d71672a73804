/*
 * Activity that shows a bundled HTML page from the app's assets in a WebView with JavaScript
 * enabled.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

public class EdgeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edge);
		WebView webView = (WebView)findViewById(R.id.webView);
		WebSettings settings=webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/masking/index.html");
	}
	 /**
	  * Fetches a URL's text line by line and joins the lines with no separator, so line breaks are
	  * lost from the result.
	  */
	 private String readHtml(String url) {
		 String out = "";
		 URL urlt;
		 BufferedReader input = null; 
	        try {
	        	urlt = new URL(url);
	            input = new BufferedReader(
	                new InputStreamReader(urlt.openStream()));
	            String line;
	            while ((line = input.readLine()) != null) {
	                out += line;
	            }
	            
	        } catch (MalformedURLException ex) {
	            // returns whatever was read so far
	        } catch (IOException ex) {
	            // returns whatever was read so far
	        }
	        finally {
	            // The close is guarded because input stays null when the URL or its stream could
	            // not be opened.
	            try {
	            	 if(input!=null){
	 	                input.close();
	 	            }
				} catch (IOException e) {
					e.printStackTrace();
				}
	        }
	        return out;
	 }

}
