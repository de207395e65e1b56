// Stand-in for the Google Mobile Ads banner view: no ad service is reached, a loaded banner is a
// plain bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
	}

	/**
	 * Ignores the request and loads at once, unlike the library, which fetches asynchronously.
	 */
	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.LTGRAY);
		setText("Ad");
	}

	/**
	 * These are empty here; the library's pause, resume and destroy act on the ad.
	 */
	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
