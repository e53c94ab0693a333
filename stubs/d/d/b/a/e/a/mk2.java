// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The native ad loader's builder.
package d.d.b.a.e.a;

import android.os.RemoteException;

public class mk2 {

    private p5 listener;

    public void m5(p5 listener) throws RemoteException {
        this.listener = listener;
    }

    public void u3(x2 options) throws RemoteException {
    }

    public void w0(vi2 adListener) throws RemoteException {
    }

    public lk2 j4() throws RemoteException {
        return new lk2(listener);
    }
}
