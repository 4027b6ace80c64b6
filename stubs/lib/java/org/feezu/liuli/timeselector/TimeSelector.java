/*
 * Replacement for the TimeSelector library, which is not served. It picks a day between a start
 * and an end ("yyyy-MM-dd HH:mm", seconds allowed) through the framework's DatePickerDialog and
 * hands the choice to the ResultHandler as "yyyy-MM-dd HH:mm" (the time of day is 00:00, or the
 * start's when the start day is picked, so the result never lies before the start).
 * A range whose end does not lie after its start leaves no day to pick: show() then only says so.
 */
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeSelector {

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public enum MODE {
        /** Year, month and day. */
        YMD
    }

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final Calendar start;
    private final Calendar end;
    private boolean loop = true;
    private MODE mode = MODE.YMD;

    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        this.context = context;
        this.handler = resultHandler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    /** Whether the wheels run round; the framework's pickers have no such wheels, so it is kept only. */
    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        if (start != null && end != null && !end.after(start)) {
            Toast.makeText(context, "start>end", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar from = start != null ? start : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth, 0, 0);
                if (start != null && picked.before(start)) {
                    picked = (Calendar) start.clone();
                }
                handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(picked.getTime()));
            }
        }, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
        if (start != null) {
            dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        }
        if (end != null) {
            dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        }
        dialog.show();
    }

    private static Calendar parse(String text) {
        if (text == null || text.trim().length() < 10) {
            return null;
        }
        text = text.trim();
        try {
            Date date = text.length() >= 16
                    ? new SimpleDateFormat(FORMAT, Locale.CHINA).parse(text.substring(0, 16))
                    : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text.substring(0, 10));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
