// Stand-in for an endless-scroll RecyclerView listener library (not served here): calls
// onLoadMore() once the last item of the list (LinearLayoutManager) is visible, and not again
// until the item count has changed.
package com.endlessrecyclerview.android;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /** Item count at the last onLoadMore() call. */
    private int countAtLastLoad = 0;

    public EndlessRecyclerOnScrollListener() {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int total = manager.getItemCount();
        if (total < countAtLastLoad) {
            // the list was emptied or shortened: start counting again
            countAtLastLoad = 0;
        }
        int lastVisible = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        if (total > countAtLastLoad && lastVisible == total - 1) {
            countAtLastLoad = total;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
