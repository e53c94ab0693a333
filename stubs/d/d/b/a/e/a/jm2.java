// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The ad request built from an im2.
package d.d.b.a.e.a;

public class jm2 {

    public jm2(im2 builder) {
    }
}
