/*
 * Robolectric tests that build widgets in a set-up Activity and check, only through assertions,
 * the measured width, popups, hint and key listener of p, the password end icon handled through r,
 * the context wrapping of a.a, and the aspect ratio kept by BitmapScaler. The tests share only the
 * activity and the helpers items and width. Call order matters in several tests: a view is
 * attached to a window before its popup is shown, and r is set up either before or after the
 * EditText is added.
 */
package d.d.b.b.y;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import app.dice.game.BitmapScaler;
import c.b.g.c_2;
import com.google.android.material.textfield.TextInputLayout;
import com.zalteren.ludodice.R;
import d.d.b.b.z.a.a;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit creates a new instance for each test method, so every test gets its own freshly set-up
     * activity.
     */
    private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

    private ArrayAdapter<String> items(String... s) {
        return new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, s);
    }

    /**
     * The height spec has size 0 and mode 0, which is UNSPECIFIED; calling width(v, 0, 0)
     * therefore asks for the view's natural width.
     */
    private int width(View v, int size, int mode) {
        v.measure(makeMeasureSpec(size, mode), makeMeasureSpec(0, 0));
        return v.getMeasuredWidth();
    }

    @Test
    public void atMostFitsWidestItemPlusPaddingAndIcon() {
        TextInputLayout til = new TextInputLayout(act);
        p f = new p(act, null);
        til.addView(f);
        ArrayAdapter<String> ad = items("ab", "a much wider item", "cd");
        f.setAdapter(ad);
        // InsetDrawable reports its insets as padding, and ColorDrawable adds none, so this
        // background pads 7 on the left and 11 on the right.
        f.e.A.setBackgroundDrawable(new InsetDrawable(new ColorDrawable(), 7, 0, 11, 0));
        int widest = 0;
        for (int i = 0; i < ad.getCount(); i++) {
            // Each item view is built with no recycled view and til as parent, then measured
            // unconstrained; the largest width is kept.
            widest = Math.max(widest, width(ad.getView(i, null, til), 0, 0));
        }
        Rect pad = new Rect();
        f.e.d().getPadding(pad);
        int icon = width(til.getEndIconView(), 0, 0);
        int sum = widest + pad.left + pad.right + icon;
        // The unconstrained width must fall short of sum, so the AT_MOST check below cannot pass
        // through the default measure alone.
        assertTrue(icon > 0 && width(f, 0, 0) < sum);
        // The expected rule is as follows. Under AT_MOST the width is sum when the limit leaves
        // room, and the limit itself when the limit is smaller (sum - 5). EXACTLY always wins. A
        // larger minimum width (sum + 20) beats the content width.
        assertEquals(sum, width(f, sum + 40, AT_MOST));
        assertEquals(sum - 5, width(f, sum - 5, AT_MOST));
        assertEquals(sum / 2, width(f, sum / 2, EXACTLY));
        f.setMinWidth(sum + 20);
        assertEquals(sum + 20, width(f, sum + 40, AT_MOST));
    }

    @Test
    public void touchExplorationShowsOwnPopup() {
        // Touch exploration is switched on through Robolectric's shadow before the view is built.
        // With it on, the test expects the popup held in e to show while the framework drop-down
        // stays closed.
        shadowOf((AccessibilityManager) act.getSystemService(Context.ACCESSIBILITY_SERVICE))
                .setTouchExplorationEnabled(true);
        p f = new p(act, null);
        f.setAdapter(items("ab", "cd"));
        act.setContentView(f);
        f.showDropDown();
        assertTrue(f.e.N());
        assertFalse(f.isPopupShowing());
    }

    @Test
    public void hintFromLayoutOnlyWhenFlagB() {
        TextInputLayout til = new TextInputLayout(act);
        til.setHint("layout");
        p f = new p(act, null);
        f.setHint("own");
        til.addView(f);
        // assertEquals calls "layout".equals on the result, so this passes only when a String with
        // the same text comes back.
        assertEquals("layout", f.getHint());
        // B is flipped after attaching, so the test expects the hint to follow B at each getHint
        // call rather than be fixed at attach time.
        til.B = false;
        assertEquals("own", f.getHint().toString());
    }

    @Test
    public void choosingInOwnPopupSetsTextUnfilteredAndCloses() {
        // Single-element arrays let the anonymous class and the lambda below record results,
        // because captured locals must be effectively final.
        boolean[] filtered = {false};
        p f = new p(act, null) {
            @Override
            protected void performFiltering(CharSequence text, int keyCode) {
                filtered[0] = true;
            }
        };
        f.setAdapter(items("ab", "cd"));
        act.setContentView(f);
        int[] clicked = {-1};
        f.setOnItemClickListener((parent, v, pos, id) -> clicked[0] = pos);
        f.e.M();
        // This clicks position 1 ("cd") with no view and id 1. The test expects the text to be set
        // without a filtering pass, the listener to be told position 1, and the popup to be
        // closed.
        f.e.d.performItemClick(null, 1, 1);
        assertEquals("cd", f.getText().toString());
        assertFalse(filtered[0]);
        assertEquals(1, clicked[0]);
        assertFalse(f.e.N());
    }

    @Test
    public void inputTypeNoneRemovesKeyListener() {
        AttributeSet none = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.inputType, "none").build();
        assertNull(new p(act, none).getKeyListener());
        assertNotNull(new p(act, null).getKeyListener());
    }

    private EditText password() {
        EditText et = new EditText(act);
        // The password variation makes TextView apply PasswordTransformationMethod, so the field
        // starts masked.
        et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return et;
    }

    private static boolean masked(EditText et) {
        return et.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    @Test
    public void endIconTogglesPasswordKeepingCursor() {
        TextInputLayout til = new TextInputLayout(act);
        EditText et = password();
        til.addView(et);
        et.setText("secret");
        // The cursor sits at 3 in the six-character text; each click must flip the masking and
        // leave the selection end at 3.
        et.setSelection(3);
        new r(til).a();
        til.getEndIconView().performClick();
        assertFalse(masked(et));
        assertEquals(3, et.getSelectionEnd());
        til.getEndIconView().performClick();
        assertTrue(masked(et));
        assertEquals(3, et.getSelectionEnd());
    }

    @Test
    public void endIconShownAndCheckableOnAttach() {
        TextInputLayout present = new TextInputLayout(act);
        present.addView(password());
        // Checkable is turned off first, so the later assertion shows that the setup turns it back
        // on; the icon also starts GONE.
        present.setEndIconCheckable(false);
        new r(present).a();
        assertEquals(View.VISIBLE, present.getEndIconView().getVisibility());
        assertTrue(present.getEndIconView().isCheckable());
        TextInputLayout later = new TextInputLayout(act);
        // The order is reversed here: the setup runs before any EditText exists, and the icon is
        // still expected to be visible once one is added.
        new r(later).a();
        later.addView(password());
        assertEquals(View.VISIBLE, later.getEndIconView().getVisibility());
    }

    @Test
    public void leavingIconModeMasksAgain() {
        TextInputLayout til = new TextInputLayout(act);
        EditText et = password();
        til.addView(et);
        new r(til).a();
        // The field is unmasked by hand, then every end-icon-changed listener is called as if the
        // previous mode were 1; masking is expected to come back.
        et.setTransformationMethod(null);
        for (TextInputLayout.g g : til.g0) {
            g.a(til, 1);
        }
        assertTrue(masked(et));
    }

    private static int bg(Context c) {
        TypedValue v = new TypedValue();
        c.getTheme().resolveAttribute(android.R.attr.colorBackground, v, true);
        return v.data;
    }

    @Test
    public void themeOverlayWrapsContextOnce() {
        String dark = "@android:style/ThemeOverlay.Material.Dark";
        AttributeSet overlay = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, dark).build();
        AttributeSet both = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, dark)
                .addAttribute(android.R.attr.theme, "@android:style/Theme.Material.Light").build();
        Context darkCtx = new android.view.ContextThemeWrapper(act,
                android.R.style.ThemeOverlay_Material_Dark);
        // The dark overlay must change the background, or the equalities below would prove
        // nothing.
        assertNotEquals(bg(act), bg(darkCtx));
        Context wrapped = a.a(act, overlay, 0, 0);
        assertEquals(bg(darkCtx), bg(wrapped));
        // Further expectations: an explicit android:theme keeps the overlay from applying, an
        // already-wrapped context comes back as the same object, and null attributes return the
        // context unchanged.
        assertEquals(bg(act), bg(a.a(act, both, 0, 0)));
        assertSame(wrapped, a.a(wrapped, overlay, 0, 0));
        assertSame(act, a.a(act, null, 0, 0));
    }

    @Test
    public void scaleToFitKeepsAspect() {
        BitmapScaler s = new BitmapScaler();
        // Both expected sizes fit one factor, min(100/400, 100/200) = 0.25, which gives 100x50;
        // the tall case mirrors this to 50x100.
        Bitmap wide = s.scaleToFit(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(100, wide.getWidth());
        assertEquals(50, wide.getHeight());
        Bitmap tall = s.scaleToFit(Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888), 100, 100);
        assertEquals(50, tall.getWidth());
        assertEquals(100, tall.getHeight());
    }
}
