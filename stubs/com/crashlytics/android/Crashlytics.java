// Stand-in for the Crashlytics crash reporter: logs exceptions; no report leaves the device.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {

    private static final Crashlytics instance = new Crashlytics();

    public final Core core = new Core();

    public static Crashlytics getInstance() {
        return instance;
    }

    public static final class Core {
        public void logException(Throwable throwable) {
            Log.e("CrashReporter", "Recorded exception", throwable);
        }
    }
}
