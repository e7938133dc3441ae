/*
 * Integer view-type codes that tell home list rows apart, from the banner at -1 up to the
 * multi-item dynamic at 8.
 */
package com.callenix.app.hy.home.ui.viewholder

object ItemValue {

    const val BANNER = -1

    const val SINGLE_IMAGE = 0

    const val IMAGE_LIST = 1

    const val SINGLE_VIDEO = 2

    const val HEAD = 3

    const val HEAD_CONTENT_TITLE = 4

    const val CARD_IMAGE_VIDEO = 5

    const val CARD_GAME_DATA = 6

    const val DYNAMIC_SINGLE = 7

    const val DYNAMIC_MULTI = 8

}
