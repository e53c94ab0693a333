// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Turns an ad request into what the loader takes.
package d.d.b.a.e.a;

import android.content.Context;

public class cj2 {

    public static jm2 a(Context context, jm2 request) {
        return request;
    }
}
