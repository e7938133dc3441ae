/*
 * Shows noble privileges as a three-column grid under a level progress header, both filled from
 * NoblePrivilegeViewModel LiveData. onCreateView registers observers for the privilege list, the
 * preview info and error messages, and onActivityCreated then calls loadInfo, so results reach
 * observers that are already in place. The grid gets a fixed height computed from its item count
 * instead of wrapping its content.
 */
package com.callenix.app.hy.mine.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment
import com.callenix.app.hy.mine.ui.adapter.PrivilegeAdapter
import com.callenix.app.hy.mine.viewmodel.NoblePrivilegeViewModel
import com.callenix.app.libbase.util.ResourcesUtil
import com.callenix.peiwan.bean.PreviewInfoBean

class NoblePrivilegeFragment : TemplateBaseFragment() {
    companion object {
        fun newInstance() = NoblePrivilegeFragment()
    }

    private lateinit var viewModel: NoblePrivilegeViewModel
    private lateinit var myItemRecyclerViewAdapter: PrivilegeAdapter
    private lateinit var mRecyclerView: RecyclerView
    private var listener: PrivilegeAdapter.OnListFragmentInteractionListener =
        object : PrivilegeAdapter.OnListFragmentInteractionListener {
            override fun onListFragmentInteraction(item: Triple<Int, Int, Int>) {
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.noble_privilege_fragment, container, false)
        view.findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context, 3)
        mRecyclerView = view.findViewById(R.id.list)
        viewModel = ViewModelProviders.of(this).get(NoblePrivilegeViewModel::class.java)
        viewModel.mNoblePrivilegeResult.observe(this, Observer {
            it?.let { list ->
                var remainder = list.size % 3
                var count = list.size / 3
                if(remainder > 0){
                    mRecyclerView.layoutParams.height = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_158) * ++count + ResourcesUtil.getDimensionPixelSize(R.dimen.dp_50);
                }else{
                    mRecyclerView.layoutParams.height = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_158) * count + ResourcesUtil.getDimensionPixelSize(R.dimen.dp_50);
                }
                // A new adapter is built for every emitted list rather than updating the previous
                // one.
                myItemRecyclerViewAdapter = PrivilegeAdapter(list, listener)
                mRecyclerView.adapter = myItemRecyclerViewAdapter
            }
        })
        viewModel.mPreviewInfoBean.observe(this, Observer {
            it?.let { it ->
                view.findViewById<TextView>(R.id.levelName).setText(it.nickname)
                // Bar width is dp_220 scaled by min over max in integer math, multiplying first:
                // min 30 and max 120 give a quarter of dp_220. A zero max is skipped to avoid
                // dividing by zero, and a min of 0 or less keeps the layout's own width.
                if(it.noble_min_values > 0 && it.noble_max_values != 0){
                    view.findViewById<View>(R.id.levelView).layoutParams.width = ResourcesUtil.getDimensionPixelSize(R.dimen.dp_220) * it.noble_min_values / it.noble_max_values;
                }

                view.findViewById<TextView>(R.id.levelExperience).setText((it.noble_max_values - it.noble_min_values).toString()+"经验")
                view.findViewById<TextView>(R.id.levelSpeed).setText(getNobleSpeed(it).toString()+"%")
                // The label is made visible only when noble is non-empty, while its text is set
                // either way.
                if(!TextUtils.isEmpty(it.noble)){
                    view.findViewById<TextView>(R.id.levelTextView).visibility = View.VISIBLE
                }
                view.findViewById<TextView>(R.id.levelTextView).setText(it.noble)
            }
        })
        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                showErrorToast(it)
            }
        })

        return view
    }

    /**
     * Integer percentage of min over max, truncated: min 1 and max 3 give 33, and a zero max gives
     * 0 instead of dividing.
     */
    private fun getNobleSpeed(it: PreviewInfoBean): Int {
        return when {
            it.noble_max_values != 0 -> {
               it.noble_min_values * 100 / it.noble_max_values
            }
            else -> 0
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.loadInfo()
    }

}
