// Stand-in for the keep-alive library (not served): the base application; it gives the static context a_5.
package c.c.a.a;

import android.app.Application;
import android.content.Context;

public class a_2 extends Application {
    public static Context a_5;

    @Override
    public void onCreate() {
        super.onCreate();
        a_5 = this;
    }
}
