// Stand-in for Google Mobile Ads (not served): its internal log and null-check helper.
package c.j.b.b.e.a;

import android.util.Log;

import java.util.Objects;

public class wf {
    public static void a(Object value, String message) {
        Objects.requireNonNull(value, message);
    }

    public static void c(String message, Throwable e) {
        Log.e("Ads", message, e);
    }

    public static void d(String message, Throwable e) {
        Log.w("Ads", message, e);
    }
}
