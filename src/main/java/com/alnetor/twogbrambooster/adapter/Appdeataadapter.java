/*
 * Binds each Userbean to an app_row view showing its icon, title and description. A tap on a row
 * opens the store page for the package at the same index in Setting.apppackname. The adapter keeps
 * the list reference it was given, so its count and rows follow that list. Positions also serve as
 * item ids.
 */
package com.alnetor.twogbrambooster.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnetor.twogbrambooster.R;
import com.alnetor.twogbrambooster.Setting;
import com.alnetor.twogbrambooster.Userbean;

import java.util.ArrayList;

/**
 * Rows of the other-apps list: icon, name and description; a tap opens that app's store page.
 */
public class Appdeataadapter extends BaseAdapter {
	private Context context;
	private ArrayList<Userbean> list;

	public Appdeataadapter(Context context, ArrayList<Userbean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old contents, so every field and the listener are set again
		// below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_row, parent, false);
		}
		Userbean u = list.get(position);
		((ImageView) convertView.findViewById(R.id.img)).setImageResource(u.getImg());
		((TextView) convertView.findViewById(R.id.title)).setText(u.getTitle());
		((TextView) convertView.findViewById(R.id.des)).setText(u.getFull_des());
		// The listener captures this position, so a row reused for another index gets a fresh
		// listener for that index.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rows line up with Setting.apppackname.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Setting.Google_Url
						+ Setting.apppackname[position]));
				// The application context has no task of its own.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
