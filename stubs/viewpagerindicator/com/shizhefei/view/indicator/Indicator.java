// Stand-in for ViewPagerIndicator: a row of tabs with one selected, driven by its adapter.
package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public interface Indicator {
    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    OnItemSelectedListener getOnItemSelectListener();

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ScrollBar scrollBar);

    void setCurrentItem(int item);

    void setCurrentItem(int item, boolean anim);

    int getCurrentItem();

    /** The tab view the adapter made for this position, or null. */
    View getItemView(int position);

    /** Moves the scroll bar and the text transition along with a pager being dragged. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    abstract class IndicatorAdapter {
        private final List<Runnable> observers = new ArrayList<>();

        public abstract int getCount();

        public abstract View getView(int position, View convertView, ViewGroup parent);

        public void notifyDataSetChanged() {
            for (Runnable r : new ArrayList<>(observers)) r.run();
        }

        void registerObserver(Runnable observer) {
            observers.add(observer);
        }

        void unregisterObserver(Runnable observer) {
            observers.remove(observer);
        }
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnIndicatorItemClickListener {
        /** Returns true when the click was handled and the tab must not be selected. */
        boolean onItemClick(View clickItemView, int position);
    }
}
