/*
 * Exercises the Setting screen. It is reached from MainActivity's overflow icon and lists three
 * other apps, and a tap on a row opens that app's store page. Share sends a plain-text store link
 * through a chooser, report sends a mailto through a chooser, and thanks opens this app's store
 * page. The click and chosen helpers read the next activity recorded as started by setting. chosen
 * also unwraps the intent a chooser carries.
 */
package com.alnetor.twogbrambooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {
	static final String STORE = "https://play.google.com/store/apps/details?id=";
	/**
	 * JUnit makes a new instance for each test, so every test starts with a freshly built Setting.
	 */
	Setting setting = Robolectric.setupActivity(Setting.class);

	Intent click(int id) {
		setting.findViewById(id).performClick();
		// Taking the recorded intent removes it; if nothing was started, the result is null.
		return shadowOf(setting).getNextStartedActivity();
	}

	Intent chosen(int id) {
		Intent chooser = click(id);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void overflowOpensListOfAppsWhoseRowsOpenTheirStorePage() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.iv_overflow).performClick();
		Intent opened = shadowOf(main).getNextStartedActivity();
		// Rebuilding Setting from the intent MainActivity started checks that intent, not the
		// default one built for the field.
		setting = Robolectric.buildActivity(Setting.class, opened).setup().get();
		ListView list = setting.findViewById(R.id.list);
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Baby Photo Montage", ((TextView) row.findViewById(R.id.title)).getText());
		assertTrue(((TextView) row.findViewById(R.id.des)).getText().toString().startsWith("Baby Photo"));
		assertEquals(R.drawable.icon_babyphotomontage,
				shadowOf(((ImageView) row.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
		row.performClick();
		// Row 1 matches apppackname[1]. Its intent is read from the application's record of
		// started activities, not from setting's.
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Uri.parse(STORE + "com.alnetor.babyphotomontage"), store.getData());
		setting.onBackPressed();
		assertTrue(setting.isFinishing());
	}

	@Test
	public void shareSendsStoreLink() {
		Intent send = chosen(R.id.share);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(STORE + "com.alnetor.twogbrambooster", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Nice 2GB RAM Booster Apps for android phones! ",
				send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void reportMailsSupport() {
		Intent mail = chosen(R.id.report);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals(Uri.parse("mailto:support@example.com"), mail.getData());
	}

	@Test
	public void thanksOpensStorePage() {
		Intent view = click(R.id.thanks);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(STORE + "com.alnetor.twogbrambooster"), view.getData());
		// Equality with this one flag means no other flag is set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags());
	}
}
