/*
 * Settings screen with a banner ad, three action links and a list of promoted apps. onCreate loads
 * the banner and builds the store link from this app's package name into static fields. It then
 * wires share, which sends a plain-text chooser with the link and the launcher icon; report, which
 * opens a mailto chooser; and thanks, which opens the link. Finally it turns the parallel app
 * arrays into Userbean items shown through a static Appdeataadapter.
 */
package com.alnetor.twogbrambooster;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnetor.twogbrambooster.adapter.Appdeataadapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Setting extends Activity {
	TextView thanks, share,reportprob;
	private ListView mainListView;
	/**
	 * Same order as appimg, appname and appdes, so index i across these arrays describes one app.
	 */
	public static String[] apppackname = { "com.alnetor.photofunkyeffects",
			"com.alnetor.babyphotomontage",
			"com.alnetor.blurphotobackground" };
	AdView mAdView;
	int[] appimg = { R.drawable.icon_photofunkyeffect,
			R.drawable.icon_babyphotomontage, R.drawable.icon_blurphotobackground };
	String[] appname = { "Photo Funky Effects",
			"Baby Photo Montage", "Blur Photos Background" };
	String[] appdes = {
			"Create Funky images from your Photo Gallery or Camera by using Photo Funky Effects."
					+ "It is a muscular Photo editing tools,surprising funky effects, fanciful photo frames, many stickers, write something on your image with many and funky fonts.",
			"Baby Photo Montage you can make your baby picture by selecting, "
					+ "editing and piecing together for make one separate Image of your baby image.Create a Attractive "
					+ "and Amusing Pictures by selecting Patterns.",
			"Blur Photo Background blurs the unused Photos Background. This app "
					+ "will provide you to blur by using your fingers and by using round on image." };
	/**
	 * PACKAGE_NAME and APP_URL stay null until onCreate runs. APP_URL is the store details prefix
	 * with this package name appended.
	 */
	public static String PACKAGE_NAME, APP_URL, Google_Url = "https://play.google.com/store/apps/details?id=";
	private ArrayList<Userbean> arrList;
	/**
	 * This static field is replaced with a new adapter on every onCreate.
	 */
	public static Appdeataadapter adapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		PACKAGE_NAME = getApplicationContext().getPackageName();
		// Must run before the click listeners fire, because share and thanks both read APP_URL.
		APP_URL = Google_Url + PACKAGE_NAME;
		thanks = findViewById(R.id.thanks);
		share = findViewById(R.id.share);
		reportprob = findViewById(R.id.report);
		mainListView = findViewById(R.id.list);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent send = new Intent(Intent.ACTION_SEND);
				send.setType("text/plain");
				send.putExtra(Intent.EXTRA_TEXT, APP_URL);

				// Attaches the app icon as a resource URI.
				send.putExtra(Intent.EXTRA_STREAM, Uri.parse("android.resource://"
						+ PACKAGE_NAME + "/" + R.drawable.ic_launcher));
				send.putExtra(Intent.EXTRA_SUBJECT, "Nice "
						+ getString(R.string.app_name) + " Apps for android phones! ");
				// A chooser lets the user pick the target app each time instead of relying on a
				// default.
				startActivity(Intent.createChooser(send, "Share with.."));

			}
		});
		reportprob.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                  // ACTION_SENDTO with a mailto URI limits the choices to apps that handle email
                  // addresses.
                  Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" +"support@example.com"));
                  mail.putExtra(Intent.EXTRA_SUBJECT, "We need Support for "+getString(R.string.app_name));
                  startActivity(Intent.createChooser(mail, "Mail Using"));
            }
     });
		thanks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(APP_URL));
				// NEW_TASK opens the viewer in its own task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}
		});
		arrList = new ArrayList<Userbean>();
		// The loop is bounded by appimg.length, so appname and appdes need at least as many
		// entries or indexing throws.
		for (int i = 0; i < appimg.length; i++) {
			Userbean u = new Userbean();
			u.setTitle(appname[i]);
			u.setFull_des(appdes[i]);
			u.setImg(appimg[i]);

			arrList.add(u);
		}
		// The adapter gets the application context, not the activity.
		adapter = new Appdeataadapter(getApplicationContext(), arrList);
		mainListView.setAdapter(adapter);
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
