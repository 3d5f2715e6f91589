/*
 * Writes debug messages to standard error, putting the tag and a colon before tagged ones.
 */
package com.safedk.android.utils;

public class Logger {

    public static void d(String msg) {
        System.err.println(msg);
    }

    public static void d(String tag, String msg) {
        System.err.println(tag + ": " + msg);
    }
}
