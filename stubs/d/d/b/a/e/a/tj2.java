// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Makes the native ad loader's builder.
package d.d.b.a.e.a;

import android.content.Context;

public class tj2 {

    public tj2(oj2 clientFactory, Context context, String adUnitId, bb adapterCreator) {
    }

    public mk2 b(Context context, boolean unused) {
        return new mk2();
    }
}
