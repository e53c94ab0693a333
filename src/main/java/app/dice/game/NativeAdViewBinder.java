/*
 * Calls the view's setNativeAd with the given ad once, in the constructor; the object keeps
 * neither reference and has no methods.
 */
package app.dice.game;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.d.b.a.a.u.k;

/**
 * Binds a native ad to the view that shows it. Constructing it does the binding.
 */
public class NativeAdViewBinder {

    public NativeAdViewBinder(k nativeAd, UnifiedNativeAdView adView) {
        adView.setNativeAd(nativeAd);
    }
}
