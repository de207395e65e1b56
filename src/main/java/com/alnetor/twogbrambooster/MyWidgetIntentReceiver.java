/*
 * Handles broadcasts whose action is "click". It runs MainActivity.cleanRAM, vibrates for 200 ms,
 * and shows a custom toast with the closing message at the bottom of the screen.
 */
package com.alnetor.twogbrambooster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MyWidgetIntentReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

		// Any other action is ignored.
		if (intent.getAction().equals("click")) {
			cleanRamAndShowToast(context);

		}

	}

	private void cleanRamAndShowToast(Context context) {
		MainActivity.cleanRAM(context);
		((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200);
		LayoutInflater inflater = LayoutInflater.from(context);
		// The layout is inflated with no parent, because a receiver has no view hierarchy to
		// attach it to.
		View myView = inflater.inflate(R.layout.toast, null);
		TextView text = myView.findViewById(R.id.textView3);
        text.setText("Your device is now the Fastest...\nEnjoy !");
        Typeface tf = Typeface.createFromAsset(
                context.getAssets(), "Bellerose.ttf");
        text.setTypeface(tf);

        // The toast is built from the context's application-level resources, with the inflated
        // layout as its whole view.
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(myView);
        toast.show();
	}
}
