/*
 * Joins the header adapters and one IndexableAdapter into a single RecyclerView list and builds
 * the letter bar from the indexes of its rows. Every change goes through rebuild: setAdapter,
 * adding or removing a header, and the adapter's notifyDataSetChanged. rebuild flattens header
 * rows in the order they were added, then the sorted adapter rows, into items. It records the
 * first row of each index, redraws the bar and refreshes the list. RealAdapter reads items and
 * hands creating and binding to whichever adapter owns the row. A bar touch maps to a letter,
 * shows it in the overlay and scrolls there.
 */
package com.callenix.app.hy.misc.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A list with a letter bar on its right edge: touching a letter scrolls to its rows and shows the
 * letter large in the middle.
 */
public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlay;
    /**
     * Kept in the order added; their rows come in this order above the main adapter's rows.
     */
    private final List<IndexableHeaderAdapter<?>> headerAdapters = new ArrayList<>();
    /**
     * The flattened rows that RealAdapter reads; only rebuild changes this list.
     */
    private final List<EntityWrapper<?>> items = new ArrayList<>();
    /**
     * Maps each index to the first row that carries it. Insertion order is kept so the bar lists
     * letters in list order.
     */
    private final Map<String, Integer> indexPositions = new LinkedHashMap<>();
    private IndexableAdapter<?> adapter;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new RealAdapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        indexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onIndexTouch(event);
                // Consuming the down event keeps MOVE, UP and CANCEL coming to the bar, so
                // dragging along it keeps updating.
                return true;
            }
        });
        // The bar lies over the right 24dp of the list, and the overlay is added last so it draws
        // above both.
        addView(indexBar, new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.END));

        overlay = new TextView(context);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(GONE);
        addView(overlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // Bar touches only scroll when the manager is a LinearLayoutManager; any other manager
        // still shows the overlay but does not move.
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The adapter's data changes reach rebuild through this hook, and the list is built once
     * straight away.
     */
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.setOnDataChanged(new Runnable() {
            @Override
            public void run() {
                rebuild();
            }
        });
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> headerAdapter) {
        headerAdapters.add(headerAdapter);
        rebuild();
    }

    public void removeHeaderAdapter(IndexableHeaderAdapter<?> headerAdapter) {
        headerAdapters.remove(headerAdapter);
        rebuild();
    }

    /**
     * The steps run in order: rows first, then index positions read from them, then bar letters
     * from those positions. RealAdapter is refreshed last so it never sees a half-built list.
     */
    private void rebuild() {
        items.clear();
        for (IndexableHeaderAdapter<?> header : headerAdapters) {
            items.addAll(header.getWrappers());
        }
        if (adapter != null) {
            items.addAll(adapter.getWrappers());
        }
        indexPositions.clear();
        for (int i = 0; i < items.size(); i++) {
            String index = items.get(i).getIndex();
            // Rows with a null index stay in the list but get no bar letter. A repeated index,
            // such as a header and a title sharing a letter, keeps only its first row. For a
            // header "hot" over rows 0–2 followed by title A, the map is {hot=0, A=3}.
            if (index != null && !indexPositions.containsKey(index)) {
                indexPositions.put(index, i);
            }
        }
        indexBar.removeAllViews();
        for (String index : indexPositions.keySet()) {
            TextView letter = new TextView(getContext());
            letter.setText(index);
            letter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            letter.setGravity(Gravity.CENTER);
            indexBar.addView(letter, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void onIndexTouch(MotionEvent event) {
        int count = indexBar.getChildCount();
        // Lifting or cancelling hides the overlay; with no letters there is nothing to match.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL || count == 0) {
            overlay.setVisibility(GONE);
            return;
        }
        // The letters sit centred in the bar, so the touch is matched against their own span.
        View first = indexBar.getChildAt(0);
        View last = indexBar.getChildAt(count - 1);
        // At least 1, so zero-height letters cannot cause a division by zero.
        int span = Math.max(1, last.getBottom() - first.getTop());
        // Example: 5 letters, first top 100, last bottom 300, so the span is 200. A touch at y 190
        // gives (90 × 5 / 200) = 2.25, which becomes 2, the third letter.
        int i = (int) ((event.getY() - first.getTop()) * count / span);
        // Touches above the first letter or below the last pick the end letters.
        i = Math.max(0, Math.min(count - 1, i));
        String index = ((TextView) indexBar.getChildAt(i)).getText().toString();
        overlay.setText(index);
        overlay.setVisibility(VISIBLE);
        // Bar letters come from the keys of indexPositions, so the lookup normally finds a row;
        // the null check guards the scroll.
        Integer position = indexPositions.get(index);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (position != null && lm instanceof LinearLayoutManager) {
            ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 3, 24dp is 72.5, which becomes 72 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * items holds wrappers of different element types, so data is passed on through raw, unchecked
     * casts.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getItemType();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Titles and main content rows always come from the main adapter, including a header's
            // title. A title row therefore needs setAdapter to have been called.
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return adapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == EntityWrapper.TYPE_CONTENT) {
                return adapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter<?> header : headerAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            // Reached when a view type belongs neither to the main adapter nor to any current
            // header.
            throw new IllegalStateException("No adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper wrapper = items.get(position);
            if (wrapper.isTitle()) {
                adapter.onBindTitleViewHolder(holder, wrapper.getIndexTitle());
            } else if (wrapper.headerAdapter != null) {
                ((IndexableHeaderAdapter) wrapper.headerAdapter).onBindContentViewHolder(holder, wrapper.getData());
            } else {
                ((IndexableAdapter) adapter).onBindContentViewHolder(holder, (IndexableEntity) wrapper.getData());
                // Only main-adapter content rows get a click listener. The listener and the row
                // position are read at click time, so a listener set after binding still works.
                // NO_POSITION during a list change skips the call.
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                        int current = holder.getAdapterPosition();
                        if (listener != null && current != RecyclerView.NO_POSITION) {
                            listener.onItemClick(v, wrapper.getOriginalPosition(), current, wrapper.getData());
                        }
                    }
                });
            }
        }
    }
}
