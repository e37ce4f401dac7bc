/*
 * Kills the app's own process at once; no lifecycle callbacks run first.
 */
package com.zalmera.silhouette;

import android.os.Process;

/**
 * Ends the app.
 */
public class AppExit {

    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
