/*
 * Shows one decoration category as a two-column grid where one item at a time is selected.
 * newInstance passes the page index in through the arguments bundle. onCreateView gets the
 * activity-scoped PersonalityDressUpViewModel, and each emission of mAllPropResult is indexed by
 * that position to find this page's category. The category's name and items then go to
 * PersonalityDataCardAdapter.
 */
package com.callenix.app.hy.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.callenix.app.hy.R
import com.callenix.app.hy.mine.viewmodel.PersonalityDressUpViewModel
import com.callenix.peiwan.mvp.peiwan.adapter.PersonalityDataCardAdapter
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityBean
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean

class PersonalityDressUpListDataCardFragment : Fragment() {

    private lateinit var mPersonalityDressUpModel: PersonalityDressUpViewModel
    /**
     * Index of this page's category in mAllPropResult, left at 0 when no arguments are set.
     */
    private var position: Int = 0
    private lateinit var myItemRecyclerViewAdapter: PersonalityDataCardAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_personality_dress_up_item_list, container, false)
        activity?.let {
            // Scoped to the activity, so this is the same ViewModel the activity fills. It has to
            // be assigned here before the observer below uses it.
            mPersonalityDressUpModel = ViewModelProviders.of(it).get(PersonalityDressUpViewModel::class.java)
        }
        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                layoutManager = GridLayoutManager(context, 2)
                myItemRecyclerViewAdapter = PersonalityDataCardAdapter()
                // Keeps a single selection by resetting every isselect to 0, setting the tapped
                // item to 1 and handing the list back to redraw. For example, tapping item 2 of
                // four leaves the flags 0, 0, 1, 0.
                myItemRecyclerViewAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
                    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                        val list = adapter.data as MutableList<PersonalityListBean>
                        list.forEach {
                            it.isselect = 0
                        }
                        list[position].isselect = 1
                        adapter.setNewData(list as MutableList<Any>)
                    }
                })
                adapter = myItemRecyclerViewAdapter
            }
        }
        mPersonalityDressUpModel.mAllPropResult.observe(this, object : Observer<List<PersonalityBean>> {
            override fun onChanged(t: List<PersonalityBean>?) {
                t?.let {
                    // The position indexes the same list the activity's pager used to create this
                    // page, so it falls within the emitted list.
                    myItemRecyclerViewAdapter.setNewData(t[position].type_name, t[position].data)
                }
            }

        })
        return view
    }

    companion object {
        const val ARG_POSITION = "position"

        /**
         * Stores the index in the arguments, so it survives with the fragment and is read again in
         * onCreate.
         */
        @JvmStatic
        fun newInstance(position: Int) =
                PersonalityDressUpListDataCardFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_POSITION, position)
                    }
                }
    }
}
