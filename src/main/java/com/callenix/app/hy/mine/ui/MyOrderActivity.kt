/*
 * Shows two order lists, each a web-view fragment built through ARouter, in a ViewPager kept in
 * step with a radio-group tab strip. Swiping checks the matching radio button, and clicking a
 * button moves the pager and reloads that page. A checked button gets a bold label that grows
 * while its bottom padding shrinks, and unchecking runs the same animation backwards.
 */
package com.callenix.app.hy.mine.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.SimpleWebViewFragment
import com.callenix.app.hy.common.ui.TemplateBaseActivity
import com.callenix.app.hy.databinding.ActivityMyOrderBinding
import com.callenix.app.hy.misc.util.ViewUtil
import com.callenix.app.hy.misc.util.checkByIndex
import com.callenix.app.hy.misc.util.dimen
import com.callenix.app.libbase.misc.WebViewPath
import kotlin.math.roundToInt

class MyOrderActivity : TemplateBaseActivity() {
    private lateinit var binding: ActivityMyOrderBinding
    private var activity: Activity? = null
    /**
     * Index 0 is the rent order list and index 1 the peiwan order list; the click handler uses a
     * radio button's child index as the page index, so the buttons must appear in the same order.
     */
    private lateinit var pageList: List<Fragment>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order)
        activity = this
        initUI()
    }

    private fun initUI() = with(binding) {
        initTitleLayout(layoutTitle)
        btnBack.setOnClickListener { finish() }

        viewPager.apply {
            pageList = listOf(
                ARouter.getInstance()
                    .build("/common/web_view_fragment")
                    .withString("web_view_url", WebViewPath.getRentOrderList())
                    .navigation() as Fragment,
                ARouter.getInstance()
                    .build("/common/web_view_fragment")
                    .withString("web_view_url", WebViewPath.getPeiwanOrderList())
                    .navigation() as Fragment
            )

            // getItem hands out these prebuilt instances, but FragmentPagerAdapter only asks for
            // one when no fragment with its tag is already attached.
            adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(position: Int): Fragment = pageList[position]
                override fun getCount(): Int = pageList.size
            }

            ViewUtil.setViewPagerScroller(this, 150)
            // With both pages inside the offscreen limit, neither web view is torn down on a tab
            // switch, and the resume-only-current behavior keeps just the visible one resumed.
            offscreenPageLimit = pageList.size

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    rg.checkByIndex(position)
                }
            })
        }

        onRadioButtonClickListener = View.OnClickListener { view ->
            val checkIndex = rg.indexOfChild(view)
            viewPager.currentItem = checkIndex

            //选中的tab页刷新
            // After recreation the pager shows the fragments restored by the FragmentManager, not the new ones in pageList.
            val currentFragment = supportFragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:$checkIndex") ?: pageList[checkIndex]
            (currentFragment as? SimpleWebViewFragment)?.reload()
        }
        onCheckChangeListener = CompoundButton.OnCheckedChangeListener { checkBox, isChecked ->
            checkBox.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            animateRadioButton(checkBox as TextView, isChecked)
        }

        // Deferred to the radio group's next UI pass so the first tab is checked after this setup
        // has finished.
        rg.post {
            rg.checkByIndex(0)
        }
    }

    private fun animateRadioButton(v: TextView, isChecked: Boolean) {
        val max = dimen(R.dimen.dp_20)
        val min = dimen(R.dimen.dp_14)
        val maxPadding = dimen(R.dimen.dp_2)
        // p runs from 0 to 1 over 150 ms when checking and from 1 to 0 when unchecking, so one
        // update formula serves both directions.
        val animator = ValueAnimator.ofFloat(if (isChecked) 0f else 1f, if (isChecked) 1f else 0f).setDuration(150)
        animator.addUpdateListener { animation: ValueAnimator ->
            val p = animation.animatedValue as Float
            // Text size moves linearly from the dp_14 to the dp_20 dimension in pixels, so at p =
            // 0.5 it is halfway; bottom padding falls from the dp_2 dimension to 0, half of it at
            // p = 0.5, rounded to whole pixels.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, min + (max - min) * p)
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, (maxPadding * (1 - p)).roundToInt())
        }
        animator.start()
    }
}
