// Stand-in for Material's themed-attribute reader (obfuscated as d.d.b.b.q.k): hands on to the framework.
package d.d.b.b.q;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class k {

    /** Returns the styled attributes; the text appearance indices are not checked here. */
    public static TypedArray d(Context context, AttributeSet set, int[] attrs, int defStyleAttr,
                               int defStyleRes, int... textAppearanceResIndices) {
        // Material's reader throws for non-AppCompat themes; this never checks.
        return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes);
    }
}
