package com.synenix.location;

import android.content.Context;
import android.content.res.Resources;

import com.synenix.trainer.R;

/**
 * Map error codes to messages that are used to inform users of errors. Uses
 * Context to retrieve string objects.
 * 
 */
public class LocationServiceErrorMessages {

    // Not instantiable; only the static lookup is used.
    private LocationServiceErrorMessages() {
    }

    /**
     * Returns an error message for an error code
     * @param context A Context. Used for getting Strings.
     * @param errorCode An error code for which to get an error message
     */
    static public String getErrorString(Context context, int errorCode) {
        // Get a handle to resources
        Resources mResources = context.getResources();

        // Codes are matched by literal value; each case returns a string from the given context's
        // resources, so the text follows the device locale. Any code not listed, including zero
        // and negative values, gets the generic unknown-error message, so every int input yields a
        // message and none throws here.
        switch (errorCode) {
        case 10:
            return mResources.getString(R.string.connection_error_misconfigured);
        case 8:
            return mResources.getString(R.string.connection_error_internal);
        case 5:
            return mResources.getString(R.string.connection_error_invalid_account);
        case 11:
            return mResources.getString(R.string.connection_error_license_check_failed);
        case 7:
            return mResources.getString(R.string.connection_error_network);
        case 6:
            return mResources.getString(R.string.connection_error_needs_resolution);
        case 3:
            return mResources.getString(R.string.connection_error_disabled);
        case 9:
            return mResources.getString(R.string.connection_error_invalid);
        case 1:
            return mResources.getString(R.string.connection_error_missing);
        case 2:
            return mResources.getString(R.string.connection_error_outdated);
        case 4:
            return mResources.getString(R.string.connection_error_sign_in_required);
        default:
            return mResources.getString(R.string.connection_error_unknown);
        }
    }
}
