/*
 * Shows one calendar per month from minDate to maxDate in a vertical list, each limited to its own
 * month's days. A single selected date, adapterSelectedDate, is shared by all months: picking a
 * day stores it and rebinds every item, so only the month containing it keeps a highlight. Callers
 * read it through selectedDate or reset it with clearAdapterSelection.
 */
package com.callenix.app.hy.home.ui.widget.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenix.app.hy.R
import com.callenix.app.hy.databinding.LayoutMatchCalendarDialogItemBinding
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import org.threeten.bp.LocalDate

class MatchCalendarDialogAdapter(
    private val context: Context,
    private val minDate: LocalDate,
    private val maxDate: LocalDate,
    selectedDate: LocalDate? = null
) : RecyclerView.Adapter<MatchCalendarDialogAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)
    private var adapterSelectedDate: LocalDate? = selectedDate

    val selectedDate: LocalDate?
        get() = adapterSelectedDate

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return DataBindingUtil.inflate<LayoutMatchCalendarDialogItemBinding>(
            inflater,
            R.layout.layout_match_calendar_dialog_item,
            parent,
            false
        ).let {
            Holder(it)
        }
    }

    /**
     * Counts calendar months spanned, both ends included, ignoring days: minDate in November and
     * maxDate in February of the next year give 1*12 + (2-11) + 1 = 4 items. An inverted range
     * gives 0.
     */
    override fun getItemCount(): Int =
        if (maxDate < minDate) 0 else ((maxDate.year - minDate.year) * 12) + (maxDate.monthValue - minDate.monthValue) + 1

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemDate = minDate.plusMonths(position.toLong())
        holder.binding.tvYearMonth.text = "${itemDate.year}年${itemDate.monthValue}月"
        holder.binding.calendarView.apply {
            val firstDay = itemDate.withDayOfMonth(1)
            // The first of the next month minus one day is this month's last day.
            val lastDay = itemDate.plusMonths(1).withDayOfMonth(1).minusDays(1)
            // 范围未变化时不重复设置
            if (minimumDate?.date == firstDay && maximumDate?.date == lastDay) {

            } else {
                state().edit()
                    .setMinimumDate(firstDay)
                    .setMaximumDate(lastDay)
                    .commit()
            }
            // Keeps the stored date only when it lies in this item's month; otherwise, or with
            // nothing stored, the elvis branch clears this calendar. also returns its receiver, so
            // a kept date never reaches clearSelection.
            adapterSelectedDate?.takeIf {
                it.year == itemDate.year && it.monthValue == itemDate.monthValue
            }?.also {
                // Inside apply, selectedDate is the calendar view's own selection, not the adapter
                // property, and only year and month are compared.
                if (selectedDate?.year != it.year || selectedDate?.month != it.monthValue) {
                    setSelectedDate(it)
                }
            } ?: clearSelection()
            // A new pick is stored and every month is rebound so other calendars drop their
            // highlight; picking the same date again does nothing.
            setOnDateChangedListener { _, date, selected ->
                if (selected && date.date != adapterSelectedDate) {
                    adapterSelectedDate = date.date
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The init block runs once per holder, not per bind: every day gets the selector drawable as
     * its selection background, the top bar is hidden, and paging is off so the view shows just
     * the range set when binding.
     */
    class Holder(val binding: LayoutMatchCalendarDialogItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val calendarView = binding.calendarView
            val drawable =
                calendarView.context.resources.getDrawable(R.drawable.selector_calendar_day)
            calendarView.addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    return true
                }

                override fun decorate(view: DayViewFacade) {
                    view.setSelectionDrawable(drawable)
                }

            })
            calendarView.setTopbarVisible(false)
            calendarView.setDynamicHeightEnabled(true)
            calendarView.setPagingEnabled(false)
        }
    }

    fun clearAdapterSelection() {
        adapterSelectedDate = null
        notifyDataSetChanged()
    }
}
