/*
 * Drives MainActivity under Robolectric, with the ActivityManager shadow supplying the free memory
 * and the process list it reports. The tests check the RAM labels and the boost button's
 * vibration, kills and toasts. They also check that the banner depends on the removeAdds
 * preference and follow the rate dialog through each of its buttons. The rate tests assume the
 * stored launch count is zero when they begin.
 */
package com.alnetor.twogbrambooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * 1073741824 bytes; expected labels divide byte counts by this.
	 */
	static final long GB = 1L << 30;
	Application app = RuntimeEnvironment.getApplication();
	ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

	static ActivityManager.RunningAppProcessInfo process(String name, int pid) {
		return new ActivityManager.RunningAppProcessInfo(name, pid, null);
	}

	/**
	 * Each call replaces what the shadow reports, so calling it again after start makes memory
	 * look freed by the difference.
	 */
	void setFree(long bytes) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.availMem = bytes;
		shadowOf(am).setMemoryInfo(mi);
	}

	/**
	 * setupActivity runs create, start and resume; idling the main looper then runs callbacks
	 * posted during them, such as the interstitial's load.
	 */
	MainActivity start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The toast uses a custom view, so its text and colour are read from textView3 inside it.
	 */
	TextView toastText() {
		return ShadowToast.getLatestToast().getView().findViewById(R.id.textView3);
	}

	@Test
	public void mainScreenShowsTotalAndFreeRam() throws Exception {
		setFree(3 * GB);
		String first = new BufferedReader(new FileReader("/proc/meminfo")).readLine();
		// Removing every non-digit from the MemTotal line leaves its kilobytes; for example,
		// 4194304 kB gives 4194304 / GB * 1024 = 4.00.
		double kb = Integer.parseInt(first.replaceAll("[^0-9]", ""));
		MainActivity activity = start();
		assertEquals(String.format("Total RAM: %.2f GB", kb / GB * 1024), text(activity, R.id.textView));
		assertEquals("Free RAM: 3.00 GB", text(activity, R.id.textView2));
		// A typeface other than the default shows that a custom font was applied.
		assertNotEquals(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.textView)).getTypeface());
	}

	@Test
	public void boostKillsOthersAndReportsFreedMemory() {
		shadowOf(am).setProcesses(Arrays.asList(process("com.other", 4242),
				process(app.getPackageName(), Process.myPid())));
		setFree(2 * GB);
		MainActivity activity = start();
		// This adds 5 MiB after start, so the boost reports 5242880 / 1024 = 5120 KB, while the
		// label still rounds to 2.00 GB.
		setFree(2 * GB + 5 * 1024 * 1024);
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
		activity.findViewById(R.id.button).dispatchTouchEvent(down);
		assertEquals(200, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(ShadowProcess.wasKilled(4242));
		assertEquals("com.other", shadowOf(am).getBackgroundPackage());
		assertEquals("Free RAM: 2.00 GB", text(activity, R.id.textView2));
		assertEquals("5120 KB Cleaned !", toastText().getText().toString());
		assertEquals(Color.CYAN, toastText().getCurrentTextColor());
		// The second press shows the fixed message instead of an amount. The third press adds no
		// toast, which leaves the count at two.
		activity.findViewById(R.id.button).dispatchTouchEvent(down);
		assertEquals("Your device is now the Fastest...\nEnjoy !", toastText().getText().toString());
		activity.findViewById(R.id.button).dispatchTouchEvent(down);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void bannerLoadsUnlessAdsRemovedAndInterstitialShows() {
		MainActivity activity = start();
		assertEquals("Ad", text(activity, R.id.ad_view));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.startsWith("shown"));
		// commit writes synchronously, so the activities started next already see the ads removed.
		app.getSharedPreferences("removeAdds_pref", 0).edit().putBoolean("isRemoveAdd", true).commit();
		Robolectric.buildActivity(MainActivity.class).setup().pause().resume().destroy();
		assertEquals("", text(start(), R.id.ad_view));
	}

	/**
	 * Runs LAUNCH_TIMES - 1 starts (two when LAUNCH_TIMES is 3) that show no dialog, then one
	 * more, whose count of 3 brings the dialog up.
	 */
	AlertDialog dueDialog() {
		for (int i = 1; i < RateThisApp.LAUNCH_TIMES; i++) {
			start();
		}
		assertNull(ShadowDialog.getLatestDialog());
		start();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Clearing the dialog record lets later null checks see only dialogs shown after this
		// point.
		ShadowDialog.reset();
	}

	@Test
	public void rateDialogWhenDueAndNotAfterNoThanks() {
		press(dueDialog(), AlertDialog.BUTTON_NEGATIVE);
		start();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rateLaterCountsAgainAndRateNowOpensStore() {
		// "Later" resets the count without opting out, so the dialog returns after three more
		// starts. "Rate now" then opts out and opens the store page, whose address is the store
		// prefix plus the package name.
		press(dueDialog(), AlertDialog.BUTTON_NEUTRAL);
		press(dueDialog(), AlertDialog.BUTTON_POSITIVE);
		start();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("https://play.google.com/store/apps/details?id=com.alnetor.twogbrambooster",
				shadowOf(app).getNextStartedActivity().getDataString());
	}
}
