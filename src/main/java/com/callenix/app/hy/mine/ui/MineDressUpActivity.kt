/*
 * Builds one tab per dress-up type once MineDressUpListViewModel posts the user's prop list, which
 * getMyProp requests after both observers are set. Each page gets only its index into that list,
 * and the entry's type decides which fragment it is. Errors from the view model show as a short
 * toast.
 */
package com.callenix.app.hy.mine.ui

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.callenix.app.hy.R
import com.callenix.app.hy.mine.viewmodel.MineDressUpListViewModel
import com.callenix.app.hy.misc.tab.CustomTabHelper
import com.callenix.app.libbase.template.BaseActivity
import com.google.android.material.tabs.TabLayout

/**
 * /mine/mine_dress_up: my own dress-up items (peiwan get_prop_my), a tab per type; "mark" and "data_card"
 * pages use the data card fragment, as on the dress-up shop.
 */
class MineDressUpActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mine_dress_up)
        findViewById<ImageView>(R.id.backImageView).setOnClickListener { finish() }
        val viewModel = ViewModelProviders.of(this).get(MineDressUpListViewModel::class.java)
        // A null message shows nothing.
        viewModel.errorMessage.observe(this, Observer { it?.let { message -> showShortToast(message) } })
        viewModel.mMyPropResult.observe(this, Observer { list ->
            // the pages are made once, when the first list arrives; each page reads its own entry
            if (findViewById<ViewPager>(R.id.view_pager).adapter != null) return@Observer
            // A list of types [x, mark] gives a list page for index 0 and a data card page for
            // index 1; a null type_name gives an empty tab title.
            val items = list.mapIndexed { i, bean ->
                (bean.type_name ?: "") to
                        if (bean.type == "mark" || bean.type == "data_card") MineDressUpListDataCardFragment.newInstance(i)
                        else MineDressUpListFragment.newInstance(i)
            }
            // The tab layout, the pager and the title and fragment pairs go to CustomTabHelper in
            // list order.
            CustomTabHelper.init(findViewById<TabLayout>(R.id.tab_layout), findViewById(R.id.view_pager), items.toTypedArray())
        })
        viewModel.getMyProp()
    }
}
