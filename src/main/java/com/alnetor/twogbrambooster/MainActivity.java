/*
 * Shows the device's total and free RAM, and a button that tries to free memory by ending other
 * processes. onCreate reads the total from the first line of /proc/meminfo and the free amount
 * from ActivityManager, and stores both in Constants. On each touch-down the button's listener
 * calls cleanRAM, reads free memory again, updates the label and, on the first two presses, shows
 * a custom toast. An interstitial ad is loaded and shown once it arrives. A banner ad is loaded
 * only when the saved remove-ads flag is false, and the lifecycle methods pause, resume and
 * destroy it under the same check. The overflow icon opens Setting.
 */
package com.alnetor.twogbrambooster;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusClient;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.List;

@TargetApi(Build.VERSION_CODES.ECLAIR)
@SuppressLint("NewApi")
public class MainActivity extends Activity {

	/**
	 * Counts button presses: 0 shows the cleaned amount, 1 shows the closing message, and later
	 * presses show nothing.
	 */
	int count = 1, presses = 0;
	ImageView iv_overflow;
	TextView tv1, tv2;
	Button button;
	PlusClient mPlusClient;

	private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	/**
	 * Boxed flag set by checkAdVisibility in onCreate; the lifecycle methods unbox it, so
	 * they rely on onCreate having run first.
	 */
	private Boolean isRemoveAdd;
	private SharedPreferences pref;

	/** Called when leaving the activity */
	@Override
	public void onPause() {

		// mAdView stays null when ads are removed, so either check alone skips the call. The
		// banner is paused before super.onPause.
		if (!isRemoveAdd && mAdView != null) {
			mAdView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	public void onResume() {
		super.onResume();

		if (!isRemoveAdd && mAdView != null) {
			mAdView.resume();
		}
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (!isRemoveAdd && mAdView != null) {
			mAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		iv_overflow = findViewById(R.id.iv_overflow);

		// This runs before the remove-ads flag is read, so the interstitial loads whether or not
		// ads are removed.
		DisplayInterstitialAd();

		// This must come after setContentView, because it looks up ad_view. It must also run
		// before any lifecycle callback unboxes isRemoveAdd.
		checkAdVisibility();

		Typeface tf = Typeface.createFromAsset(getAssets(), "Bellerose.ttf");
		tv1 = findViewById(R.id.textView);
		tv2 = findViewById(R.id.textView2);
		tv1.setTypeface(tf);
		tv2.setTypeface(tf);

		button = findViewById(R.id.button);
		button.setTypeface(tf);

		iv_overflow.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(MainActivity.this, Setting.class);
				startActivity(myIntent);
			}
		});

		double m, g;

		DecimalFormat dec = new DecimalFormat("0.00");
		String load = null;
		int am;
		// The first line of /proc/meminfo gives total memory in kB, for example "MemTotal: 2048000
		// kB". Try-with-resources closes the file even when the read fails.
		try (RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r")) {
			load = reader.readLine();
			// Get the Number value from the string
			load = load.replaceAll("[^0-9]", "");
			// A NumberFormatException from an empty or oversized string is not caught by the
			// IOException handler below.
			am = Integer.parseInt(load);

			Constants.memoryTotal = am;

			// am is in kB, so m is MB and g is GB. For example, 2048000 kB gives m = 2000.00 and g
			// ≈ 1.95, which shows as "1.95 GB".
			m = am / 1024.0;// 1024 = 2^10
			g = am / (1024.0 * 1024.0);

			// If neither figure exceeds 1, load still holds the bare digit string, so the label
			// shows raw kilobytes with no unit.
			if (g > 1)
				load = dec.format(g).concat(" GB");
			else {
				if (m > 1)
					load = dec.format(m).concat(" MB");
			}
			tv1.setText("Total RAM: " + load);

		} catch (IOException e) {
			e.printStackTrace();
		}
		final Vibrator vibrator = (Vibrator) getApplicationContext()
				.getSystemService(Context.VIBRATOR_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();

		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);

		// This baseline is in bytes. The touch handler divides it by 1024 to compare it with its
		// kB reading.
		Constants.preAvailMem = mi.availMem;

		long availableMemory = mi.availMem;
		// availMem is in bytes. For example, 1610612736 bytes gives m = 1536 and g = 1.5, which
		// shows as "1.50 GB".
		m = availableMemory / 1024.0 / 1024.0;
		g = availableMemory / (1024.0 * 1024.0) / 1024.0;

		// If neither figure exceeds 1, load keeps its earlier value: the total-RAM text, or null
		// if the file read failed.
		if (g > 1)
			load = dec.format(g).concat(" GB");
		else {
			if (m > 1)
				load = dec.format(m).concat(" MB");
		}

		tv2.setText("Free RAM: " + load);

		button.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {

				// Only ACTION_DOWN does any work, and it falls through to default's break.
				// Returning true consumes every touch event, so the button's own click handling
				// never sees them.
				switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					vibrator.vibrate(200);

					// Cleaning runs before memory is read again, so the new free figure reflects
					// any processes that were ended.
					MainActivity.cleanRAM(getApplicationContext());

					ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
					ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
					activityManager.getMemoryInfo(mi);
					
					// available memory in KB
					long mem = mi.availMem / 1024L;
					double m, g;
					m = mem / 1024.0;
					g = mem / (1024.0 * 1024.0);
					
					if (g > 1)
						tv2.setText("Free RAM: "
								+ dec.format(g).concat(" GB"));
					else {
						if (m > 1)
							tv2.setText("Free RAM: "
									+ dec.format(m).concat(" MB"));
					}
					if (presses == 0) {
						  LayoutInflater inflater = getLayoutInflater();
			                View layout = inflater.inflate(R.layout.toast,
			                               findViewById(R.id.ll1));

			                TextView text = layout.findViewById(R.id.textView3);
			                // Current KB minus baseline KB; it is not refreshed between presses.
			                text.setText(mem-(Constants.preAvailMem/1024) + " KB Cleaned !");
			                text.setTextColor(Color.CYAN);
			                Typeface tf = Typeface.createFromAsset(
			                        getApplicationContext().getAssets(), "Bellerose.ttf");
			                text.setTypeface(tf);

			                Toast toast = new Toast(getApplicationContext());
			                // The toast sits at the top of the screen, shifted 110 pixels down.
			                toast.setGravity(Gravity.TOP, 0, 110);
			                toast.setDuration(Toast.LENGTH_SHORT);
			                toast.setView(layout);
			                toast.show();

					}
					if (presses == 1) {
						  LayoutInflater inflater = getLayoutInflater();
			                View layout = inflater.inflate(R.layout.toast,
			                               findViewById(R.id.ll1));

			                TextView text = layout.findViewById(R.id.textView3);
			                text.setText("Your device is now the Fastest...\nEnjoy !");
			                Typeface tf = Typeface.createFromAsset(
			                        getApplicationContext().getAssets(), "Bellerose.ttf");
			                text.setTypeface(tf);

			                Toast toast = new Toast(getApplicationContext());
			                toast.setGravity(Gravity.TOP, 0, 110);
			                toast.setDuration(Toast.LENGTH_SHORT);
			                toast.setView(layout);
			                toast.show();

					}
					if (presses > 1) {
						if (isRemoveAdd) {

						} else {
						}
					}
					// The counter rises on every touch-down, so from the third press on, no toast
					// appears.
					presses++;
				
				default:
					break;
				}
				return true;
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
	}

	/**
	 * Loads an interstitial using the unit id from resources. The listener shows it as soon as it
	 * loads, so at most one interstitial appears per onCreate.
	 */
	protected void DisplayInterstitialAd() {

		// Create the interstitial.
		mInterstitialAd = new InterstitialAd(MainActivity.this);
		mInterstitialAd.setAdUnitId(getResources().getString(
				R.string.banner_intertial_unit_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdLoaded() {
				if (mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				}
			}
		});

	}

	/**
	 * Reads the flag from private preferences, defaulting to false, so ads show until something
	 * stores true. Only in that case is the banner looked up and loaded, so mAdView is null when
	 * ads are removed.
	 */
	private void checkAdVisibility() {

		pref = getSharedPreferences("removeAdds_pref", MODE_PRIVATE);
		isRemoveAdd = pref.getBoolean("isRemoveAdd", false);

		if (!isRemoveAdd) {
			// Look up the AdView as a resource and load a request.
			mAdView = this.findViewById(R.id.ad_view);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onStart() {
		super.onStart();

		RateThisApp.onStart(this);
		RateThisApp.showRateDialogIfNeeded(this);

	}

	/**
	 * Walks the running-process list and skips this app's own pid. For every other entry it calls
	 * killProcess on the pid and killBackgroundProcesses on the process name. Any exception is
	 * printed and swallowed, so callers carry on. It is static and takes a Context so the widget
	 * receiver can share it.
	 */
	public static void cleanRAM(Context mContext) {
		try {

			ActivityManager activityManager = (ActivityManager) mContext
					.getSystemService(Activity.ACTIVITY_SERVICE);
			List<ActivityManager.RunningAppProcessInfo> runAppList = activityManager
					.getRunningAppProcesses();
			int listsize = runAppList.size();
			if (runAppList != null) {
				for (int i = 0; i < listsize; i++) {
					if (runAppList.get(i).pid != android.os.Process.myPid()) {
						android.os.Process.killProcess(runAppList.get(i).pid);

						activityManager
								.killBackgroundProcesses(runAppList.get(i).processName);

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating a menu, so the options menu has no items.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
}
