// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Video options and their builder.
package d.d.b.a.a;

public class s {

    public s(a builder, Object unused) {
    }

    public static class a {
        /** Start muted. */
        public boolean a;
    }
}
