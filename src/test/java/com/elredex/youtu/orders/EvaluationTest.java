/*
 * Walks tourist 53 through evaluating finished order 202612010010: first a complaint about the
 * guide, then labels, stars, text and a picture. Afterwards it checks the labels the backend
 * stored and that a second evaluation of the same order is refused. Each step waits with
 * settleUntil for the next screen before reading its views.
 */
package com.elredex.youtu.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.elredex.youtu.ui.RatingBar;
import com.elredex.youtu.view.impl.activitty.ComplaintsTourActivity;
import com.elredex.youtu.view.impl.activitty.MyOrderActivity;
import com.elredex.youtu.view.impl.activitty.SubComplaintsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/** Evaluating a finished order (scores, labels, text, a picture) and complaining about the guide. */
public class EvaluationTest extends OrderTest {

    @Test
    public void aFinishedOrderIsEvaluatedAndTheGuideComplainedAbout() throws Exception {
        start("13800000053", "abc123");
        tap("tab_my");
        tap("ll_my_evaluation");
        clickIn(orderRow("202612010010"), "show_order_info");
        // The evaluation screen is ready once the guide's name is shown; label counts such as
        // veryheart start at 0.
        settleUntil(() -> host.top() instanceof SubComplaintsActivity && "陈导".equals(text("btn_sub_name")));
        assertEquals("0", text("veryheart"));

        // The complaint link under the form.
        TextView link = view("text");
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        // Calling the span's onClick stands for tapping the link text, which opens the complaint
        // screen.
        settleUntil(() -> host.top() instanceof ComplaintsTourActivity);
        tap("text_complaints_sub");
        assertEquals("提交的反馈内容不能为空!", toast());
        enter("text_complaints_con", "迟到了一个小时");
        tap("text_complaints_sub");
        // After an empty complaint is refused, a filled one returns to the evaluation screen with
        // a success toast.
        settleUntil(() -> host.top() instanceof SubComplaintsActivity);
        assertEquals("投诉成功!", toast());

        tap("btn_sub_mid");
        // Ticking six labels reaches the limit, so aboriginal is then refused and stays 0; tapping
        // faceboom a second time unticks it back to 0.
        for (String label : new String[]{"ll_veryheart", "ll_politeness", "ll_thoughtful", "ll_olddriver", "ll_livemap", "ll_faceboom"}) {
            tap(label);
        }
        assertEquals("1", text("veryheart"));
        tap("ll_aboriginal");
        assertEquals("最多选6个标签", toast());
        assertEquals("0", text("aboriginal"));
        tap("ll_faceboom");
        assertEquals("0", text("faceboom"));
        RatingBar stars = view("service_star");
        float star = stars.getResources().getDisplayMetrics().density * 26;
        // A single ACTION_UP at x = 3.5 × (density × 26) pixels and y 5 sets the service rating
        // from where the touch lands.
        stars.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, star * 3.5f, 5, 0));
        enter("btn_sub_con", "讲解很细致");

        // A picture from the picker (the Album replacement asks the system's picker for it).
        Activity screen = host.top();
        GridView pictures = view("gvImage");
        clickIn(row(pictures, 0), "item_grid_image");
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The first cell starts the picker for a result; the same start is also taken off the
        // plain started-activity queue, so later settling does not act on it.
        shadowOf(screen).getNextStartedActivity();
        File picture = File.createTempFile("evaluation", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The picker's answer is fed back with a three-byte temp file's Uri, after which the grid
        // holds two cells.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(2, pictures.getAdapter().getCount());

        tap("btn_complaints");
        settleUntil(() -> host.top() instanceof MyOrderActivity);
        assertEquals("评论成功!", toast());
        // These are the labels stored for guide sid 50: livemap is kept, and faceboom is 0 because
        // it was unticked.
        JsonObject labels = call("/comment/getEvaluateLable.action?userid=53&sid=50").getAsJsonObject("data");
        assertEquals("1", labels.get("veryheart").getAsString());
        assertEquals("1", labels.get("livemap").getAsString());
        assertEquals("0", labels.get("faceboom").getAsString());
        // The order number is Base64-encoded, then URL-encoded, and evaluating it again gets the
        // already-evaluated message.
        assertEquals("该订单已经评价过了", call("/comment/getEvaluate.action?nUserId=NTM%3D&sid=50&orderno="
                + encode(java.util.Base64.getEncoder().encodeToString("202612010010".getBytes())) + "&commenttype=0"
                + "&servicescore=5&professionalscore=5&appearancescore=5").get("msg").getAsString());
        assertTrue(call("/order/getOrderInfo.action?userid=53&orderno=202612010010").toString().contains("\"evaluated\":\"1\""));
    }
}
