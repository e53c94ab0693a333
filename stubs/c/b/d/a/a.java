// Stand-in for AppCompat's resource helper (obfuscated as c.b.d.a.a): hands on to the framework.
package c.b.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a {

    public static Drawable b(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
