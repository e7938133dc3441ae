/*
 * Customer-service menu with two entries, each opening the same web view route with a different
 * customer-service URL. The back button closes the screen.
 */
package com.callenix.app.hy.mine.ui

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.ActivityContactCustomerBinding
import com.callenix.app.libbase.misc.WebViewPath
import com.callenix.app.libbase.template.BaseActivity

class ContactCustomerActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityContactCustomerBinding>(
            this, R.layout.activity_contact_customer
        ).apply {
            backImageView.setOnClickListener {
                finish()
            }
            // Inside apply the receiver is the binding, so this findViewById resolves to the
            // activity's lookup by id rather than a binding field.
            findViewById<TextView>(R.id.customer_rent_account_TextView).setOnClickListener {
                ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.getRentCustomerService())
                    .navigation()
            }
            // Same route as the entry above; only the URL passed as "web_view_url" differs.
            findViewById<TextView>(R.id.customer_play_with_TextView).setOnClickListener {
                ARouter.getInstance().build("/common/web_view_input_frame")
                    .withString("web_view_url", WebViewPath.getPeiwanCustomerService())
                    .navigation()
            }
        }
    }
}
