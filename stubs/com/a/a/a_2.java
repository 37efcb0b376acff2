// Stand-in for the Crashlytics crash reporter: logs exceptions; no report leaves the device.
package com.a.a;

import android.util.Log;

public final class a_2 {

    private static final a_2 instance = new a_2();

    public final Core c_3 = new Core();

    public static a_2 d() {
        return instance;
    }

    public static final class Core {
        public void a(Throwable throwable) {
            Log.e("CrashReporter", "Recorded exception", throwable);
        }
    }
}
