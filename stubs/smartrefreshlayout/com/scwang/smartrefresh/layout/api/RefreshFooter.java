// Stand-in for SmartRefreshLayout 1.x: a pull-up (load more) footer.
package com.scwang.smartrefresh.layout.api;

/**
 * Declares no methods of its own, unlike the library's footer interface.
 */
public interface RefreshFooter extends RefreshInternal {
}
