// Stand-in for Google Mobile Ads (not served): an ad request and its builder; extras are kept for tests.
package c.j.b.b.a;

import android.os.Bundle;

public class d_2 {
    public Bundle extras;

    public static class a_2 {
        public final d_2 request = new d_2();

        public void a(Class<?> adapter, Bundle extras) {
            request.extras = extras;
        }

        public d_2 a() {
            return request;
        }
    }
}
