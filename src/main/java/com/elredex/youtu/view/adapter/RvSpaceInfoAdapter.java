/*
 * Edits the spots of one trip day. Each row's title and introduction fields write back into the
 * Space objects of the list held here. The cover image reports clicks to a listener, and the
 * delete button always leaves at least one spot. RvRouteInfoAdapter builds one of these per day
 * row from the day's tripday list, and calls update after appending an empty Space to that same
 * list.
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
import com.elredex.youtu.modle.bean.SendRouteData;
import com.elredex.youtu.ui.ContainsEmojiEditText;
import com.elredex.youtu.utils.ScrollEditText;
import com.elredex.youtu.utils.UIUtils;
import com.elredex.youtu.view.base.MyApplication;

import java.util.ArrayList;

public class RvSpaceInfoAdapter extends RecyclerView.Adapter {
    /**
     * The constructor and update replace this initial list, so it is the caller's list, held by
     * reference.
     */
    public ArrayList<SendRouteData.TwoNext.Trip.Space> space = new ArrayList<>();
    /**
     * Set only by update, which then sends the insert notice through it.
     */
    private RvSpaceInfoAdapter adapter;

    /**
     * Swaps in the list and announces one insert at its last index, so it fits a list that just
     * grew by one at the end; a list that went from 2 to 3 spots gets an insert at index 2.
     */
    public void update(ArrayList<SendRouteData.TwoNext.Trip.Space> arrayList, RvSpaceInfoAdapter rvSpaceInfoAdapter) {
        this.adapter = rvSpaceInfoAdapter;
        this.space = arrayList;
        adapter.notifyItemInserted(arrayList.size() - 1);
    }

    public RvSpaceInfoAdapter(ArrayList<SendRouteData.TwoNext.Trip.Space> space) {
        this.space = space;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(UIUtils.getContext()).inflate(R.layout.item_space_info, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        //首先将实现绑定好的TextWatcher反初始化
        if (viewHolder.edSpace.getTag() instanceof TextWatcher) {
            viewHolder.edSpace.removeTextChangedListener((TextWatcher) viewHolder.edSpace.getTag());
        }
        if (viewHolder.edSpaceinfo.getTag() instanceof TextWatcher) {
            viewHolder.edSpaceinfo.removeTextChangedListener((TextWatcher) viewHolder.edSpaceinfo.getTag());
        }
        // The texts are loaded after the old watchers are removed and before the new one is added,
        // so loading a row never writes into any Space.
        viewHolder.edSpace.setText(space.get(position).triptitle);
        viewHolder.edSpaceinfo.setText(space.get(position).sceneryintroduction);
        //初始化新建TextWatcher并绑定到EditText
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields and saves both on any change. It saves
                // also when the changed field is empty, so emptying a field saves the empty value.
                space.get(position).triptitle = viewHolder.edSpace.getText().toString().trim();
                space.get(position).sceneryintroduction = viewHolder.edSpaceinfo.getText().toString().trim();
            }
        };
        viewHolder.edSpace.addTextChangedListener(textWatcher);
        // Both fields hold the same watcher in their tags, so the next bind removes it from each.
        viewHolder.edSpace.setTag(textWatcher);
        viewHolder.edSpaceinfo.addTextChangedListener(textWatcher);
        viewHolder.edSpaceinfo.setTag(textWatcher);
        //删除景点
        viewHolder.imageDelSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每个日程每次最少保留一个景点
                int current = viewHolder.getAdapterPosition();
                // A day always keeps at least one spot: with one left the click does nothing, and
                // NO_POSITION clicks are ignored.
                if (current != RecyclerView.NO_POSITION && space.size() > 1) {
                    notifyItemRemoved(current);
                    space.remove(current);
                    //position之后的其它item只重新绑定数据，不是notifyDataSetChanged()这种全部都绑定一遍，杜绝大量的开销，提高效率
                    notifyItemRangeChanged(current, space.size());
                }
            }
        });
        //封面
        ImageLoader.getInstance().displayImage(space.get(position).landscapepictures1, viewHolder.imageSpaceImage,
                MyApplication.buildDisplayOption(R.drawable.photo));
        //添加景点图片
        viewHolder.imageSpaceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the bind-time spot position; RvRouteInfoAdapter adds the day position
                // before passing the click on.
                mItemOnClickListener.itemOnClickListener(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return space.size();
    }

    //设置条目点击监听
    public void setmItemOnClickListener(ItemOnClickListener mItemOnClickListener) {
        this.mItemOnClickListener = mItemOnClickListener;
    }

    /**
     * Called without a null check, so it must be set before any cover image can be clicked.
     */
    private ItemOnClickListener mItemOnClickListener;

    //自定义接口 抽象方法
    public interface ItemOnClickListener {
        void itemOnClickListener(View v, int position);
    }

    /**
     * ButterKnife.bind fills these fields through RvSpaceInfoAdapter$MyViewHolder_ViewBinding.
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

        MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
