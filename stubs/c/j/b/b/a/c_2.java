// Stand-in for Google Mobile Ads (not served): the native ad loader; loading does nothing.
package c.j.b.b.a;

import android.content.Context;

import c.j.b.b.e.a.iu1;

public class c_2 {
    public c_2(Context context, iu1 builder) {}

    public void a(d_2 request) {}
}
