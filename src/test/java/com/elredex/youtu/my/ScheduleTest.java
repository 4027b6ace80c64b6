/*
 * Robolectric test of the guide's schedule calendar. It first adds an order dated today for guide
 * 3 to the backend store, then checks the travel counter, the month title, today's marked and
 * clickable cell, another day that shows no trip, and the today and all lists.
 */
package com.elredex.youtu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elredex.youtu.ui.CalendarView;
import com.elredex.youtu.view.impl.activitty.MyScheduleActivity;
import com.elredex.youtu.view.impl.activitty.ScheduleListActivity;
import com.elredex.youtu.wallet.ScreenSteps;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.LocalDate;

/** The guide's schedule, from the "my" tab in guide mode. */
public class ScheduleTest extends ScreenSteps {

    /** The day's cell on the month page the calendar shows. */
    private View day(int dayOfMonth) {
        // The calendar lays its month pages side by side. The page on screen is the child whose
        // left edge equals the current horizontal scroll, and within it the cell is found by its
        // day-number text.
        CalendarView calendar = (CalendarView) host.find("calendar");
        for (int i = 0; i < calendar.getChildCount(); i++) {
            View page = calendar.getChildAt(i);
            if (page.getLeft() == calendar.getScrollX()) return withText(page, String.valueOf(dayOfMonth));
        }
        // No child lined up with the scroll, so no month page is on screen.
        throw new AssertionError("no page shown");
    }

    @Test
    public void todaysTripIsMarkedCanBeTappedAndIsListed() throws Exception {
        // The trip starts and ends today, so it falls on the current day whatever date the test
        // runs.
        LocalDate today = LocalDate.now();
        JsonObject trip = new JsonObject();
        trip.addProperty("orderno", "780");
        trip.addProperty("userid", 71);
        trip.addProperty("sid", 3);
        trip.addProperty("orderstatus", "1");
        trip.addProperty("ordertype", "0");
        trip.addProperty("title", "拙政园半日游");
        trip.addProperty("money", "160");
        trip.addProperty("peoplenum", "2");
        trip.addProperty("starttime", today.toString());
        trip.addProperty("endtime", today.toString());
        // The insert is made under backend.store's lock, so it cannot interleave with other code
        // that synchronizes on the store.
        synchronized (backend.store) {
            table("orders").add(trip);
        }

        startAtMyTab(3);
        assertEquals("1", text("text_travel_num"));
        assertTrue(host.click("ll_good_schedule") instanceof MyScheduleActivity);
        // The title is the year and the month number, unpadded, each followed by its character.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text("text_schedule_day"));
        assertTrue(host.texts().contains("拙政园半日游"));
        View marked = day(today.getDayOfMonth());
        assertNotNull("today is marked", marked.getBackground());
        assertTrue("today can be tapped", marked.hasOnClickListeners());

        // Any day but today: 1, or 2 when today is the 1st, so the chosen cell is never today's
        // and has no background.
        int other = today.getDayOfMonth() == 1 ? 2 : 1;
        assertNull(day(other).getBackground());
        day(other).performClick();
        host.settle();
        // The tapped day becomes the label, month and day unpadded, and today's trip drops out of
        // the day's list.
        assertEquals(today.getMonthValue() + "月" + other + "日", text("text_schedule_today"));
        assertFalse(host.texts().contains("拙政园半日游"));

        // The today list holds the new trip; the all list also holds 苏州园林一日游 from the seeded data.
        assertTrue(host.click("btn_schedule_today") instanceof ScheduleListActivity);
        assertEquals("今日日程", text("text_title"));
        assertTrue(host.texts().contains("拙政园半日游"));
        host.click("btn_schedule_back");
        assertTrue(host.click("btn_schedule_all") instanceof ScheduleListActivity);
        assertEquals("所有日程", text("text_title"));
        assertTrue(host.texts().contains("拙政园半日游"));
        assertTrue(host.texts().contains("苏州园林一日游"));
    }
}
