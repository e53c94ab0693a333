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
     * Index order matters: 0 is android:theme and 1 is the app theme, and the two reads below
     * depend on it.
     */
    public static final int[] THEME_ATTRS = {android.R.attr.theme, R.attr.theme};
    public static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

    /**
     * Returns the context unchanged when no overlay is set or the context is already wrapped with
     * the same overlay.
     */
    public static Context a(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray =
                context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        final int themeRes = typedArray.getResourceId(0, 0);
        typedArray.recycle();

        // Чтобы не применять overlay повторно, проверяем, не обернут ли контекст уже в эту тему.
        boolean existingOverlay =
                context instanceof c_2 && ((c_2) context).a == themeRes;

        if (themeRes != 0 && !existingOverlay) {
            c_2 contextThemeWrapper = new c_2(context, themeRes);
            typedArray = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidTheme = typedArray.getResourceId(0, 0);
            int appTheme = typedArray.getResourceId(1, 0);
            typedArray.recycle();
            // android:theme takes precedence over the app theme. It is applied after the overlay
            // with force, so its values override the overlay's.
            int baseTheme = androidTheme != 0 ? androidTheme : appTheme;
            if (baseTheme != 0) {
                contextThemeWrapper.getTheme().applyStyle(baseTheme, true);
            }
            return contextThemeWrapper;
        }

        return context;
    }
}
