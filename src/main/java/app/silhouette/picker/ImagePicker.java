/*
 * Starts the system picker for any image type, then decodes the chosen content into a bitmap when
 * the activity gets its result. Both calls use REQUEST_CODE to pair the request with its answer.
 */
package app.silhouette.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Lets the user pick an own picture with the system's image picker.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 234;

    /**
     * Opens the system's image picker; its answer comes back to the activity's onActivityResult
     * with request 234.
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The picked picture, or null when the result is not a picked picture or does not decode.
     */
    public static Bitmap getImageFromResult(Context context, int requestCode, int resultCode,
            Intent data) {
        // Cancelled picks, other requests and results without a content Uri all end here.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
                || data.getData() == null) {
            return null;
        }
        // try-with-resources closes the stream even when decoding fails. A missing file or any
        // other error gives null instead of an exception.
        try (InputStream stream = context.getContentResolver().openInputStream(data.getData())) {
            return BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            return null;
        }
    }
}
