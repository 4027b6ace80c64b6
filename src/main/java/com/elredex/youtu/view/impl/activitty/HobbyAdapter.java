/*
 * Adapts a list of strings to rows of the item_hobby layout and styles each row by whether its
 * text appears in a second, selected list. The constructor sets only the shown list, so every row
 * has the default style until update supplies both lists and notifies the attached view. getView
 * recycles rows through a ViewHolder kept in the view's tag. It sets the style on every call,
 * because a recycled row may still carry the style of an earlier one.
 */
package com.elredex.youtu.view.impl.activitty;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elredex.youtu.R;
import com.elredex.youtu.utils.UIUtils;

import java.util.ArrayList;

class HobbyAdapter extends BaseAdapter {
    private ArrayList<String> arr = new ArrayList<String>();
    /**
     * Starts empty, so every row renders unselected until update is called.
     */
    private ArrayList<String> hobbylist = new ArrayList<String>();
    public HobbyAdapter(ArrayList<String> arr) {
        this.arr = arr;

    }

    public void update(ArrayList<String> text,ArrayList<String> hobby) {
        this.arr = text;
        this.hobbylist = hobby;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return arr.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not the string at that position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(UIUtils.getContext(), R.layout.item_hobby, null);
            holder = new ViewHolder();
            holder.textItemService = (TextView) view.findViewById(R.id.text_item_service);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Selected hobbies are shown larger and highlighted, the rest in the default style
        if(hobbylist.size()>0){
            // Worked case: arr is ["a","b"] and hobbylist is ["b"]. Row 0 compares "a" with "b",
            // fails at the last index and gets the default style. Row 1 matches at index 0 and is
            // highlighted. Text sizes are in sp, the TextView default unit.
            for (int i=0;i<hobbylist.size();i++){
                if(arr.get(position).equals(hobbylist.get(i))){
                    holder.textItemService.setTextColor(Color.parseColor("#ffe704"));
                    holder.textItemService.setTextSize(18);
                    break;
                }else if(i==hobbylist.size()-1){
                    holder.textItemService.setTextColor(Color.parseColor("#333333"));
                    holder.textItemService.setTextSize(12);
                }
            }

        }else{
            holder.textItemService.setTextColor(Color.parseColor("#333333"));
            holder.textItemService.setTextSize(12);
        }


        holder.textItemService.setText(arr.get(position));
        return view;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView textItemService;

    }
}
