// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The interstitial: loaded at once, and closed as soon as it is shown.
package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean loaded;
    private c_2 listener;

    public l(Context context) {
    }

    public void d(String adUnitId) {
    }

    /** Loads the ad: from then it is ready to show. */
    public void b(e_2 request) {
        loaded = true;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Shows the ad, which closes at once: the listener set when the close runs hears o(). */
    public void f() {
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.o();
                }
            }
        });
    }
}
