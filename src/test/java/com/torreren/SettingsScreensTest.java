/*
 * Starts the colour picker and the background chooser directly from built intents, on empty
 * stores. Checks which store or preference each button writes and that the others are left as they
 * were.
 */
package com.torreren;

import static com.torreren.MainActivityTest.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import com.Utils.Utitlity;
import com.box.color.selector.MainColorPickerActivity;
import com.melvetia.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The colour picker, the background chooser and the stores, each started on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest
{

	private static Activity picker(Intent intent)
	{
		// setClass keeps the extras the test already put on the intent.
		intent.setClass(context(), MainColorPickerActivity.class);
		return Robolectric.buildActivity(MainColorPickerActivity.class, intent).setup().get();
	}

	private static int applyColour(Activity picker, int colour)
	{
		MainColorPickerActivity.picker.setColor(colour);
		picker.findViewById(R.id.button1).performClick();
		// Returns the colour the picker reports after applying, which the assertions compare with
		// what was stored.
		return MainColorPickerActivity.picker.getColor();
	}

	private static int layoutColour(Activity picker)
	{
		return ((ColorDrawable) picker.findViewById(R.id.img_layout).getBackground()).getColor();
	}

	@Test
	public void applyColoursTheChosenEntryOfItsStore()
	{
		MainActivityTest.install("Atlas", "org.example.atlas", new ColorDrawable(Color.BLACK));
		Activity main = picker(new Intent().putExtra("number_list", 3));
		int colour = applyColour(main, Color.RED);
		ArrayList<AppInfo> apps = Utitlity.RetriveAppsData(context(), Utitlity.APPS_DATA_MANAGER);
		assertEquals("Atlas", apps.get(1).getAppname());
		// Atlas at index 1 keeps 0 while index 3 gets the colour, so only the chosen entry
		// changes.
		assertEquals(0, apps.get(1).getColor());
		assertEquals(colour, apps.get(3).getColor());
		assertEquals(colour, layoutColour(main));
		// Colouring an entry of the main list leaves the other store unwritten.
		assertNull(Utitlity.RetriveAppsDataZeroFragment(context(),
				Utitlity.APPS_DATA_MANAGER_ZERO_FRAGMENT));

		// zeroFragmentFlag sends the colour to the header-free list, where index 1 is the fifth
		// name, after Atlas.
		Activity zero = picker(new Intent().putExtra("number_list", 1)
				.putExtra("zeroFragmentFlag", true));
		int zeroColour = applyColour(zero, Color.BLUE);
		apps = Utitlity.RetriveAppsDataZeroFragment(context(),
				Utitlity.APPS_DATA_MANAGER_ZERO_FRAGMENT);
		assertEquals("Torreren", apps.get(1).getAppname());
		assertEquals(zeroColour, apps.get(1).getColor());
		// The main store's earlier colour survives.
		assertEquals(colour, Utitlity.RetriveAppsData(context(), Utitlity.APPS_DATA_MANAGER)
				.get(3).getColor());

		zero.findViewById(R.id.button2).performClick();
		assertTrue(zero.isFinishing());
	}

	@Test
	public void applyColoursTheBackgroundOnce()
	{
		// Set before the picker is built; with it set, the picker hides the app image and its
		// label.
		Utitlity.BG_APP_COLOUR = true;
		Activity picker = picker(new Intent());
		assertEquals(View.GONE, picker.findViewById(R.id.img1).getVisibility());
		assertEquals(View.GONE, picker.findViewById(R.id.textView1).getVisibility());
		int colour = applyColour(picker, Color.YELLOW);
		assertEquals(colour, Utitlity.RetriveIntBG(context(), "color"));
		assertEquals(colour, layoutColour(picker));
		// Applying a background colour sets colorflag, clears BG_APP_COLOUR so the next opening
		// colours an entry again, and writes no app list.
		assertTrue(context().getSharedPreferences("torreren", 0).getBoolean("colorflag", false));
		assertFalse(Utitlity.BG_APP_COLOUR);
		assertNull(Utitlity.RetriveAppsData(context(), Utitlity.APPS_DATA_MANAGER));
	}

	@Test
	public void updateSavesTheFramedImage()
	{
		Utitlity.SaveBolean(context(), "colorflag", true);
		Activity chooser = Robolectric.setupActivity(ApplicationBgClass.class);
		// Clicking img2 and then img5 must leave only img5, index 4, with a frame background.
		chooser.findViewById(R.id.img2).performClick();
		chooser.findViewById(R.id.img5).performClick();
		for (int i = 0; i < 6; i++)
		{
			ImageView image = (ImageView) chooser.findViewById(Utitlity.IMG_RES_ARRAY[i]);
			assertEquals(i == 4, image.getBackground() != null);
		}
		chooser.findViewById(R.id.button1).performClick();
		assertEquals(4, Utitlity.RetriveIntBG(context(), "bg"));
		// Saving an image background clears colorflag, which the test set to true first.
		assertFalse(context().getSharedPreferences("torreren", 0).getBoolean("colorflag", true));
		chooser.findViewById(R.id.button2).performClick();
		assertTrue(chooser.isFinishing());
	}
}
