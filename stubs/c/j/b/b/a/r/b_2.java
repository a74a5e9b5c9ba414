// Stand-in for Google Mobile Ads (not served): the rewarded video ad; it loads or rewards only when a test calls deliverLoaded/deliverReward.
package c.j.b.b.a.r;

import c.j.b.b.a.d_2;
import c.j.b.b.e.a.ad;

public class b_2 {
    public c_2 listener;

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd(String unitId, d_2 request) {}

    public void a() {}

    public void deliverLoaded() {
        listener.D();
    }

    public void deliverReward() {
        listener.a(new ad());
    }
}
