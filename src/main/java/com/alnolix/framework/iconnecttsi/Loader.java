/*
 * Loads the two native libraries at most once; the synchronized flag turns later calls into
 * no-ops.
 */
package com.alnolix.framework.iconnecttsi;

public class Loader {
    private static boolean loaded = false;

    public static synchronized void load() {
        if (loaded)
            return;

        System.loadLibrary("gnustl_shared");
        System.loadLibrary("iconnecttsi");

        loaded = true;
    }
}
