// Stand-in for Google Mobile Ads (not served): the interstitial; it never loads and shows nothing.
package c.j.b.b.a;

import android.content.Context;

public class h {
    public String unitId;
    public d_2 request;
    public b_2 listener;

    public h(Context context) {}

    public void a(String unitId) {
        this.unitId = unitId;
    }

    public void a(d_2 request) {
        this.request = request;
    }

    public void setListener(b_2 listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {}
}
