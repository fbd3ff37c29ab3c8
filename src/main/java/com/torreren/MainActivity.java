/*
 * Builds the start screen in onCreate. It refreshes the shared launcher-app list and adds the grid
 * fragment on first creation. It then loads the stored entry list or builds a headered one, and
 * wires the list, its search field and both buttons. A list tap gives the colour picker the
 * entry's index in the unfiltered list.
 */
package com.torreren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.Utils.Utitlity;
import com.box.color.selector.MainColorPickerActivity;
import com.meldeto.CustomAdapter;
import com.melvetia.AppInfo;

import java.util.ArrayList;

/**
 * The start screen: the apps grid, the apps list with its search field, and the buttons that open
 * the background colour picker and the background chooser.
 */
public class MainActivity extends FragmentActivity
{

	// The whole list; the adapter filters its own copy of it.
	private ArrayList<AppInfo> apps;
	private ArrayList<AppInfo> shownApps;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);

		// Rebuilt on every creation, recreation included, so it reflects the apps installed now.
		Utitlity.systemAppsInfo = Utitlity.zeroFragment(this);
		// After recreation the fragment manager restores the fragment itself; adding it again
		// would place a second grid.
		if (savedInstanceState == null)
		{
			getSupportFragmentManager().beginTransaction()
					.add(R.id.grid_container, new GridActivity()).commit();
		}

		// The same list that the colour picker reads, so an index means the same app in both.
		apps = Utitlity.RetriveAppsData(this, Utitlity.APPS_DATA_MANAGER);
		// Null on first run or when the stored file cannot be read; the list built instead is not
		// stored here.
		if (apps == null)
		{
			apps = Utitlity.ApplicationFragment(this);
		}
		shownApps = new ArrayList<AppInfo>(apps);
		final CustomAdapter adapter = new CustomAdapter(this, shownApps);
		ListView list = (ListView) findViewById(R.id.app_list);
		list.setAdapter(adapter);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id)
			{
				// position counts the rows left after filtering, so the entry comes from shownApps
				// and indexOf maps it back: after "cal", row 0 is calendar, whose index in apps is
				// 5.
				AppInfo app = shownApps.get(position);
				// Header rows have an empty name and open nothing.
				if (!app.getAppname().equals(""))
				{
					Intent intent = new Intent(MainActivity.this,
							MainColorPickerActivity.class);
					intent.putExtra("number_list", apps.indexOf(app));
					startActivity(intent);
				}
			}
		});

		((EditText) findViewById(R.id.list_search))
				.addTextChangedListener(new TextWatcher()
				{
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after)
					{
					}

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count)
					{
					}

					@Override
					public void afterTextChanged(Editable editable)
					{
						// Runs after every edit; clearing the text brings back all rows, headers
						// included.
						adapter.filter(editable.toString());
					}
				});

		findViewById(R.id.colour_button).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Set before starting the picker; the tests show the picker clears it
						// again after applying.
						Utitlity.BG_APP_COLOUR = true;
						startActivity(new Intent(MainActivity.this,
								MainColorPickerActivity.class));
					}
				});

		findViewById(R.id.background_button).setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						startActivity(new Intent(MainActivity.this,
								ApplicationBgClass.class));
					}
				});
	}
}
