/*
 * A filter screen that shows a grid inside the content frame that BaseActivity supplies.
 * addContent inflates the layout into that frame, and initContent sets the title and attaches a
 * GvAdapter to the grid. Both right-button hooks do nothing here.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.elredex.youtu.R;
import com.elredex.youtu.view.adapter.GvAdapter;
import com.elredex.youtu.view.base.BaseActivity;

/**
 * 筛选界面
 */

public class FilterActivity extends BaseActivity {
    GridView gvService;

    @Override
    public View addContent(LayoutInflater inflater, FrameLayout content) {
        // With attachToRoot set to true, inflate returns content itself rather than the top view
        // of the layout.
        View view = inflater.inflate(R.layout.activity_filter, content, true);
        return view;
    }

    @Override
    public void initContent(View view) {
        setTitle("筛选");
        // The lookup relies on addContent having already attached the layout to the window's view
        // tree.
        gvService = (GridView) findViewById(R.id.gv_service);
        gvService.setAdapter(new GvAdapter());
    }

    /**
     * Taps on the right-hand title buttons do nothing on this screen.
     */
    @Override
    protected void clickRight() {

    }

    @Override
    protected void clickRight2() {

    }
}
