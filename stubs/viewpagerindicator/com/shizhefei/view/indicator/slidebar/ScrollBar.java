// Stand-in for ViewPagerIndicator: the bar drawn under (or behind) the selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity {
        TOP, TOP_FLOAT, BOTTOM, BOTTOM_FLOAT, CENTENT, CENTENT_BACKGROUND
    }

    int getWidth(int tabWidth);

    int getHeight(int tabHeight);

    View getSlideView();

    Gravity getGravity();
}
