/*
 * A centered dialog lets the user pick a birthday day and month from two dropdown lists and passes
 * the pair to a save callback on confirm. Tapping the day or month label opens that RecyclerView
 * list, closes the other one, fills it and scrolls to the current choice. Picking an item closes
 * the list, stores the value and re-checks whether the confirm button is enabled. The day list's
 * length follows the chosen month, and a month change clamps a day that no longer fits.
 */
package com.common.support.majlis.ui.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.ui.R
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdayDateItemBinding
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdaySelectBinding
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.setDrawableEnd
import com.common.support.utils.widget.visible
import java.util.Calendar

/**
 * The no-argument constructor leaves onSave unset, and isInitialized reports that state to the
 * base class.
 */
class UserInfoBirthdaySelectDialog() : BaseCenterDialogFragment<MajlisDialogUserinfoBirthdaySelectBinding>() {

    /**
     * When both defaults are 0, selectConfirm switches to requiring that both the day and the
     * month be changed.
     */
    private var defaultDay = 0
    private var defaultMonth = 0
    /**
     * These start equal to the defaults. Item clicks and month clamping update them, and confirm
     * reads them.
     */
    private var selectDay = 0
    private var selectMonth = 0
    private lateinit var onSave: (day: Int, month: Int) -> Unit

    constructor(
        defaultDay: Int,
        defaultMonth: Int,
        onSave: (day: Int, month: Int) -> Unit
    ) : this() {
        this.defaultDay = defaultDay
        this.defaultMonth = defaultMonth
        this.onSave = onSave
        this.selectDay = defaultDay
        this.selectMonth = defaultMonth
    }

    override fun isInitialized(): Boolean = ::onSave.isInitialized

    /**
     * Each item is a (day number, label) pair. A click stores first as selectDay and shows second
     * on tvDay. The code assumes contentBinding is set, which holds while a list is on screen.
     */
    private val dayAdapter = CommonAdapter<Pair<Int, String>, MajlisDialogUserinfoBirthdayDateItemBinding>(
        onCreateViewBinding = { parent, _ ->
            MajlisDialogUserinfoBirthdayDateItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        },
        onBindViewHolder = { holder, data, _ ->
            holder.itemBinding.tvDate.text = data.second
        },
        onItemClick = { _, data, _ ->
            hideDayList()
            selectDay = data.first
            selectConfirm(contentBinding!!)
            contentBinding!!.tvDay.text = data.second
        }
    )

    private val monthAdapter = CommonAdapter<Pair<Int, String>, MajlisDialogUserinfoBirthdayDateItemBinding>(
        onCreateViewBinding = { parent, _ ->
            MajlisDialogUserinfoBirthdayDateItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        },
        onBindViewHolder = { holder, data, _ ->
            holder.itemBinding.tvDate.text = data.second
        },
        onItemClick = { _, data, _ ->
            hideMonthList()
            selectMonth = data.first
            selectConfirm(contentBinding!!)
            contentBinding!!.tvMonth.text = data.second
            // Clamp the selected day when the new month is shorter
            val dayOfMonth = DayMonthType.getDayOfMonth(selectMonth)
            val dayTxt = contentBinding!!.tvDay.text.toString().toIntOrNull() ?: 0
            if (dayTxt > dayOfMonth) {
                // The check reads the tvDay label rather than selectDay, and a non-numeric label
                // parses to 0, so no clamping happens then. Example: day 31 is shown and the new
                // month has 30 days, so selectDay becomes 30 and the label shows "30".
                selectDay = dayOfMonth
                contentBinding!!.tvDay.text = dayOfMonth.toString()
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // The labels start from the initial selection, and DayMonthType supplies the display text
        // for each id.
        contentBinding!!.tvDay.text = DayMonthType.getDayShowName(context, selectDay)
        contentBinding!!.tvMonth.text = DayMonthType.getMonthShowName(context, selectMonth)

        contentBinding!!.tvDay.unifiedClick {
            selectDay()
        }

        contentBinding!!.tvMonth.unifiedClick {
            selectMonth()
        }

        contentBinding!!.tvConfirm.unifiedClick { confirm() }

        contentBinding!!.rvDay.layoutManager = LinearLayoutManager(context)
        contentBinding!!.rvDay.adapter = dayAdapter

        contentBinding!!.rvMonth.layoutManager = LinearLayoutManager(context)
        contentBinding!!.rvMonth.adapter = monthAdapter

        // Touching outside closes whichever dropdown list is open
        dialog?.window?.decorView?.setOnTouchListener { _, _ ->
            if (contentBinding!!.rvDay.isVisible()) {
                // Returning true consumes the touch that only closed a list. Returning false lets
                // the touch be handled normally.
                hideDayList()
                true
            } else if (contentBinding!!.rvMonth.isVisible()) {
                hideMonthList()
                true
            } else {
                false
            }
        }
    }

    private fun hideDayList() {
        contentBinding!!.rvDay.gone()
        contentBinding!!.tvDay.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_down_arrow)
    }

    private fun hideMonthList() {
        contentBinding!!.rvMonth.gone()
        contentBinding!!.tvMonth.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_down_arrow)
    }

    /**
     * The month list is closed first so that only one list is open at a time. The days are rebuilt
     * from selectMonth so their count matches the chosen month.
     */
    private fun selectDay() {
        hideMonthList()
        contentBinding!!.tvDay.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_up_arrow)
        contentBinding!!.rvMonth.gone()
        contentBinding!!.rvDay.visible()
        val dataList = getDay(selectMonth)
        dayAdapter.setDataAndNotify(dataList)
        scrollToPosition(contentBinding!!.rvDay, dataList, selectDay)
    }

    private fun selectMonth() {
        hideDayList()
        contentBinding!!.tvMonth.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_up_arrow)
        contentBinding!!.rvDay.gone()
        contentBinding!!.rvMonth.visible()
        val dataList = getMonth()
        monthAdapter.setDataAndNotify(dataList)
        scrollToPosition(contentBinding!!.rvMonth, dataList, selectMonth)
    }

    private fun scrollToPosition(recyclerView: RecyclerView, dataList: List<Pair<Int, String>>, targetId: Int) {
        // The scroll is posted to the main handler, so it runs after the current work that
        // refreshed and showed the list. A target not in the list, such as id 0, falls back to
        // index 0 at the top.
        mainHandler.post {
            val foundIndex = dataList.withIndex().find { it.value.first == targetId }?.index ?: 0
            recyclerView.scrollToPosition(foundIndex)
        }
    }

    private fun selectConfirm(binding: MajlisDialogUserinfoBirthdaySelectBinding) {
        // Example with defaults 0/0: choosing only a day keeps the button disabled until a month
        // is also chosen. With defaults 15/3, changing either value enables it, and changing it
        // back disables it again.
        val isEnable = if (defaultDay == 0 && defaultMonth == 0) {
            selectDay != defaultDay && selectMonth != defaultMonth
        } else {
            selectDay != defaultDay || selectMonth != defaultMonth
        }
        binding.tvConfirm.setCommonBtnEnabledStatus(isEnable)
    }

    private fun confirm() {
        // The current selection is passed as (day, month), and the dialog then closes.
        onSave.invoke(selectDay, selectMonth)
        dismissSafely()
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_userinfo_edit_birthday_title
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogUserinfoBirthdaySelectBinding {
        return MajlisDialogUserinfoBirthdaySelectBinding.inflate(inflater, container, false)
    }

    private fun getDay(monthId: Int): List<Pair<Int, String>> {
        // Falls back to the current month's length, then to 31
        val dayListCount = DayMonthType.dateMonthList.firstOrNull { it.id == monthId }?.dayOfMonth
            ?: run {
                val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
                DayMonthType.dateMonthList.firstOrNull { it.id == currentMonth }?.dayOfMonth
            } ?: 31
        // Example: a 30-day month yields pairs (1,"1") through (30,"30").
        return (1..dayListCount).map {
            Pair(it, it.toString())
        }
    }

    private fun getMonth(): List<Pair<Int, String>> {
        // One entry is made for every DayMonthType value, pairing its id with its display name.
        return DayMonthType.values().map {
            Pair(it.id, DayMonthType.getMonthShowName(context, it.id))
        }
    }
}
