// Stand-in for Google Mobile Ads (not served): the native ad loader's builder; nothing loads, so the callbacks are not kept.
package c.j.b.b.e.a;

import android.content.Context;
import android.os.RemoteException;

import c.j.b.b.a.b_2;
import c.j.b.b.a.m.g;

public class iu1 {
    public iu1(Context context, String unitId) {}

    public void a(g.b_2 callback) throws RemoteException {}

    public void a(b_2 listener) throws RemoteException {}

    public iu1 V0() throws RemoteException {
        return this;
    }
}
