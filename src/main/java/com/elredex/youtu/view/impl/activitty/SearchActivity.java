/*
 * Search screen that binds its views with ButterKnife and closes itself when the cancel text is
 * tapped. The history grid and the hot grid each get their own GvSearchAdapter.
 */
package com.elredex.youtu.view.impl.activitty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.view.adapter.GvSearchAdapter;

public class SearchActivity extends AppCompatActivity {

    @BindView(R.id.et_search)
    ContainsEmojiEditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.gv_search_history)
    GridView gvSearchHistory;
    @BindView(R.id.gv_search_hot_gour)
    GridView gvSearchHotGour;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // The cancel listener is set by hand here, so the generated binding class only assigns
        // fields and keeps no listener to clear.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Separate adapter instances, so neither grid shares its adapter with the other.
        gvSearchHistory.setAdapter(new GvSearchAdapter());
        gvSearchHotGour.setAdapter(new GvSearchAdapter());
    }
}
