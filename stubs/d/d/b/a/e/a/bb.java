// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The mediation adapter creator.
package d.d.b.a.e.a;

public class bb {
}
