/*
 * Obtains a device location behind a blocking progress dialog, saves it for a session, and then
 * hands control to the subclass through onCompletion. onPreExecute shows the dialog and registers
 * a listener with the network and passive providers. doInBackground polls for up to fifteen
 * seconds, keeps the most accurate fix from SampleItemFragment, and falls back to the last known
 * GPS fix. onPostExecute unregisters the listener and either stores the location or offers a
 * retry.
 */
package com.synenix.trainer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.synenix.trainer.queries.InsertQueries;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AsyncLocation extends AsyncTask<Void, Void, Boolean>{

    private boolean isCancel;

    private Context context;
    private ProgressDialog mProgressDialog;
    private long session_id;
    final LocationManager mLocationManager;
    final ContentResolver mContentResolver;
    private LocationListener mLocationListener;


    /**
     * Both coordinates stay at 0 until processLocation finds a fix, and onPostExecute treats 0,0
     * as no location found.
     */
    private double mGPSLatitude = 0D;

    private double mGPSLongitude = 0D;

    private static final int GPS_WAIT_TIME = 15 * 1000; //15 secs

    /**
     * Compared with Location.getAccuracy, which is in meters. GPS_WAIT_TIME bounds the poll loop,
     * which with one-second sleeps allows about fifteen polls.
     */
    private static final int MIN_ACCURACY = 10;

    private Location networkLocation;

    private Location googleLocation;

    private String locationType;


    public AsyncLocation(Context context, long session_id) {
        super();
        attach(context);
        this.mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.mContentResolver = context.getContentResolver();
        this.session_id = session_id;

    }

    /**
     * Clears the held context. onPreExecute, onPostExecute and the dialogs all use it, so attach
     * must supply a live context before any of them run.
     */
    public void detach() {
        context = null;
    }

    public void attach(Context parent) {
        context = parent;
    }

    /**
     * Stores the obtained location, or offers a retry when none was found.
     * Runs on the main thread.
     */
    @Override
    protected void onPostExecute(Boolean result) {
        mLocationManager.removeUpdates(mLocationListener);
        if (!isCancel) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            if (mGPSLatitude == 0D && mGPSLongitude == 0D) {
                String message = context.getString(R.string.no_locn_msg);
                showGPSRetryDialog(message);
            } else {
                try {
                    // googleLocation is the fix whose coordinates were read, either the polled one
                    // or the last known GPS one, so it is non-null here. A JSONException is only
                    // logged, and onCompletion still runs.
                    JSONObject json = Commons.getLocation(googleLocation);
                    long location_id = InsertQueries.addLocation(context,json,session_id,locationType);
                    Log.d("Location","" +location_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                //finish this task
                onCompletion();
            }
        }
    }

    /**
     * Yes starts a fresh AsyncLocation for the same session. Its onCompletion returns to
     * LandingActivity, clearing the activities above it, and finishes the current screen, which
     * requires context to be an Activity. No runs this task's onCompletion.
     */
    private void showGPSRetryDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage(message);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                new AsyncLocation(context, session_id) {

                    @Override
                    public void onCompletion() {
                        Intent intent = new Intent(context,LandingActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    }
                }.execute();
                dialog.cancel();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                onCompletion();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onPreExecute() {
        showProgressDialog();
        // Runs on the main thread before doInBackground, so the listener registered here gets its
        // callbacks on the main thread's looper.
        initiateLocationRequest();
    }

    @Override
    protected void onCancelled() {
        // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute, so the
        // listener must be removed here too.
        super.onCancelled();
        mLocationManager.removeUpdates(mLocationListener);
    }


    /**
     * Called after a location is saved, after the user declines a retry, or after the user
     * confirms cancelling; the subclass decides what follows.
     */
    public abstract void onCompletion();

    /**
     * Runs on a background thread and waits for a location. The result
     * is passed to onPostExecute(), which is called on the UI thread.
     */
    @Override
    protected Boolean doInBackground(Void... params) {
        processLocation();
        return true;
    }

    private void processLocation() {
        long startTime = Calendar.getInstance().getTimeInMillis();
        // Polls while under 15 seconds have passed, unless a network fix has arrived through the
        // listener and the polled fix reports 10 meters or less. Example: with a network fix
        // present, polled accuracies of 25, 12 and 8 stop the loop after the third poll.
        while(!(networkLocation != null && googleLocation != null && googleLocation.getAccuracy() <= MIN_ACCURACY) && ((Calendar.getInstance().getTimeInMillis() - startTime) < GPS_WAIT_TIME)) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // cancel(true) interrupts this thread, and returning here leaves the coordinates
                // at 0.
                return;
            }
            Location location = SampleItemFragment.getLatestLocation();
            if (isLocationBetter(location, googleLocation)) {
                googleLocation = location;
            }
        }
        if (googleLocation != null) {
            mGPSLatitude = googleLocation.getLatitude();
            mGPSLongitude = googleLocation.getLongitude();
        } else {
            // With no polled fix, falls back to the GPS provider's last known location. That may
            // also be null, in which case the coordinates stay at 0 and onPostExecute offers a
            // retry; a non-null fix is also stored as googleLocation so it can be saved.
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gpsLocation != null) {
                mGPSLatitude = gpsLocation.getLatitude();
                mGPSLongitude = gpsLocation.getLongitude();
            }

            if (googleLocation == null) {
                googleLocation = gpsLocation;
            }
        }
    }

    private void initiateLocationRequest() {
        mLocationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (location != null) {
                    // Only fixes from the network provider are kept; passive updates from other
                    // providers are dropped. networkLocation serves only as a condition for ending
                    // the poll loop early.
                    if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
                        if (isLocationBetter(location, networkLocation)) {
                            networkLocation = location;
                        }
                    }
                }
            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {

            }

            @Override
            public void onProviderEnabled(String s) {

            }

            @Override
            public void onProviderDisabled(String s) {

            }
        };
        // Network updates come at most every 20 seconds with no distance threshold, and passive
        // updates arrive whenever another client triggers a fix.
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20 * 1000, 0, mLocationListener);
        mLocationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, mLocationListener);
    }

    /**
     * A location is better when there is no current one or when it is more accurate.
     */
    private boolean isLocationBetter(Location newLocation, Location currentLocation) {
        // Lower accuracy values mean a smaller error radius. Example: a new 8 against a current 12
        // gives -4, so the new fix wins; equal accuracy keeps the current fix.
        return currentLocation == null || (newLocation.getAccuracy() - currentLocation.getAccuracy()) < 0;
    }

    private void showProgressDialog() {
        if (null == mProgressDialog) { // Check to see if a progress dialog has already been created, if not then create it
            mProgressDialog = new ProgressDialog(this.context);
            mProgressDialog.setMessage(this.context.getString(R.string.obtain_location));
            mProgressDialog.setCancelable(false); // Set if the ProgressDialog should be canceled by the BACK key
            // Pressing Cancel closes the progress dialog and asks for confirmation. No shows the
            // progress dialog again; Yes marks the task cancelled, interrupts the background
            // thread and ends with onCompletion.
            mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    new AlertDialog.Builder(context).setTitle(R.string.upload_cancel_title).setCancelable(false).setMessage(R.string.upload_cancel_message).setPositiveButton(R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    isCancel = true;
                                    cancel(true);
                                    mProgressDialog.dismiss();
                                    dialog.dismiss();
                                    onCompletion();
                                }
                            }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mProgressDialog.show();
                        }
                    }).show();
                }
            });

            // Consumes every key, including Back, so the dialog can only be left through its
            // Cancel button.
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return true; // Consume the event, don't do anything
                }
            });
        }
        mProgressDialog.show(); // Display the progress dialog
    }



}
