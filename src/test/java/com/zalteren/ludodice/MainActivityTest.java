/*
 * Robolectric tests for MainActivity, each building a fresh activity through create to resume,
 * with media reported as playable. They press the menu buttons and read the outcome from the next
 * started intent, toasts, the MusicMode preference and view visibility. The main looper is
 * advanced to reach the 4 s splash and the ad work tied to it. Network state, installed viewer
 * apps and native ads are set up through Robolectric shadows and e5 instances before clicking.
 */
package com.zalteren.ludodice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.dice.game.DiceApplication;
import app.dice.game.NativeAdListener;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import d.d.b.a.a.l;
import d.d.b.a.e.a.e5;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // Registered before setup, so players the activity creates during setup find their
        // sources.
        AppStart.knowMedia();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Each call consumes the recorded intent, and returns null when the click started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Returns false when the preference was never written, so true proves the activity wrote it.
     */
    private boolean musicPreference() {
        return activity.getSharedPreferences("MusicMode", Context.MODE_PRIVATE).getBoolean("key_name", false);
    }

    @Test
    public void splashHidesAfterFourSecondsAndMusicIsOn() {
        View splash = activity.findViewById(R.id.splash_screen_layout);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.app_exit_layout).getVisibility());
        // The splash is still shown at 3900 ms and gone by 4000 ms, which pins its delay between
        // the two.
        idle(3900);
        assertEquals(View.VISIBLE, splash.getVisibility());
        idle(100);
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(musicPreference());
    }

    @Test
    public void playButtonsStartTheBoardsWithTheHoverSound() {
        assertEquals(SinglePlayer.class.getName(), click(R.id.single_user).getComponent().getClassName());
        // Captured before the second click so its state can be checked once the new hover player
        // replaces it; END means it was released.
        MediaPlayer previous = activity.mediaPlayer;
        assertEquals(TwoPlayers.class.getName(), click(R.id.two_users).getComponent().getClassName());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
    }

    @Test
    public void soundToggleTurnsSoundOffThenOn() {
        ImageView toggle = activity.findViewById(R.id.sound_on_off);
        // Each press flips the preference, the player, the toast and the icon together; a second
        // press restores them.
        toggle.performClick();
        assertFalse(musicPreference());
        assertNull(activity.mediaPlayer);
        assertEquals("sound Off", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_volume_off_24, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(musicPreference());
        assertEquals("sound On", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_volume_up_24, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateUsFallsBackToTheWebWhenNoStoreApp() {
        Uri market = Uri.parse("market://details?id=com.zalteren.ludodice");
        // With checkActivities on, startActivity throws for intents that no registered app
        // resolves, so a missing store app can be simulated.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.zalteren.ludodice"));
        // At first only the web viewer resolves, so the click falls back to the web address. Once
        // an app for the market link is added, that link is used instead.
        installAppFor(web);
        assertEquals(web.getData(), click(R.id.rate_us_start).getData());
        installAppFor(new Intent(Intent.ACTION_VIEW, market));
        assertEquals(market, click(R.id.rate_us_start).getData());
    }

    /**
     * Registers a made-up app that resolves the intent, so startActivity accepts it under
     * checkActivities.
     */
    private void installAppFor(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    private NetworkInfo network(ConnectivityManager manager, int type, String name, NetworkInfo.State state) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true, state);
        // newInstance takes no type name, so mTypeName is written by reflection before the network
        // is registered for its type.
        ReflectionHelpers.setField(info, "mTypeName", name);
        shadowOf(manager).setNetworkInfo(type, info);
        return info;
    }

    @Test
    public void shareNeedsAConnection() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is connected and mobile is down; one live connection is enough to share.
        NetworkInfo wifi = network(manager, ConnectivityManager.TYPE_WIFI, "WIFI", NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = network(manager, ConnectivityManager.TYPE_MOBILE, "MOBILE", NetworkInfo.State.DISCONNECTED);
        Intent chooser = click(R.id.share_start);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ludo Dice - Ludo board game"));

        // Swapping which network is connected still shares, so either type counts. With both down
        // nothing starts, and a toast asks for a connection.
        shadowOf(wifi).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.CONNECTED);
        assertEquals(Intent.ACTION_CHOOSER, click(R.id.share_start).getAction());
        shadowOf(mobile).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        assertNull(click(R.id.share_start));
        assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsAndPrivacyPolicyOpenTheirPages() {
        // The developer page and the privacy page open as view intents carrying their web
        // addresses.
        assertEquals("https://play.google.com/store/apps/developer?id=example", click(R.id.more_apps_start).getDataString());
        assertEquals("https://privacy-policy.example/privacy.html", click(R.id.privacy_policy_start).getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() {
        View exit = activity.findViewById(R.id.app_exit_layout);
        // Back shows the exit panel instead of finishing. exit_no hides the panel again, and
        // exit_yes finishes the activity.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, exit.getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.exit_no).performClick();
        assertEquals(View.INVISIBLE, exit.getVisibility());
        activity.onBackPressed();
        activity.findViewById(R.id.exit_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdIsPlacedAndTheOldOneDestroyed() {
        // Runs what setup queued, after which the placeholder holds exactly one ad view showing
        // the first ad.
        idle(0);
        FrameLayout placeholder = activity.findViewById(R.id.fl_adplaceholder);
        e5 first = (e5) activity.nativeAd;
        assertEquals(1, placeholder.getChildCount());
        assertSame(first, ((UnifiedNativeAdView) placeholder.getChildAt(0)).getNativeAd());

        e5 second = new e5();
        // Calling the listener's m with a second ad replaces the placeholder's single child and
        // sets destroyed on the first ad's a_4.
        new NativeAdListener(activity).m(second);
        assertTrue(first.a_4.destroyed);
        assertEquals(1, placeholder.getChildCount());
        assertSame(second, ((UnifiedNativeAdView) placeholder.getChildAt(0)).getNativeAd());
    }

    @Test
    public void interstitialShowsAfterTheSplashAndTheNextOneLoads() {
        // Read right after setup, before the splash delay has run.
        l shown = DiceApplication.interstitialAd;
        assertTrue(shown.a());
        // Across the 4 s splash, the held instance's a() turns false, and
        // DiceApplication.interstitialAd becomes another instance whose a() is true.
        idle(4000);
        assertFalse(shown.a());
        assertNotSame(shown, DiceApplication.interstitialAd);
        assertTrue(DiceApplication.interstitialAd.a());
    }

    @Test
    public void destroyClearsTheCache() throws Exception {
        File cache = activity.getCacheDir();
        // A nested directory holding a file checks that destroy removes non-empty subtrees and
        // then the cache directory itself.
        Files.createDirectories(new File(cache, "images").toPath());
        Files.write(new File(cache, "images/a.png").toPath(), new byte[1]);
        controller.pause().stop().destroy();
        assertFalse(cache.exists());
    }

    @Test
    public void deleteRecursivelyStopsAtAChildThatFails() throws Exception {
        File dir = Files.createTempDirectory("tree").toFile();
        File sub = new File(dir, "sub");
        Files.createDirectories(sub.toPath());
        // With a symbolic link to a missing target inside sub, deleteRecursively returns false and
        // leaves sub in place.
        Files.createSymbolicLink(new File(sub, "broken").toPath(), new File(dir, "missing").toPath());
        assertFalse(MainActivity.deleteRecursively(dir));
        assertTrue(sub.exists());
        Files.delete(new File(sub, "broken").toPath());
        // With the link replaced by a plain file, the same tree deletes fully. A null directory
        // returns false rather than throwing.
        Files.write(new File(sub, "a").toPath(), new byte[1]);
        assertTrue(MainActivity.deleteRecursively(dir));
        assertFalse(dir.exists());
        assertFalse(MainActivity.deleteRecursively(null));
    }
}
