/*
 * Follows the widget path end to end. A broadcast to MyWidgetIntentReceiver whose action is not
 * "click" shows no toast. Tapping the image of a widget built from MyWidgetProvider fires its
 * click intent, which kills the other listed process, vibrates for 200 ms and shows the "Fastest"
 * toast.
 */
package com.alnetor.twogbrambooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyWidgetProviderTest {

	@Test
	public void widgetTapFreesMemoryOtherActionsDoNothing() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		// Only a foreign process is listed, so the kill check concerns that one pid.
		shadowOf(am).setProcesses(
				Arrays.asList(new ActivityManager.RunningAppProcessInfo("com.other", 4242, null)));
		// setClass makes the intent explicit, so it reaches the receiver even though its action is
		// "other".
		app.sendBroadcast(new Intent("other").setClass(app, MyWidgetIntentReceiver.class));
		// Idling delivers the broadcast before the toast count is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());

		AppWidgetManager widgets = AppWidgetManager.getInstance(app);
		// createWidget inflates the layout through MyWidgetProvider, whose onUpdate attaches the
		// PendingIntent that performClick fires next.
		int id = shadowOf(widgets).createWidget(MyWidgetProvider.class, R.layout.widget);
		shadowOf(widgets).getViewFor(id).findViewById(R.id.widget_image).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowProcess.wasKilled(4242));
		assertEquals(200, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.textView3);
		assertEquals("Your device is now the Fastest...\nEnjoy !", text.getText().toString());
	}
}
