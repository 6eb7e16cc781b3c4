package com.belvarel.soco.ui.myjournal.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for paged lists. It watches the RecyclerView's scrolling and, when the last rows come
 * into view, shows a loader row and asks its listener for the next page. Subclasses build and bind
 * their rows through the Custom hooks.
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Called with the next page number and the number of items loaded so far. */
    public interface LoadMoreAdapterListener {
        void onLoadMore(int page, int totalItemsCount, RecyclerView view);
    }

    private static final int VIEW_TYPE_LOADER = -9999;
    /** Rows left below the last visible one when the next page is asked for. */
    private static final int VISIBLE_THRESHOLD = 2;

    private ArrayList<T> dataSet;
    private final RecyclerView recyclerView;
    private LoadMoreAdapterListener onLoadMoreAdapterListener;
    private boolean loadMoreEnabled = true;
    private boolean loading = false;
    private int page = 0;

    public LoadMoreAdapter(RecyclerView recyclerView, ArrayList<T> dataSet, LoadMoreAdapterListener onLoadMoreAdapterListener) {
        this.recyclerView = recyclerView;
        this.dataSet = dataSet;
        this.onLoadMoreAdapterListener = onLoadMoreAdapterListener;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy <= 0 && dx <= 0) return;
                    if (loading || !loadMoreEnabled || LoadMoreAdapter.this.onLoadMoreAdapterListener == null) return;
                    int total = getItemCount();
                    if (total == 0) return;
                    if (lastVisiblePosition(rv) + VISIBLE_THRESHOLD >= total - 1) {
                        startLoadMore(rv);
                    }
                }
            });
        }
    }

    private int lastVisiblePosition(RecyclerView rv) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            // GridLayoutManager is a LinearLayoutManager too
            return ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            int max = -1;
            for (int p : last) max = Math.max(max, p);
            return max;
        }
        return -1;
    }

    private void startLoadMore(final RecyclerView rv) {
        loading = true;
        page++;
        final int count = dataSize();
        // Notifying during a scroll callback is not allowed, so the loader row and the callback are posted.
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (!loading) return;
                notifyItemInserted(dataSize());
                if (onLoadMoreAdapterListener != null) {
                    onLoadMoreAdapterListener.onLoadMore(page, count, rv);
                }
            }
        });
    }

    private int dataSize() {
        return dataSet == null ? 0 : dataSet.size();
    }

    public ArrayList<T> getDataSet() {
        return dataSet;
    }

    public void setDataSet(ArrayList<T> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreAdapterListener(LoadMoreAdapterListener listener) {
        this.onLoadMoreAdapterListener = listener;
    }

    /** Turns paging on or off. Turning it off also removes a loader row that is showing. */
    public void isLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) stopItemLoader();
    }

    /** Starts paging over: page 0, no loader row, load-more enabled. */
    public void resetState() {
        stopItemLoader();
        page = 0;
        loadMoreEnabled = true;
    }

    /** Hides the loader row; the next scroll to the end may ask for another page. */
    public void stopItemLoader() {
        if (loading) {
            loading = false;
            notifyItemRemoved(dataSize());
        }
    }

    /** Replaces the rows with a first page: paging restarts at page 0. */
    public void addNewList(List<? extends T> list) {
        loading = false;
        loadMoreEnabled = true;
        page = 0;
        if (dataSet == null) dataSet = new ArrayList<>();
        dataSet.clear();
        if (list != null) dataSet.addAll(list);
        notifyDataSetChanged();
    }

    /** Takes one item out of the rows; the caller notifies the change. */
    public void removeItem(T item) {
        if (dataSet != null) dataSet.remove(item);
    }

    /** Appends a further page and hides the loader row. */
    public void addMore(List<? extends T> list) {
        if (loading) {
            loading = false;
            notifyItemRemoved(dataSize());
        }
        if (dataSet == null) dataSet = new ArrayList<>();
        int start = dataSet.size();
        if (list != null) dataSet.addAll(list);
        notifyItemRangeInserted(start, dataSet.size() - start);
    }

    @Override
    public int getItemCount() {
        return dataSize() + (loading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (loading && position == dataSize()) return VIEW_TYPE_LOADER;
        return getItemViewTypeCustom(position);
    }

    /** View type of the loader row, e.g. for a grid's span size lookup. */
    public int getLoader() {
        return VIEW_TYPE_LOADER;
    }

    public int getItemViewTypeCustom(int position) {
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADER) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new ProgressViewHolder(frame);
        }
        return onCreateViewHolderCustom(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProgressViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        onBindViewHolderCustom(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) lm;
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == VIEW_TYPE_LOADER) return grid.getSpanCount();
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolderCustom(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderCustom(RecyclerView.ViewHolder holder, int position);

    /** The loader row. */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(android.view.View v) {
            super(v);
        }
    }
}
