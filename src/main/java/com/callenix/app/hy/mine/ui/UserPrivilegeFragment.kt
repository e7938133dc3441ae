/*
 * Shows the user's privileges in a three-column grid, and sets the grid's height from the item
 * count. onCreateView inflates the layout, sets the grid manager and keeps the RecyclerView.
 * onActivityCreated then gets the view model and observes its result list. Each non-null emission
 * resizes the list and replaces its adapter.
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
import com.callenix.app.hy.mine.ui.adapter.PrivilegeAdapter
import com.callenix.app.hy.mine.viewmodel.UserPrivilegeViewModel
import com.callenix.app.libbase.util.ResourcesUtil

import kotlinx.android.synthetic.main.user_privilege_fragment.view.*

/**用户特权
 */
class UserPrivilegeFragment : Fragment() {

    private lateinit var mRecyclerView: RecyclerView

    private lateinit var viewModel: UserPrivilegeViewModel

    // This listener goes to every adapter, and its handler is empty, so tapping an item does
    // nothing.
    private var listener: PrivilegeAdapter.OnListFragmentInteractionListener =
        object : PrivilegeAdapter.OnListFragmentInteractionListener {
            override fun onListFragmentInteraction(item: Triple<Int, Int, Int>) {

            }
        }

    private lateinit var myItemRecyclerViewAdapter: PrivilegeAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.user_privilege_fragment, container, false)
        // The three columns here must match the divisor 3 in the height calculation.
        view.list.layoutManager = GridLayoutManager(context, 3)
        mRecyclerView = view.list
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is scoped to this fragment, not to the host activity.
        viewModel = ViewModelProviders.of(this).get(UserPrivilegeViewModel::class.java)
        viewModel.mUserPrivilegeResult.observe(this, Observer {
            it?.let {
                // The row count is size/3 rounded up, each row is dp_158 tall, and dp_50 is added
                // once. For example, 7 items gives 2 full rows plus a partial one, so 3 rows; 6
                // items gives 2 rows; 0 items gives only dp_50.
                val moderation = it.size % 3
                val quotient = it.size / 3
                if (moderation > 0) {
                    mRecyclerView.layoutParams.height =
                        (ResourcesUtil.getDimensionPixelSize(R.dimen.dp_158) * (quotient + 1) + ResourcesUtil.getDimensionPixelSize(
                            R.dimen.dp_50
                        ))
                } else {
                    mRecyclerView.layoutParams.height =
                        (ResourcesUtil.getDimensionPixelSize(R.dimen.dp_158) * quotient + ResourcesUtil.getDimensionPixelSize(
                            R.dimen.dp_50
                        ))
                }
                // A new adapter is built for every emission, replacing the old one rather than
                // updating it.
                myItemRecyclerViewAdapter = PrivilegeAdapter(it, listener)
                mRecyclerView.adapter = myItemRecyclerViewAdapter
            }
        })

    }


    companion object {
        /**
         * Takes no arguments, so the fragment gets its data only from its view model.
         */
        fun newInstance(): UserPrivilegeFragment {
            return UserPrivilegeFragment()
        }
    }
}
