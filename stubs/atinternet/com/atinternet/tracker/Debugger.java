// Stand-in for the AT Internet tracker SDK, which no registry serves: the SDK's on-screen debugger,
// which this stand-in never shows, so remove() only logs.
package com.atinternet.tracker;

import android.util.Log;

public final class Debugger {

    private Debugger() {
    }

    public static void remove() {
        Log.v(ATInternet.TAG, "Debugger.remove");
    }
}
