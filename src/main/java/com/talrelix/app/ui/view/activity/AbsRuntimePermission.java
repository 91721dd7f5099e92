/*
 * Lets a screen ask for a set of runtime permissions and go on only when all are held.
 * requestAppPermissions checks each one, asks the system only for the missing ones and stores the
 * message id. The system's answer comes back to onRequestPermissionsResult, which either shows
 * that message or calls onPermissionsGranted with the same request code.
 */
package com.talrelix.app.ui.view.activity;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. onPermissionsGranted runs once all of them are granted; when one
 * is refused, the message given to requestAppPermissions is shown instead.
 */
public abstract class AbsRuntimePermission extends AppCompatActivity {
    /**
     * Kept from the last requestAppPermissions call; a later call replaces it even if the earlier
     * request is still unanswered.
     */
    private int mMessageId;

    public abstract void onPermissionsGranted(int requestCode);

    public void requestAppPermissions(String[] permissions, int messageId, int requestCode) {
        mMessageId = messageId;
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        // With nothing missing, the grant callback runs at once, inside this call, and no system
        // prompt appears.
        if (missing.isEmpty())
            onPermissionsGranted(requestCode);
        else
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One refusal is enough: the message is shown and onPermissionsGranted does not run for
        // this request code.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, mMessageId, Toast.LENGTH_LONG).show();
                return;
            }
        }
        onPermissionsGranted(requestCode);
    }
}
