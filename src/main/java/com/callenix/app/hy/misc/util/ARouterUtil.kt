package com.callenix.app.hy.misc.util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.callenix.app.libbase.util.AppUtil

fun Postcard.navigation(mContext: Fragment, requestCode: Int) {
    // Resolves destination and extras from the route table; must run before destination is read.
    LogisticsCenter.completion(this)
    // Falls back to the application context when the fragment is detached.
    val context = mContext.context ?: AppUtil.applicationContext

    val intent = Intent(context, this.destination)
    intent.putExtras(this.extras)

    val flags = this.flags
    // Postcard flags are applied only if the postcard carries any; forward-result is left out, as a
    // start that asks for a result may not also forward one.
    if (flags > 0) {
        intent.addFlags(flags)
    }

    mContext.startActivityForResult(intent, requestCode)
}
