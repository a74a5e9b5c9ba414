// Stand-in for Google Mobile Ads (not served): a binder interface; a_3.a wraps the binder it reads.
package c.j.b.b.c;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    class a_3 {
        public static a_2 a(IBinder binder) {
            return () -> binder;
        }
    }
}
