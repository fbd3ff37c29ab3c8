package com.meldeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetia.AppInfo;
import com.torreren.R;

import java.util.ArrayList;

/**
 * Grid adapter over an apps list: each cell shows the app's icon and its name.
 */
public class GridViewRecentApps extends BaseAdapter
{

	private Context context;
	ArrayList<AppInfo> apps;
	private LayoutInflater inflater;

	public GridViewRecentApps(Context mContext, ArrayList<AppInfo> mApps)
	{
		this.context = mContext;
		this.apps = mApps;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return apps.size();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		CustomAdapter.ViewHolder holder;

		if (convertView == null)
		{
			holder = new CustomAdapter.ViewHolder();
			convertView = inflater.inflate(R.layout.grid_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.app_name);
			holder.appIcon = (ImageView) convertView.findViewById(R.id.app_icon);
			convertView.setTag(holder);
		}
		else
		{
			holder = (CustomAdapter.ViewHolder) convertView.getTag();
		}

		try
		{
			holder.text.setText(apps.get(position).getAppname());
			holder.appIcon.setImageDrawable(context.getPackageManager()
					.getApplicationIcon(apps.get(position).getPname()));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
	}

}
