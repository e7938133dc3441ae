// Stand-in for SmartRefreshLayout 1.x: how a header/footer moves; this stand-in lays out every style as Translate.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * The library's enum also has FixedFront and MatchLayout.
     */
    Translate, FixedBehind, Scale
}
