/*
 * Callback contract for clicks inside a list row, with one method for each clickable part; each
 * method receives the clicked view and its list position.
 */
package com.callenix.app.hy.misc.listener

import android.view.View

interface OnItemViewClickListener {
    fun onItemClick(view: View, position: Int)//点击列表层

    fun onAvatarViewClick(view: View, position: Int)

    fun onImageViewClick(view: View, position: Int)

    fun onDZButtonClick(view: View, position: Int)

    fun onCommendButtonClick(view: View, position: Int)

    fun onShareButtonClick(view: View, position: Int)

    fun onMoreButtonClick(view: View, position: Int)
}
