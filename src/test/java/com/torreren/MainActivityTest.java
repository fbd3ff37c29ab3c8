/*
 * Robolectric tests that register four launcher apps through the shadow package manager and start
 * MainActivity. They then click, type and press keys as a user would, and check the intents
 * started and the values stored. The lists also hold a fifth name that install does not add. Each
 * test's application, with its private files and preferences, starts empty.
 */
package com.torreren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.Utils.Utitlity;
import com.box.color.selector.MainColorPickerActivity;
import com.melvetia.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start screen and what it opens, as a user drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{

	static Context context()
	{
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Installs an app with a launcher activity.
	 */
	static void install(String label, String pname, Drawable icon)
	{
		// The label goes in nonLocalizedLabel, which getApplicationLabel returns, and the icon is
		// registered so getApplicationIcon finds it.
		PackageInfo info = new PackageInfo();
		info.packageName = pname;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pname;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(context().getPackageManager()).installPackage(info);
		shadowOf(context().getPackageManager()).setApplicationIcon(pname, icon);
		// The activity and its MAIN/LAUNCHER filter let zeroFragment's queryIntentActivities call
		// find the app; this component is what a grid tap is expected to launch.
		ComponentName component = new ComponentName(pname, pname + ".Main");
		shadowOf(context().getPackageManager()).addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(context().getPackageManager()).addIntentFilterForActivity(component, filter);
	}

	/**
	 * The names that an adapter view shows, "#" for a letter header.
	 */
	static List<String> names(AdapterView<?> view)
	{
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < view.getAdapter().getCount(); i++)
		{
			// A null convertView makes the adapter inflate a fresh row each time; header rows have
			// no app_name view, so they become "#".
			TextView name = (TextView) view.getAdapter().getView(i, null, view)
					.findViewById(R.id.app_name);
			names.add(name == null ? "#" : name.getText().toString());
		}
		return names;
	}

	private Activity main;
	/**
	 * Kept in a field so assertSame can check that the grid shows this very drawable.
	 */
	private Drawable calendarIcon = new ColorDrawable(Color.RED);

	@Before
	public void setUp()
	{
		// Installed out of order, with one name in lower case, so the sort that ignores case is
		// exercised.
		install("Browser", "org.example.browser", new ColorDrawable(Color.BLUE));
		install("calendar", "org.example.calendar", calendarIcon);
		install("Clock", "org.example.clock", new ColorDrawable(Color.GREEN));
		install("Atlas", "org.example.atlas", new ColorDrawable(Color.BLACK));
		// setupActivity drives the activity to resumed and visible, so the grid fragment is
		// attached before the tests look up its views.
		main = Robolectric.setupActivity(MainActivity.class);
	}

	private <T extends View> T find(int id)
	{
		return (T) main.findViewById(id);
	}

	private Intent next()
	{
		// Each call takes the oldest started intent not yet taken, or null when none is left.
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void startShowsGridAndListWithHeaders()
	{
		GridView grid = find(R.id.grid_view);
		assertEquals(List.of("Atlas", "Browser", "calendar", "Clock", "Torreren"), names(grid));
		// Position 2 is calendar, the app installed with calendarIcon.
		ImageView icon = (ImageView) grid.getAdapter().getView(2, null, grid)
				.findViewById(R.id.app_icon);
		assertSame(calendarIcon, icon.getDrawable());
		// Names that differ only in the case of their first letter share one header.
		assertEquals(List.of("#", "Atlas", "#", "Browser", "#", "calendar", "Clock", "#",
				"Torreren"), names(find(R.id.app_list)));
		// A recycled view of the other kind is drawn as the entry's own kind.
		ListView list = find(R.id.app_list);
		// Row 0 is a header; its view is offered as the recycled view for row 1, Atlas.
		View row = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals("Atlas", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
		// The Atlas row, reused for position 2, a header, comes back without a name view.
		assertEquals(null, list.getAdapter().getView(2, row, list).findViewById(R.id.app_name));
	}

	@Test
	public void tappingGridCellLaunchesThatApp()
	{
		GridView grid = find(R.id.grid_view);
		// Position 1 in the sorted grid is Browser, so its launcher component must be started.
		grid.performItemClick(null, 1, 1);
		assertEquals(new ComponentName("org.example.browser", "org.example.browser.Main"),
				next().getComponent());
		// An app whose launcher activity went since the grid was built opens nothing.
		shadowOf(context().getPackageManager()).removeActivity(
				new ComponentName("org.example.atlas", "org.example.atlas.Main"));
		grid.performItemClick(null, 0, 0);
		assertEquals(null, next());
	}

	@Test
	public void gridSearchKeepsNamePrefixIgnoringCase()
	{
		EditText search = find(R.id.search_edittext);
		GridView grid = find(R.id.grid_view);
		// Only Atlas starts with a, ignoring case; names that merely contain an a, such as
		// calendar, are dropped.
		search.setText("a");
		assertEquals(List.of("Atlas"), names(grid));
		// Position 0 now means Atlas, so clicks use filtered positions.
		grid.performItemClick(null, 0, 0);
		assertEquals("org.example.atlas", next().getComponent().getPackageName());
		find(R.id.clear_edit_field).performClick();
		assertEquals(5, grid.getAdapter().getCount());
		// Passing through "tor" and back to empty must restore all five, so each filter starts
		// from the full list.
		search.setText("tor");
		search.setText("");
		assertEquals(5, grid.getAdapter().getCount());

		InputMethodManager imm = (InputMethodManager) main
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is shown first, so the check after Enter proves the field hid it.
		imm.showSoftInput(search, 0);
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void listSearchKeepsNamesContainingTextIgnoringCase()
	{
		EditText search = find(R.id.list_search);
		ListView list = find(R.id.app_list);
		// Match anywhere, ignoring case: Browser, calendar and the fifth name contain an r, Atlas
		// and Clock do not, and no header is kept.
		search.setText("R");
		assertEquals(List.of("Browser", "calendar", "Torreren"), names(list));
		search.setText("");
		// Five apps plus four letter headers.
		assertEquals(9, list.getAdapter().getCount());
	}

	@Test
	public void tappingFilteredRowColoursThatApp()
	{
		((EditText) find(R.id.list_search)).setText("cal");
		ListView list = find(R.id.app_list);
		list.performItemClick(null, 0, 0);
		Intent intent = next();
		assertEquals(MainColorPickerActivity.class.getName(), intent.getComponent().getClassName());
		// Row 0 after filtering is calendar, at index 5 of the unfiltered list: #, Atlas, #,
		// Browser, #, calendar, Clock, #, fifth name.
		assertEquals(5, intent.getIntExtra("number_list", -1));

		Activity picker = Robolectric.buildActivity(MainColorPickerActivity.class, intent)
				.setup().get();
		MainColorPickerActivity.picker.setColor(0xFF00FF00);
		picker.findViewById(R.id.button1).performClick();
		// Reading calendar back at index 5 shows the picker wrote into the same positions the list
		// uses.
		AppInfo app = Utitlity.RetriveAppsData(context(), Utitlity.APPS_DATA_MANAGER).get(5);
		assertEquals("calendar", app.getAppname());
		assertEquals(MainColorPickerActivity.picker.getColor(), app.getColor());
	}

	@Test
	public void buttonsLeadToSavedBackground()
	{
		// This button sets BG_APP_COLOUR, so applying saves the colour under the color preference
		// and not in an entry.
		find(R.id.colour_button).performClick();
		Activity picker = Robolectric.buildActivity(MainColorPickerActivity.class, next())
				.setup().get();
		MainColorPickerActivity.picker.setColor(0xFF0000FF);
		picker.findViewById(R.id.button1).performClick();
		assertEquals(MainColorPickerActivity.picker.getColor(),
				Utitlity.RetriveIntBG(context(), "color"));

		find(R.id.background_button).performClick();
		Activity chooser = Robolectric.buildActivity(ApplicationBgClass.class, next())
				.setup().get();
		// img4 is the fourth image, so the chooser saves index 3 under bg.
		chooser.findViewById(R.id.img4).performClick();
		chooser.findViewById(R.id.button1).performClick();
		assertEquals(3, Utitlity.RetriveIntBG(context(), "bg"));
	}
}
