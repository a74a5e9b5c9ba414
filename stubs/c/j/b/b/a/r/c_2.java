// Stand-in for Google Mobile Ads (not served): the rewarded video ad listener.
package c.j.b.b.a.r;

import c.j.b.b.e.a.ad;

public interface c_2 {
    void D(); // loaded

    void x(); // opened

    void y(); // started

    void j(); // closed

    void v(); // completed

    void k(); // left the app

    void a(ad rewardItem); // rewarded

    void a(int error); // failed to load
}
