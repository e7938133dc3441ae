/*
 * Shows one page of dress-up items in a two-column grid, fed by a view model shared across the
 * hosting activity. newInstance stores an index in the arguments, and onCreate reads it back into
 * position. onCreateView then gets the activity-scoped MineDressUpListViewModel, attaches the
 * adapter and observes mMyPropResult, handing the adapter only the data of the entry at that
 * index. A tapped item goes back to the same shared model through setItem.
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
import com.callenix.app.hy.mine.ui.adapter.MineItemRecyclerViewAdapter
import com.callenix.app.hy.mine.viewmodel.MineDressUpListViewModel
import com.callenix.peiwan.mvp.peiwan.bean.PersonalityListBean

class MineDressUpListDataCardFragment : Fragment() {

    /**
     * Index into the mMyPropResult list; it stays 0 when no arguments were set.
     */
    private var position: Int = 0
    private lateinit var myItemRecyclerViewAdapter: MineItemRecyclerViewAdapter
    private lateinit var mMineDressUpListModel: MineDressUpListViewModel

    companion object {
        const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(columnCount: Int) =
            MineDressUpListDataCardFragment().apply {
                arguments = Bundle().apply {
                    // The columnCount value is saved under ARG_POSITION, and onCreate reads it
                    // back as position, so it picks which result entry this page shows.
                    putInt(ARG_POSITION, columnCount)
                }
            }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_personality_dress_up_item_list, container, false)

        activity?.let {
            // Scoped to the activity, so every fragment under that activity gets the same model
            // instance and shares its results and selected item.
            mMineDressUpListModel = ViewModelProviders.of(it)[MineDressUpListViewModel::class.java]
        }
        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                layoutManager = GridLayoutManager(context, 2)
                myItemRecyclerViewAdapter =
                    MineItemRecyclerViewAdapter(
                        listener
                    )
                adapter = myItemRecyclerViewAdapter
            }
        }

        // The fragment is the lifecycle owner; each non-null list is indexed by position, e.g.
        // position 1 gives the adapter it[1].data.
        mMineDressUpListModel.mMyPropResult.observe(this, Observer {

            it?.let {
                myItemRecyclerViewAdapter.notifyDataSetChanged(list = it[position].data)
            }
        })

        return view
    }

    private val listener =
        object : MineItemRecyclerViewAdapter.OnListFragmentInteractionListener {
            override fun onListFragmentInteraction(item: PersonalityListBean?) {
                // Passes the tapped item, which may be null, to the shared model.
                mMineDressUpListModel?.setItem(item)
            }
        }
}
