// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The ad request's builder.
package d.d.b.a.e.a;

import java.util.HashSet;

public class im2 {

    /** The test device ids. */
    public final HashSet<String> d = new HashSet<>();
}
