/*
 * Feeds a RecyclerView that edits the data in an AddTripData: a header row for the route text, one
 * body row per spot in tripday, and a footer row that appends a spot. The row kind comes from
 * position alone, with the header at 0 and the footer after the last spot, so body row p maps to
 * list index p - 1. Text watchers write edits straight back into the shared AddTripData, and the
 * delete and add clicks change the list before notifying the RecyclerView. Image taps go to the
 * listener set through setOnItemClickListener.
 */
package com.elredex.youtu.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.elredex.youtu.R;
import com.elredex.youtu.modle.bean.AddTripData;
import com.elredex.youtu.utils.MyToast;
import com.elredex.youtu.utils.OneToBigOne;
import com.elredex.youtu.utils.ScrollEditText;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

public class AddTripRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared model edited in place: watchers and click handlers write into it, so the caller sees
     * changes without any copy back.
     */
    private AddTripData addTripData;
    /**
     * Day value shown in the header after OneToBigOne.change converts it.
     */
    private String days;
    //头部个数
    private int headCount = 1;
    //脚步个数
    private int footCount = 1;
    private LayoutInflater mLayoutInflater;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int HEAD_TYPE = 1;
    private static final int BODY_TYPE = 2;
    private static final int FOOT_TYPE = 3;

    public AddTripRecycleViewAdapter(Context context, AddTripData addTripData, String days) {
        mLayoutInflater = LayoutInflater.from(context);
        this.addTripData = addTripData;
        this.days = days;
    }

    /**
     * Replaces the model and rebinds all rows.
     */
    public void update(AddTripData addTripData) {
        this.addTripData = addTripData;
        notifyDataSetChanged();
    }



    /**
     * Replaces the model without notifying, so rows on screen keep the old data until something
     * else triggers a rebind.
     */
    public void updateData(AddTripData addTripData) {
        this.addTripData = addTripData;
    }

    private int getBodySize() {
        return addTripData.tripday.size();
    }

    private boolean isHead(int position) {
        // With headCount at 1, only position 0 is a header.
        return headCount != 0 && position < headCount;
    }


    private boolean isFoot(int position) {
        // The footer starts right after the last spot. With 2 spots, rows 0 to 2 are the header
        // and spots, and row 3 is the footer.
        return footCount != 0 && position >= (getBodySize() + headCount);
    }


    @Override
    public int getItemViewType(int position) {
        // The header is tested first, so with an empty tripday list row 0 is still the header and
        // row 1 the footer.
        if (isHead(position)) {
            return HEAD_TYPE;
        }
        if (isFoot(position)) {
            return FOOT_TYPE;
        }
        return BODY_TYPE;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEAD_TYPE:
                return new HeadViewHolder(mLayoutInflater.inflate(R.layout.head_layout_addtrip, parent, false));
            case BODY_TYPE:
                return new BodyViewHolder(mLayoutInflater.inflate(R.layout.center_layout_addtrip, parent, false));
            case FOOT_TYPE:
                return new FootViewHolder(mLayoutInflater.inflate(R.layout.footer_layout_addtrip, parent, false));
        }
        // Not reached for the three codes getItemViewType returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HeadViewHolder) {
            HeadViewHolder viewHolder = ((HeadViewHolder) holder);
            viewHolder.textDays.setText("第" + OneToBigOne.change(days) + "天");

            // The tag holds the watcher added at the last bind. Removing it first keeps the
            // following setText from running it and keeps watchers from piling up on a reused
            // header.
            if (viewHolder.srcollRouteLine.getTag() instanceof TextWatcher) {
                viewHolder.srcollRouteLine.removeTextChangedListener((TextWatcher) viewHolder.srcollRouteLine.getTag());
            }
            viewHolder.srcollRouteLine.setText(addTripData.tripAddress);

            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Each edit stores the trimmed route text in the model.
                    addTripData.tripAddress = ((HeadViewHolder) holder).srcollRouteLine.getText().toString().trim();
                }
            };
            viewHolder.srcollRouteLine.addTextChangedListener(watcher);
            // Kept in the tag so the next bind can remove it.
            viewHolder.srcollRouteLine.setTag(watcher);

        } else if (holder instanceof BodyViewHolder) {
            BodyViewHolder viewHolder = (BodyViewHolder) holder;
            // Drop the watcher left over from an earlier bind of this recycled holder
            if (viewHolder.edSpace.getTag() instanceof TextWatcher) {
                viewHolder.edSpace.removeTextChangedListener((TextWatcher) viewHolder.edSpace.getTag());
            }

            if (viewHolder.edContent.getTag() instanceof TextWatcher) {
                viewHolder.edContent.removeTextChangedListener((TextWatcher) viewHolder.edContent.getTag());
            }
            // Filled before the new watcher is attached, so these calls write nothing back.
            viewHolder.edSpace.setText(addTripData.tripday.get(position - 1).triptitle);
            viewHolder.edContent.setText(addTripData.tripday.get(position - 1).sceneryintroduction);
            // The watcher captures position, so the day index it writes to is fixed at this bind;
            // rebinding after a delete refreshes it.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // One watcher serves both fields and stores both trimmed values on any
                    // edit, also an empty one.
                    addTripData.tripday.get(position - 1).triptitle = ((BodyViewHolder) holder).edSpace.getText().toString().trim();
                    addTripData.tripday.get(position - 1).sceneryintroduction = ((BodyViewHolder) holder).edContent.getText().toString().trim();

                }
            };
            viewHolder.edSpace.addTextChangedListener(watcher);
            viewHolder.edSpace.setTag(watcher);
            // The same watcher is attached and tagged on both fields, so the next bind removes it
            // from each.
            viewHolder.edContent.addTextChangedListener(watcher);
            viewHolder.edContent.setTag(watcher);


            // The header takes position 0, so the last spot sits at position getBodySize().
            if (position == getBodySize()) {
                // The last spot gets the w10 shape and the others the top_w10 shape; with 3 spots,
                // only position 3 gets the first.
                viewHolder.llBottom.setBackgroundResource(R.drawable.shape_btn_w10);
            } else {
                viewHolder.llBottom.setBackgroundResource(R.drawable.shape_btn_top_w10);
            }


            viewHolder.imageDeleteSapce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's current position, not the one it was bound at; a row already
                    // removed has none. At least one day is always kept.
                    int current = holder.getAdapterPosition();
                    if (current == RecyclerView.NO_POSITION) return;
                    if (addTripData.tripday.size() > 1) {
                        // Trace with 3 spots and the middle one deleted: current is 2, row 2 is
                        // reported removed, and tripday index 1 is dropped. notifyItemRangeChanged
                        // then starts at 2 with a count of 3 (new size 2 plus 1). That reaches the
                        // remaining spot and the footer, so their captured positions are
                        // refreshed.
                        notifyItemRemoved(current);
                        addTripData.tripday.remove(current - 1);
                        notifyItemRangeChanged(current, addTripData.tripday.size() + 1);
                    } else {
                        MyToast.show(UIUtils.getContext(), "至少要保留一个景点");
                    }

                }
            });

            viewHolder.imageSpace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the tripday index and the tapped ImageView; the listener from
                    // setOnItemClickListener has to be set by then.
                    onItemClickListener.addImageSpace(position - 1, (ImageView) view);
                }
            });

            // Setting the text here, with the watcher already attached, runs the watcher. It
            // writes the trimmed values back into the day.
            viewHolder.edSpace.setText(addTripData.tripday.get(position - 1).triptitle);
            viewHolder.edContent.setText(addTripData.tripday.get(position - 1).sceneryintroduction);

            // Image source order: landscapepictures1 as a full URI, else landscapepictures joined
            // to a fixed image base URL, else the add_trip_image placeholder.
            if (!TextUtils.isEmpty(addTripData.tripday.get(position - 1).landscapepictures1)) {
                ImageLoader.getInstance().displayImage(addTripData.tripday.get(position - 1).landscapepictures1, viewHolder.imageSpace,
                        MyApplication.buildDisplayOption(R.drawable.scenery_one));
                // The cast requires imageSpace to sit in a LinearLayout. Every branch sets size
                // and margins, so a reused row does not keep the previous spot's size.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imageSpace.getLayoutParams();

                layoutParams.width = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x670);
                layoutParams.height = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x290);
                // setMargins takes pixels, while width and height come from dimension resources
                // truncated to int.
                layoutParams.setMargins(20, 0, 20, 22);
                viewHolder.imageSpace.setLayoutParams(layoutParams);

            } else if (!TextUtils.isEmpty(addTripData.tripday.get(position - 1).landscapepictures)) {
                ImageLoader.getInstance().displayImage("https://image-bucket.example/" + addTripData.tripday.get(position - 1).landscapepictures, viewHolder.imageSpace,
                        MyApplication.buildDisplayOption(R.drawable.scenery_one));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imageSpace.getLayoutParams();
                layoutParams.width = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x670);
                layoutParams.height = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x290);
                layoutParams.setMargins(20, 0, 20, 22);
                viewHolder.imageSpace.setLayoutParams(layoutParams);

            } else {
                // No picture: an empty URI is passed with add_trip_image in the display options,
                // and the view shrinks to an x112 square with a 30-pixel left margin.
                ImageLoader.getInstance().displayImage("", viewHolder.imageSpace,
                        MyApplication.buildDisplayOption(R.drawable.add_trip_image));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imageSpace.getLayoutParams();

                layoutParams.width = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x112);
                layoutParams.height = (int) UIUtils.getContext().getResources().getDimension(R.dimen.x112);
                layoutParams.setMargins(30, 0, 0, 22);
                viewHolder.imageSpace.setLayoutParams(layoutParams);
            }

        } else if (holder instanceof FootViewHolder) {
            ((FootViewHolder) holder).llAddTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Appends an empty spot; with 2 spots the list grows to 3, row 3 is inserted
                    // and the footer moves to row 4.
                    addTripData.tripday.add(new AddTripData.Space());
                    notifyItemInserted(addTripData.tripday.size());
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Header plus spots plus footer, so 3 spots give 5 rows.
        return headCount + getBodySize() + footCount;
    }

    /**
     * Set through setOnItemClickListener and read when a spot's image is tapped.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks to the owner; this adapter calls only addImageSpace.
     */
    public interface OnItemClickListener {
        void onItemClick();

        void deleteonItemClick(int position);

        void addImageSpace(int position, ImageView view);
    }

    /**
     * Holds the day label and route field of the header row.
     */
    private static class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView textDays;
        ScrollEditText srcollRouteLine;

        public HeadViewHolder(View view) {
            super(view);
            textDays = (TextView) view.findViewById(R.id.text_days);
            srcollRouteLine = (ScrollEditText) view.findViewById(R.id.srcoll_route_line);
        }
    }




    /**
     * Holds a spot row's views, looked up once when the row is created.
     */
    private static class BodyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llBottom;
        LinearLayout imageDeleteSapce;
        ScrollEditText edSpace;
        ScrollEditText edContent;
        ImageView imageSpace;

        public BodyViewHolder(View view) {
            super(view);

            llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
            imageDeleteSapce = (LinearLayout) view.findViewById(R.id.image_delete_sapce);
            edSpace = (ScrollEditText) view.findViewById(R.id.ed_space);
            edContent = (ScrollEditText) view.findViewById(R.id.ed_content);
            imageSpace = (ImageView) view.findViewById(R.id.image_space);
        }
    }

    /**
     * Holds the footer's add button.
     */
    private static class FootViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llAddTrip;

        public FootViewHolder(View view) {
            super(view);

            llAddTrip = (LinearLayout) view.findViewById(R.id.ll_add_trip);
        }
    }


}
