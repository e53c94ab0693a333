/*
 * Takes the text input layout, its context and its end-icon view once, in the constructor.
 * Subclasses reach them through the final fields when they implement a().
 */
package d.d.b.b.y;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Базовый класс логики конечной иконки TextInputLayout.
 */
public abstract class m {

    public final TextInputLayout a_4;

    public final Context b;

    public final CheckableImageButton c_4;

    public m(TextInputLayout textInputLayout) {
        a_4 = textInputLayout;
        b = textInputLayout.getContext();
        c_4 = textInputLayout.getEndIconView();
    }

    /**
     * Настраивает конечную иконку.
     */
    public abstract void a();
}
