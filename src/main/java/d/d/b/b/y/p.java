/*
 * The constructor first applies any materialThemeOverlay through z.a.a.a, reads one style
 * attribute that can switch off typing, and builds the popup e bound to the same adapter as the
 * field. showDropDown uses e instead of the standard dropdown when touch exploration is on. Hint
 * handling and width measuring both look up the nearest TextInputLayout ancestor. Under an AT_MOST
 * width, the field widens to fit up to 15 measured list items plus popup padding and the end icon.
 */
package d.d.b.b.y;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import c.b.h.k0;

import com.google.android.material.textfield.TextInputLayout;
import com.zalteren.ludodice.R;

import java.util.Locale;

/**
 * Поле автодополнения, которое подгоняет свою ширину под элементы списка и при включенном
 * исследовании касанием показывает собственный всплывающий список.
 */
public class p extends c.b.h.d_2 {

    /**
     * Собственный всплывающий список.
     */
    public final k0 e;

    /**
     * Fetched once in the constructor, and showDropDown checks it for null before asking about
     * touch exploration.
     */
    public final AccessibilityManager f;

    /**
     * Scratch rect reused by onMeasure to read the popup background's padding without allocating
     * on each pass.
     */
    public final Rect g = new Rect();

    public p(Context context, AttributeSet attrs) {
        // Because super gets the overlaid context, getContext() below returns it, and the
        // attributes resolve against the overlay theme.
        super(
                d.d.b.b.z.a.a.a(context, attrs, R.attr.autoCompleteTextViewStyle, 0),
                attrs,
                R.attr.autoCompleteTextViewStyle
        );
        Context context2 = getContext();
        TypedArray a = d.d.b.b.q.k.d(
                context2,
                attrs,
                d.d.b.b.b_2.k,
                R.attr.autoCompleteTextViewStyle,
                R.style.Widget_AppCompat_AutoCompleteTextView
        );
        // Only an explicit 0 at index 0 removes the key listener and stops typing. A missing
        // attribute or any other value keeps the field editable.
        if (a.hasValue(0) && a.getInt(0, 0) == 0) {
            setKeyListener(null);
        }
        f =
                (AccessibilityManager) context2.getSystemService(Context.ACCESSIBILITY_SERVICE);
        e = new k0(
                context2,
                null,
                R.attr.listPopupWindowStyle,
                0
        );
        e.p(true);
        e.q = this;
        e.A.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // The popup starts with the current adapter, and setAdapter re-sends it after every change
        // so both show the same list.
        e.m(getAdapter());
        e.r = new o(this);
        a.recycle();
    }

    @Override
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        e.m(getAdapter());
    }

    @Override
    public void showDropDown() {
        // With touch exploration on, e is shown through M instead of the standard dropdown, and a
        // null manager falls back to the standard one.
        if (f != null && f.isTouchExplorationEnabled()) {
            e.M();
        } else {
            super.showDropDown();
        }
    }

    public static void setTextWithoutFiltering(p editText, Object selectedItem) {
        if (Build.VERSION.SDK_INT >= 17) {
            // From API 17, the false argument sets the text without starting a filter pass.
            editText.setText(editText.convertSelectionToString(selectedItem), false);
        } else {
            // До API 17 нет setText(CharSequence, boolean): адаптер временно снимается,
            // чтобы смена текста не запускала фильтрацию.
            ListAdapter adapter = editText.getAdapter();
            editText.setAdapter(null);
            editText.setText(editText.convertSelectionToString(selectedItem));
            editText.setAdapter((ListAdapter & Filterable) adapter);
        }
    }

    @Override
    public CharSequence getHint() {
        TextInputLayout textInputLayout = findTextInputLayout();
        // Если найден подходящий TextInputLayout, используем его хинт.
        if (textInputLayout != null && textInputLayout.B) {
            return textInputLayout.getHint();
        }
        return super.getHint();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout textInputLayout = findTextInputLayout();
        // Lowercasing with Locale.ENGLISH keeps the manufacturer check independent of the device
        // locale.
        if (textInputLayout != null
                && textInputLayout.B
                && super.getHint() == null
                && Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu")) {
            // На устройствах Meizu хинт поля не должен оставаться null.
            setHint("");
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only an AT_MOST width is adjusted, while EXACTLY and UNSPECIFIED keep the size super
        // measured.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // Ширина подгоняется под самый широкий элемент списка вместе с отступами фона
            // списка и шириной конечной иконки, но не больше доступной ширины.
            int currentWidth = getMeasuredWidth();
            int preferredWidth = 0;
            ListAdapter adapter = getAdapter();
            TextInputLayout textInputLayout = findTextInputLayout();
            if (adapter != null && textInputLayout != null) {
                int widthMeasureSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.UNSPECIFIED);
                int count = adapter.getCount();
                // The window holds at most 15 items ending near the selected position. With 40
                // items and position 30, last is min(40, 45) = 40 and first is 25. With 10 items
                // and nothing selected, items 0 to 9 are measured. An empty adapter measures none,
                // leaving only the padding and icon width.
                int edge =
                        Math.max(
                                0,
                                e.N() ? e.d.getSelectedItemPosition() : -1
                        );
                int last = Math.min(count, edge + 15);
                int first = Math.max(0, last - 15);
                View itemView = null;
                int itemType = 0;
                for (int i = first; i < last; i++) {
                    int positionType = adapter.getItemViewType(i);
                    // A view is reused as convertView only while the view type stays the same, and
                    // a change of type passes null to getView.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }
                    itemView = adapter.getView(i, itemView, textInputLayout);
                    if (itemView.getLayoutParams() == null) {
                        itemView.setLayoutParams(
                                new ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                        );
                    }
                    itemView.measure(widthMeasureSpec2, heightMeasureSpec2);
                    preferredWidth = Math.max(preferredWidth, itemView.getMeasuredWidth());
                }
                // Добавить отступы фона списка, если он есть.
                Drawable popupBackground = e.d();
                if (popupBackground != null) {
                    popupBackground.getPadding(g);
                    preferredWidth += g.left + g.right;
                }
                // Добавить ширину конечной иконки.
                preferredWidth += textInputLayout.getEndIconView().getMeasuredWidth();
            }
            // The width never drops below super's result and is capped at the AT_MOST size:
            // current 200, preferred 260 and limit 240 give 240.
            setMeasuredDimension(
                    Math.min(Math.max(currentWidth, preferredWidth), MeasureSpec.getSize(widthMeasureSpec)),
                    getMeasuredHeight()
            );
        }
    }

    public final TextInputLayout findTextInputLayout() {
        // Checks each ancestor in turn and returns the nearest TextInputLayout, or null when there
        // is none, as with no parent.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof TextInputLayout) {
                return (TextInputLayout) parent;
            }
        }
        return null;
    }
}
