/*
 * Robolectric tests of the profile editor, the profile's photo album and the guide's service-price
 * screen, each reached from the my tab and each checked both on screen and in the backend rows
 * read with row. The profile test walks the submit checks in the order the screen reports them
 * (empty nickname, missing birthday, bad email), then saves and reopens to see the values read
 * back. The photo test drives the picker and crop intents by answering them with results. The
 * price test saves places and prices as guide 3, then sees the one-day price used when a tourist
 * orders that guide.
 */
package com.elredex.youtu.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.elredex.youtu.utils.UserInfoManager;
import com.elredex.youtu.view.impl.activitty.AddOnePerOrderActivity;
import com.elredex.youtu.view.impl.activitty.GtourActivity;
import com.elredex.youtu.view.impl.activitty.MainActivity;
import com.elredex.youtu.view.impl.activitty.OtherUserActivity;
import com.elredex.youtu.view.impl.activitty.UserAppServiceActivity;
import com.elredex.youtu.view.impl.activitty.UserInfoActivity;
import com.elredex.youtu.wallet.ScreenSteps;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Editing the profile and the guide's service prices, from the "my" tab. */
public class ProfileTest extends ScreenSteps {

    @Test
    public void theProfileIsCheckedThenSavedAndTheAddressComesBackInItsThreeParts() throws Exception {
        // User 70 starts out with a nickname, a phone number and 男 as sex.
        startAtMyTab(70);
        assertTrue(host.click("text_userinfo") instanceof UserInfoActivity);
        assertEquals("背包客小周", text("et_uinfo_name"));
        assertEquals("13800000070", text("text_uinfo_phone"));
        assertEquals("男", text("text_uinfo_sex"));

        // A nickname of a single space is refused as empty.
        key("et_uinfo_name", " ");
        host.click("btn_uinfo_sub");
        assertEquals("昵称填写不允许为空", toast());
        key("et_uinfo_name", "小周");
        host.click("btn_uinfo_sub");
        assertEquals("请选择您的生日", toast());
        // DatePicker months are zero-based, so updateDate(1992, 4, 1) means the first of May and
        // shows as 1992-05-01.
        host.click("text_select_bir");
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birthday.updateDate(1992, 4, 1);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.settle();
        assertEquals("1992-05-01", text("text_select_bir"));
        // An address without @ fails the email format check.
        key("et_uinfo_email", "zhou.example.com");
        host.click("btn_uinfo_sub");
        assertEquals("邮箱填写的格式不正确", toast());
        key("et_uinfo_email", "zhou@example.com");

        host.click("ll_uinfo_select");
        assertTrue(shown("rl_sex_select"));
        host.click("rl_sex_girl");
        assertEquals("女", text("text_uinfo_sex"));
        // Confirming the address dialog without changing it gives its default, three parts joined
        // by dashes.
        host.click("et_uinfo_address");
        dialogButton("确定");
        assertEquals("江苏省-常州市-天宁区", text("et_uinfo_address"));
        // Seven taps go one past the limit of six hobbies; the seventh is refused with a toast,
        // and six are saved.
        for (int i = 0; i < 7; i++) row("gv_uinfo", i);
        assertEquals("最多可以选择6个爱好", toast());
        key("et_uinfo_sign", "慢慢走");

        assertTrue(host.click("btn_uinfo_sub") instanceof MainActivity);
        assertEquals("修改成功", toast());
        // The address is stored split into province, city and county, and the girl choice is
        // stored as sex "1".
        JsonObject profile = row("profiles", "userid", "70");
        assertEquals("江苏省", profile.get("province").getAsString());
        assertEquals("常州市", profile.get("city").getAsString());
        assertEquals("天宁区", profile.get("county").getAsString());
        assertEquals("1", profile.get("sex").getAsString());
        assertEquals(6, profile.getAsJsonArray("hobbylist").size());
        // The nickname is saved in the users table, not in profiles.
        assertEquals("小周", row("users", "userid", "70").get("username").getAsString());

        host.click("text_userinfo");
        assertEquals("江苏省-常州市-天宁区", text("et_uinfo_address"));
        assertEquals("女", text("text_uinfo_sex"));
        assertEquals("慢慢走", text("et_uinfo_sign"));
        // Backing out asks for confirmation; the tab then shows the new nickname.
        host.click("btn_uinfo_back");
        assertTrue(dialogButton("确定") instanceof MainActivity);
        assertEquals("小周", text("text_my_name"));
        // Another user's view of user 70 shows the saved sign, so the value went through the
        // backend and is not only held on screen. until polls because that page loads
        // asynchronously.
        host.top().startActivity(new Intent(host.top(), OtherUserActivity.class).putExtra("userid", "70").putExtra("mateid", "0"));
        assertTrue(until(() -> host.top() instanceof OtherUserActivity && "慢慢走".equals(text("text_user_sign"))));
    }

    @Test
    public void theHeadPictureAndAnAlbumPhotoAreUploadedAndThePhotoDeleted() throws Exception {
        // Picking a head picture for user 71 stores a path under upload/, and the in-memory
        // UserInfoManager copy matches it.
        startAtMyTab(71);
        host.click("text_userinfo");
        pick("image_uinfo_head");
        String head = row("users", "userid", "71").get("userportrait").getAsString();
        assertTrue(head.startsWith("upload/"));
        assertEquals(head, UserInfoManager.getInstance().userportrait);

        // The first free slot opens the picker, then the system's crop, which writes its output.
        Intent picker = tapForResult("photo1");
        // The picker is answered with a file Uri from picture(), which makes the screen ask for a
        // crop.
        shadowOfTop().receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Intent crop = asked();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The output is the app's FileProvider address of a file on external storage.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The path after /external/ is mapped under the external storage directory, so
        // /external/a.jpg becomes a.jpg there. The test writes an 8 by 6 JPEG at that spot, where
        // a real crop would have written its output.
        File cropped = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The crop returns OK with no data, since the image is read from the output file, and the
        // profile gains one photo.
        answer(crop, Activity.RESULT_OK, null);
        assertTrue(until(() -> photos(71) == 1));

        // A long click shows the delete button for that slot; deleting empties the album and hides
        // the button again.
        host.find("photo1").performLongClick();
        assertTrue(shown("delete1"));
        host.click("delete1");
        assertTrue(until(() -> photos(71) == 0));
        assertFalse(shown("delete1"));

        // A crop given up puts up no photo, not the picture cropped before.
        answer(tapForResult("photo1"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        answer(asked(), Activity.RESULT_CANCELED, null);
        host.settle();
        assertEquals(0, photos(71));
    }

    @Test
    public void aGuideSetsTheMainPlacesAndThePrices() throws Exception {
        startAtMyTab(3);
        // Guide 3's service screen starts with one main place, 苏州市, and a one-day price of 260.
        assertTrue(host.click("ll_good_earnings") instanceof UserAppServiceActivity);
        assertEquals("苏州市", text("et_uinfo_place"));
        assertEquals("260", text("et_oneday_price"));
        // Confirming the place dialog adds its default city, 杭州市, after a comma; confirming it a
        // second time is refused as a duplicate.
        host.click("et_uinfo_place");
        dialogButton("确定");
        assertEquals("苏州市,杭州市", text("et_uinfo_place"));
        host.click("et_uinfo_place");
        dialogButton("确定");
        assertEquals("不可以添加重复的主营地", toast());
        // After image_add_place, picking again still leaves the list at the same two places.
        host.click("image_add_place");
        host.click("et_uinfo_place");
        dialogButton("确定");
        assertEquals("苏州市,杭州市", text("et_uinfo_place"));

        // The car price becomes 150, the empty food price is stored as "0", and the one-day price
        // becomes 280.
        key("ed_car_price", "150");
        key("ed_food_price", "");
        key("et_oneday_price", "280");
        assertTrue(host.click("btn_app_sub") instanceof MainActivity);
        JsonObject profile = row("profiles", "userid", "3");
        assertEquals("苏州市,杭州市", profile.get("areas").getAsString());
        assertEquals("150", profile.get("carmoney").getAsString());
        assertEquals("0", profile.get("foodmoney").getAsString());
        // Reopening shows the saved car price; leaving without changes still asks for
        // confirmation.
        host.click("ll_good_earnings");
        assertEquals("150", text("ed_car_price"));
        host.click("btn_uinfo_back");
        assertTrue(dialogButton("确定") instanceof MainActivity);

        // As tourist 1, the guide's page for sid 3 opens a one-person order whose total is the new
        // one-day price, shown as 280.00.
        startAtMyTab(1);
        host.top().startActivity(new Intent(host.top(), GtourActivity.class).putExtra("sid", "3").putExtra("demandid", "0"));
        host.settle();
        assertTrue(host.click("ll_user_onemoney") instanceof AddOnePerOrderActivity);
        assertTrue(until(() -> "280.00".equals(text("text_oneper_total"))));
    }

    /**
     * Shadow of the current top activity, used so that receiveResult answers the screen that asked
     * for the picker.
     */
    private org.robolectric.shadows.ShadowActivity shadowOfTop() {
        return org.robolectric.Shadows.shadowOf(host.top());
    }

    /**
     * Counts the entries in the profile's protrait array, or returns -1 when the row or the array
     * can't be read, so a polling until sees false instead of an exception.
     */
    private static int photos(int userid) {
        try {
            return row("profiles", "userid", String.valueOf(userid)).getAsJsonArray("protrait").size();
        } catch (Exception e) {
            return -1;
        }
    }
}
