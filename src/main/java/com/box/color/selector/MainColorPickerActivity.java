/*
 * Lets the user pick a colour on a wheel tied to saturation/value and opacity bars, then saves it
 * either onto one entry of a stored app list or as a background colour. The static flag
 * Utitlity.BG_APP_COLOUR picks the mode. It sets which views are shown at start, and it is read
 * again on each press to decide what the set button saves. The intent extra "zeroFragmentFlag"
 * chooses which of two app stores is loaded and written back. The done button only closes the
 * screen.
 */
package com.box.color.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Utils.Utitlity;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.melvetia.AppInfo;
import com.torreren.R;

import java.util.ArrayList;

public class MainColorPickerActivity extends Activity implements
		ColorPicker.OnColorChangedListener
{

	// Main View
	public static ColorPicker picker;
	private SVBar svBar;
	private OpacityBar opacityBar;
	private Button button;
	private Button buttonDone;
	private TextView text;
	ImageView img;
	private Intent intent;
	private AppInfo app;
	private ArrayList<AppInfo> apps;
	/**
	 * Index into apps of the entry being recoloured; it is read from the "number_list" extra at
	 * each press and defaults to 0, the first entry.
	 */
	private int number = 0;
	private boolean zeroFragmentFlag;
	private Utitlity utility;
	private LinearLayout imgLayout;
	private LinearLayout layoutBg;
	private String FAVORITES = "fav";
	public static int color = 0;

	@SuppressWarnings("static-access")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker);

		/**
		 * intent intial...
		 */
		intent = getIntent();

		/**
		 * make fullscreen
		 */
		makeFullScreen();

		/**
		 * view initialization
		 */
		layoutBg = (LinearLayout) findViewById(R.id.LinearLayout2);
		picker = (ColorPicker) findViewById(R.id.picker);
		svBar = (SVBar) findViewById(R.id.svbar);
		opacityBar = (OpacityBar) findViewById(R.id.opacitybar);
		button = (Button) findViewById(R.id.button1);
		text = (TextView) findViewById(R.id.textView1);
		img = (ImageView) findViewById(R.id.img1);
		buttonDone = (Button) findViewById(R.id.button2);
		imgLayout = (LinearLayout) findViewById(R.id.img_layout);
		zeroFragmentFlag = intent.getBooleanExtra("zeroFragmentFlag", false);

		/**
		 * Add color picker to SV bar and Opacity Bar adding color picker
		 * listener
		 */
		picker.addSVBar(svBar);
		picker.addOpacityBar(opacityBar);
		// Attaching the bars makes their changes part of picker.getColor(), which both save
		// branches read.
		picker.setOnColorChangedListener(this);

		// Final local so the button listener below can capture it; that listener uses this
		// instance.
		final Utitlity utility = new Utitlity(getApplicationContext());

		if (Utitlity.BG_APP_COLOUR == false)
		{
			img.setVisibility(View.VISIBLE);
			text.setVisibility(View.VISIBLE);

		}
		else
		{
			img.setVisibility(View.GONE);
			text.setVisibility(View.GONE);
		}

		/**
		 * handle intent data
		 */
		if (zeroFragmentFlag == true)
		{
			apps = utility.RetriveAppsDataZeroFragment(
					getApplicationContext(),
					Utitlity.APPS_DATA_MANAGER_ZERO_FRAGMENT);

		}
		else
		{
			apps = utility.RetriveAppsData(getApplicationContext(),
					Utitlity.APPS_DATA_MANAGER);
		}

		// A null result means nothing was stored yet, so a fresh list is built from the same
		// mode's source.
		if (apps == null)
		{

			if (zeroFragmentFlag == true)
			{
				apps = utility
						.zeroFragment(getApplicationContext());
			}
			else
			{
				apps = utility
						.ApplicationFragment(getApplicationContext());
			}
		}

		button.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				if (Utitlity.BG_APP_COLOUR == false)
				{
					number = intent.getIntExtra("number_list", 0);
					// getColor() gives an ARGB int, so the setColor(int) overload runs and widens
					// it into AppInfo's long field.
					apps.get(number).setColor(picker.getColor());

					if (zeroFragmentFlag == true)
					{
						utility.StoreDataZeroFragment(
								getApplicationContext(), apps);
					}
					else
					{
						utility.StoreData(getApplicationContext(), apps);
					}
					imgLayout.setBackgroundColor(picker.getColor());
					// Making the old centre colour the saved one lets the wheel compare the next
					// choice against what was stored.
					picker.setOldCenterColor(picker.getColor());
				}
				else
				{
					utility.SaveIntBg(getApplicationContext(), "color",
							picker.getColor());
					imgLayout.setBackgroundColor(utility.RetriveIntBG(
							getApplicationContext(), "color"));
					// Clearing the flag switches this screen to the app-colour branch, so a
					// further press here edits an app entry instead.
					Utitlity.BG_APP_COLOUR = false;
					utility.SaveBolean(getApplicationContext(), "colorflag", true);
					
				}
			}
		});

		buttonDone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				MainColorPickerActivity.this.finish();
			}
		});

	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	public void onColorChanged(int color)
	{
	}

	public void makeFullScreen()
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Below KitKat only the navigation bar is hidden; from KitKat the immersive flag is added,
		// which keeps the bar hidden while the user interacts until an edge swipe.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
		{
			View v = this.getWindow().getDecorView();
			v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		else
		{
			// for higher api versions.
			View decorView = getWindow().getDecorView();
			int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE
					| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
			decorView.setSystemUiVisibility(uiOptions);
		}
	}
}
