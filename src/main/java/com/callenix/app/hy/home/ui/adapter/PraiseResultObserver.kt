/*
 * Observes praise results and only logs each Boolean received, null included.
 */
package com.callenix.app.hy.home.ui.adapter

import androidx.lifecycle.Observer
import com.callenix.app.libcommon.utils.LOG

private object PraiseResultObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        LOG.d("DynamicListAdapter", "praiseResult onChanged() $t")
    }
}
