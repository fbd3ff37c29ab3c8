package com.interfaces;

/**
 * An entry of an app list: a section header or an app.
 */
public interface Item
{

	/**
	 * True for a letter header, which stands for no app.
	 */
	boolean isSection();
}
