/*
 * Lays out an optional header row, the data rows and an optional footer row along one position
 * axis. BEHAVIOR_MODE is fixed at construction and decides which extra rows exist. getItemCount
 * adds them to the item count, getItemViewType marks position 0 and the last position, and
 * getIndex turns a position back into a data index. The footer shows mState, which setState
 * changes and refreshes by rebinding the last row. Data rows share one click listener that reports
 * the adapter position, and grid or staggered layout managers give the extra rows full width.
 */
package com.cynezo.app.improve.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cynezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler adapter over a list of T with an optional header (given by an OnLoadingHeaderCallBack)
 * and an optional footer that shows the loading state. The mode says which of the two it has.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {
    protected List<T> mItems;
    protected Context mContext;
    protected LayoutInflater mInflater;

    public static final int STATE_NO_MORE = 1;
    public static final int STATE_LOAD_MORE = 2;
    public static final int STATE_INVALID_NETWORK = 3;
    public static final int STATE_HIDE = 5;
    public static final int STATE_REFRESHING = 6;
    public static final int STATE_LOAD_ERROR = 7;
    public static final int STATE_LOADING = 8;

    /**
     * One of NEITHER, ONLY_HEADER, ONLY_FOOTER or BOTH_HEADER_FOOTER; any other value gives
     * neither a header nor a footer.
     */
    public final int BEHAVIOR_MODE;
    /**
     * Holds one of the STATE_ constants; it starts as STATE_HIDE and is read when the footer row
     * is bound.
     */
    protected int mState;

    public static final int NEITHER = 0;
    public static final int ONLY_HEADER = 1;
    public static final int ONLY_FOOTER = 2;
    public static final int BOTH_HEADER_FOOTER = 3;

    public static final int VIEW_TYPE_NORMAL = 0;
    public static final int VIEW_TYPE_HEADER = -1;
    public static final int VIEW_TYPE_FOOTER = -2;

    private OnItemClickListener onItemClickListener;
    private OnLoadingHeaderCallBack onLoadingHeaderCallBack;

    private View.OnClickListener onClickListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, NEITHER);
    }

    public BaseRecyclerAdapter(Context context, int mode) {
        mItems = new ArrayList<T>();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        BEHAVIOR_MODE = mode;
        mState = STATE_HIDE;
        initListener();
    }

    private void initListener() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder was stored as the view's tag in onCreateViewHolder, which lets one
                // listener serve every row.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
                if (onItemClickListener != null && holder != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getItemId());
                }
            }
        };
    }

    private int headerCount() {
        // Gives 1 when the mode has a header, else 0; it is the offset between adapter positions
        // and data indices.
        return (BEHAVIOR_MODE == ONLY_HEADER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                if (onLoadingHeaderCallBack != null)
                    return onLoadingHeaderCallBack.onCreateHeaderHolder(parent);
                // A header mode therefore needs setOnLoadingHeaderCallBack to be called before the
                // list first lays out its rows.
                throw new IllegalArgumentException("a header needs an OnLoadingHeaderCallBack");
            case VIEW_TYPE_FOOTER:
                return new FooterViewHolder(mInflater.inflate(R.layout.layout_list_view_footer, parent, false));
            default:
                final RecyclerView.ViewHolder holder = onCreateDefaultViewHolder(parent, viewType);
                if (holder != null) {
                    // Header and footer rows get no tag and no click listener, so clicks come only
                    // from data rows; a null holder from the subclass is returned as it is.
                    holder.itemView.setTag(holder);
                    holder.itemView.setOnClickListener(onClickListener);
                }
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_HEADER:
                if (onLoadingHeaderCallBack != null)
                    onLoadingHeaderCallBack.onBindHeaderHolder(holder, position);
                break;
            case VIEW_TYPE_FOOTER:
                FooterViewHolder fvh = (FooterViewHolder) holder;
                // Made visible first because a recycled footer may have been hidden by an earlier
                // STATE_HIDE bind.
                fvh.itemView.setVisibility(View.VISIBLE);
                switch (mState) {
                    case STATE_INVALID_NETWORK:
                        fvh.tv_footer.setText(mContext.getResources().getString(R.string.footer_type_net_error));
                        fvh.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_LOAD_MORE:
                    case STATE_LOADING:
                        fvh.tv_footer.setText(mContext.getResources().getString(R.string.footer_type_loading));
                        fvh.pb_footer.setVisibility(View.VISIBLE);
                        break;
                    case STATE_NO_MORE:
                        fvh.tv_footer.setText(mContext.getResources().getString(R.string.footer_type_not_more));
                        fvh.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_REFRESHING:
                        fvh.tv_footer.setText(mContext.getResources().getString(R.string.footer_type_loading));
                        fvh.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_LOAD_ERROR:
                        fvh.tv_footer.setText(mContext.getResources().getString(R.string.footer_type_error));
                        fvh.pb_footer.setVisibility(View.GONE);
                        break;
                    case STATE_HIDE:
                        fvh.itemView.setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                // position is the adapter position and getIndex removes the header; for example,
                // in BOTH_HEADER_FOOTER mode position 3 binds item 2.
                onBindDefaultViewHolder(holder, getItems().get(getIndex(position)), position);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // Header and footer take all spans and data rows take one; for example, with 3 spans
            // the footer fills a whole row on its own.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    return (type == VIEW_TYPE_HEADER || type == VIEW_TYPE_FOOTER) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // This is the staggered-grid counterpart of the span lookup: the extra rows are flagged
        // full-span as they attach.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            int type = holder.getItemViewType();
            if (type == VIEW_TYPE_HEADER || type == VIEW_TYPE_FOOTER) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In a header mode, position 0 is the header even when there are no items.
        if (position == 0 && (BEHAVIOR_MODE == ONLY_HEADER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER))
            return VIEW_TYPE_HEADER;
        // The footer is the last position; in BOTH_HEADER_FOOTER mode with no items that is
        // position 1, right after the header.
        if (position + 1 == getItemCount() && (BEHAVIOR_MODE == ONLY_FOOTER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER))
            return VIEW_TYPE_FOOTER;
        else return VIEW_TYPE_NORMAL;
    }

    protected int getIndex(int position) {
        return position - headerCount();
    }

    @Override
    public int getItemCount() {
        // Adds one row for a single extra row and two for both; for example, 4 items in
        // BOTH_HEADER_FOOTER mode give 6 rows.
        if (BEHAVIOR_MODE == ONLY_FOOTER || BEHAVIOR_MODE == ONLY_HEADER) {
            return mItems.size() + 1;
        } else if (BEHAVIOR_MODE == BOTH_HEADER_FOOTER) {
            return mItems.size() + 2;
        } else return mItems.size();
    }

    /**
     * Counts data items only, without the header or footer.
     */
    public int getCount() {
        return mItems.size();
    }

    protected abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int type);

    protected abstract void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, T item, int position);

    public List<T> getItems() {
        return mItems;
    }

    public void addAll(List<T> items) {
        if (items != null) {
            this.mItems.addAll(items);
            // The first new position is the old item count plus the header. For example, with a
            // header, 4 items and 3 added: 7 - 3 + 1 = 5, so rows 5 to 7 are inserted and the
            // footer moves after them.
            notifyItemRangeInserted(this.mItems.size() - items.size() + headerCount(), items.size());
        }
    }

    public final void updateItem(int position) {
        // Positions past the end are ignored; negative ones are not checked.
        if (getItemCount() > position) {
            notifyItemChanged(position);
        }
    }

    public final T getItem(int position) {
        // Returns null for the header (index -1), for the footer (index equal to the item count)
        // and for any other position outside the data.
        int p = getIndex(position);
        if (p < 0 || p >= mItems.size())
            return null;
        return mItems.get(p);
    }

    public final void clear() {
        this.mItems.clear();
        // The footer goes back to hidden without its own update, since notifyDataSetChanged
        // rebinds every row anyway.
        setState(STATE_HIDE, false);
        notifyDataSetChanged();
    }

    public void setState(int mState, boolean isUpdate) {
        this.mState = mState;
        // Only footer modes rebind, and only the last row, which is where the footer sits; with
        // isUpdate false the new state shows on the footer's next bind.
        if (isUpdate && (BEHAVIOR_MODE == ONLY_FOOTER || BEHAVIOR_MODE == BOTH_HEADER_FOOTER))
            updateItem(getItemCount() - 1);
    }

    public void setOnLoadingHeaderCallBack(OnLoadingHeaderCallBack listener) {
        onLoadingHeaderCallBack = listener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar pb_footer;
        public TextView tv_footer;

        public FooterViewHolder(View view) {
            super(view);
            pb_footer = (ProgressBar) view.findViewById(R.id.pb_footer);
            tv_footer = (TextView) view.findViewById(R.id.tv_footer);
        }
    }

    public interface OnLoadingHeaderCallBack {
        RecyclerView.ViewHolder onCreateHeaderHolder(ViewGroup parent);

        void onBindHeaderHolder(RecyclerView.ViewHolder holder, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }
}
