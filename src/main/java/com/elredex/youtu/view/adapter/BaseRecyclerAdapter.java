/*
 * A paging RecyclerView adapter that lays out positions as an optional header, then the data list,
 * then an optional status footer. Subclasses supply holders and binding for the data rows. This
 * class handles the position offsets, the header and footer holders, and item click routing.
 * setHeaderView, addAll and resetItem notify RecyclerView themselves; setState does so only when
 * asked.
 */
package com.elredex.youtu.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表分页的RecyclerView适配器：可选的头部、数据条目、按状态显示的底部（加载中/加载失败）。
 * Subclasses create and bind the data rows; getItem and the click listeners use adapter positions,
 * so the header, when set, is position 0.
 */
public abstract class BaseRecyclerAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** 隐藏底部（刷新中或这一页已加载完） */
    public static final int STATE_HIDE = 5;
    /** 加载失败 */
    public static final int STATE_LOAD_ERROR = 7;
    /** 正在加载 */
    public static final int STATE_LOADING = 8;

    /**
     * Negative, so they can't clash with the 0 that data rows use.
     */
    private static final int VIEW_TYPE_HEADER = -1;
    private static final int VIEW_TYPE_FOOTER = -2;

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final List<M> mItems = new ArrayList<>();
    private View mHeaderView;
    /**
     * Changes each time a different header view is set; see setHeaderView.
     */
    private int mHeaderType = VIEW_TYPE_HEADER;
    /**
     * Any state other than STATE_HIDE shows the footer.
     */
    private int mState = STATE_HIDE;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Receives the view type from getItemViewType, which in this class returns 0 for every data
     * row.
     */
    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type);

    /**
     * position is the adapter position, so with a header set the first item arrives with 1.
     */
    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, M item, int position);

    /**
     * @param view null removes the header
     */
    public void setHeaderView(View view) {
        // A new type for each new view stops RecyclerView from reusing a cached holder that still
        // wraps the old header. The sequence is -1, then -3 (skipping the footer's -2), then -4
        // and so on.
        if (view != mHeaderView)
            mHeaderType = mHeaderType == VIEW_TYPE_HEADER ? VIEW_TYPE_FOOTER - 1 : mHeaderType - 1;
        mHeaderView = view;
        notifyDataSetChanged();
    }

    public void setState(int state, boolean isUpdate) {
        mState = state;
        if (isUpdate)
            notifyDataSetChanged();
    }

    public void addAll(List<M> items) {
        // Counted before the add: with a header and 5 items, adding 3 inserts at positions 6 to 8,
        // ahead of any footer.
        int start = getHeaderCount() + mItems.size();
        mItems.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void resetItem(List<M> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * @return the item shown at this adapter position, null for the header and the footer
     */
    public M getItem(int position) {
        // Example: with a header, position 0 gives index -1 and so null; position 1 gives the
        // first item.
        int index = position - getHeaderCount();
        if (index < 0 || index >= mItems.size())
            return null;
        return mItems.get(index);
    }

    private int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private int getFooterCount() {
        return mState == STATE_HIDE ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mItems.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount())
            return mHeaderType;
        // Anything past the header and the items can only be the footer, which exists only while
        // the state isn't STATE_HIDE.
        if (position >= getHeaderCount() + mItems.size())
            return VIEW_TYPE_FOOTER;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mHeaderType)
            return new FixedHolder(mHeaderView);
        if (viewType == VIEW_TYPE_FOOTER) {
            TextView footer = new TextView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(padding, padding, padding, padding);
            return new FixedHolder(footer);
        }
        final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while changes are
                // pending, and getItem returns null for it. getItemId is NO_ID unless stable ids
                // are enabled.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed when no listener is set.
                if (onItemLongClickListener == null)
                    return false;
                onItemLongClickListener.onLongClick(holder.getAdapterPosition(), holder.getItemId());
                return true;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // The header shows the caller's view as it stands, so there is nothing to bind.
        if (type == mHeaderType)
            return;
        // The footer text depends on mState: the failure text for STATE_LOAD_ERROR, and the
        // loading text for any other state that shows the footer.
        if (type == VIEW_TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(mState == STATE_LOAD_ERROR ? "加载失败，上拉重试" : "正在加载…");
            return;
        }
        onBindDefaultViewHolder(holder, getItem(position), position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    public interface OnItemLongClickListener {
        void onLongClick(int position, long id);
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
