/*
 * Bound at construction to one p field. Each click reads that field's adapter, listener and e at
 * click time, so later changes to them are seen.
 */
package d.d.b.b.y;

import android.view.View;
import android.widget.AdapterView;

/**
 * Обработчик выбора элемента в собственном всплывающем списке поля p.
 */
public class o implements AdapterView.OnItemClickListener {

    public final p field;

    public o(p field) {
        this.field = field;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen item's text goes in without filtering, then the field's own listener hears
        // of the click and the popup closes.
        p.setTextWithoutFiltering(field, field.getAdapter().getItem(position));
        AdapterView.OnItemClickListener listener = field.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
        field.e.dismiss();
    }
}
