/*
 * Keeps a static bitmap slot that one screen fills and the save page reads, plus a camera and
 * storage permission check that either starts the system request or shows a toast.
 */
package com.zalmera.silhouette;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Holds the picture handed to the save page and checks the permissions the app needs.
 */
public class AppUtils {

    /**
     * The finished picture, set by the frame screen before it opens the save page.
     */
    public static Bitmap saveBitmap;

    /**
     * Checked and requested as one list, so grant results come back in this same order.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when every permission is granted. Otherwise it asks for them with request 123 when ask
     * is true, or tells the user that they are needed when it is false, and returns false.
     */
    public static boolean checkPermissions(Context context, Activity activity, boolean ask) {
        boolean granted = true;
        // No early exit: one missing permission is enough to make the result false.
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            return true;
        }
        if (ask) {
            // The request is asynchronous: this returns false at once, and the answer arrives in
            // the activity's onRequestPermissionsResult with code 123.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 123);
        } else {
            Toast.makeText(context, R.string.permissionsNeeded, Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
