// Stand-in for the Flurry analytics SDK (not served): its event bus; keeps nothing.
package c.h.b;

public class u1 {
    public static u1 a() {
        return new u1();
    }

    public void a(String event, Object subscriber) {}
}
