// Stand-in for AppCompat's activity base (obfuscated as c.b.c.h): hands on to android.app.Activity.
package c.b.c;

import android.app.Activity;

public class h extends Activity {

    /** The activity's default back handling, which the subclass's onBackPressed may replace. */
    public final a f_3 = new a();

    public class a {
        /** Runs Activity's own onBackPressed, not the subclass's override: it finishes the activity. */
        public void a() {
            h.super.onBackPressed();
        }
    }
}
