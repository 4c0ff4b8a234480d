/*
 * Binds a list of ProductCat to a RecyclerView and alternates two row layouts by position parity.
 * Even positions inflate item1 through VHWork, which shows the category name. Odd positions
 * inflate item2 through VHWorkChild, which only records the bound item and its position. Both
 * holders receive the click and long-click listener interfaces passed to the constructor.
 */
package com.cynezo.app.other.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynezo.app.R;
import com.cynezo.app.other.bean.ProductCat;

import java.util.List;

public class NewModelAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks supplied by the caller and handed to every holder created in onCreateViewHolder.
     */
    private final OnItemClickListener listener;
    private final OnItemLongClickListener mLongClickListener;

    /**
     * 使用枚举来指定我们的item类型
     */
    public enum ITEM_TYPE {
        ITEM1,
        ITEM2,
    }
    private List<ProductCat> list;

    private Context context;

    /**
     * 构造方法，传入数据
     * @param list
     */
    public NewModelAdapter(Context context, List list, OnItemClickListener listener, OnItemLongClickListener longClickListener) {
        this.context=context;
        this.list = list;
        this.listener = listener;
        this.mLongClickListener =  longClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

//        加载item view的时候根据不同TYPE加载不同的布局
        if(viewType== ITEM_TYPE.ITEM1.ordinal()){
            return new VHWork(LayoutInflater.from(context).inflate(R.layout.item1, parent, false), listener, mLongClickListener);
        }else{
            return new VHWorkChild(LayoutInflater.from(context).inflate(R.layout.item2, parent, false), listener, mLongClickListener);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof VHWork){//setView正常加载
            ((VHWork)holder).setView(context,list.get(position),position);
        }else if(holder instanceof VHWorkChild){
            ((VHWorkChild)holder).setView(context,list.get(position),position);
        }
    }

    //    这个方法返回数据的类型，根据类型在上面方法创建你需要的ViewHolder
    @Override
    public int getItemViewType(int position) {
        return position % 2 == 0 ? ITEM_TYPE.ITEM1.ordinal() : ITEM_TYPE.ITEM2.ordinal();
    }
    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }


    /**
     * item点击监听回调
     */
    public interface OnItemClickListener{
        void onItemClick(ProductCat wio);
    }
    /**
     * item长按监听回调
     */
    public interface OnItemLongClickListener{
        void onItemLongClick(int pos);
    }

    /**
     * Holder for item1 rows; it keeps the bound bean and position so the click callbacks can read
     * them.
     */
    private static class VHWork extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private final TextView group_title;
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        ProductCat bean;
        int position;
        public VHWork(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            group_title = (TextView) view.findViewById(R.id.group_title);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        /**
         * Stores the bean and position for this bind and writes the category name into the title
         * view.
         */
        public void setView(Context context, ProductCat bean, int position) {
            this.bean = bean;
            this.position = position;
            group_title.setText(bean.getCatname());
        }
        @Override
        public void onClick(View v) {
            int id = v.getId();
        }
        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            return false;
        }
    }

    /**
     * Holder for item2 rows; unlike VHWork it looks up no child views.
     */
    private static class VHWorkChild extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        OnItemClickListener listener;
        OnItemLongClickListener mLongClickListener;
        ProductCat bean;
        int position;

        public VHWorkChild(View view, OnItemClickListener listener, OnItemLongClickListener mLongClickListener) {
            super(view);
            this.listener = listener;
            this.mLongClickListener = mLongClickListener;
        }

        public void setView(Context context, ProductCat bean, int position) {
            this.bean = bean;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            int id = v.getId();
        }

        @Override
        public boolean onLongClick(View v) {
            int id = v.getId();
            return false;
        }
    }


}
