// Stand-in for Material's styleable arrays (obfuscated as d.d.b.b.b_2): only the one the app reads.
package d.d.b.b;

public class b_2 {

    /** The auto-complete field's attributes: index 0 is android:inputType. */
    public static final int[] k = {android.R.attr.inputType};
}
