// Stand-in for the Flurry analytics SDK (not served): usable, but init keeps nothing and sends nothing.
package c.h.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final Object a = new Object(); // the session event subscriber
    public static String b_4; // the API key

    public static boolean b() {
        return true;
    }

    public static void a(Context context, String key) {}

    public static class c_2 {
        public boolean a; // capture uncaught exceptions
        public int b = 5; // log level
        public long c = 10000L; // continue session millis
        public boolean d; // programmatic exception capture only
        public boolean e; // MRAID
        public boolean f; // include background sessions in metrics
        public List<c.h.a.c_2> g = new ArrayList<>(); // session listeners
    }
}
