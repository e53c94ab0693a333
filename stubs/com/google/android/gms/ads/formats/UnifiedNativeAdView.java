// Stand-in for the ad service (obfuscated names kept): no network and no real ads. The view a native ad is shown in.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.d.b.a.a.u.k;

public class UnifiedNativeAdView extends FrameLayout {

    private k nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(k nativeAd) {
        // Only stores the ad; the library's view also registers it.
        this.nativeAd = nativeAd;
    }

    public k getNativeAd() {
        return nativeAd;
    }
}
