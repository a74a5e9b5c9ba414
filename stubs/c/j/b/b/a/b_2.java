// Stand-in for Google Mobile Ads (not served): the ad listener; nothing loads, so nothing calls it.
package c.j.b.b.a;

public abstract class b_2 {
    public void onFailedToLoad(int error) {}

    public void onLoaded() {}

    public void onClosed() {}
}
