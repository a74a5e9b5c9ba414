// Stand-in for Google Mobile Ads (not served): the SDK entry point; initialising does nothing.
package c.j.b.b.e.a;

import android.content.Context;

import c.j.b.b.a.r.b_2;

public class dw1 {
    private static final dw1 INSTANCE = new dw1();

    public static dw1 b() {
        return INSTANCE;
    }

    public void a(Context context, String appId, Object listener) {}

    public b_2 a(Context context) {
        return new b_2();
    }
}
