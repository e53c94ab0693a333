// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The ad listener: every callback does nothing until a caller overrides it.
package d.d.b.a.a;

public class c_2 {

    public void B() {
    }

    public void G() {
    }

    public void g() {
    }

    /** The ad was closed. */
    public void o() {
    }

    /** The ad failed to load. */
    public void s(int errorCode) {
    }
}
