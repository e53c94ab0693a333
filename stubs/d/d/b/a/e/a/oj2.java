// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The ad client factory.
package d.d.b.a.e.a;

public class oj2 {
}
