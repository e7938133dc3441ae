/*
 * Shows a bottom-sheet dialog holding a scrollable calendar spanning from five months before today
 * to three months after. The dialog reports the chosen date through onDateSelectedListener.
 * Confirm passes the adapter's selected date. Reset clears the selection and passes null. Both
 * buttons close the dialog before calling the listener.
 */
package com.callenix.app.hy.home.ui.widget

import android.content.Context
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil

import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutMatchCalendarDialogBinding
import com.callenix.app.hy.home.ui.widget.adapter.MatchCalendarDialogAdapter
import com.callenix.app.libbase.widget.CommonBottomDialog
import com.callenix.app.libcommon.utils.ScreenUtil

import org.threeten.bp.LocalDate

class MatchCalendarDialog(context: Context) : CommonBottomDialog(context) {

    var onDateSelectedListener: ((selectedBeginDate: LocalDate?) -> Unit)? = null
    private val binding: LayoutMatchCalendarDialogBinding
    private lateinit var calendarAdapter: MatchCalendarDialogAdapter

    init {
        val inflater = LayoutInflater.from(context)
        // A null parent with attachToParent false gives a detached root, which setContentView then
        // attaches.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_match_calendar_dialog, null, false)
        window?.apply {
            attributes = window?.attributes?.apply {
                val screenHeight = ScreenUtil.getScreenHeight(context)
                // The window height is set to 88.6% of the screen height. For example, a 2000 px
                // screen gives 1772 px.
                height = (screenHeight * 0.886).toInt() //88.6%
            }
        }

        setContentView(binding.root)

        binding.apply {
            // The handlers read calendarAdapter only when clicked, by which time it has been
            // assigned further down in init.
            btnConfirm.setOnClickListener {
                cancel()
                onDateSelectedListener?.invoke(calendarAdapter.selectedDate)
            }
            btnReset.setOnClickListener {
                calendarAdapter.clearAdapterSelection()
                cancel()
                onDateSelectedListener?.invoke(null)
            }
        }


        binding.apply {
            // The range ends are computed separately from LocalDate.now().
            val startDate = LocalDate.now().minusMonths(5)
            val endDate = LocalDate.now().plusMonths(3)
            calendarAdapter = MatchCalendarDialogAdapter(context, startDate, endDate)
            recyclerCalendar.apply {
                adapter = calendarAdapter
                // Index 5 matches the five-month offset used for startDate.
                scrollToPosition(5)
            }
        }
    }

}
