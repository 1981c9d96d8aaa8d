/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.sylarix.engine;

import android.util.Log;

public class Logger {
    public static void logInfo(String message) {
        Log.i("Engine", message);
    }
}
