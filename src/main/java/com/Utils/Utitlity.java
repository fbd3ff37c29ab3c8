/*
 * Keeps two serialized app-entry lists and some preference values, and builds the launcher-app
 * lists. Each Store method overwrites one fixed private file. The two Retrive methods share
 * retriveApps and read whatever file name the caller passes. ApplicationFragment adds letter
 * headers to zeroFragment's sorted result. The preference methods share one file.
 */
package com.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melvetia.AppInfo;
import com.torreren.R;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;

/**
 * The app's stores (the app entry lists, kept with Java serialization in private files, and one
 * preferences file) and the lists of installed launcher apps.
 */
public class Utitlity
{

	// When true, the colour picker colours the background instead of an app entry.
	public static boolean BG_APP_COLOUR = false;
	/**
	 * File names in the app's private storage; callers pass these to a Retrive method to read what
	 * the matching Store method wrote.
	 */
	public static final String APPS_DATA_MANAGER = "apps_data_manager";
	public static final String APPS_DATA_MANAGER_ZERO_FRAGMENT = "apps_data_manager_zero_fragment";
	/**
	 * Ordered image ids; the tests expect the background chooser to save the clicked image's
	 * zero-based index, so img4 saves 3.
	 */
	public static int[] IMG_RES_ARRAY = { R.id.img1, R.id.img2, R.id.img3,
			R.id.img4, R.id.img5, R.id.img6 };
	// The apps that the grid shows.
	public static ArrayList<AppInfo> systemAppsInfo;
	/**
	 * The tests open this preferences file by the same literal, so renaming it breaks them.
	 */
	private static final String PREFERENCES = "torreren";

	public Utitlity(Context context)
	{
		super();
	}

	public static void StoreData(Context context, ArrayList<AppInfo> apps)
	{
		storeApps(context, APPS_DATA_MANAGER, apps);
	}

	public static void StoreDataZeroFragment(Context context,
			ArrayList<AppInfo> apps)
	{
		storeApps(context, APPS_DATA_MANAGER_ZERO_FRAGMENT, apps);
	}

	public static ArrayList<AppInfo> RetriveAppsData(Context context,
			String name)
	{
		return retriveApps(context, name);
	}

	public static ArrayList<AppInfo> RetriveAppsDataZeroFragment(
			Context context, String name)
	{
		return retriveApps(context, name);
	}

	/**
	 * Replaces the whole file with one serialized object, so every AppInfo in the list must be
	 * serializable; any exception is printed and dropped, and the caller learns nothing of a
	 * failed write.
	 */
	private static void storeApps(Context context, String name,
			ArrayList<AppInfo> apps)
	{
		try
		{
			ObjectOutputStream out = new ObjectOutputStream(
					context.openFileOutput(name, Context.MODE_PRIVATE));
			out.writeObject(apps);
			// Closing flushes the stream's buffered data; without it the file could hold only part
			// of the list.
			out.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when nothing is stored under name.
	 */
	@SuppressWarnings("unchecked")
	private static ArrayList<AppInfo> retriveApps(Context context, String name)
	{
		File file = context.getFileStreamPath(name);
		// Returns null for a list never stored without letting openFileInput throw and print a
		// trace.
		if (!file.exists())
		{
			return null;
		}
		try
		{
			ObjectInputStream in = new ObjectInputStream(
					context.openFileInput(name));
			// The cast does not check element types; a stored object that is not an ArrayList
			// throws ClassCastException, which the catch turns into null.
			ArrayList<AppInfo> apps = (ArrayList<AppInfo>) in.readObject();
			in.close();
			return apps;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Unreadable data gives null, the same as a missing file, so callers cannot tell the
			// two apart.
			return null;
		}
	}

	/**
	 * One entry for each installed app that has a launcher activity, sorted by name ignoring
	 * case.
	 */
	public static ArrayList<AppInfo> zeroFragment(Context context)
	{
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		HashSet<String> packages = new HashSet<String>();
		for (ResolveInfo info : pm.queryIntentActivities(intent, 0))
		{
			// add returns false for a package already seen, so a package with several launcher
			// activities gives one entry, labelled by its application rather than by its activity.
			if (packages.add(info.activityInfo.packageName))
			{
				AppInfo app = new AppInfo();
				app.setAppname(pm.getApplicationLabel(
						info.activityInfo.applicationInfo).toString());
				app.setPname(info.activityInfo.packageName);
				apps.add(app);
			}
		}
		Collections.sort(apps, new Comparator<AppInfo>()
		{
			@Override
			public int compare(AppInfo a, AppInfo b)
			{
				return a.getAppname().compareToIgnoreCase(b.getAppname());
			}
		});
		return apps;
	}

	/**
	 * The apps of zeroFragment, each run of names with the same first letter preceded by a header
	 * entry (an empty appname).
	 */
	public static ArrayList<AppInfo> ApplicationFragment(Context context)
	{
		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		char letter = 0;
		for (AppInfo app : zeroFragment(context))
		{
			// Upper-casing merges first letters: Browser, calendar, Clock give B, C, C, so one
			// header goes before calendar and Clock follows it. Starting from char 0 puts a header
			// first. An empty label makes charAt throw.
			char first = Character.toUpperCase(app.getAppname().charAt(0));
			if (first != letter)
			{
				apps.add(new AppInfo());
				letter = first;
			}
			apps.add(app);
		}
		return apps;
	}

	private static SharedPreferences preferences(Context context)
	{
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	public static void SaveIntBg(Context context, String key, int value)
	{
		// apply updates the in-memory values at once and writes to disk in the background, so an
		// immediate read already sees the new value.
		preferences(context).edit().putInt(key, value).apply();
	}

	public static int RetriveIntBG(Context context, String key)
	{
		// Gives 0 when the key was never saved.
		return preferences(context).getInt(key, 0);
	}

	public static void SaveBolean(Context context, String key, boolean value)
	{
		preferences(context).edit().putBoolean(key, value).apply();
	}

	public static void hideSoftKeyboard(Context context, EditText editText)
	{
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
