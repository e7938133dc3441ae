/*
 * Sets up a StatusLayoutManager builder for one content view with the app's default loading,
 * network-error and empty-list layouts, plus a refresh button id for clicks on the error view. The
 * optional methods replace the loading, error or empty layout with a titled version built from the
 * content view's context, or switch the empty layout to a details variant. Each returns the
 * builder for chaining, and when two calls set the same layout the later one wins.
 */
package com.callenix.app.hy.misc.util

import android.view.View

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

import com.callenix.app.hy.R
import com.callenix.peiwan.widget.statuslayoutManager.StatusLayoutManager

/**
 * contentLayout is kept only to supply the Context for the titled layout creators.
 */
class HYStatusLayoutManagerBuilder (private val contentLayout: View): StatusLayoutManager.Builder(contentLayout) {
    companion object {

        @LayoutRes
        private val DEFAULT_LOADING_LAYOUT_ID = R.layout.layout_default_loading

        @LayoutRes
        private val DEFAULT_NETWORK_ERROR_LAYOUT_ID = R.layout.layout_default_network_error

        @IdRes
        private val DEFAULT_CLICK_REFRESH_ID = R.id.btn_default_refresh

        @LayoutRes
        private val DEFAULT_EMPTY_LIST_LAYOUT_ID = R.layout.layout_default_empty_list

        @LayoutRes
        private val DEFAULT_EMPTY_DETAILS_LAYOUT_ID = R.layout.layout_default_empty_details
    }

    /**
     * These run at construction, so a builder used without the setters below still gets these
     * defaults. The empty layout gets no click view id here, unlike the error layout.
     */
    init {
        setLoadingLayout(DEFAULT_LOADING_LAYOUT_ID)

        setErrorLayout(DEFAULT_NETWORK_ERROR_LAYOUT_ID)
        setErrorClickViewID(DEFAULT_CLICK_REFRESH_ID)

        setEmptyLayout(DEFAULT_EMPTY_LIST_LAYOUT_ID)
    }

    /**
     * titleId defaults to 0 and goes unchanged to setTitle. The titled layout is built right away
     * by create() and passed to setLoadingLayout.
     */
    fun setDefaultTitleLoadingLayout(@StringRes titleId: Int = 0): HYStatusLayoutManagerBuilder {
        setLoadingLayout(HYDefaultTitleStatusLayoutCreator(contentLayout.context)
                .setTitle(titleId)
                .setLayout(DEFAULT_LOADING_LAYOUT_ID)
                .create())
        return this
    }

    fun setDefaultTitleNetworkErrorLayout(@StringRes titleId: Int = 0): HYStatusLayoutManagerBuilder {
        setErrorLayout(HYDefaultTitleStatusLayoutCreator(contentLayout.context)
                .setTitle(titleId)
                .setLayout(DEFAULT_NETWORK_ERROR_LAYOUT_ID)
                .create())
        // The refresh click id is set again with the new error layout, so the titled error view
        // keeps the same click target as the default.
        setErrorClickViewID(DEFAULT_CLICK_REFRESH_ID)
        return this
    }

    fun setDefaultTitleEmptyListLayout(@StringRes titleId: Int = 0): HYStatusLayoutManagerBuilder {
        setEmptyLayout(HYDefaultTitleStatusLayoutCreator(contentLayout.context)
                .setTitle(titleId)
                .setLayout(DEFAULT_EMPTY_LIST_LAYOUT_ID)
                .create())
        return this
    }

    fun setDefaultTitleEmptyDetailsLayout(@StringRes titleId: Int = 0): HYStatusLayoutManagerBuilder {
        setEmptyLayout(HYDefaultTitleStatusLayoutCreator(contentLayout.context)
                .setTitle(titleId)
                .setLayout(DEFAULT_EMPTY_DETAILS_LAYOUT_ID)
                .create())
        // Unlike the empty-list variant, this one also makes the refresh button the click target
        // for the empty view.
        setEmptyClickViewID(DEFAULT_CLICK_REFRESH_ID)
        return this
    }

    fun setDefaultEmptyDetailsLayout(): HYStatusLayoutManagerBuilder {
        // This is the untitled form of the details layout, set by layout id, with the same refresh
        // click target.
        setEmptyLayout(DEFAULT_EMPTY_DETAILS_LAYOUT_ID)
        setEmptyClickViewID(DEFAULT_CLICK_REFRESH_ID)
        return this
    }
}
