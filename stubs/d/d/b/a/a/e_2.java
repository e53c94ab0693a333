// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The ad request and its builder.
package d.d.b.a.a;

public class e_2 {

    public e_2(a builder) {
    }

    public static class a {
    }
}
