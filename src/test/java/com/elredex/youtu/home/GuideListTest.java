/*
 * Checks the guide rankings against the seeded users. The list screen opened from home loads ten
 * rows a page, refreshes back to the first page and opens a guide's page. A grid screen started
 * directly shows the first ten ranked guides. assertRanked checks the row count, that row numbers
 * run 1 to n, and that no grade rises.
 */
package com.elredex.youtu.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elredex.youtu.modle.bean.MoreTourData;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MoreNTourActivity;
import com.elredex.youtu.view.impl.activitty.MoreTourActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class GuideListTest extends AreaTest {

    @Test
    public void moreGuidesAreRankedByScoreAndPaged() throws Exception {
        start(1, "0");
        assertTrue(host.click("text_more_tour") instanceof MoreNTourActivity);
        List<MoreTourData> rows = field(host.top(), "dataList");
        assertRanked(rows, 10);
        // the next pages go on after the last row's grade and row number: 24 guides in all (two from the orders seed)
        loadMore("rv_more_tour");
        assertRanked(rows, 20);
        loadMore("rv_more_tour");
        assertRanked(rows, 24);
        loadMore("rv_more_tour");
        // Once all 24 rows are loaded, scrolling past the end adds nothing.
        assertRanked(rows, 24);
        refresh();
        // Refresh refills the same list the test holds, so rows shows the first page again.
        assertRanked(rows, 10);
        String sid = rows.get(3).userid;
        assertTrue(tapRow(list("rv_more_tour"), 3, null) instanceof GtourActivity);
        assertEquals(sid, host.top().getIntent().getStringExtra("sid"));
        // A guide page opened from this list gets demandid "0".
        assertEquals("0", host.top().getIntent().getStringExtra("demandid"));
    }

    @Test
    public void theGuideGridListsGuidesByScore() throws Exception {
        start(1, "0");
        // nothing in the app opens the two-column guide grid; it starts here
        MoreTourActivity grid = Robolectric.buildActivity(MoreTourActivity.class).setup().get();
        List<MoreTourData> rows = field(grid, "dataList");
        assertTrue(waitFor(() -> rows.size() == 10));
        assertRanked(rows, 10);
    }
}
