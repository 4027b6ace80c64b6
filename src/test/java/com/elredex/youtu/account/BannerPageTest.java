/*
 * Builds WebViewActivity straight from an intent instead of tapping the banner, then checks the
 * URL the web view was asked to load and where the pay button leads. An id of "0" counts as unset.
 * A set routeId or roleActivityId is appended as a query parameter. The pay button is hidden when
 * both are unset, and otherwise starts the order form with that id.
 */
package com.elredex.youtu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.elredex.youtu.R;
import com.elredex.youtu.view.impl.activitty.AddOrderActivity;
import com.elredex.youtu.view.impl.activitty.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The home banner's web page, opened with the extras the home tab's banner puts (its link, and
 * the route or activity it sells), and its pay button into the order form.
 */
public class BannerPageTest extends AccountTestBase {

    private WebViewActivity open(String routeId, String roleActivityId, boolean isplay) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "").putExtra("url", "http://pages.example/banner/summer.html")
                .putExtra("routeId", routeId).putExtra("roleActivityId", roleActivityId);
        // isplay is put only when true, so the route test can check that the order intent has no
        // such extra at all.
        if (isplay) intent.putExtra("isplay", true);
        // setup() runs the activity through create, start and resume, so the page load has already
        // been asked for when this returns.
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static String loaded(WebViewActivity page) {
        // The shadow web view records the URL it was given rather than loading anything.
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void aRouteBannerShowsItsPageAndPaysForTheRoute() {
        WebViewActivity page = open("12", "0", false);
        assertEquals("http://pages.example/banner/summer.html?routeId=12", loaded(page));
        page.findViewById(R.id.btn_pay).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("12", order.getStringExtra("routeid"));
        assertTrue(!order.hasExtra("isplay"));
    }

    @Test
    public void anActivityBannerPaysForTheActivity() {
        WebViewActivity page = open("0", "7", true);
        assertEquals("http://pages.example/banner/summer.html?roleActivityId=7", loaded(page));
        page.findViewById(R.id.btn_pay).performClick();
        Intent order = shadowOf(page).getNextStartedActivity();
        // An activity id still travels under routeid; the isplay extra is what marks it as an
        // activity for the order form.
        assertEquals("7", order.getStringExtra("routeid"));
        assertTrue(order.getBooleanExtra("isplay", false));
    }

    @Test
    public void aPlainBannerHasNoPayButton() {
        WebViewActivity page = open("0", "0", false);
        assertEquals("http://pages.example/banner/summer.html", loaded(page));
        assertEquals(View.GONE, page.findViewById(R.id.btn_pay).getVisibility());
    }
}
