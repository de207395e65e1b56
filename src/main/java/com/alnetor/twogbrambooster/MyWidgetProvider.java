/*
 * Sets each widget id passed to onUpdate to show R.layout.widget, where tapping the image sends a
 * broadcast with action "click" to MyWidgetIntentReceiver.
 */
package com.alnetor.twogbrambooster;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * The home-screen widget: a tap sends the "click" broadcast to MyWidgetIntentReceiver.
 */
public class MyWidgetProvider extends AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		Intent intent = new Intent(context, MyWidgetIntentReceiver.class);
		intent.setAction("click");
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
		// Request code 0, with the same receiver and action, makes each update build a matching
		// PendingIntent. FLAG_IMMUTABLE keeps whoever fires it from changing the intent.
		views.setOnClickPendingIntent(R.id.widget_image,
				PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}
}
