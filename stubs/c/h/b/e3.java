// Stand-in for the Flurry analytics SDK (not served): its settings; keeps nothing.
package c.h.b;

public class e3 {
    public static e3 a() {
        return new e3();
    }

    public void a(String key, Object value) {}
}
