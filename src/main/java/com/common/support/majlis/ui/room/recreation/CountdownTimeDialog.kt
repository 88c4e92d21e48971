/*
 * A bottom-sheet dialog lets the user pick a countdown of up to 60 minutes on two wheels and sends
 * the total in seconds to the room's recreation engine. The chosen values live in minSelect and
 * secsSelect and change only through their setters. Those setters keep the confirm button's
 * enabled state and the seconds lock at 60 minutes in step with the wheels. initView is called
 * from onViewCreated because it needs the inflated binding.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomCountdownTimeBinding
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabledNonCustomized
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledNonCustomized
import com.common.support.majlis.uikit.wheel.WheelView
import com.common.support.utils.widget.clickWithTrigger

import unnamed.CountdownWheelDecoration

class CountdownTimeDialog : BaseBottomAnimDialogFragment<MajlisDialogRoomCountdownTimeBinding>() {

    private val trackEventEngine: TrackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    /**
     * Defaults to 1, so when no earlier time is stored the dialog opens at 1:00 with confirm
     * enabled.
     */
    private var minSelect = 1
    /**
     * Order matters: onMinChanged may reset the seconds before updateState reads both values.
     */
    private fun setMinSelect(value: Int) {
        minSelect = value
        onMinChanged(value)
        updateState()
    }

    private var secsSelect = 0
    private fun setSecsSelect(value: Int) {
        secsSelect = value
        updateState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }


    fun initView() {
        // Both wheels use the same decoration, and only the last argument differs: true for the
        // minutes wheel, false for the seconds wheel.
        binding.wheelViewMin.setWheelDecorationFactory { wheelAdapter, dividerRatio, itemInterval, itemHeight, visibleItemCount, halfHeight, itemWidth, currentItem, textSize ->
            CountdownWheelDecoration(
                context, wheelAdapter, dividerRatio, itemInterval, itemHeight,
                visibleItemCount, halfHeight, itemWidth, currentItem, textSize, true
            )
        }
        binding.wheelViewMin.initRecyclerView(context)
        binding.wheelViewMin.setAdapter(object : WheelView.WheelAdapter() {
            override fun getItem(index: Int): String {
                return index.toString()
            }

            override fun getItemCount(): Int {
                // 61 items give positions 0 through 60, so the position equals the minute value.
                return 61
            }
        })

        binding.wheelViewSec.setWheelDecorationFactory { wheelAdapter, dividerRatio, itemInterval, itemHeight, visibleItemCount, halfHeight, itemWidth, currentItem, textSize ->
            CountdownWheelDecoration(
                context, wheelAdapter, dividerRatio, itemInterval, itemHeight,
                visibleItemCount, halfHeight, itemWidth, currentItem, textSize, false
            )
        }
        binding.wheelViewSec.initRecyclerView(context)
        binding.wheelViewSec.setAdapter(object : WheelView.WheelAdapter() {
            override fun getItem(index: Int): String {
                return index.toString()
            }

            override fun getItemCount(): Int {
                // 60 items give seconds 0 through 59.
                return 60
            }
        })
        binding.wheelViewMin.setOnItemSelectedListener { v, position ->
            setMinSelect(position)
        }
        binding.wheelViewSec.setOnItemSelectedListener { v, position ->
            if (minSelect == 60 && position != 0) {
                binding.wheelViewSec.setCurrentItem(0)
                setSecsSelect(0)
            } else {
                setSecsSelect(position)
            }
        }

        // Prefills the earlier time. For example, rawTime 125 gives 2 minutes and 5 seconds. A
        // missing or non-positive value keeps the 1:00 default.
        MajlisCoreEngine.roomEngine?.childRecreationEngine?.getRoomCountSetTime()?.let { rawTime ->
            if (rawTime > 0) {
                setMinSelect((rawTime / 60).toInt())
                setSecsSelect((rawTime % 60).toInt())
            }
        }

        // The wheels are positioned only after the state is settled.
        binding.wheelViewMin.setCurrentItem(minSelect)
        binding.wheelViewSec.setCurrentItem(secsSelect)

        binding.tvOk.clickWithTrigger {
            // Reads the wheel positions, not the stored fields. At 60 minutes the seconds count as
            // 0, so the total is 3600.
            val min = binding.wheelViewMin.currentItem
            val sec = if (min == 60) 0 else {
                binding.wheelViewSec.currentItem
            }
            trackEventEngine.trackCountDownTimeClickEvent(min * 60 + sec)
            // Sends total seconds; for example, 2:30 sends 150.
            MajlisCoreEngine.roomEngine?.childRecreationEngine?.sendTimerCtlRequest(0, min * 60 + sec)
            dismiss()
        }
        // Sets the button for the starting selection, which covers the case where no setter ran.
        updateState()
    }

    private fun updateState() {
        // 0:00 is the only selection that disables confirm.
        if (minSelect == 0 && secsSelect == 0) {
            binding.tvOk.setCommonBtnDisabledNonCustomized()
        } else {
            binding.tvOk.setCommonBtnEnabledNonCustomized()
        }
    }

    // 60 minutes is the upper limit, so the seconds wheel is locked at zero there
    private fun onMinChanged(min: Int) {
        if (min == 60) {
            setSecsSelect(0)
            binding.wheelViewSec.setCurrentItem(0)
            // Scrolling stays off until a minute value other than 60 is chosen.
            binding.wheelViewSec.setScrollEnabled(false)
        } else {
            binding.wheelViewSec.setScrollEnabled(true)
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): MajlisDialogRoomCountdownTimeBinding {
        return MajlisDialogRoomCountdownTimeBinding.inflate(inflater, container, false)
    }

}
