// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Wraps the ad listener of the native loader.
package d.d.b.a.e.a;

import d.d.b.a.a.c_2;

public class vi2 {

    public vi2(c_2 listener) {
    }
}
