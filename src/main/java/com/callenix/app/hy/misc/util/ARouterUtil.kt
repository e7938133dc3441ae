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

    val flags = intent.flags
    // A fresh Intent has flags 0, so forward-result is added only if flags were already set.
    if (flags > 0) {
        intent.addFlags(flags or Intent.FLAG_ACTIVITY_FORWARD_RESULT)
    }

    mContext.startActivityForResult(intent, requestCode)
}
