/*
 * Gathers the stored sessions, one location per session and all of their slide records from the
 * local database into one JSON object, then posts it to the log endpoint behind a blocking dialog.
 * doInBackground builds the payload under "sessions", "locations" and "slides" and records each
 * sess_id. sendJsonArray sends it and, on success, updates those sessions through
 * UpdateQueries.updateSessionStatus. onPostExecute shows a toast for "Uploaded" or "Failed" and
 * then calls the subclass's afterExecution.
 */
package com.synenix.trainer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;

import com.synenix.trainer.queries.SelectQueries;
import com.synenix.trainer.queries.UpdateQueries;

import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SyncUploadLogs extends AsyncTask< Void, Integer, String >
{
	Context						context;

	private ProgressDialog		mProgressDialog;

	public SyncUploadLogs ( Context context )
	{
		this.context = context;

	}

	abstract void afterExecution ( );

	@ Override
	protected void onPreExecute ( )
	{
		super.onPreExecute ( );
		showProgressDialog ( );
	}

	private void showProgressDialog ( )
	{

		if ( mProgressDialog == null )
		{

			mProgressDialog = new ProgressDialog ( context );
			mProgressDialog.setMessage ( "Uploading Logs" );
			mProgressDialog.setCancelable ( false );
			mProgressDialog.setOnKeyListener ( new DialogInterface.OnKeyListener ( )
			{

				@ Override
				public boolean onKey ( DialogInterface dialog , int keyCode , KeyEvent event )
				{
					return true;
				}
			} );
		}

		mProgressDialog.show ( );
	}

	@ Override
	protected String doInBackground ( Void ... arg0 )
	{
		JSONObject locEntity = null;
		JSONObject finalJson = new JSONObject ( );

		JSONArray slideEntity = null;

		JSONArray slideArray = new JSONArray ( );

		// With no session present the task returns "NotAvailable": no request and no toast, though
		// afterExecution still runs.
		if ( SelectQueries.isSessionPresent ( context ) )
		{
			JSONArray sessionEntity = SelectQueries.getSomeSessions ( context );
			// Sized to sessionEntity so that sessId[i] matches session i.
			int [ ] sessId = new int [ sessionEntity.length ( ) ];
			JSONArray locationArray = new JSONArray ( );

			try
			{
				for ( int i = 0; i < sessionEntity.length ( ); i++ )
				{
					// Adds one location per session in the same order, so locations[i] belongs to
					// sessions[i]. getInt throws JSONException if sess_id is missing or not
					// numeric, which ends the task with "error".
					locEntity = SelectQueries.getLocationOnId ( context , sessionEntity.optJSONObject ( i ).getInt ( "sess_id" ) );

					locationArray.put ( locEntity );

					sessId [ i ] = sessionEntity.optJSONObject ( i ).getInt ( "sess_id" );

				}

			}
			catch ( JSONException e )
			{
				e.printStackTrace ( );
				return "error";
			}

			try
			{
				for ( int i = 0; i < sessionEntity.length ( ); i++ )
				{
					// Slides from all sessions are flattened into one array in session order,
					// unlike locations, which keep one entry per session.
					slideEntity = SelectQueries.getSlidesOnId ( context , sessionEntity.optJSONObject ( i ).getInt ( "sess_id" ) );

					for ( int j = 0; j < slideEntity.length ( ); j++ )
					{
						slideArray.put ( slideEntity.optJSONObject ( j ) );
					}

				}
			}
			catch ( JSONException e )
			{
				e.printStackTrace ( );
				return "error";
			}

			try
			{
				finalJson.put ( "sessions" , sessionEntity );
				finalJson.put ( "locations" , locationArray );
				finalJson.put ( "slides" , slideArray );
			}
			catch ( JSONException e )
			{
				e.printStackTrace ( );
				return "error";
			}

			// sessId is passed so that only the sessions in this payload get their status updated.
			String status = sendJsonArray ( finalJson , sessId );

			if ( "success".equals ( status ) )
				return "Uploaded";
			else
				return "Failed";
		}
		else
			return "NotAvailable";

	}

	@ Override
	protected void onPostExecute ( String result )
	{
		if ( mProgressDialog != null )
		{
			mProgressDialog.dismiss ( );
		}

		if ( "Uploaded".equals ( result ) )
			Toast.makeText ( context , "Data uploaded successfully." , Toast.LENGTH_LONG ).show ( );
		else if ( "Failed".equals ( result ) )
			Toast.makeText ( context , "Data uploading failed. Try again later." , Toast.LENGTH_LONG ).show ( );
		
		// Runs for every result, including "NotAvailable".
		afterExecution();
	}

	/**
	 * Posts the combined object with the stored token and cookie headers and returns "success" or
	 * "error".
	 */
	private String sendJsonArray ( JSONObject finalJson , int [ ] sessId )
	{
		// Starts as "" rather than null, so the contains test below still runs when the request
		// throws and result stays empty.
		String result = "";
		HttpClient httpclient = new DefaultHttpClient ( );
		HttpResponse response;
		String log_url = "http://portal.example/prslogs/presentation_logdata";
		HttpPost httppost = new HttpPost ( log_url );
		httppost.setHeader ( new BasicHeader ( "X-CSRF-Token" , SelectQueries.getSetting ( context , "TOKEN" ) ) );
		httppost.setHeader ( new BasicHeader ( "Cookie" , SelectQueries.getSetting ( context , "SESS_NAME_ID" ) ) );
		httppost.setHeader ( new BasicHeader ( "Content-Type" , "application/json" ) );

		StringEntity entity = null;
		try
		{
			entity = new StringEntity ( finalJson.toString ( ) , "UTF-8" );
		}
		catch ( UnsupportedCharsetException e1 )
		{
			e1.printStackTrace ( );
		}

		httppost.setEntity ( entity );

		try
		{
			// Execute HTTP Post Request
			response = httpclient.execute ( httppost );
			result = EntityUtils.toString ( response.getEntity ( ) , "utf8" );
		}
		catch ( ClientProtocolException e )
		{
			e.printStackTrace ( );
		}
		catch ( IOException e )
		{
			e.printStackTrace ( );
		}

		// This is a plain substring test on the raw body, not a parsed JSON status check.
		if ( result.contains ( "success" ) )
		{
			UpdateQueries.updateSessionStatus ( context , sessId );
			return "success";
		}
		else
			return "error";

	}
}
