/*
 * Holds one list entry: the user's avatar, nickname and ids, follower counts as strings, and photo
 * or game data, with card_type compared against the two card constants.
 */
package com.callenix.app.hy.yuewan.model.vo

data class ZuDuiItem(
    var avatar: String?,
    var card_type: Int?,
    var fans_number: String?,
    var follow_number: String?,
    var game_data: GameData?,
    var id: String?,
    var nickname: String?,
    var photo_data: List<PhotoData>?,
    var user_id: String?
) {
    /**
     * Card type values, 0x01 for photo and 0x02 for game.
     */
    companion object {
        /** 照片卡片 */
        const val CARD_TYPE_PHOTO = 0x01

        /** 游戏卡片 */
        const val CARD_TYPE_GAME = 0x02
    }
}
