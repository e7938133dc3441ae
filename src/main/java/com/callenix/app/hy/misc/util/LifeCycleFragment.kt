/*
 * Registers with EventBus for its whole life, from onCreate to onDestroy. On the first
 * StatusChangeEvent with connectStatus 1 it runs the stored callback on the main thread, clears it
 * and removes itself from its manager. If no callback was set by then, that event still removes
 * the fragment without running anything.
 */
package com.callenix.app.hy.misc.util

import androidx.fragment.app.Fragment

import com.callenix.peiwan.mvp.chatsocket.event.StatusChangeEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A headless fragment that waits, while its host lives, for the chat socket to connect, then runs
 * the callback once and removes itself.
 */
class LifeCycleFragment : Fragment() {
    private var connectCb: (() -> Unit)? = null

    fun setConnectCb(cb: () -> Unit) {
        connectCb = cb
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStatusChange(event: StatusChangeEvent) {
        if (event.connectStatus != 1) return
        // The callback is cleared after one run, so a second status event before the removal
        // commits does nothing.
        connectCb?.invoke()
        connectCb = null
        // commitAllowingStateLoss lets the removal go through even after the host saved its state;
        // if the fragment is detached, nothing is removed.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }
}
