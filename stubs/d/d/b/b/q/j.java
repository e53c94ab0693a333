// Stand-in for Material's empty TextWatcher (obfuscated as d.d.b.b.q.j): its methods do nothing.
package d.d.b.b.q;

import android.text.Editable;
import android.text.TextWatcher;

public class j implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
