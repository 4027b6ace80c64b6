/*
 * Declares only a constructor, so binding, update and click reporting all come unchanged from the
 * parent adapter.
 */
package com.elredex.youtu.view.adapter;

import com.elredex.youtu.modle.bean.MoreTourData;

import java.util.ArrayList;

/**
 * 更多导览（两列网格）的适配器，条目和点击与MoreNTourRVAdapter相同。
 */
public class MoreTourRVAdapter extends MoreNTourRVAdapter {

    public MoreTourRVAdapter(ArrayList<MoreTourData> dataList) {
        super(dataList);
    }
}
