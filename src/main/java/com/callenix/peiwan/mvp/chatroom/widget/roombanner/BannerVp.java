/*
 * A ViewPager for the room banner. setData copies the items and installs a fresh adapter whose
 * pages come from the ViewHolder. Each page change is forwarded to the DotIndicator. Auto turning
 * is a self-reposting Runnable on the view's handler. Call setViewHolder and addIndicator before
 * setData, because pages need the holder and the dot count is only set there.
 */
package com.callenix.peiwan.mvp.chatroom.widget.roombanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.peiwan.mvp.chatroom.widget.roombanner.adapter.ViewHolder;
import com.callenix.peiwan.mvp.chatroom.widget.roombanner.indicator.DotIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's banner: one page per item, built by the view holder; with auto turning on it moves
 * to the next page every few seconds, and the dot indicator follows the page.
 */
public class BannerVp extends ViewPager {
    /**
     * The interval between automatic turns, in milliseconds.
     */
    private static final long TURN_DELAY = 3000;
    private ViewHolder viewHolder;
    private DotIndicator indicator;
    /**
     * The pager's own copy of the items. Changes to the caller's list only reach the pages through
     * another setData.
     */
    private final List<Object> data = new ArrayList<>();
    private boolean autoTurning;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With one page or none it does not move, but it still reposts. The loop keeps running
            // and starts turning once setData brings more pages.
            if (data.size() > 1) {
                // The index wraps. With 3 pages, page 2 gives (2 + 1) % 3 = 0, a smooth scroll
                // back to the first page.
                setCurrentItem((getCurrentItem() + 1) % data.size(), true);
            }
            postDelayed(this, TURN_DELAY);
        }
    };

    public BannerVp(Context context) {
        this(context, null);
    }

    public BannerVp(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Listening here keeps the dots in step with both swipes and automatic turns.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrent(position);
            }
        });
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void addIndicator(DotIndicator indicator) {
        this.indicator = indicator;
    }

    public void setData(List<?> list) {
        data.clear();
        data.addAll(list);
        // A new adapter on every call rebuilds all pages from the current copy.
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so the view is its own key.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Pages are built on demand, so a null viewHolder fails here, not in setData.
                View view = viewHolder.getView(getContext(), position, data.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // setCount also resets the indicator to the first dot.
        if (indicator != null) indicator.setCount(data.size());
    }

    public void setAutoTurning(boolean autoTurning) {
        this.autoTurning = autoTurning;
        // Removing the pending turn first keeps repeated calls from stacking several loops.
        removeCallbacks(turn);
        if (autoTurning) postDelayed(turn, TURN_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the loop when the view leaves the window. Nothing here restarts it on
        // reattach, so setAutoTurning(true) must be called again.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
