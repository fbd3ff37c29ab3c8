/*
 * Fills each grid cell with the name and icon of the entry at its position in the apps list held
 * by CustomAdapter. It keeps the looked-up views in a holder on the cell, so a recycled cell skips
 * inflating and finding them again.
 */
package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetia.AppInfo;
import com.torreren.R;

import java.util.ArrayList;

/**
 * Grid adapter over an apps list: each cell shows the app's icon and its name.
 */
public class GridViewRecentApps extends CustomAdapter
{

	public GridViewRecentApps(Context mContext, ArrayList<AppInfo> mApps)
	{
		super(mContext, mApps);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		ViewHolder holder;

		if (convertView == null)
		{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.grid_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.app_name);
			holder.appIcon = (ImageView) convertView.findViewById(R.id.app_icon);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		try
		{
			// getApplicationIcon throws NameNotFoundException for a package no longer installed;
			// the name is set first, so the cell still shows it.
			holder.text.setText(apps.get(position).getAppname());
			holder.appIcon.setImageDrawable(parent.getContext()
					.getPackageManager()
					.getApplicationIcon(apps.get(position).getPname()));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
	}

}
