/*
 * Gates entry into a chat room. Record-audio and phone-state permissions are requested if missing,
 * login is then checked through LoginManager, and finally the room engine is asked to join. When
 * that join returns false, a LifeCycleFragment tagged CHAT_ROOM_TAG is added to the activity with
 * a callback that calls joinRoom again. removeFragment takes it away by the same tag.
 */
package com.callenix.app.hy.misc.util

import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.callenix.app.hy.LoginManager
import com.callenix.app.libcommon.utils.PermissionUtil
import com.callenix.peiwan.IApp
import com.tbruyelle.rxpermissions2.RxPermissions

class ChatRoomUtil private constructor() {
    companion object {
        private const val FRAGMENT_TAG = "CHAT_ROOM_TAG"

        @JvmStatic
        fun checkAndEnterRoom(context: FragmentActivity, roomID: String) {
            if (!PermissionUtil.hasRecordPermissions(context)) {
                // If either permission is refused, the result is false and nothing further
                // happens; the caller gets no signal.
                RxPermissions(context)
                    .request(RECORD_AUDIO, READ_PHONE_STATE)
                    .subscribe { o ->
                        if (o) {
                            checkLoginAndEnter(context, roomID)
                        }
                    }
            } else {
                checkLoginAndEnter(context, roomID)
            }
        }

        @JvmStatic
        fun removeFragment(context: FragmentActivity) {
            val fm = context.supportFragmentManager
            val fragment: Fragment? = fm.findFragmentByTag(FRAGMENT_TAG)

            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
        }

        private fun checkLoginAndEnter(context: FragmentActivity, roomID: String) {
            LoginManager.checkLoginAndExecute { checkConnectAndEnter(context, roomID) }
        }

        private fun checkConnectAndEnter(context: FragmentActivity, rID: String) {
            if (!IApp.getInstance().roomEngine.joinRoom(rID, false)) {
                val fm = context.supportFragmentManager

                val f: Fragment? = fm.findFragmentByTag(FRAGMENT_TAG)
                // The tag lookup stops this method from adding a second fragment while one with
                // the tag is present; commitAllowingStateLoss lets the add go through even after
                // the activity has saved its state.
                if (f == null) {
                    val fragment = LifeCycleFragment()
                    fragment.setConnectCb { IApp.getInstance().roomEngine.joinRoom(rID) }

                    fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
                }
            }
        }
    }
}
