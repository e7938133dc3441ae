/*
 * Inflates fragment_square, hands its root to initTitleLayout from the base fragment and returns
 * it, with no view model or requests.
 */
package com.callenix.app.hy.main.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.callenix.app.hy.R
import com.callenix.app.hy.common.ui.TemplateBaseFragment

/**
 * 广场, shown when the nav flag square is on. Its content is not in the sources; the tab shows its
 * frame.
 */
class SquareFragment : TemplateBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false; the fragment manager adds the returned root itself.
        val root = inflater.inflate(R.layout.fragment_square, container, false)
        initTitleLayout(root)
        return root
    }
}
