// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The status given when the service has started.
package d.d.b.a.a.x;

public class b_2 {
}
