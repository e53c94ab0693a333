// Stand-in for the ad service (obfuscated names kept): no network and no real ads. A loaded native ad.
package d.d.b.a.e.a;

import d.d.b.a.a.u.k;

public class e5 extends k {

    public final w4 a_4 = new w4();
}
