/*
 * Feeds a list view from AppInfo entries: an entry with an empty app name becomes an alphabet
 * header row, and any other entry becomes an app row with its name and launcher icon. The adapter
 * shows apps, the very list passed in, and keeps allApps as a copy made at construction. filter
 * rebuilds apps from that copy, so it changes the caller's list as well.
 */
package com.meldeto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvetia.AppInfo;
import com.torreren.R;

import java.util.ArrayList;
import java.util.Locale;

public class CustomAdapter extends BaseAdapter
{

	private Context context;
	private Drawable appIcons;
	public Resources res;
	ArrayList<AppInfo> apps;
	private ArrayList<AppInfo> allApps;
	private static LayoutInflater inflater = null;

	public CustomAdapter(Context mContext, ArrayList<AppInfo> mApps)
	{
		this.context = mContext;
		this.apps = mApps;
		this.allApps = new ArrayList<AppInfo>();
		this.allApps.addAll(mApps);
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
		// Returns the position itself, not the AppInfo at it.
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

		ViewHolder holder;

		// A recycled view of the other kind (header or row) is not reused.
		if (convertView == null || (((ViewHolder) convertView.getTag()).text == null)
				!= apps.get(position).getAppname().equalsIgnoreCase(""))
		{
			holder = new ViewHolder();
			if (apps.get(position).getAppname().equalsIgnoreCase(""))
			{
				convertView = inflater.inflate(
						R.layout.alphabet_layout, null);
			}
			else
			{
				convertView = inflater.inflate(R.layout.list_items, null);
				holder.text = (TextView) convertView.findViewById(R.id.app_name);
				holder.appIcon = (ImageView) convertView
						.findViewById(R.id.app_icon);
			}

			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		// Header rows get no binding; if the package manager cannot find the package, the name is
		// already set and the icon stays as it was.
		try
		{
			if (!apps.get(position).getAppname().equalsIgnoreCase(""))
			{
				holder.text.setText(apps.get(position).getAppname());
				holder.appIcon.setImageDrawable(context.getPackageManager()
						.getApplicationIcon(apps.get(position).getPname()));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
	}

	public static class ViewHolder
	{

		public TextView text;
		public ImageView appIcon;

	}

	// Filter Class
	public void filter(String charText)
	{
		charText = charText.toLowerCase(Locale.getDefault());
		apps.clear();
		// Empty text restores every entry, headers included.
		if (charText.length() == 0)
		{
			apps.addAll(allApps);
		}
		else
		{
			for (AppInfo app : allApps)
			{
				// Matches anywhere in the name, so "ook" keeps "Facebook"; headers have an empty
				// name and drop out of any non-empty search.
				if (app.getAppname().toLowerCase(Locale.getDefault())
						.contains(charText))
				{
					apps.add(app);
				}
			}
		}
		notifyDataSetChanged();
	}

}
