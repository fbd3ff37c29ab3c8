/*
 * Shows the apps in Utitlity.systemAppsInfo in a grid with a search field that narrows them by
 * name prefix; tapping a cell launches that app. The applications field holds the list behind the
 * current adapter, so a tap's position is looked up in the same list the grid shows. Every change
 * in the search text builds a new adapter, and clearing the text brings back the full list.
 */
package com.torreren;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.Utils.Utitlity;
import com.meldeto.GridViewRecentApps;
import com.melvetia.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class GridActivity extends Fragment
{

    private EditText searchField;
    private ImageView clearEditField;
    private GridView gridViewRes;
    private GridViewRecentApps gridAdapter;
    /**
     * Null until the search text first changes; the click handler then falls back to the full
     * list, which the initial adapter shows.
     */
    private ArrayList<AppInfo> applications;
    private String search;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.grid_view_layout, container, false);

        //view initialization
        searchField = (EditText) rootView.findViewById(R.id.search_edittext);
        clearEditField = (ImageView) rootView.findViewById(R.id.clear_edit_field);
        gridViewRes = (GridView) rootView.findViewById(R.id.grid_view);

        // Starts on the full list, matching the click handler's fallback.
        gridAdapter = new GridViewRecentApps(getActivity(), Utitlity.systemAppsInfo);
        gridViewRes.setAdapter(gridAdapter);

        clearEditField.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                searchField.clearFocus();
                // Setting empty text fires afterTextChanged, whose empty branch restores the full
                // grid.
                searchField.setText("");
            }
        });

        gridViewRes.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
            {
                if (applications == null)
                {
                    applications = Utitlity.systemAppsInfo;
                }
                // The launch intent is null for packages with no launcher activity; those open nothing.
                Intent LaunchIntent = getContext().getPackageManager().getLaunchIntentForPackage(applications.get(position).getPname());
                if (LaunchIntent != null)
                {
                    startActivity(LaunchIntent);
                }
            }
        });

        searchField.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                if (!editable.toString().equals(""))
                {
                    search = editable.toString();
                    getFilteredList(editable.toString(), Utitlity.systemAppsInfo, false);
                } else
                {
                    // The full list is shared by reference, not copied.
                    search = editable.toString();
                    applications = Utitlity.systemAppsInfo;
                    gridAdapter = new GridViewRecentApps(getContext(), applications);
                    gridViewRes.setAdapter(gridAdapter);
                }
            }
        });

        searchField.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
            {
                // Checks only the key code, so both the press and the release of Enter hide the
                // keyboard; returning false lets the event go on to the field's default handling.
                if ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    Utitlity.hideSoftKeyboard(getContext(), searchField);
                    searchField.clearFocus();
                }
                return false;
            }
        });

        return rootView;
    }

    private void getFilteredList(String s, List<AppInfo> list, boolean isAllAppsGrid)
    {
        // A fresh list each time, so filtering always starts from the list passed in rather than
        // from the previous result.
        applications = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            // Case-insensitive prefix match: "ca" keeps "Camera" and "Calendar" but not "Google
            // Calendar".
            if (list.get(i).getAppname().toLowerCase().startsWith(s.toLowerCase()))
            {
                applications.add(list.get(i));
            }
        }
        // A new adapter replaces the old one rather than updating it in place.
        gridAdapter = new GridViewRecentApps(getContext(), applications);
        gridViewRes.setAdapter(gridAdapter);
    }
}
