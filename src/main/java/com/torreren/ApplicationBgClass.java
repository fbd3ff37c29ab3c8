/*
 * Lets the user choose one of six background images and saves the choice. Tapping an image stores
 * its slot in index and moves the custom_bg highlight to it. The update button saves index under
 * "bg" and sets "colorflag" false, and the cancel button closes the screen.
 */
package com.torreren;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.Utils.Utitlity;

public class ApplicationBgClass extends Activity implements View.OnClickListener
{

	private LinearLayout bglayout;
	private Button updateBtn;
	private Button cancelBtn;
	private Utitlity utitlity;
  
	ImageView img1;
	ImageView img2;
	ImageView img3;
	ImageView img4;
	ImageView img5;
	ImageView img6;
	/**
	 * Built while the fields are still null, so the array starts with six nulls; init then puts
	 * the found views into the array slots, not into img1 to img6.
	 */
	ImageView[] imgBg = { img1, img2, img3, img4, img5, img6 };

	/**
	 * Starts at 0, so saving before any tap stores the first image.
	 */
	int index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background_layout);
		makeFullScreen();
		init();

	}

	public void init()
	{
		bglayout = (LinearLayout) findViewById(R.id.app_bg);
		utitlity = new Utitlity(getApplicationContext());
		updateBtn = (Button) findViewById(R.id.button1);
		cancelBtn = (Button) findViewById(R.id.button2);
		cancelBtn.setOnClickListener(this);
		updateBtn.setOnClickListener(this);
		// Fills each slot from Utitlity.IMG_RES_ARRAY, which must have at least as many ids.
		for (int i = 0; i < imgBg.length; i++)
		{
			imgBg[i] = (ImageView) findViewById(Utitlity.IMG_RES_ARRAY[i]);
			imgBg[i].setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			switch (v.getId())
			{
			case R.id.button1:
				utitlity.SaveBolean(getApplicationContext(), "colorflag",
						false);
				utitlity.SaveIntBg(getApplicationContext(), "bg", index);
				break;

			case R.id.button2:
				ApplicationBgClass.this.finish();
				break;

			default:
				// remember which background image was tapped
				for (int i = 0; i < imgBg.length; i++)
				{
					// Compares view references; a view not in the array leaves index unchanged.
					if (imgBg[i] == v)
					{
						index = i;
					}
				}
				break;
			}
			// Runs after every click, update and cancel included, so one image is highlighted at a
			// time.
			for (int i = 0; i < imgBg.length; i++)
			{
				imgBg[i].setBackgroundResource(0);
			}
			imgBg[index].setBackgroundResource(R.drawable.custom_bg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void makeFullScreen()
	{
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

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
