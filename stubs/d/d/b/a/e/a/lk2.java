// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The native ad loader: each load hands a new ad to the listener, on the main looper.
package d.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class lk2 {

    private final p5 listener;

    public lk2(p5 listener) {
        this.listener = listener;
    }

    public void b1(jm2 request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a.m(new e5());
                }
            }
        });
    }
}
