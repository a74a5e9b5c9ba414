// Stand-in for the Flurry analytics SDK (not served): its log settings; messages go to the Android log.
package c.h.b;

import android.util.Log;

public class z1 {
    public static boolean a; // uncaught exceptions not captured
    public static int b; // log level

    public static void a(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
