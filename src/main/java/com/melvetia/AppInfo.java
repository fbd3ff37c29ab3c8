/*
 * Holds one app entry as serializable data: display name, package name, version, icon id, a stored
 * colour and an optional ApplicationInfo; isSection always answers false.
 */
package com.melvetia;

import android.content.pm.ApplicationInfo;

import com.interfaces.Item;

import java.io.Serializable;

public class AppInfo implements Serializable, Item
{

	/**
	 * Defaults to empty; CustomAdapter draws an entry whose name is empty as a header row.
	 */
	public String appname = "";
	public String pname = "";
	public String _name = "";
	public String versionName = "";
	public int versionCode = 0;
	public boolean isSorted = false;
	public int icon = 0;
	/**
	 * Kept as a long, though the colours set in this program arrive as int ARGB values.
	 */
	public long color = 0; 

	public ApplicationInfo applicationInfo;

	/**
	 * Leaves every string empty, numbers and flags zero or false, and applicationInfo null.
	 */
	public AppInfo()
	{
		super();
	}

	public AppInfo(String appname, String pname, String versionName,
			int versionCode, int icon, long color,
			ApplicationInfo mApplicationInfo)
	{
		super();
		this.appname = appname;
		this.pname = pname;
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.icon = icon;
		this.color = color;
		this.applicationInfo = mApplicationInfo;
	}

	/**
	 * Null unless set by the full constructor or setApplicationInfo.
	 */
	public ApplicationInfo getApplicationInfo()
	{
		return applicationInfo;
	}

	public void setApplicationInfo(ApplicationInfo applicationInfo)
	{
		this.applicationInfo = applicationInfo;
	}

	public String getAppname()
	{
		return appname;
	}

	public String getVersionName()
	{
		return versionName;
	}

	public String getPname()
	{
		return pname;
	}

	public int getIcon()
	{
		return icon;
	}

	public int getVersionCode()
	{
		return versionCode;
	}

	public long getColor()
	{
		return color;
	}

	public void setAppname(String appname)
	{
		this.appname = appname;
	}

	public void setPname(String pname)
	{
		this.pname = pname;
	}

	public void setVersionName(String versionName)
	{
		this.versionName = versionName;
	}

	public void setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}

	public void setIcon(int icon)
	{
		this.icon = icon;
	}

	/**
	 * An int argument is sign-extended: opaque black, 0xFF000000, is -16777216 and is stored as
	 * -16777216L.
	 */
	public void setColor(int color)
	{
		this.color = color;
	}

	public boolean isSorted()
	{
		return isSorted;
	}

	public String get_name()
	{
		return _name;
	}

	public void set_name(String _name)
	{
		this._name = _name;
	}

	@Override
	public boolean isSection()
	{
		return false;
	}

	public void setColor(long color)
	{
		this.color = color;
	}

	public void setSorted(boolean isSorted)
	{
		this.isSorted = isSorted;
	}
}
