package com.elredex.youtu.modle.bean;

/**
 * 需求下单请求体，与 AddOrderData 相同（ordertype "1"，price 为中标金额）。
 */
public class AddNeedOrderData extends AddOrderData {
}
