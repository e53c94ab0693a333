// Stand-in for the ad service (obfuscated names kept): no network and no real ads. A native ad, and the listener that is handed one when it loads.
package d.d.b.a.a.u;

public abstract class k {

    public interface a {
        void m(k nativeAd);
    }
}
