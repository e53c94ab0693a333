/*
 * Runs the app's start screen. onCreate builds a full-screen layout, sets up ad loading with the
 * native and full-screen listeners, shows a splash layer for four seconds, and wires the game-mode
 * and exit-dialog buttons, while ButtonAction handles the other menu taps by view id. One
 * MediaPlayer field plays the tap sound: restartMusic replaces it, and the sound toggle and the
 * pause and stop callbacks release it. The on/off choice is kept in the "MusicMode" shared
 * preferences and read through isMusicOn. Back presses only reveal an exit confirmation layer, and
 * onDestroy empties the cache directory.
 */
package com.zalteren.ludodice;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.h;

import d.d.b.a.a.d_2;
import d.d.b.a.a.s;
import d.d.b.a.a.u.k;
import d.d.b.a.a.x.c_2;
import d.d.b.a.e.a.bb;
import d.d.b.a.e.a.cj2;
import d.d.b.a.e.a.im2;
import d.d.b.a.e.a.jm2;
import d.d.b.a.e.a.mk2;
import d.d.b.a.e.a.mm2;
import d.d.b.a.e.a.oj2;
import d.d.b.a.e.a.p5;
import d.d.b.a.e.a.tj2;
import d.d.b.a.e.a.vi2;
import d.d.b.a.e.a.x2;
import d.d.b.a.e.a.yj2;
import app.dice.game.DiceApplication;
import app.dice.game.FullScreenAdListener;
import app.dice.game.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MainActivity extends h {
	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the activity, the
	 * main thread, so the delayed splash task runs on the UI thread.
	 */
	public Handler handler = new Handler();
	public RelativeLayout splashScreenLayout;
	public ImageView soundToggleImage;
	public k nativeAd;
	public RelativeLayout exitLayout;
	public TextView exitNoView;
	public TextView exitYesView;
	/**
	 * Null whenever no sound is loaded. The sound toggle reads a non-null player as "sound on".
	 * Every release path sets it back to null except restartMusic, which replaces it at once.
	 */
	public MediaPlayer mediaPlayer;

	/**
	 * Plays the tap sound first if the stored preference says music is on, then dispatches on the
	 * tapped view's id. Ids not listed below do nothing.
	 */
	public void ButtonAction(View view) {
		if (isMusicOn()) {
			restartMusic();
		}
		switch (view.getId()) {

			case R.id.rate_us_start: {
				// The market: scheme opens an installed store app. If no activity can handle it,
				// the catch falls back to the web listing for the same package name.
				Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
				}
			}
			break;

			case R.id.share_start: {
				boolean wifiDataAvailable = false;
				boolean mobileDataAvailable = false;

				android.net.ConnectivityManager conManager = (android.net.ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo[] = conManager.getAllNetworkInfo();

				// A network counts only if its type name is WIFI or MOBILE, ignoring case, and it
				// is connected. Any other type is skipped.
				for (NetworkInfo netInfo : networkInfo) {
					if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {

						if (netInfo.isConnected()) {

							wifiDataAvailable = true;

						}
					}
					System.out.println("@@@@@@@@@@@@ wifi " + wifiDataAvailable);
					if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
						if (netInfo.isConnected()) {
							mobileDataAvailable = true;
						}

					}
					System.out.println("@@@@@@@@@@@@ wifi " + mobileDataAvailable);
				}
				// Either kind of connection is enough to share. With neither, a short toast asks
				// the user to connect and no chooser opens.
				if (wifiDataAvailable |mobileDataAvailable ) {

					Intent shareIntent = new Intent(Intent.ACTION_SEND);

					shareIntent.setType("text/plain");

					shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

					shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Created by Ludo Dice App");

					shareIntent.putExtra(Intent.EXTRA_TEXT, "Ludo Dice - Ludo board game is fun and hilarious game to play with friends and family. Click here to install Ludo Dice app : https://play.google.com/store/apps/details?id=com.example.ludodice");

					// Wrapping the intent in a chooser makes the system show its share-target
					// picker every time, titled with the app name.
					startActivity(Intent.createChooser(shareIntent, "Ludo Dice"));
				}
				else{
					Toast toast = Toast.makeText(this, "Please connect to Internet", Toast.LENGTH_SHORT);
					toast.show();
				}
			}
			break;

			case R.id.more_apps_start: {
				// Any failure to open the developer page is caught and ignored, so the tap then
				// does nothing visible.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=example"));
					startActivity(intent);
				} catch (Exception e) {
				}
			}
			break;
			case R.id.sound_on_off:
			{
				// While music is on, ButtonAction has just called restartMusic, so the player is
				// non-null and the tap always lands in this "off" branch. After onPause or onStop
				// has released the player, a tap lands in the "on" branch even if the stored value
				// was already true.
				if(mediaPlayer !=null) {
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
					setMusicOn(false);
					soundToggleImage.setImageResource(R.drawable.ic_baseline_volume_off_24);
					Toast toast = Toast.makeText(getApplicationContext(), "sound Off", Toast.LENGTH_SHORT);
					toast.show();
				}
				else
				{
					setMusicOn(true);
					// Plays the sound at once as audible confirmation. Keeping the reference lets
					// the next toggle find a non-null player.
					mediaPlayer = MediaPlayer.create(this, R.raw.hover);
					mediaPlayer.start();
					soundToggleImage.setImageResource(R.drawable.ic_baseline_volume_up_24);
					Toast toast = Toast.makeText(getApplicationContext(), "sound On", Toast.LENGTH_SHORT);
					toast.show();
				}

			}
			break;
			case R.id.privacy_policy_start: {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/privacy.html"));
					startActivity(intent);
				} catch (Exception e) {
				}
			}
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because requesting a window feature after content has
		// been added throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		// The completion callback is empty, so nothing below waits for initialization to finish.
		mm2.f().c(this, null, new c_2() {
			@Override
			public void a(d.d.b.a.a.x.b_2 initializationStatus) {

			}
		});
		mm2.f().c(this, "ca-app-pub-0000000000000000~0000000000", null);

		// Constructed only for its side effects, and the instance is not kept. The splash task
		// later reads the static DiceApplication.interstitialAd.
		new DiceApplication(this);
		HashSet separated = new HashSet();
		Bundle working = new Bundle();
		HashMap hashMap = new HashMap();
		HashSet mediaType2 = new HashSet();
		Bundle subDirs = new Bundle();
		HashSet search = new HashSet();
		List list = new ArrayList();
		mediaType2.add("B3EEABB8EE11C2BE770B684D95219ECB");
		mediaType2.add("6BF6C0815D47FEB498ACC88FEA07385C");
		d.d.b.a.a.w.a.j(this, "context cannot be null");
		oj2 clientFactory = yj2.j.b;
		bb adapterCreator = new bb();
		clientFactory.getClass();
		// Each of the three registrations that follow catches its own RemoteException and logs it,
		// so one failed step does not skip the others.
		mk2 adLoaderBuilder = (mk2) new tj2(clientFactory, this, "ca-app-pub-0000000000000000/0000000000", adapterCreator).b(this, false);
		NativeAdListener nativeAdListener = new NativeAdListener(this);
		try {
			adLoaderBuilder.m5(new p5(nativeAdListener));
		} catch (RemoteException e2) {
			d.d.b.a.a.w.a.o2("Failed to add google native ad listener", e2);
		}
		s.a videoOptionsBuilder = new s.a();
		videoOptionsBuilder.a = true;

		s videoOptions = new s(videoOptionsBuilder, null);
		d.d.b.a.a.u.d_2.a nativeOptionsBuilder = new d.d.b.a.a.u.d_2.a();
		nativeOptionsBuilder.e = videoOptions;
		try {
			adLoaderBuilder.u3(new x2(nativeOptionsBuilder.a()));
		} catch (RemoteException e3) {
			d.d.b.a.a.w.a.o2("Failed to specify native ad options", e3);
		}
		FullScreenAdListener fullScreenAdListener = new FullScreenAdListener(this);
		try {
			adLoaderBuilder.w0(new vi2(fullScreenAdListener));
		} catch (RemoteException e4) {
			d.d.b.a.a.w.a.o2("Failed to set AdListener.", e4);
		}

		d_2 adLoader = null;
		try {
			adLoader = new d_2(this, adLoaderBuilder.j4());
		} catch (RemoteException e5) {
			d.d.b.a.a.w.a.j2("Failed to build AdLoader.", e5);
		}
		im2 requestBuilder = new im2();
		requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
		try {
			adLoader.b.b1(cj2.a(adLoader.a_4, new jm2(requestBuilder)));
		} catch (RemoteException e6) {
			d.d.b.a.a.w.a.j2("Failed to load ad.", e6);
		}
		this.splashScreenLayout = (RelativeLayout) findViewById(R.id.splash_screen_layout);
		this.splashScreenLayout.setVisibility(View.VISIBLE);
		// The splash layer, made visible just above, is hidden by this task 4000 ms later, that
		// is, after four seconds.
		handler.postDelayed(new Runnable() {
			public void run() {
				MainActivity.this.splashScreenLayout.setVisibility(View.GONE);
				try {
					// No loaded interstitial: the thrown exception is swallowed below
					if (DiceApplication.interstitialAd == null || !DiceApplication.interstitialAd.a()) {
						throw null;
					}
					// Shows the interstitial first, then registers a callback whose o() constructs
					// another DiceApplication for this activity.
					DiceApplication.interstitialAd.f();
					DiceApplication.interstitialAd.c(new d.d.b.a.a.c_2()  {
						@Override
						public void o() {
							new DiceApplication(MainActivity.this);
						}
					});

				} catch (Exception e) {
				}
			}
		}, 4000);
		// Sets the stored preference to true on every creation, overwriting an earlier "off"
		// choice.
		setMusicOn(true);
		findViewById(R.id.single_user).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					if (isMusicOn()) {
						restartMusic();
					}
				// Each game-mode button plays the tap sound if music is on, then starts its
				// screen. This activity stays on the back stack underneath.
				MainActivity.this.startActivity(new Intent(MainActivity.this, SinglePlayer.class));
			}
		});
		findViewById(R.id.two_users).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (isMusicOn()) {
					restartMusic();
				}

				MainActivity.this.startActivity(new Intent(MainActivity.this, TwoPlayers.class));
			}
		});

		soundToggleImage = (ImageView) findViewById(R.id.sound_on_off);

		exitLayout = (RelativeLayout) findViewById(R.id.app_exit_layout);
		// The exit confirmation starts hidden. onBackPressed reveals it, No hides it again, and
		// Yes hides it and then calls f_3.a().
		exitLayout.setVisibility(View.INVISIBLE);
		exitNoView = (TextView) findViewById(R.id.exit_no);
		exitYesView = (TextView) findViewById(R.id.exit_yes);

		exitNoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMusicOn()) {
					restartMusic();
				}
				exitLayout.setVisibility(View.INVISIBLE);
			}
		});

		exitYesView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isMusicOn()) {
					restartMusic();
				}
				exitLayout.setVisibility(View.INVISIBLE);
				MainActivity.this.f_3.a();
			}
		});

	}

	/**
	 * Deletes the whole cache directory tree when the activity is destroyed. Only exceptions are
	 * logged; a false result from the delete is ignored. Afterwards it asks for a garbage
	 * collection.
	 */
	public void onDestroy() {
		super.onDestroy();
		Context context = getApplicationContext();
		try {
			deleteRecursively(context.getCacheDir());
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.gc();
	}

	public void onPause() {
		super.onPause();
		// Releasing the player here stops sound from playing in the background. onStop repeats the
		// check and does nothing if this already ran.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public void onStop() {
		super.onStop();
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Works depth-first, because File.delete removes only empty directories, so children must go
	 * before their parent. It stops and returns false at the first child that cannot be deleted,
	 * leaving later siblings in place. Null, or a path that is neither a directory nor a file (for
	 * example one that does not exist), returns false. Example: for cache/a/b.txt it deletes
	 * b.txt, then a, then cache itself.
	 */
	public static boolean deleteRecursively(File file) {
		if (file != null && file.isDirectory()) {
			String[] children = file.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteRecursively(new File(file, children[i]));
				if (!success) {
					return false;
				}
			}
			return file.delete();
		} else if (file == null || !file.isFile()) {
			return false;
		} else {
			return file.delete();
		}
	}

	/**
	 * Replaces the default back behavior, so the activity is not finished here and only the exit
	 * layer is shown.
	 */
	public void onBackPressed() {
		exitLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Replays the button sound from the start on every tap. Any previous player is stopped and
	 * released first, so its sound is cut off before the new one starts.
	 */
	public void restartMusic() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		mediaPlayer = MediaPlayer.create(this, R.raw.hover);
		mediaPlayer.start();
	}

	public boolean isMusicOn() {
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("MusicMode", Context.MODE_PRIVATE);
		// A missing preference reads as music off.
		return prefs.getBoolean("key_name", false);
	}

	/**
	 * commit writes the value synchronously on the calling thread before returning, so a following
	 * isMusicOn call reads the new value.
	 */
	public void setMusicOn(boolean isMusicOn) {
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("MusicMode", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("key_name", isMusicOn);
		editor.commit();
	}

}
