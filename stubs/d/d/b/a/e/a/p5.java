// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Wraps the listener that is handed each loaded native ad.
package d.d.b.a.e.a;

import d.d.b.a.a.u.k;

public class p5 {

    public final k.a a;

    public p5(k.a listener) {
        this.a = listener;
    }
}
