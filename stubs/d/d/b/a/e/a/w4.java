// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The engine behind a native ad, which the app destroys when the ad is replaced.
package d.d.b.a.e.a;

import android.os.RemoteException;

public class w4 {

    public boolean destroyed;

    public void destroy() throws RemoteException {
        destroyed = true;
    }
}
