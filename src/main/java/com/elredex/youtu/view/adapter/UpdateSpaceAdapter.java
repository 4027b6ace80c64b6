/*
 * Shows the editable list of spaces for one trip day in a nested RecyclerView, with a title field,
 * a description field, an image and a delete button per row. The list it holds is the same object
 * the caller passes in, so typed text is written straight into the day's data. Each bind removes
 * the text watcher left on a recycled holder before attaching a new one. Image clicks go out
 * through ItemOnClickListener, which must be set before any click arrives.
 */
package com.elredex.youtu.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.UpdateRouteData;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.ScrollEditText;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class UpdateSpaceAdapter extends RecyclerView.Adapter {
    /**
     * Backing data; rows read from it and text edits write into it by index.
     */
    public ArrayList<UpdateRouteData.TwoNext.Trip.Space> space = new ArrayList<>();

    private UpdateSpaceAdapter adapter;
    private ItemOnClickListener mItemOnClickListener;


    public UpdateSpaceAdapter( ArrayList<UpdateRouteData.TwoNext.Trip.Space> space) {
        this.space = space;
    }

    /**
     * Swaps in the list and announces one insertion at its last index, so it expects a single
     * element appended at the end; for 3 items it notifies index 2.
     */
    public void update(ArrayList<UpdateRouteData.TwoNext.Trip.Space> space,UpdateSpaceAdapter adapter) {
        this.adapter=adapter;
        this.space = space;
        adapter.notifyItemInserted(space.size() - 1);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_space_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        // A recycled holder still carries the watcher from its previous row in the tag; without
        // removing it, the setText calls below would write this row's text into the old row's
        // item.
        if (viewHolder.edSpace.getTag() instanceof TextWatcher) {
            viewHolder.edSpace.removeTextChangedListener((TextWatcher) viewHolder.edSpace.getTag());
        }
        if (viewHolder.edSpaceinfo.getTag() instanceof TextWatcher) {
            viewHolder.edSpaceinfo.removeTextChangedListener((TextWatcher) viewHolder.edSpaceinfo.getTag());
        }
        // One watcher serves both fields: any change in either stores both trimmed texts into the
        // item at the bound position.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                space.get(position).triptitle = viewHolder.edSpace.getText().toString().trim();
                space.get(position).sceneryintroduction = viewHolder.edSpaceinfo.getText().toString().trim();
            }
        };
        // Text is set before the watcher is attached, so filling the fields does not echo back
        // into the data.
        viewHolder.edSpace.setText(space.get(position).triptitle);
        viewHolder.edSpaceinfo.setText(space.get(position).sceneryintroduction);
        viewHolder.edSpace.addTextChangedListener(watcher);
        viewHolder.edSpace.setTag(watcher);
        viewHolder.edSpaceinfo.addTextChangedListener(watcher);
        viewHolder.edSpaceinfo.setTag(watcher);

        viewHolder.imageDelSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the live adapter position rather than the captured one, and keeps at least
                // one space in the list.
                int current = viewHolder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION && space.size() > 1) {
                    // Announces the removal, then drops the item, then rebinds every row from
                    // current onward so their captured positions match the shorter list; with 3
                    // items, deleting index 0 gives notifyItemRangeChanged(0, 2).
                    notifyItemRemoved(current);
                    space.remove(current);
                    notifyItemRangeChanged(current, space.size());
                }
            }
        });
        // The stored picture value is a path appended to a fixed base URL; display options are
        // built around R.drawable.photo.
        ImageLoader.getInstance().displayImage("https://oss-bucket.example/" + space.get(position).landscapepictures, viewHolder.imageSpaceImage, MyApplication.buildDisplayOption(R.drawable.photo));
        viewHolder.imageSpaceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which stays correct because deletes
                // rebind the following rows.
                mItemOnClickListener.itemOnClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {

        return space.size();
    }


    /**
     * Fields are filled by ButterKnife.bind through the generated binding class, so their names
     * and types must match it.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ed_space)
        ContainsEmojiEditText edSpace;
        @BindView(R.id.ed_spaceinfo)
        ScrollEditText edSpaceinfo;
        @BindView(R.id.image_space_image)
        ImageView imageSpaceImage;
        @BindView(R.id.image_delete_sapce)
        LinearLayout imageDelSpace;


        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for clicks on a row's image, given the clicked view and the row index.
     */
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

}
