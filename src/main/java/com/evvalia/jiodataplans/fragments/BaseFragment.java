/*
 * Handles the CALL_PHONE runtime permission for subclasses. checkCallPermission requests it when
 * missing, onRequestPermissionsResult sends a grant to the overridable onCallPermissionGranted
 * hook or shows a toast on denial, and getCallPermission pairs the request with a fresh check so
 * callers get an immediate answer.
 */
package com.evvalia.jiodataplans.fragments;

import static android.Manifest.permission.CALL_PHONE;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public static final int CALLRequestPermissionCode = 2;
    private static final Integer RECHARGE_ALERT = 1;

    public boolean checkCallPermission() {

        if (ContextCompat.checkSelfPermission(getActivity(), CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives later in onRequestPermissionsResult under request code 2.
            requestPermissions(new String[]{CALL_PHONE,}, CALLRequestPermissionCode);

        } else {
            return true;
        }
        // Returns false while the request dialog is showing, even if the user then grants it.
        return false;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {


            case CALLRequestPermissionCode:

                // An empty results array means the request was interrupted, and nothing is shown
                // then.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onCallPermissionGranted();
                    } else {
                        Toast.makeText(getActivity(), "Call permission needed", Toast.LENGTH_LONG).show();
                    }
                }

                break;
        }
    }

    public boolean getCallPermission() {
        // Starts a request when missing, but the check below reads the current state, so while the
        // dialog is up it returns false and a grant arrives later through onCallPermissionGranted.
        checkCallPermission();
        int callPhonePermission = ContextCompat.checkSelfPermission(getActivity(), CALL_PHONE);
        return callPhonePermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Empty by default; subclasses override it to act once the user grants the permission.
     */
    public void onCallPermissionGranted() {

    }

}
