// Stand-in for AppCompat's list popup (obfuscated as c.b.h.k0): a framework PopupWindow showing a ListView.
package c.b.h;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class k0 {

    /** The popup window. */
    public final PopupWindow A;
    /** The list shown in the popup. */
    public final ListView d;
    /** The anchor view. */
    public View q;
    /** The item-click listener. */
    public AdapterView.OnItemClickListener r;

    public k0(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        A = new PopupWindow(context, attrs, defStyleAttr, defStyleRes);
        d = new ListView(context);
        A.setContentView(d);
    }

    /** Modal: the popup takes focus. */
    public void p(boolean modal) {
        A.setFocusable(modal);
    }

    public void m(ListAdapter adapter) {
        d.setAdapter(adapter);
    }

    /** Shows the list under the anchor, as wide as the anchor. */
    public void M() {
        d.setOnItemClickListener(r);
        A.setWidth(q.getWidth());
        A.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        A.showAsDropDown(q);
    }

    public boolean N() {
        return A.isShowing();
    }

    /** The popup's background. */
    public Drawable d() {
        return A.getBackground();
    }

    public void dismiss() {
        A.dismiss();
    }
}
