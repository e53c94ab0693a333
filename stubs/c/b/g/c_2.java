// Stand-in for AppCompat's ContextThemeWrapper (obfuscated as c.b.g.c_2): the framework's ContextThemeWrapper.
package c.b.g;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {

    /** The theme this context wraps. */
    public int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
