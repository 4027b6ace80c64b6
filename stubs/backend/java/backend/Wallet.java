/*
 * Part of the backend replacement: the wallet. Each user has an account row (table "accounts":
 * userid, accountbalance); a withdrawal request is checked against the balance, recorded in table
 * "withdrawals" and taken off the balance at once. The bill lists those withdrawals, newest first.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class Wallet {

    static void register(Backend backend) {
        Store store = backend.store;
        store.load("/seed/wallet.json");
        backend.on("/account/getAccount.action", call -> {
            if (store.find("users", "userid", call.get("userid", "")) == null) return Backend.fail("用户不存在");
            JsonObject data = new JsonObject();
            data.addProperty("accountbalance", balance(store, call.get("userid")).toPlainString());
            return Backend.ok(data);
        });
        backend.on("/account/getAccountWithdrawalApply.action", call -> {
            String userid = call.get("userid", "");
            if (store.find("users", "userid", userid) == null) return Backend.fail("用户不存在");
            String way = call.get("way", "");
            String extra = "银行卡".equals(way) ? call.get("banktype", "") : call.get("realName", "");
            if (!"银行卡".equals(way) && !"支付宝".equals(way)) return Backend.fail("提现方式不正确");
            if (call.get("accountname", "").isEmpty() || call.get("accountnumber", "").isEmpty() || extra.isEmpty()) {
                return Backend.fail("填写信息不完善");
            }
            BigDecimal price;
            try {
                price = new BigDecimal(call.get("price", "").trim());
            } catch (NumberFormatException e) {
                return Backend.fail("提现金额不正确");
            }
            if (price.compareTo(BigDecimal.TEN) < 0) return Backend.fail("提现金额不能小于10元");
            BigDecimal balance = balance(store, userid);
            if (price.compareTo(balance) > 0) return Backend.fail("提现金额超过钱包余额");
            account(store, userid).addProperty("accountbalance", balance.subtract(price).toPlainString());
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("withdrawalid", store.nextId("withdrawals", "withdrawalid"));
            withdrawal.addProperty("userid", Integer.parseInt(userid));
            withdrawal.addProperty("way", way);
            withdrawal.addProperty("accountname", call.get("accountname"));
            withdrawal.addProperty("accountnumber", call.get("accountnumber"));
            withdrawal.addProperty("banktype", call.get("banktype", ""));
            withdrawal.addProperty("realName", call.get("realName", ""));
            withdrawal.addProperty("price", price.toPlainString());
            withdrawal.addProperty("state", "0");
            withdrawal.addProperty("createdate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.table("withdrawals").add(withdrawal);
            return Backend.ok(null);
        });
        backend.on("/account/getAccountBillDetail.action", call -> {
            List<JsonObject> withdrawals = store.all("withdrawals", "userid", call.get("userid", ""));
            Collections.reverse(withdrawals);
            withdrawals.sort(Comparator.comparing((JsonObject w) -> w.get("createdate").getAsString()).reversed());
            JsonArray bill = new JsonArray();
            for (JsonObject withdrawal : withdrawals) {
                JsonObject money = new JsonObject();
                money.add("userid", withdrawal.get("userid"));
                money.add("price", withdrawal.get("price"));
                money.addProperty("type", "1");
                money.addProperty("changemeno", "提现到" + withdrawal.get("way").getAsString());
                money.add("createdate", withdrawal.get("createdate"));
                bill.add(money);
            }
            return Backend.ok(bill);
        });
    }

    /** The user's account row; a user without one gets an empty account. */
    static JsonObject account(Store store, String userid) {
        JsonObject account = store.find("accounts", "userid", userid);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("userid", Integer.parseInt(userid));
            account.addProperty("accountbalance", "0.00");
            store.table("accounts").add(account);
        }
        return account;
    }

    static BigDecimal balance(Store store, String userid) {
        JsonObject account = store.find("accounts", "userid", userid);
        return account == null ? new BigDecimal("0.00") : new BigDecimal(account.get("accountbalance").getAsString());
    }
}
