/*
 * Checks a guide's scores and evaluations against the evaluations table. stored tallies guide 11's
 * rows into five counts, and each test compares a screen's labels or list sizes with those counts.
 * One test reaches guide 11 as a tourist through search; the others log in as guide 11 and open
 * the guide's own score and evaluation screens. The grade is recomputed from the rows the screen
 * loaded.
 */
package com.elredex.youtu.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.elredex.youtu.home.AreaTest;
import com.elredex.youtu.modle.bean.NewAllEvaluationData;
import com.elredex.youtu.ui.ViewPagerTab;
import com.elredex.youtu.view.impl.activitty.GoodScoringActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MyEvaluationActivity;
import com.elredex.youtu.view.impl.activitty.SearchInfoActivity;
import com.elredex.youtu.view.impl.fragment.EvaluationListFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class ScoresTest extends AreaTest {

    /** The evaluations of guide 11 counted by category from the stored rows: all, good, middle, bad, with pictures. */
    private int[] stored() {
        int[] counts = new int[5];
        for (JsonObject e : backend.store.table("evaluations")) {
            if (!e.get("sid").getAsString().equals("11")) continue;
            counts[0]++;
            // commenttype "0", "1" and "2" land in slots 1 to 3. For example, "2" increments
            // counts[3], the bad count.
            counts[1 + Integer.parseInt(e.get("commenttype").getAsString())]++;
            // An evaluation with at least one picture is counted in slot 4 as well as in its type
            // slot.
            if (e.getAsJsonArray("commentpicture").size() > 0) counts[4]++;
        }
        return counts;
    }

    @Test
    public void aGuidesGradeTabShowsTheScoresAndTheLatestTwoEvaluations() throws Exception {
        start(1, "0");
        host.click("ll_search");
        host.type("ed_search", "苏小晴");
        assertTrue(host.click("btn_search") instanceof SearchInfoActivity);
        // The guide tab of the search results holds the guide rows.
        host.click("tab_tour");
        assertTrue(tapRow(list("rv_more_tour"), 0, null) instanceof GtourActivity);
        host.click("tab_grade");
        assertEquals("评论(" + stored()[0] + ")", ((TextView) host.find("text_scoring_allnum")).getText().toString());
        // The grade tab lists only two evaluations however many exist; the full list sits behind
        // the more link.
        assertEquals(2, ((ListView) host.find("list_scoring")).getAdapter().getCount());
        assertTrue(host.click("text_scoring_more") instanceof MyEvaluationActivity);
        assertEquals("11", host.top().getIntent().getStringExtra("sid"));
    }

    @Test
    public void aGuideSeesTheirOwnScores() throws Exception {
        start(11, "1");
        host.click("tab_goodtour");
        assertTrue(host.click("ll_good_scoring") instanceof GoodScoringActivity);
        // the grade is the mean of the evaluations' marks, each the mean of its three scores
        String grade = ((TextView) host.find("text_scoring_grade")).getText().toString();
        List<NewAllEvaluationData> rows = field(host.top(), "allEvaluation");
        assertEquals(stored()[0], rows.size());
        float sum = 0;
        for (NewAllEvaluationData row : rows) {
            // Each row's mark is the mean of its three scores. For example, 5, 4 and 3 give 4.
            sum += (Float.parseFloat(row.servicescore) + Float.parseFloat(row.professionalscore) + Float.parseFloat(row.appearancescore)) / 3;
        }
        // A tolerance of 0.051 lets the grade be shown rounded to one decimal. For example, a mean
        // of 4.26 shown as 4.3 differs by 0.04.
        assertEquals(sum / rows.size(), Float.parseFloat(grade), 0.051);
        // Rows come newest first: each createdate, compared as a string, is no later than the one
        // above it.
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i).createdate.compareTo(rows.get(i - 1).createdate) <= 0);
    }

    @Test
    public void theEvaluationsAreCountedAndListedByCategory() throws Exception {
        start(11, "1");
        host.click("tab_goodtour");
        assertTrue(host.click("ll_good_evaluation") instanceof MyEvaluationActivity);
        int[] counts = stored();
        String[] names = {"全部", "优评", "中评", "差评", "有图"};
        ViewPagerTab tabs = (ViewPagerTab) host.find("tab_layout");
        ViewPager pager = (ViewPager) host.find("vr_evaluation");
        for (int type = 0; type < 5; type++) {
            assertEquals(names[type] + "(" + counts[type] + ")", tabs.getTabAt(type).getText().toString());
            // Each page's fragment is looked up by its type argument after the pager moves to that
            // page and the main looper settles.
            pager.setCurrentItem(type);
            host.settle();
            for (Fragment f : ((MyEvaluationActivity) host.top()).getSupportFragmentManager().getFragments()) {
                if (f instanceof EvaluationListFragment && f.getArguments().getInt("type") == type) {
                    List<NewAllEvaluationData> rows = field(f, "allEvaluation");
                    // The tab name is the assertion message, so a failure names the category.
                    assertEquals(names[type], counts[type], rows.size());
                }
            }
        }
    }
}
