/*
 * Order record whose fields stay raw strings, with typed getters that parse them through the
 * helpers it inherits. Any field that is null or unparsable reads as 0, so a missing status, time
 * or fee shows up as zero rather than as an exception.
 */
package com.elredex.youtu.modle.bean;

public class OrderSimple extends Entity {
    public String order_status;
    public String order_need;
    public String user_name;
    public String order_id;
    public String order_total_trip;
    public String order_total_time;
    public String order_sn;
    public String add_time;
    public String total_fee;

    //咨询
    public String order_talk_url;
    public String order_message_type;
    public String order_talk_time;
    public String is_help_congent;

    /**
     * True only when is_help_congent parses to 1, so "1" or "+1" qualify and null does not.
     */
    public boolean isHelperRated() {
        return getInt(is_help_congent) == 1;
    }

    /**
     * Parses with getInt and widens to long, so an id beyond the int range parses as 0.
     */
    public long getOrderId() {
        return getInt(order_id);
    }

    public int getStatus() {
        return getInt(order_status);
    }

    public long getTotalTime() {
        return getLong(order_total_time);
    }

    /**
     * Scales add_time by 1000, so "1500000000" becomes 1500000000000; the product is computed in
     * long.
     */
    public long getTime() {
        return getLong(add_time) * 1000;
    }

    /**
     * Integer division by 100 drops the remainder, so "1999" gives 19.
     */
    public int getTotalMoney() {
        return getInt(total_fee) / 100;
    }

    /**
     * True only when order_message_type parses to 2.
     */
    public boolean isAudioOrder() {
        return getInt(order_message_type) == 2;
    }

    public int getAudioTime() {
        return getInt(order_talk_time);
    }

}
