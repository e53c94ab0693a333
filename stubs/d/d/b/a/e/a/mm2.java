// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The service itself: starting it only tells the listener, and the context is never touched.
package d.d.b.a.e.a;

import android.content.Context;

import d.d.b.a.a.x.b_2;
import d.d.b.a.a.x.c_2;

public class mm2 {

    private static final mm2 INSTANCE = new mm2();

    public static mm2 f() {
        return INSTANCE;
    }

    public void c(Context context, String appId, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
