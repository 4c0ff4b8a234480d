/* Stand-in for xrecyclerview (com.jcodecraeer.xrecyclerview): a RecyclerView that wraps its adapter with a
   pull-to-refresh header, header views and a load-more footer, and reports refresh / load-more to its
   LoadingListener. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.progressindicator.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;
    private static final float DRAG_RATE = 3;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final RefreshHeader mRefreshHeader;
    private View mFootView;
    private CustomFooterViewCallBack footerViewCallBack;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private ScrollAlphaChangeListener scrollAlphaChangeListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private float mLastY = -1;
    private int scrolledYDistance = 0;
    private final AdapterDataObserver mDataObserver = new DataObserver();

    /**
     * The library also has constructors that take only a Context or an extra style attribute. This
     * stub has only this one, so code that builds the view from just a Context will not compile
     * against it.
     */
    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
        mFootView.setVisibility(GONE);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface ScrollAlphaChangeListener {
        void onAlphaChange(int alpha);

        int setLimitHeight();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setScrollAlphaChangeListener(ScrollAlphaChangeListener listener) {
        scrollAlphaChangeListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshProgressStyle(int style) {
        mRefreshHeader.progress.setIndicatorId(style);
    }

    public void setLoadingMoreProgressStyle(int style) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).progress.setIndicatorId(style);
        }
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.arrow.setImageResource(resId);
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public View getDefaultFootView() {
        return mFootView;
    }

    public void setFootView(View view, CustomFooterViewCallBack callBack) {
        if (view == null || callBack == null) {
            return;
        }
        mFootView = view;
        footerViewCallBack = callBack;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        if (footerViewCallBack != null) {
            footerViewCallBack.onLoadMoreComplete(mFootView);
        } else if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        } else {
            mFootView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        if (footerViewCallBack != null) {
            footerViewCallBack.onSetNoMore(mFootView, noMore);
        } else if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    /** The adapter the app set, without the header and footer rows. */
    @Override
    public Adapter getAdapter() {
        return mWrapAdapter == null ? null : mWrapAdapter.adapter;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = into[0];
            for (int value : into) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, value);
            }
        } else {
            return;
        }
        if (layoutManager.getChildCount() > 0
                && lastVisibleItemPosition >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()
                && !isNoMore
                && mRefreshHeader.state < RefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            if (footerViewCallBack != null) {
                footerViewCallBack.onLoadingMore(mFootView);
            } else if (mFootView instanceof LoadingMoreFooter) {
                ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_LOADING);
            } else {
                mFootView.setVisibility(VISIBLE);
            }
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (scrollAlphaChangeListener == null) {
            return;
        }
        int limit = scrollAlphaChangeListener.setLimitHeight();
        scrolledYDistance = Math.max(0, scrolledYDistance + dy);
        if (limit <= 0 || scrolledYDistance >= limit) {
            scrollAlphaChangeListener.onAlphaChange(255);
        } else {
            scrollAlphaChangeListener.onAlphaChange(scrolledYDistance * 255 / limit);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mLoadingListener != null) {
                    if (mRefreshHeader.releaseAction()) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        ViewParent parent = mRefreshHeader.getParent();
        return parent != null;
    }

    private int getHeadersCount() {
        return mHeaderViews.size();
    }

    private class DataObserver extends AdapterDataObserver {
        private int offset() {
            return getHeadersCount() + 1;
        }

        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + offset(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + offset(), toPosition + offset());
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        boolean isRefreshHeader(int position) {
            return position == 0;
        }

        boolean isHeader(int position) {
            return position >= 1 && position < mHeaderViews.size() + 1;
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isSpecial(int position) {
            return isRefreshHeader(position) || isHeader(position) || isFooter(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_REFRESH_HEADER) {
                view = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                view = mFootView;
            } else if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                view = mHeaderViews.get(viewType - HEADER_INIT_INDEX);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new SimpleViewHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isSpecial(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - (getHeadersCount() + 1));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isSpecial(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - (getHeadersCount() + 1), payloads);
        }

        @Override
        public int getItemCount() {
            return adapter.getItemCount() + getHeadersCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isHeader(position)) {
                return HEADER_INIT_INDEX + position - 1;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - (getHeadersCount() + 1));
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - (getHeadersCount() + 1));
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup inner = gridManager.getSpanSizeLookup();
                // The library gives every ordinary row a span of 1. This stub instead passes
                // ordinary rows to whatever lookup was set before, with positions shifted past the
                // refresh header and header views.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (isSpecial(position)) {
                            return gridManager.getSpanCount();
                        }
                        return inner.getSpanSize(position - (getHeadersCount() + 1));
                    }
                });
            }
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isSpecial(holder.getLayoutPosition())) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** The pull-down header: its visible height follows the finger, and past its full height a release refreshes. */
    private static class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        final ImageView arrow;
        final AVLoadingIndicatorView progress;
        final TextView status;
        final int measuredHeight;
        int state = STATE_NORMAL;

        /**
         * The library's header also shows a last-refresh time line and turns its arrow with an
         * animation. This one has no time line, and setState only sets the arrow's rotation.
         */
        RefreshHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            arrow = new ImageView(context);
            progress = new AVLoadingIndicatorView(context);
            progress.setVisibility(GONE);
            status = new TextView(context);
            status.setTextColor(Color.GRAY);
            int size = dp(context, 24);
            addView(arrow, new LayoutParams(size, size));
            addView(progress, new LayoutParams(size, size));
            addView(status, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            measuredHeight = dp(context, 56);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            return lp == null ? 0 : lp.height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        void setState(int newState) {
            state = newState;
            arrow.setVisibility(newState == STATE_REFRESHING || newState == STATE_DONE ? GONE : VISIBLE);
            progress.setVisibility(newState == STATE_REFRESHING ? VISIBLE : GONE);
            switch (newState) {
                case STATE_RELEASE_TO_REFRESH:
                    arrow.setRotation(180);
                    status.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    status.setText("正在刷新...");
                    setVisibleHeight(measuredHeight);
                    break;
                case STATE_DONE:
                    status.setText("刷新完成");
                    break;
                default:
                    arrow.setRotation(0);
                    status.setText("下拉刷新");
                    break;
            }
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight((int) delta + getVisibleHeight());
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > measuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /** Returns true when the release starts a refresh. */
        boolean releaseAction() {
            boolean start = false;
            if (getVisibleHeight() > measuredHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                start = true;
            }
            // The height jumps straight to its target here, where the library animates the header
            // to the same height.
            setVisibleHeight(state == STATE_REFRESHING ? measuredHeight : 0);
            return start;
        }

        /**
         * The library shows the done text briefly and then animates the header shut. Here
         * STATE_NORMAL replaces STATE_DONE at once with the height at 0, so the done text is never
         * seen.
         */
        void refreshComplete() {
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }

    /** The default load-more footer: loading, done or no-more. */
    private static class LoadingMoreFooter extends LinearLayout {
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        final AVLoadingIndicatorView progress;
        final TextView text;

        LoadingMoreFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int pad = dp(context, 10);
            setPadding(0, pad, 0, pad);
            progress = new AVLoadingIndicatorView(context);
            text = new TextView(context);
            text.setTextColor(Color.GRAY);
            int size = dp(context, 24);
            addView(progress, new LayoutParams(size, size));
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    progress.setVisibility(VISIBLE);
                    text.setText("正在加载...");
                    setVisibility(VISIBLE);
                    break;
                case STATE_NOMORE:
                    progress.setVisibility(GONE);
                    text.setText("没有更多了");
                    setVisibility(VISIBLE);
                    break;
                default:
                    text.setText("加载完成");
                    setVisibility(GONE);
                    break;
            }
        }
    }
}
