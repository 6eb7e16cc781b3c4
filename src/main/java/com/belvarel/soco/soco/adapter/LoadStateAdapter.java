/*
 * Shows a centred progress bar as a single footer row. The row count, zero or one, follows the
 * state held here. setLoadState tells RecyclerView about each change with a matching insert or
 * remove at position 0, so the footer can animate in and out.
 */
package com.belvarel.soco.soco.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Footer adapter for a ConcatAdapter: one loader row while the state is Loading, no row when Done.
 * The type given to the constructor is the footer's view type.
 */
public class LoadStateAdapter extends RecyclerView.Adapter<LoadStateAdapter.LoadStateViewHolder> {

    private final int type;
    /**
     * Starts as Done, so the adapter shows no row until Loading is set.
     */
    private LoadState loadState = LoadState.Done.INSTANCE;

    public LoadStateAdapter() {
        this(0);
    }

    public LoadStateAdapter(int type) {
        this.type = type;
    }

    public LoadState getLoadState() {
        return loadState;
    }

    public void setLoadState(LoadState loadState) {
        // States are compared by reference, so setting the current state again sends no
        // notification. Only the Loading INSTANCE counts as having a row.
        if (this.loadState == loadState) return;
        boolean hadRow = this.loadState == LoadState.Loading.INSTANCE;
        boolean hasRow = loadState == LoadState.Loading.INSTANCE;
        this.loadState = loadState;
        // Loading to Done removes row 0, and Done to Loading inserts it. A change between two
        // non-Loading states leaves the row count at zero and notifies nothing.
        if (hadRow && !hasRow) {
            notifyItemRemoved(0);
        } else if (hasRow && !hadRow) {
            notifyItemInserted(0);
        }
    }

    @Override
    public int getItemCount() {
        return loadState == LoadState.Loading.INSTANCE ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the constructor's type; the no-argument constructor gives 0.
        return type;
    }

    @NonNull
    @Override
    public LoadStateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        // RecyclerView layout params make the frame as wide as the list, so the bar centres across
        // it.
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(parent.getContext());
        frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return new LoadStateViewHolder(frame);
    }

    @Override
    public void onBindViewHolder(@NonNull LoadStateViewHolder holder, int position) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In a staggered grid, full span puts the loader on its own line across all columns
        // instead of in one cell.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    public static class LoadStateViewHolder extends RecyclerView.ViewHolder {
        public LoadStateViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
