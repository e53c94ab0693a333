/*
 * Takes each k passed to m and makes it the activity's current one. It first destroys the k that
 * was there before, then stores the new one on the activity. It then inflates the ad_unified
 * layout, hands that view and the k to NativeAdViewBinder, and puts the view into the
 * fl_adplaceholder frame in place of what it held.
 */
package app.dice.game;

import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalteren.ludodice.MainActivity;
import com.zalteren.ludodice.R;

import d.d.b.a.a.u.k;
import d.d.b.a.e.a.e5;

public class NativeAdListener implements k.a {

    public final MainActivity activity;

    @Override
    public void m(final k nativeAd) {
        k nativeAdCurrent = activity.nativeAd;
        if (nativeAdCurrent != null) {
            // A RemoteException from destroying the old one goes to j2 with an empty message, and
            // the new one is still stored and shown.
            try {
                ((e5) nativeAdCurrent).a_4.destroy();
            } catch (RemoteException ex) {
                d.d.b.a.a.w.a.j2("", ex);
            }
        }

        activity.nativeAd = nativeAd;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        new NativeAdViewBinder(nativeAd, adView);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }
}
