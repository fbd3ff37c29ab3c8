package com.melvetia;

import android.content.pm.ActivityInfo;

import com.interfaces.Item;

import java.io.Serializable;

/**
 * A class representation of an app with a label, package name and an icon
 * 
 */
public class AppDetail implements Serializable, Item
{

    public String label;
    public String pkg;
    public int images;
    public ActivityInfo info;
    public boolean isHidden;
    public boolean isSorted;

    @Override
    public boolean isSection()
    {
        return false;
    }
}
