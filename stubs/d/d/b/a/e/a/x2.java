// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Wraps the native ad options.
package d.d.b.a.e.a;

import d.d.b.a.a.u.d_2;

public class x2 {

    public x2(d_2 options) {
    }
}
