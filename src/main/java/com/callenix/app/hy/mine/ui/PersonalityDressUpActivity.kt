/*
 * Shows a screen for previewing personal decorations, with a collapsing header holding the user's
 * avatar and a preview area above tabs that have one page per category. The activity-scoped
 * PersonalityDressUpViewModel drives it through two LiveData streams. mAllPropResult fills the
 * pager adapter and the tabs, and mPropData updates the preview when a decoration is chosen.
 * onCreate creates the ViewModel before initView registers the observers, and only then calls
 * getAllProp, so the results reach them. Each page fragment gets the same ViewModel from the
 * activity and finds its category by index.
 */
package com.callenix.app.hy.mine.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.callenix.app.hy.LoginManager
import com.callenix.app.hy.R
import com.callenix.app.hy.mine.viewmodel.PersonalityDressUpViewModel
import com.callenix.app.hy.misc.tab.CustomTabItem
import com.callenix.app.hy.misc.util.ImageUtil
import com.callenix.app.hy.misc.view.TabSelectedListener
import com.callenix.app.libbase.template.BaseActivity
import com.callenix.app.libcommon.utils.ScreenUtil
import com.callenix.peiwan.mvp.chatroom.MountsAnim
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean
import com.callenix.peiwan.util.LoginUtils
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import kotlinx.android.synthetic.main.activity_personality_dress_up.*

class PersonalityDressUpActivity : BaseActivity() {

    // Scoped to this activity, so the page fragments that request it from their activity get the
    // same instance and data.
    private lateinit var mPersonalityDressUpModel: PersonalityDressUpViewModel
    private lateinit var myPagerAdapter: MyPagerAdapter

    override fun isLightStatusBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personality_dress_up)
        mPersonalityDressUpModel = ViewModelProviders.of(this).get(PersonalityDressUpViewModel::class.java)

        initView()

        mPersonalityDressUpModel.getAllProp()
    }

    private fun initView() {
        val toolbar = this.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        val lp = toolbar.layoutParams
        // The header grows by the translucent status bar height so its content sits below the
        // status bar, and the collapsing layout below grows by the same amount to stay in step.
        lp.height = lp.height + ScreenUtil.getTranslucentStatusBarHeight(this@PersonalityDressUpActivity)
        val toolbarLayout = this.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        val layoutParams = toolbarLayout.layoutParams
        layoutParams.height = layoutParams.height + ScreenUtil.getTranslucentStatusBarHeight(this@PersonalityDressUpActivity)
        myPagerAdapter = MyPagerAdapter(supportFragmentManager)
        val viewPager = findViewById<ViewPager>(R.id.view_pager)
        viewPager.adapter = myPagerAdapter
        backImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        myTextView.setOnClickListener(View.OnClickListener {
            ARouter.getInstance().build("/mine/mine_dress_up").navigation()
        })

        // Previews the chosen decoration. Frames and chat bubbles load their path into topHeadImg,
        // and mounts play an animation with the user's name. Anything else clears the preview
        // image, including a null value, because the null-safe equals checks all give false for
        // it.
        mPersonalityDressUpModel.mPropData.observe(this, object : Observer<PersonalityListBean> {
            override fun onChanged(t: PersonalityListBean?) {
                if (t?.prop_type.equals("avatar_frame") || t?.prop_type.equals("chat") || t?.prop_type.equals("chat_frame")) {
                    Glide.with(this@PersonalityDressUpActivity).load(t?.path
                            ?: "").into(topHeadImg)
                } else if (t?.prop_type.equals("mounts")) {
                    // t cannot be null here, since a null t makes every equals check false and
                    // never reaches this branch.
                    MountsAnim.PersonalityMountsationAnim(this@PersonalityDressUpActivity, t!!.alias, LoginUtils.getName())
                } else {
                    topHeadImg.setImageResource(0)
                }

            }

        })

        val mTabLayout: TabLayout = findViewById<TabLayout>(R.id.tab_layout)
        mTabLayout?.apply {
            // Links the tabs to the pager, so tab titles come from getPageTitle and are rebuilt
            // whenever the adapter's data set changes.
            setupWithViewPager(view_pager)
        }
        mPersonalityDressUpModel?.apply {
            mAllPropResult.observe(this@PersonalityDressUpActivity, object : Observer<List<PersonalityBean>> {
                override fun onChanged(t: List<PersonalityBean>?) {
                    t?.let {
                        setData(mTabLayout, t)
                    }
                }

            })
        }
        ImageUtil.displayCircleImage(this@PersonalityDressUpActivity,
                headImg, LoginManager.getUserInfo()?.avatar)
    }

    // Runs on each new category list. It swaps the adapter list, which recreates the tabs through
    // the pager link, and then gives every tab a CustomTabItem titled with its category name, with
    // only the first one highlighted. For example, three categories give tabs 0 to 2 with tab 0
    // highlighted.
    fun setData(tabLayout: TabLayout, mAllPropResult: List<PersonalityBean>) {
        myPagerAdapter.list = mAllPropResult
        myPagerAdapter.notifyDataSetChanged()
        for (i in mAllPropResult.indices) {
            val tab = tabLayout.getTabAt(i)
            tab?.apply {
                val tabItem = CustomTabItem(tabLayout.context)
                tabItem.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                tabItem.setTitle(mAllPropResult[i].type_name).setTabSelected(i == 0)
                customView = tabItem
            }
        }
        // The listener below sets the CustomTabItem highlight when a tab is selected and clears it
        // when the tab is unselected.
        tabLayout.addOnTabSelectedListener(TabSelectedListener(0))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? CustomTabItem)?.setTabSelected(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? CustomTabItem)?.setTabSelected(false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Moves to page 1 and then, 100 ms later, back to page 0, both without animation, so the
        // pager settles on the first page after the data is reloaded.
        findViewById<ViewPager>(R.id.view_pager).apply {
            setCurrentItem(1, false)
            postDelayed({
                setCurrentItem(0, false)
            }, 100)
        }
    }

    // Creates one fragment per category, and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
    // visible page reach the resumed state.
    class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        var list: List<PersonalityBean>? = null

        override fun getItem(position: Int): Fragment {
            // Categories of type mark or data_card get the grid data-card page, and every other
            // type gets the list page. Both receive only the index and read their category from
            // the shared ViewModel.
            return if (list?.get(position)?.type.equals("mark") || list?.get(position)?.type.equals("data_card")) {
                //当类型是印章/资料卡 时
                PersonalityDressUpListDataCardFragment.newInstance(position)
            } else {
                PersonalityDressUpListFragment.newInstance(position)
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return list?.get(position)?.type_name
        }

        override fun getCount(): Int {
            // Returns 0 until setData assigns a list, so the pager starts empty.
            return list?.size ?: 0
        }
    }
}
