// Stand-in for the Flurry analytics SDK (not served): the session listener registry; keeps nothing.
package c.h.b;

import c.h.a.c_2;

public class b2 {
    public static void a(c_2 listener) {}
}
