/*
 * Drives the wallet screens reached from the "my" tab and checks both what they show and what the
 * backend's accounts and withdrawals tables hold afterwards. Each test enters through openWallet
 * as user 70 or 71, then moves on by clicks, list-row taps and keyed text; host.click and row
 * return the activity then on top, and most steps assert its type before going further. Withdrawal
 * tests read the balance before acting and compare it after, so the expected balance is always
 * derived from the stored one rather than fixed.
 */
package com.elredex.youtu.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.elredex.youtu.view.impl.activitty.AddBankActivity;
import com.elredex.youtu.view.impl.activitty.AddCardSuccessActivity;
import com.elredex.youtu.view.impl.activitty.BankListActivity;
import com.elredex.youtu.view.impl.activitty.CashWithdrawalActivity;
import com.elredex.youtu.view.impl.activitty.CheckBankActivity;
import com.elredex.youtu.view.impl.activitty.ForgetPayPwdActivity;
import com.elredex.youtu.view.impl.activitty.InputMoneyActivity;
import com.elredex.youtu.view.impl.activitty.InputSuccessActivity;
import com.elredex.youtu.view.impl.activitty.MyMoneyActivity;
import com.elredex.youtu.view.impl.activitty.MyPurseActivity;
import com.elredex.youtu.view.impl.activitty.NewMoneyListActivity;
import com.elredex.youtu.view.impl.activitty.NewMyPurseActivity;
import com.elredex.youtu.view.impl.activitty.OutMoneyActivity;
import com.elredex.youtu.view.impl.activitty.OutMoneyOkActivity;
import com.elredex.youtu.view.impl.activitty.SelectBankActivity;
import com.elredex.youtu.view.impl.activitty.TSettingPwdActivity;
import com.elredex.youtu.view.impl.activitty.TopUpActivity;
import com.elredex.youtu.view.impl.activitty.TopUpStaActivity;
import com.elredex.youtu.view.impl.activitty.UpdatePayPwdActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.math.BigDecimal;

/** The wallet, from the "my" tab: 我的钱包 (NewMyPurseActivity) and the screens it opens. */
public class WalletTest extends ScreenSteps {

    /** User 70 only looks; user 71 withdraws. */
    private void openWallet(int userid) throws Exception {
        // startAtMyTab builds the logged-in user from the backend's users row for this id. The
        // click on rl_money must land on the purse screen, or every later step would run against
        // the wrong activity.
        startAtMyTab(userid);
        assertTrue(host.click("rl_money") instanceof NewMyPurseActivity);
    }

    /**
     * The stored balance is read as a string and parsed into a BigDecimal, which keeps its scale.
     * That lets "80.00" and a subtraction result be compared exactly. If there is no accounts row
     * for the id, row returns null and this throws NullPointerException.
     */
    private static BigDecimal balance(int userid) throws Exception {
        return new BigDecimal(row("accounts", "userid", String.valueOf(userid)).get("accountbalance").getAsString());
    }

    /**
     * User 70's stored balance appears in the same two-decimal form on the purse and on the
     * balance page it opens.
     */
    @Test
    public void theBalanceIsTheAccountsOnThePurseAndTheBalancePage() throws Exception {
        openWallet(70);
        assertEquals("80.00", text("text_my_money"));
        assertTrue(host.click("text_my_money") instanceof MyMoneyActivity);
        assertEquals("80.00", text("text_purse_money"));
    }

    @Test
    public void aWithdrawalFromThePurseChecksTheAmountLowersTheBalanceAndIsBilled() throws Exception {
        openWallet(71);
        BigDecimal before = balance(71);
        // Row 0 of the wallet list opens the withdrawal form. The form shows the balance as
        // toPlainString does, so 80.00 would read "80.00" and not "80".
        assertTrue(row("list_my_money", 0) instanceof CashWithdrawalActivity);
        assertEquals(before.toPlainString(), text("text_purse_money"));

        // An empty form is refused with the incomplete-information toast before any amount is
        // looked at.
        host.click("cash_sub");
        assertEquals("填写信息不完善", toast());
        key("cash_name", "赵青");
        key("cash_num", "6222020200112233445");
        key("bank_name", "工商银行");
        // 9 is below the 10 yuan minimum that the next toast names.
        key("cash_money", "9");
        host.click("cash_sub");
        assertEquals("提现金额不能小于10元", toast());
        // key appends through the field's input filters, which drop the dot, so 12.5 arrives as
        // 125.
        key("cash_money", "12.5");
        assertEquals("the amount takes whole numbers only", "125", text("cash_money"));
        // One above the balance, cut to a whole number because the field takes no decimals. For
        // example, a balance of 150.00 is typed as "151".
        key("cash_money", before.add(BigDecimal.ONE).toBigInteger().toString());
        host.click("cash_sub");
        assertEquals("提现金额超过钱包余额", toast());
        // None of the refused attempts touched the stored balance.
        assertEquals(before, balance(71));

        // 100 passes both checks, so the withdrawal goes through and the app returns to the purse.
        key("cash_money", "100");
        assertTrue(host.click("cash_sub") instanceof NewMyPurseActivity);
        assertEquals("提现成功", toast());
        assertEquals(before.subtract(new BigDecimal(100)), balance(71));
        assertEquals(balance(71).toPlainString(), text("text_my_money"));
        // The newest withdrawal is the last row of the table. The row records the user, the card
        // channel, the bank name as typed and the whole amount.
        JsonObject withdrawal = table("withdrawals").get(table("withdrawals").size() - 1);
        assertEquals("71", withdrawal.get("userid").getAsString());
        assertEquals("银行卡", withdrawal.get("way").getAsString());
        assertEquals("工商银行", withdrawal.get("banktype").getAsString());
        assertEquals("100", withdrawal.get("price").getAsString());

        // Row 5 opens the money records. The withdrawal just made is listed there as -100, so the
        // empty-list view stays hidden.
        assertTrue(row("list_my_money", 5) instanceof NewMoneyListActivity);
        assertFalse(shown("list_no_money"));
        assertEquals("-100", text("money_num"));
        assertEquals("提现到银行卡", text("money_name"));
    }

    @Test
    public void aWithdrawalToAlipayClearsTheCardFormAndSendsTheRealName() throws Exception {
        openWallet(71);
        // This withdrawal starts from the balance page, which is where a successful submit returns
        // to.
        host.click("text_my_money");
        BigDecimal before = balance(71);
        host.click("ll_case_out");
        // A name is typed into the card form before switching, to show that the switch empties
        // that field.
        key("cash_name", "赵青");
        host.click("ll_ali_pay");
        assertFalse(shown("ll_nomal"));
        assertEquals("", text("cash_name"));
        key("ali_num", "qing@example.com");
        key("ali_name", "阿青");
        key("cash_money1", "50");
        // The Alipay account, name and amount alone are not enough; the real-name field is also
        // required.
        host.click("cash_sub");
        assertEquals("填写信息不完善", toast());
        key("rel_name", "赵青");
        assertTrue(host.click("cash_sub") instanceof MyMoneyActivity);
        // 50 is subtracted from the balance read before, and the real name typed into rel_name,
        // not ali_name, is what gets stored.
        assertEquals(before.subtract(new BigDecimal(50)), balance(71));
        JsonObject withdrawal = table("withdrawals").get(table("withdrawals").size() - 1);
        assertEquals("支付宝", withdrawal.get("way").getAsString());
        assertEquals("赵青", withdrawal.get("realName").getAsString());
    }

    /**
     * User 70 has no records, so the empty view shows. The same records screen also opens from the
     * balance page.
     */
    @Test
    public void theMoneyRecordsOpenFromTheWalletAndTheBalancePage() throws Exception {
        openWallet(70);
        assertTrue(row("list_my_money", 5) instanceof NewMoneyListActivity);
        assertTrue(shown("list_no_money"));
        host.click("btn_com_back");
        host.click("text_my_money");
        assertTrue(host.click("ll_case_list") instanceof NewMoneyListActivity);
        assertTrue(host.texts().contains("账单"));
    }

    /**
     * Navigation only: each button must bring up the expected page, and nothing is checked in the
     * backend.
     */
    @Test
    public void thePurseTopsUpAndWithdrawsThroughItsOwnPages() throws Exception {
        openWallet(70);
        host.click("text_my_money");
        assertTrue(host.click("text_purse_money") instanceof MyPurseActivity);
        assertTrue(host.click("ll_purse_input") instanceof InputMoneyActivity);
        assertTrue(host.click("btn_input") instanceof InputSuccessActivity);
        assertTrue(host.click("text_input_again") instanceof InputMoneyActivity);
        host.click("btn_input");
        assertTrue(host.click("text_return") instanceof MyPurseActivity);

        assertTrue(host.click("ll_purse_output") instanceof OutMoneyActivity);
        assertTrue(host.click("ll_select_bank") instanceof SelectBankActivity);
        assertTrue(host.click("btn_select_back") instanceof OutMoneyActivity);
        assertTrue(host.click("btn_out_submit") instanceof OutMoneyOkActivity);
        assertTrue(host.click("btn_outinfo_back") instanceof MyPurseActivity);
        assertTrue(host.click("ll_purse_order") instanceof NewMoneyListActivity);
    }

    /**
     * Row 1 opens top-up. The OK button stays disabled until something is typed; "0" enables it
     * but is refused on tap.
     */
    @Test
    public void aTopUpNeedsAnAmountOtherThanZeroAndPicksAChannelAndACard() throws Exception {
        openWallet(70);
        assertTrue(row("list_my_money", 1) instanceof TopUpActivity);
        assertFalse(host.find("text_topup_ok").isEnabled());
        key("et_topup_money", "0");
        assertTrue(host.find("text_topup_ok").isEnabled());
        host.click("text_topup_ok");
        assertEquals("充值金额不允许为0", toast());

        // Choosing a channel shows only that channel's check mark.
        host.click("ll_wechat_pay");
        assertTrue(shown("image_wechat"));
        assertFalse(shown("image_ali"));
        assertFalse(shown("image_bank"));
        // Picking row 0 of the bank list raises the payment toast, closes the list and shows
        // ll_in_money, which image_del1 hides again.
        host.click("ll_add_select");
        assertTrue(shown("ll_select_bank"));
        row("bank_list", 0);
        assertEquals("吊起支付", toast());
        assertFalse(shown("ll_select_bank"));
        assertTrue(shown("ll_in_money"));
        host.click("image_del1");
        assertFalse(shown("ll_in_money"));

        key("et_topup_money", "50");
        assertTrue(host.click("text_topup_ok") instanceof TopUpStaActivity);
    }

    /**
     * Row 3 opens the bank list. Finishing it and settling returns to the purse, and the add-card
     * page is then reached through the balance page and the withdrawal's bank picker.
     */
    @Test
    public void aBankCardNumberIsNeededBeforeNextAndTheCardIsAdded() throws Exception {
        openWallet(70);
        assertTrue(row("list_my_money", 3) instanceof BankListActivity);
        host.top().finish();
        host.settle();
        host.click("text_my_money");
        host.click("text_purse_money");
        host.click("ll_purse_output");
        host.click("ll_select_bank");
        assertTrue(host.click("image_select_add") instanceof AddBankActivity);

        assertFalse(host.find("btn_addbank_next").isEnabled());
        // Blanks alone neither enable the next button nor show the card-type row.
        key("et_card_num", "   ");
        assertFalse(host.find("btn_addbank_next").isEnabled());
        assertFalse(shown("ll_show_type"));
        key("et_card_num", "6222020200112233445");
        assertTrue(host.find("btn_addbank_next").isEnabled());
        assertTrue(shown("ll_show_type"));
        host.click("image_delete_text");
        assertEquals("", text("et_card_num"));
        assertFalse(host.find("btn_addbank_next").isEnabled());

        key("et_card_num", "6222020200112233445");
        assertTrue(host.click("btn_addbank_next") instanceof CheckBankActivity);
        assertTrue(host.click("btn_checkbank_next") instanceof AddCardSuccessActivity);
        assertEquals("添加银行卡成功", text("text_con"));
        // until settles the screens for up to ten seconds. The success page must close on its own,
        // leaving the add-card page on top.
        assertTrue("the countdown ends and the page closes", until(() -> host.top() instanceof AddBankActivity));
    }

    @Test
    public void thePayPasswordIsChangedOrResetOnceEveryFieldIsFilled() throws Exception {
        openWallet(70);
        // Row 4 opens the pay-password settings.
        assertTrue(row("list_my_money", 4) instanceof TSettingPwdActivity);
        assertTrue(host.click("ll_update_password") instanceof UpdatePayPwdActivity);
        key("et_old_pwd", "123456");
        key("et_new_pwd", "654321");
        assertFalse(host.find("btn_pwd_finish").isEnabled());
        key("et_again_pwd", "654321");
        assertTrue(host.find("btn_pwd_finish").isEnabled());
        // This clears the old password; retyping only that field is enough to enable the button
        // again.
        host.click("image_delete_text");
        assertFalse(host.find("btn_pwd_finish").isEnabled());
        key("et_old_pwd", "123456");
        // Both the change and the reset end on the shared success page, whose title names the
        // flow, and then return by themselves to the password settings.
        assertTrue(host.click("btn_pwd_finish") instanceof AddCardSuccessActivity);
        assertEquals("修改密码", text("text_title"));
        assertTrue(until(() -> host.top() instanceof TSettingPwdActivity));

        assertTrue(host.click("ll_forget_password") instanceof ForgetPayPwdActivity);
        key("et_phone", "13800000070");
        key("et_code", "123456");
        key("et_new_pwd", "112233");
        assertFalse(host.find("btn_pwd_finish").isEnabled());
        key("et_again_pwd", "112233");
        assertTrue(host.click("btn_pwd_finish") instanceof AddCardSuccessActivity);
        assertEquals("忘记密码", text("text_title"));
        assertTrue(until(() -> host.top() instanceof TSettingPwdActivity));
    }
}
