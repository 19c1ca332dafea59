/*
 * Asks for camera and microphone access together through one process-wide instance and reports a
 * single yes or no. requestCameraAndRecordAudio answers at once when both permissions are held.
 * Otherwise it keeps the callback and asks the activity, which must forward its
 * onRequestPermissionsResult here for that callback to fire.
 */
package com.ixtevo.permission.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionMananger {
    private static final PermissionMananger INSTANCE = new PermissionMananger();
    private static final int REQUEST = 0x4ca;
    private static final String[] CAMERA_AUDIO = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
    private Callback pending;

    public interface Callback {
        void onResult(boolean granted);
    }

    public static PermissionMananger getInstances() {
        return INSTANCE;
    }

    /** At once when both are granted, else from the request's result. */
    public void requestCameraAndRecordAudio(Callback callback, Activity activity) {
        for (String permission : CAMERA_AUDIO) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Only one callback can wait at a time. A second request made before the result
                // arrives replaces the first callback, and the first one never hears back.
                pending = callback;
                activity.requestPermissions(CAMERA_AUDIO, REQUEST);
                return;
            }
        }
        callback.onResult(true);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST && pending != null) {
            Callback callback = pending;
            pending = null;
            int granted = PackageManager.PERMISSION_GRANTED;
            // The answer is true only when both results come back granted. An interrupted request
            // delivers an empty array, which gives false.
            callback.onResult(grantResults.length == 2 && grantResults[0] == granted && grantResults[1] == granted);
        }
    }
}
