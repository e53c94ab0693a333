package d.d.b.b.z.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import c.b.g.c_2;

import com.zalteren.ludodice.R;

/**
 * Служебный класс для применения overlay темы (materialThemeOverlay) к контексту.
 */
public class a {

    /**
     * Index order matters: 0 is android:theme and 1 is the app theme, and the reads at 335 and 336
     * depend on it.
     */
    public static final int[] a = {android.R.attr.theme, R.attr.theme};
    public static final int[] b = {R.attr.materialThemeOverlay};

    /**
     * Returns the context unchanged when no overlay is set or the context is already wrapped with
     * the same overlay.
     */
    public static Context a(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes);
        final int themeRes = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Чтобы не применять overlay повторно, проверяем, не обернут ли контекст уже в эту тему.
        boolean existingOverlay =
                context instanceof c_2 && ((c_2) context).a == themeRes;

        if (themeRes != 0 && !existingOverlay) {
            c_2 contextThemeWrapper = new c_2(context, themeRes);
            typedArray = context.obtainStyledAttributes(attrs, a);
            int themeOverlay = typedArray.getResourceId(0, 0);
            int theme = typedArray.getResourceId(1, 0);
            typedArray.recycle();
            // android:theme takes precedence over the app theme. It is applied after the overlay
            // with force, so its values override the overlay's.
            int baseTheme = themeOverlay != 0 ? themeOverlay : theme;
            if (baseTheme != 0) {
                contextThemeWrapper.getTheme().applyStyle(baseTheme, true);
            }
            return contextThemeWrapper;
        }

        return context;
    }
}
