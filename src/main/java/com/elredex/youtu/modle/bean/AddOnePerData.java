/*
 * Order body with three cost fields that Gson sends beside the inherited ones.
 */
package com.elredex.youtu.modle.bean;

/**
 * 定制（一日游）下单请求体：AddOrderData 的字段，加上所选的用车、餐饮、住宿费用（未选为 "0"）。
 */
public class AddOnePerData extends AddOrderData {
    public String carmoney, foodmoney, hotelmoney;
}
