/*
 * Shows one page of dress-up items as a three-column grid, where the page is chosen by the
 * position passed through newInstance. The page shares an activity-scoped
 * PersonalityDressUpViewModel. A tap on an item sends it to the view model through setItem. The
 * view model's mPropData then pushes the selection back into the adapter, so the selection flows
 * through the view model rather than directly from the adapter.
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

import com.callenix.app.hy.R
import com.callenix.app.hy.mine.ui.adapter.PersonalityItemRecyclerViewAdapter
import com.callenix.app.hy.mine.viewmodel.PersonalityDressUpViewModel
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean

/**
 * A fragment representing a list of Items.
 */
class PersonalityDressUpListFragment : Fragment() {

    /**
     * Index of this page in the list that mAllPropResult delivers. It is read from the arguments
     * in onCreate, which runs before onCreateView uses it, and stays 0 when no arguments were set.
     */
    private var position: Int = 0

    private lateinit var myItemRecyclerViewAdapter: PersonalityItemRecyclerViewAdapter

    private lateinit var mPersonalityDressUpModel: PersonalityDressUpViewModel

    private val listener = object : PersonalityItemRecyclerViewAdapter.OnListFragmentInteractionListener {
        override fun onListFragmentInteraction(item: PersonalityListBean?) {
            /* 与viewModel交互，使用该item对象 */
            mPersonalityDressUpModel.setItem(item)
        }
    }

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
            // Scoping to the activity returns the same view model instance to every fragment of
            // that activity. It must be assigned before the observers below are registered.
            mPersonalityDressUpModel = ViewModelProviders.of(it).get(PersonalityDressUpViewModel::class.java)
        }

        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                layoutManager = GridLayoutManager(context, 3)
                myItemRecyclerViewAdapter = PersonalityItemRecyclerViewAdapter(listener)
                adapter = myItemRecyclerViewAdapter
            }
        }


        val thisActivity = this
        // Each time the full result list changes, only the entry at this page's position is handed
        // to the adapter. The list must hold an entry at that index.
        mPersonalityDressUpModel.mAllPropResult.observe(thisActivity, Observer {
            it?.let {
                myItemRecyclerViewAdapter.notifyDataSetChanged(it[position].data)
            }
        })

        // The item passed to setItem comes back here, and the adapter updates its selection
        // through changeSelected.
        mPersonalityDressUpModel.mPropData.observe(thisActivity, Observer {
            it?.let {
                myItemRecyclerViewAdapter.changeSelected(it)
            }
        })

        return view
    }

    companion object {

        const val ARG_POSITION = "position"

        /**
         * The page index travels in the arguments Bundle rather than a constructor, so it is still
         * there when the system recreates the fragment.
         */
        @JvmStatic
        fun newInstance(position: Int) =
                PersonalityDressUpListFragment().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_POSITION, position)
                    }
                }
    }
}
