/*
 * Puts a HomeItemFragment into its container and gives it a copy of this fragment's arguments, so
 * the child owns a separate bundle.
 */
package com.callenix.app.hy.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment

/**
 * Stands in for the square tab when the square is off: the home feed of the channel given in its
 * arguments (index_id, index), which it hands on to a HomeItemFragment.
 */
class PlaceHolderFragment : TemplateBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_place_holder, container, false)
        initTitleLayout(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh start. After recreation, the child fragment manager restores the
        // existing child, and replacing it would throw away its restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.place_holder_container, HomeItemFragment().apply { arguments = this@PlaceHolderFragment.arguments?.let { Bundle(it) } })
                .commit()
        }
    }
}
