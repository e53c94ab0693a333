// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Native ad options and their builder.
package d.d.b.a.a.u;

import d.d.b.a.a.s;

public class d_2 {

    private d_2(a builder) {
    }

    public static class a {
        /** The video options. */
        public s e;

        public d_2 a() {
            return new d_2(this);
        }
    }
}
