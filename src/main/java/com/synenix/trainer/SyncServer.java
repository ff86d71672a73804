/*
 * Posts a caller-supplied JSON object to one of five server endpoints, chosen by match, using the
 * given user's session cookie and CSRF token. Before sending, it calls
 * UpdateQueries.updateStatusProgress with IN_PROGRESS and PENDING. After the request,
 * onPostExecute calls it again with COMPLETE on HTTP 200, or PENDING otherwise, each paired with
 * IN_PROGRESS. Only the status code decides success; the body is just logged.
 */
package com.synenix.trainer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;

import com.synenix.trainer.queries.UpdateQueries;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SyncServer extends AsyncTask< Void, Void, Boolean >
{

	/**
	 * Left null when the request throws, so doInBackground then returns null.
	 */
	Boolean value;
	User user;
	JSONObject json;
	/**
	 * Selects the endpoint: 1 slide, 2 presentation, 3 session, 4 location.
	 */
	int match;
	private Context context;
	private ProgressDialog mProgressDialog;

	public SyncServer ( JSONObject json , int match , User user , Context context )
	{
		this.user = user;

		this.json = json;
		this.match = match;
		this.context = context;
	}

	@ Override
	protected void onPreExecute ( )
	{
		showProgressDialog ( );
	}

	@ Override
	protected Boolean doInBackground ( Void ... arg )
	{

		HttpClient httpclient = new DefaultHttpClient ( );
		HttpPost httpPost;
		// Any other match value, such as 0, falls through to the user login endpoint.
		if ( match == 1 )
			httpPost = new HttpPost ( "http://portal.example//msmart_trainer/slide/" );
		else if ( match == 2 )
			httpPost = new HttpPost ( "http://portal.example//msmart_trainer/presentation/" );
		else if ( match == 3 )
			httpPost = new HttpPost ( "http://portal.example//msmart_trainer/session/" );
		else if ( match == 4 )
			httpPost = new HttpPost ( "http://portal.example//msmart_trainer/location/" );
		else
			httpPost = new HttpPost ( "http://portal.example//msmart_trainer/user/login" );
		try
		{
			// Runs on the background thread before the request, so the status changes even if the
			// request later fails; onPostExecute then resets it.
			UpdateQueries.updateStatusProgress ( context , SyncStatus.IN_PROGRESS , SyncStatus.PENDING );
			StringEntity se = new StringEntity ( json.toString ( ) , "UTF-8" );
			se.setContentType ( new BasicHeader ( "Content-Type" , "application/json" ) );
			httpPost.setEntity ( se );
			// The cookie is built as name=id from the user's session fields.
			httpPost.setHeader ( "Cookie" , user.getSession_name ( ) + "=" + user.getSession_id ( ) );
			httpPost.setHeader ( "Content-Type" , "application/json" );
			httpPost.setHeader ( "x-csrf-token" , user.getCsrfToken ( ) );
			HttpResponse response = httpclient.execute ( httpPost );

			String jsonResponse = EntityUtils.toString ( response.getEntity ( ) );

			Log.d ( "Server" , jsonResponse );
			// Only exactly HTTP 200 counts as success.
			value = response.getStatusLine ( ).getStatusCode ( ) == HttpStatus.SC_OK;

		}
		catch ( ClientProtocolException e )
		{
			e.printStackTrace ( );
		}
		catch ( IOException e )
		{
			e.printStackTrace ( );
		}

		return value;
	}

	@ Override
	protected void onPostExecute ( Boolean result )
	{
		if ( mProgressDialog != null )
		{
			mProgressDialog.dismiss ( );
		}

		// Boolean.TRUE.equals treats a null result, left by an exception in doInBackground, as
		// failure.
		UpdateQueries.updateStatusProgress ( context , Boolean.TRUE.equals ( result ) ? SyncStatus.COMPLETE : SyncStatus.PENDING , SyncStatus.IN_PROGRESS );
	}

	private void showProgressDialog ( )
	{
		if ( mProgressDialog == null )
		{
			mProgressDialog = new ProgressDialog ( context );
			// The message comes from R.string.obtain_location whatever the value of match.
			mProgressDialog.setMessage ( context.getString ( R.string.obtain_location ) );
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
}
