// Stand-in for the ad service (obfuscated names kept): no network and no real ads. Its checks and logging.
package d.d.b.a.a.w;

import android.util.Log;

public class a {

    private static final String TAG = "Ads";

    public static void j(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void j2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void o2(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
