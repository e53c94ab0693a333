// Stand-in for Material's TextInputLayout: a LinearLayout holding an EditText and its end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;

import java.util.LinkedHashSet;

public class TextInputLayout extends LinearLayout {

    /** Called when an EditText is attached to the layout. */
    public interface f {
        void a(TextInputLayout textInputLayout);
    }

    /** Called when the end icon mode changes, with the mode it had before. */
    public interface g {
        void a(TextInputLayout textInputLayout, int previousIcon);
    }

    /** Whether the hint is enabled. */
    public boolean B = true;

    /** The end-icon-changed listeners. */
    public final LinkedHashSet<g> g0 = new LinkedHashSet<>();

    private final LinkedHashSet<f> editTextAttachedListeners = new LinkedHashSet<>();
    private final CheckableImageButton endIconView;
    private EditText editText;
    private CharSequence hint;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        hint = a.getText(0);
        a.recycle();
        endIconView = new CheckableImageButton(context);
        endIconView.setVisibility(GONE);
        super.addView(endIconView, -1, generateDefaultLayoutParams());
    }

    /** The EditText goes before the end icon; the edit-text-attached listeners hear of it. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            // Material's TextInputLayout puts the EditText into an inner FrameLayout and throws
            // IllegalArgumentException on a second EditText. This stub adds it at index 0 and
            // silently replaces the reference.
            super.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            for (f listener : editTextAttachedListeners) {
                listener.a(this);
            }
        } else {
            super.addView(child, index, params);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public CharSequence getHint() {
        // Returns the hint even while B is false, unlike Material's getHint, which gives null when
        // the hint is disabled.
        return hint;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
    }

    public CheckableImageButton getEndIconView() {
        return endIconView;
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEndIconCheckable(boolean checkable) {
        endIconView.setCheckable(checkable);
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setImageDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIconView.setContentDescription(description);
    }

    public void setEndIconOnClickListener(OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    /** Refreshes the end icon's drawable state. */
    public void o() {
        endIconView.refreshDrawableState();
    }

    /** Adds an edit-text-attached listener, called at once when the EditText is already there. */
    public void a(f listener) {
        editTextAttachedListeners.add(listener);
        if (editText != null) {
            listener.a(this);
        }
    }
}
