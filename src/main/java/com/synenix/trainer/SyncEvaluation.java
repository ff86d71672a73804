/*
 * Uploads one stored evaluation session and then its images to the server on a background thread,
 * with a blocking progress dialog shown meanwhile. doInBackground posts the session JSON through
 * sendJsonObject and saves the returned server session id locally. It then sends each image
 * through sendImageJson, marking each image and finally the session as synced. The string it
 * returns ("Uploaded", "error" or "NotAvailable") decides which toast onPostExecute shows.
 */
package com.synenix.trainer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;

import com.synenix.trainer.entities.EvaluationImageEntity;
import com.synenix.trainer.queries.SelectQueries;
import com.synenix.trainer.queries.UpdateQueries;

import java.io.File;
import java.io.IOException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncEvaluation extends AsyncTask< Void, Integer, String >
{
	/**
	 * Used for database queries, settings lookups, the dialog and the toasts, so it must be a
	 * context that can host a dialog.
	 */
	Context context;
	private ProgressDialog mProgressDialog;

	public SyncEvaluation ( Context context )
	{
		this.context = context;

	}

	@ Override
	protected void onPreExecute ( )
	{
		super.onPreExecute ( );
		showProgressDialog ( );
	}

	private void showProgressDialog ( )
	{

		// The dialog is built once per task instance and shown on each call.
		if ( mProgressDialog == null )
		{

			mProgressDialog = new ProgressDialog ( context );
			mProgressDialog.setMessage ( "Uploading Evaluation" );
			mProgressDialog.setCancelable ( false );
			// Returning true consumes every key, Back included, so with setCancelable(false) the
			// dialog stays up until onPostExecute dismisses it.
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
	protected String doInBackground ( Void ... params )
	{

		// Only one evaluation is uploaded per run. With none stored the task returns
		// "NotAvailable" and no toast appears.
		if ( SelectQueries.isEvaluationExists ( context ) )
		{
			JSONObject sessionEvaluation = SelectQueries.getOneEvaluation ( context );

			String status = sendJsonObject (sessionEvaluation , "http://portal.example/evaluate/img-upld-session" );
			// sendJsonObject returns either the raw response body or the literal "error", so any
			// other value here is a body whose JSON status was "success".
			if ( !"error".equals ( status ) )
			{
				JSONObject responseJson = null;
				// Stays 0 if the body cannot be parsed. In that case the local session is not
				// updated, but the image uploads still run with that value.
				long server_session_id = 0;
				try
				{
					responseJson = new JSONObject ( status );
					server_session_id = responseJson.optLong ( "server_session_id" );
					UpdateQueries.updateSessionEvaluation ( context , sessionEvaluation.optLong ( "dev_session_id" ) , server_session_id );
				}
				catch ( JSONException e )
				{
					e.printStackTrace ( );
				}

				// Images are looked up by the device-side session id, not the server one.
				ArrayList<EvaluationImageEntity> imageEntity = SelectQueries.getImageEvaluation ( context , sessionEvaluation.optLong ( "dev_session_id" ) );

				for ( EvaluationImageEntity image : imageEntity )
				{
					String jsonImage = sendImageJson ( image , server_session_id );
					// The first failing image ends the task with "error". Images already sent stay
					// marked through updateEvaluationImage, and the session is not marked synced.
					if ( !"success".equals ( jsonImage ) )
					{
						return "error";
					}
					else
						UpdateQueries.updateEvaluationImage ( image.id , context );

				}

				// Reached only when every image succeeded or the list was empty, so marking the
				// session synced is always the last step.
				UpdateQueries.updateEvalSyncStatus ( context , sessionEvaluation.optLong ( "dev_session_id" ) );
				return "Uploaded";
			}
			else
				return "error";
		}
		return "NotAvailable";

	}

	/**
	 * Posts one image as multipart form data with the server session id and capture time, using
	 * the stored TOKEN and SESS_NAME_ID settings as headers. Returns "success" or "error".
	 */
	private String sendImageJson ( EvaluationImageEntity image , long sessId )
	{
		String result = null;
		HttpClient httpclient = new DefaultHttpClient ( );
		HttpResponse response;
		HttpPost httppost = new HttpPost ( "http://portal.example/session-img/img-upld" );
		httppost.setHeader ( new BasicHeader ( "X-CSRF-Token" , SelectQueries.getSetting ( context , "TOKEN" ) ) );
		httppost.setHeader ( new BasicHeader ( "Cookie" , SelectQueries.getSetting ( context , "SESS_NAME_ID" ) ) );

		// The path is APP_FOLDER joined directly with the image id, so the id serves as the file
		// name.
		File imageFile = new File ( Constants.APP_FOLDER + image.id );

		// When the file is missing, no request is made and the method falls through to return
		// "success", so the caller still marks the image as done.
		if ( imageFile.exists ( ) )
		{

			MultipartEntityBuilder multiPartEntityBuilder = MultipartEntityBuilder.create ( );
			// Add text data
			multiPartEntityBuilder.addTextBody ( "session_id" , sessId + "" );
			multiPartEntityBuilder.addTextBody ( "image_capture_time" , image.timeCapture + "" );

			// Add binary data
			FileBody fileBody = new FileBody ( imageFile );
			multiPartEntityBuilder.addPart ( "image" , fileBody );
			// Finally build the multi-part entity
			httppost.setEntity ( multiPartEntityBuilder.build ( ) );

			// Any exception leaves result null, which gives "error" below.
			try
			{
				// Execute HTTP Post Request
				response = httpclient.execute ( httppost );
				result = EntityUtils.toString ( response.getEntity ( ) , "utf8" );
			}
			catch ( Exception e )
			{
				e.printStackTrace ( );
			}

			JSONObject jsonResponse = null;

			try
			{
				if ( result != null )
					jsonResponse = new JSONObject ( result );
			}
			catch ( JSONException e )
			{
				e.printStackTrace ( );
			}

			// Success needs a JSON body whose "status" is exactly "success"; for example
			// {"status":"ok"} gives "error".
			return jsonResponse != null && "success".equals ( jsonResponse.optString ( "status" ) ) ? "success" : "error";

		}

		return "success";
	}

	@ Override
	protected void onPostExecute ( String result )
	{
		if ( mProgressDialog != null )
		{
			mProgressDialog.dismiss ( );
		}

		// "NotAvailable" matches neither branch, so no toast is shown.
		if ( "Uploaded".equals ( result ) )
			Toast.makeText ( context , "Data uploaded successfully." , Toast.LENGTH_LONG ).show ( );
		else if ( "error".equals ( result ) )
			Toast.makeText ( context , "Data uploading failed. Try again later." , Toast.LENGTH_LONG ).show ( );
	}

	/**
	 * Posts finalJson as a UTF-8 JSON body with the stored token and cookie headers. It returns
	 * the raw response body when that parses as JSON with status "success", and the literal
	 * "error" otherwise, so callers can still read other fields such as server_session_id.
	 */
	private String sendJsonObject ( JSONObject finalJson , String url )
	{

		String result = null;
		HttpClient httpclient = new DefaultHttpClient ( );
		HttpResponse response;
		HttpPost httppost = new HttpPost ( url );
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

		JSONObject jsonResponse = null;

		try
		{
			if ( result != null )
				jsonResponse = new JSONObject ( result );
		}
		catch ( JSONException e )
		{
			e.printStackTrace ( );
		}

		// optString gives "" when the status field is missing, so such a body counts as failure.
		if ( jsonResponse == null || !"success".equals ( jsonResponse.optString ( "status" ) ) )
			result = "error";

		return result;
	}
}
