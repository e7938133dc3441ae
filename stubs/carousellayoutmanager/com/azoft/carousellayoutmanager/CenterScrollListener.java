// Stand-in for CarouselLayoutManager (azoft): when scrolling stops, glides the nearest item to the centre.
package com.azoft.carousellayoutmanager;

import androidx.recyclerview.widget.RecyclerView;

public class CenterScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(lm instanceof CarouselLayoutManager)) return;
        CarouselLayoutManager carousel = (CarouselLayoutManager) lm;
        int delta = carousel.getOffsetToCenter();
        if (delta == 0) return;
        if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) recyclerView.smoothScrollBy(delta, 0);
        else recyclerView.smoothScrollBy(0, delta);
    }
}
