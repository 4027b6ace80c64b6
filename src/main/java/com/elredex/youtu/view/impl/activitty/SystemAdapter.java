/*
 * Supplies the rows for the system message list. Each SystemMess in the held list becomes one row
 * whose time, title and content text views are filled from its date, title and content fields, and
 * recycled rows are reused through a tagged ViewHolder.
 */
package com.elredex.youtu.view.impl.activitty;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.SystemMess;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

class SystemAdapter extends BaseAdapter {

  private ArrayList<SystemMess> arrSystem;

  public SystemAdapter(ArrayList<SystemMess> arrSystem) {

    this.arrSystem = arrSystem;
  }

  /**
   * Replaces the list reference without copying the items, then tells the attached list view to
   * redraw.
   */
  public void update(ArrayList<SystemMess> arrSystem) {
    this.arrSystem = arrSystem;
    notifyDataSetChanged();
  }

  @Override public int getCount() {
    // Requires a non-null list; an empty list yields zero rows.
    return arrSystem.size();
  }

  @Override public Object getItem(int i) {
    // Returns the position itself, boxed, and not the SystemMess at that position.
    return i;
  }

  @Override public long getItemId(int i) {
    return i;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder = null;
    // A new row is inflated only when no recycled view is offered; its holder is stored as the tag
    // so that later reuse skips the view lookups.
    if (convertView == null) {
      convertView = View.inflate(UIUtils.getContext(), R.layout.item_system, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.itemTime.setText(arrSystem.get(position).date);
    holder.itemTitle.setText(arrSystem.get(position).title);
    holder.itemContent.setText(arrSystem.get(position).content);
    return convertView;
  }

  class ViewHolder {
    @BindView(R.id.item_time) TextView itemTime;
    @BindView(R.id.item_title) TextView itemTitle;
    @BindView(R.id.item_content) TextView itemContent;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
