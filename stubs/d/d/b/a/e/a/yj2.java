// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The service's registry, holding the client factory.
package d.d.b.a.e.a;

public class yj2 {

    public static final yj2 j = new yj2();

    public final oj2 b = new oj2();
}
