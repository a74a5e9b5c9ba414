// Stand-in for Google Mobile Ads (not served): a native ad and its loaded callback.
package c.j.b.b.a.m;

public class g {
    public interface b_2 {
        void a(g nativeAd);
    }
}
