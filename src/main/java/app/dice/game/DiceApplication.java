/*
 * The constructor calls mm2.f().c with this application and an id string. It then twice creates an
 * l from the stored context and passes it an id through d, a new e_2 request through b and a
 * listener through c. The static field interstitialAd ends up holding the second one.
 */
package app.dice.game;

import android.app.Application;
import android.content.Context;

import d.d.b.a.a.e_2;
import d.d.b.a.a.l;
import d.d.b.a.e.a.mm2;

public class DiceApplication extends Application {

    public static l interstitialAd;
    public Context context;

    public DiceApplication(Context context) {

        mm2.f()
                .c(this, "YOUR_ADMOB_APP_ID", null);

        this.context = context;

        interstitialAd = new l(context);
        interstitialAd.d("YOUR_AD_UNIT_ID_1");
        final e_2 adRequest = new e_2(new e_2.a());

        interstitialAd.b(adRequest);
        interstitialAd.c(new BannerAdListener(this));

        interstitialAd = new l(this.context);
        interstitialAd.d("YOUR_AD_UNIT_ID_2");
        final e_2 adRequest2 = new e_2(new e_2.a());

        interstitialAd.b(adRequest2);
        interstitialAd.c(new InterstitialAdListener(this));
    }
}
