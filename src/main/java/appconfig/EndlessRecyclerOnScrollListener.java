/*
 * Drives paging for a RecyclerView. On every scroll it reads the last visible adapter position
 * from whichever of the three layout managers it was built with. Once an earlier load has added
 * items, it calls onLoadMore with the next page number when that position comes within the
 * threshold of the end of the list. The loading flag and previousTotalItemCount form a latch: it
 * is set after each request and cleared only when the item count grows. resetState puts the latch
 * and page counter back to their starting values.
 */
package appconfig;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class  EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Threshold is counted in items. The grid constructors multiply it by the span count, so 3
     * spans give 5 × 3 = 15 items.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true, so no load can fire until the first scroll that sees more than 0 items. An
     * empty list never triggers paging.
     */
    private boolean loading = true;
    private int startingPageIndex = 0;

    private RecyclerView.LayoutManager mLayoutManager;

    public EndlessRecyclerOnScrollListener(GridLayoutManager linearLayoutManager) {
        this.mLayoutManager = linearLayoutManager;
        visibleThreshold = visibleThreshold * linearLayoutManager.getSpanCount();
    }

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLayoutManager = linearLayoutManager;
    }

    public EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager linearLayoutManager) {
        this.mLayoutManager = linearLayoutManager;
        visibleThreshold = visibleThreshold * linearLayoutManager.getSpanCount();

    }


    /**
     * Returns the largest of the per-span last positions, so {7, 9, 8} gives 9. An empty array
     * returns 0.
     */
    public int getLastVisibleItem(int[] lastVisibleItemPositions) {
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = 0;

        int totalItemCount = mLayoutManager.getItemCount();

        if (mLayoutManager instanceof StaggeredGridLayoutManager) {

            // Passing null lets the manager allocate an array with one entry per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        if (loading)

        {
            // Clears the latch only when the count has grown since the last load, which marks the
            // previous request as delivered.
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }
        // Example: with 20 items and a threshold of 5, last position 16 gives 21 > 20 and fires,
        // while 15 gives 20 and does not.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            // Lists whose adapter holds no more items than the threshold never request another
            // page.
            if (recyclerView.getAdapter().getItemCount() > visibleThreshold) {
                currentPage++;
                onLoadMore(currentPage, totalItemCount, recyclerView);
                // Set after the callback, so later scroll events do nothing until the item count
                // rises.
                loading = true;
            }
        }

    }

    public void resetState() {
        // Page counter returns to startingPageIndex and previousTotalItemCount to 0, so the next
        // non-empty count re-arms loading.
        this.currentPage = this.startingPageIndex;
        this.previousTotalItemCount = 0;
        this.loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
