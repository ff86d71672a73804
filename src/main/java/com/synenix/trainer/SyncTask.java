/*
 * Base background task that either refreshes presentation data or downloads presenter images
 * through ContextCommons, as chosen by the remind and images flags, with an optional blocking
 * progress dialog. Subclasses supply afterExecution, which onPostExecute calls after handling the
 * result. A result of "logout" clears the stored credentials and returns to the login screen. Any
 * other result except "success" shows a sync error toast.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.widget.Toast;

import com.synenix.trainer.queries.InsertQueries;

public abstract class SyncTask extends AsyncTask< Void, Void, String >
{

	private ProgressDialog	mProgressDialog;
	private Context			context;
	private boolean			remind	= false;
	private boolean			images	= false;
	private boolean			showProgress;

	public SyncTask ( Context context , boolean remind , boolean images , boolean showProgress )
	{
		this.context = context;
		this.remind = remind;
		this.images = images;
		this.showProgress = showProgress;
	}

	abstract void afterExecution ( );

	@ Override
	protected void onPreExecute ( )
	{
		if ( showProgress )
		{
			showProgressDialog ( );
		}
	}

	@ Override
	protected String doInBackground ( Void ... arg )
	{
		// remind takes precedence when both flags are set. When both are false, the empty string
		// is returned, which onPostExecute reports as a sync error.
		String response = "";
		if ( remind )
		{
			try
			{
				response = ContextCommons.loadUpdatedPresentation ( context );
			}
			catch ( Exception e )
			{
				e.printStackTrace ( );
				// An exception from loadUpdatedPresentation is turned into "error", which leads to
				// the generic sync error toast.
				response = "error";
			}
		}
		else if ( images )
			response = ContextCommons.downloadPresenterImages ( context );
		return response;
	}

	@ Override
	protected void onPostExecute ( String result )
	{
		if ( mProgressDialog != null )
		{
			mProgressDialog.dismiss ( );
		}

		if ( !"success".equals ( result ) )
		{
			if ( "logout".equals ( result ) )
			{
				// Blanks the stored user id and password before the user is sent to LoginActivity.
				InsertQueries.setSetting ( context , "USER_ID" , "" );
				InsertQueries.setSetting ( context , "PASSWORD" , "" );
				Intent intent = new Intent ( context , LoginActivity.class );
				intent.setFlags ( Intent.FLAG_ACTIVITY_CLEAR_TOP );
				context.startActivity ( intent );
				( ( Activity ) context ).finish ( );
				Toast.makeText ( context , context.getResources ( ).getString ( R.string.invalid_token ) , Toast.LENGTH_LONG ).show ( );
			}
			else
				Toast.makeText ( context , context.getResources ( ).getString ( R.string.sync_exception ) , Toast.LENGTH_LONG ).show ( );
		}

		// Called on every outcome, including after a logout redirect.
		afterExecution ( );
	}

	private void showProgressDialog ( )
	{
		String message;

		// The message depends only on remind, so a task with images set alone shows the download
		// text.
		if ( remind )
		{
			message = context.getString ( R.string.obtain_presenter_json );
		}
		else
		{
			message = context.getString ( R.string.download_images );
		}

		if ( mProgressDialog == null )
		{

			mProgressDialog = new ProgressDialog ( context );
			mProgressDialog.setMessage ( message );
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
