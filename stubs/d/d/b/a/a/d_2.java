// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The native ad loader, holding its context and the loader it hands on to.
package d.d.b.a.a;

import android.content.Context;

import d.d.b.a.e.a.lk2;

public class d_2 {

    public final Context a_4;
    public final lk2 b;

    public d_2(Context context, lk2 loader) {
        this.a_4 = context;
        this.b = loader;
    }
}
