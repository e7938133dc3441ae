/*
 * Shows the noble privilege screen. A TabLayout and ViewPager are wired by CustomTabHelper with
 * one tab backed by NoblePrivilegeFragment. The back button closes the activity, and the tips
 * button opens HtmlActivity with the Api.NOBLE_G_EXPLAIN address and the same title.
 */
package com.callenix.app.hy.mine.ui

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.callenix.app.hy.R
import com.callenix.app.hy.misc.tab.CustomTabHelper
import com.callenix.app.libbase.template.BaseActivity
import com.callenix.app.libcommon.utils.ScreenUtil
import com.callenix.peiwan.Api
import com.callenix.peiwan.mvp.other.HtmlActivity
import com.google.android.material.tabs.TabLayout

class PrivilegeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privilege)
        initView()
    }

    private fun initView() {
        val mm = findViewById<ConstraintLayout>(R.id.mConstraintLayout)
        mm?.let {
            // Adds the translucent status bar height to the existing top padding, so the content
            // starts below the status bar. The other paddings are kept as the layout set them.
            mm.setPadding(it.paddingLeft,it.paddingTop+ScreenUtil.getTranslucentStatusBarHeight(this),it.paddingRight,it.paddingBottom)
        }
        val tab = findViewById<TabLayout>(R.id.tab_layout)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        // Each Pair is a tab title and its page. The array holds one pair, so one tab is shown.
        CustomTabHelper.init(tab,viewPager,arrayOf(Pair(getString(R.string.noble_privilege),NoblePrivilegeFragment())))

        findViewById<ImageView>(R.id.backImageView)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.tipsImageView)?.setOnClickListener {
            var intent=Intent()
            intent.setClass(this,HtmlActivity::class.java)
            // The extras are keyed by plain strings, so these keys must match the ones
            // HtmlActivity reads.
            intent.putExtra("url",Api.NOBLE_G_EXPLAIN)
            intent.putExtra("title", getString(R.string.noble_privilege))
            startActivity(intent)
        }
    }
}
