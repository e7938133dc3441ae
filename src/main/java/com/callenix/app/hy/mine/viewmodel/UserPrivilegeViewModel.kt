/*
 * Supplies a fixed list of thirteen privilege entries to observers through LiveData, each entry a
 * Triple of two string resource ids followed by one mipmap resource id. The list is built once in
 * the initializer and nothing in this class replaces it afterwards, so an observer receives the
 * same array as soon as it subscribes. The mutable holder stays private and only a read-only view
 * is exposed.
 */
package com.callenix.app.hy.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callenix.app.hy.R

class UserPrivilegeViewModel : ViewModel() {
    /**
     * Only this class can assign a new array here; element order follows the numeric suffix of the
     * resource names, 1 through 13.
     */
    private val _mUserPrivilegeResult = MutableLiveData<Array<Triple<Int, Int, Int>>>()
    /**
     * Read-only view of the same holder, so callers can observe the list but cannot assign to it.
     */
    val mUserPrivilegeResult: LiveData<Array<Triple<Int, Int, Int>>> = _mUserPrivilegeResult

    init {
        // Uses setValue rather than postValue, which LiveData allows only on the main thread, so
        // this ViewModel must be created there.
        _mUserPrivilegeResult.value = arrayOf(
            Triple(R.string.user_privilege_item_name_1, R.string.user_privilege_item_grade_1,  R.mipmap.user_privilege_item_icon_1),
            Triple(R.string.user_privilege_item_name_2, R.string.user_privilege_item_grade_2,  R.mipmap.user_privilege_item_icon_2),
            Triple(R.string.user_privilege_item_name_3, R.string.user_privilege_item_grade_3,  R.mipmap.user_privilege_item_icon_3),
            Triple(R.string.user_privilege_item_name_4, R.string.user_privilege_item_grade_4,  R.mipmap.user_privilege_item_icon_4),
            Triple(R.string.user_privilege_item_name_5, R.string.user_privilege_item_grade_5,  R.mipmap.user_privilege_item_icon_5),
            Triple(R.string.user_privilege_item_name_6, R.string.user_privilege_item_grade_6,  R.mipmap.user_privilege_item_icon_6),
            Triple(R.string.user_privilege_item_name_7, R.string.user_privilege_item_grade_7,  R.mipmap.user_privilege_item_icon_7),
            Triple(R.string.user_privilege_item_name_8, R.string.user_privilege_item_grade_8,  R.mipmap.user_privilege_item_icon_8),
            Triple(R.string.user_privilege_item_name_9, R.string.user_privilege_item_grade_9,  R.mipmap.user_privilege_item_icon_9),
            Triple(R.string.user_privilege_item_name_10, R.string.user_privilege_item_grade_10, R.mipmap.user_privilege_item_icon_10),
            Triple(R.string.user_privilege_item_name_11, R.string.user_privilege_item_grade_11, R.mipmap.user_privilege_item_icon_11),
            Triple(R.string.user_privilege_item_name_12, R.string.user_privilege_item_grade_12, R.mipmap.user_privilege_item_icon_12),
            Triple(R.string.user_privilege_item_name_13, R.string.user_privilege_item_grade_13, R.mipmap.user_privilege_item_icon_13)

        )
    }
}
