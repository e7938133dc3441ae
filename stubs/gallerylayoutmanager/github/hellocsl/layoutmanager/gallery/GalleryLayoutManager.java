// Stand-in for GalleryLayoutManager (hellocsl): a row that snaps items to the centre, reports the centred item and transforms items by distance.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GalleryLayoutManager extends LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        this.selectedPosition = selectedPosition;
        recyclerView.setLayoutManager(this);
        recyclerView.setClipToPadding(false);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                View center = snapHelper.findSnapView(GalleryLayoutManager.this);
                if (center == null) return;
                int position = getPosition(center);
                if (position != GalleryLayoutManager.this.selectedPosition) {
                    GalleryLayoutManager.this.selectedPosition = position;
                    if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(rv, center, position);
                }
            }
        });
        scrollToPositionWithOffset(selectedPosition, 0);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        centerEnds();
        transformItems();
    }

    /** Pads the list by half the free space so the first and last items can reach the centre. */
    private void centerEnds() {
        if (recyclerView == null || getChildCount() == 0) return;
        View child = getChildAt(0);
        boolean horizontal = getOrientation() == HORIZONTAL;
        int pad = horizontal ? (getWidth() - child.getWidth()) / 2 : (getHeight() - child.getHeight()) / 2;
        if (pad < 0 || pad == (horizontal ? recyclerView.getPaddingLeft() : recyclerView.getPaddingTop())) return;
        // The stub centres the end items by rewriting the RecyclerView's padding after layout,
        // which overwrites padding the app set; the library's own layout places items around the
        // centre instead.
        recyclerView.post(() -> {
            if (horizontal) recyclerView.setPadding(pad, recyclerView.getPaddingTop(), pad, recyclerView.getPaddingBottom());
            else recyclerView.setPadding(recyclerView.getPaddingLeft(), pad, recyclerView.getPaddingRight(), pad);
            if (selectedPosition != RecyclerView.NO_POSITION) scrollToPositionWithOffset(selectedPosition, 0);
        });
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformItems();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformItems();
        return scrolled;
    }

    /** Fraction is the item's distance from the centre in item sizes: 0 centred, -1/1 one item left/right. */
    private void transformItems() {
        if (itemTransformer == null) return;
        boolean horizontal = getOrientation() == HORIZONTAL;
        float parentCenter = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float center = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float fraction = size == 0 ? 0 : Math.max(-1f, Math.min(1f, (center - parentCenter) / size));
            itemTransformer.transformItem(this, child, fraction);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
