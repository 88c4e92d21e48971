/*
 * Shows a centered dialog that explains how a room earns experience: the single-room limit, then
 * one row each for on-mic time, diamond gifts and coin gifts, and a closing note with the per-mic
 * and per-day limits. The model is handed in through the secondary constructor and read once in
 * initView after the view exists. Each row takes its text, progress bar and today/cap label from
 * the first matching entry of expInfoList. formatLengthMsg builds every today/cap label so the
 * number order follows layout direction.
 */
package com.common.support.majlis.ui.room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.data.request.RoomExpInfoModel
import com.common.support.majlis.core.type.ObtainExpType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.DialogRoomExpInfoBinding
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.widget.isRtlLayout

/**
 * The no-argument constructor leaves info unset, as happens when Android re-creates the fragment
 * itself, so only the one-argument constructor yields a usable dialog.
 */
class ExpInfoDialog() : BaseCenterDialogFragment<DialogRoomExpInfoBinding>() {

    /**
     * This must be set before onViewCreated, because initView reads it with no guard and an unset
     * lateinit throws on access.
     */
    private lateinit var info: RoomExpInfoModel

    constructor(info: RoomExpInfoModel) : this() {
        this.info = info
    }

    override fun isInitialized(): Boolean {
        // This is false only when the fragment was built through the empty constructor.
        return ::info.isInitialized
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        contentBinding.apply {
            tvLimit.text = getString(
                R.string.majlis_400818,
                NumberUtil.formatNumberWithComma(info.singleRoomMaxExp)
            )
            // If no entry has this type, the row's views keep their layout defaults. If several
            // match, only the first is shown.
            info.expInfoList.firstOrNull { it.obtainType == ObtainExpType.USER_ON_MIC }?.let {
                tvTakeMicDesc.text = getString(
                    R.string.majlis_400820,
                    it.unit.toString(),
                    it.expPerUnit.toString()
                )
                pbTakeMic.max = it.singleDayCap.toInt()
                // ProgressBar clamps progress to max, so todaySum 150 with singleDayCap 100 fills
                // the bar, while the label still shows both raw numbers.
                pbTakeMic.progress = it.todaySum.toInt()
                tvTakeMic.text = formatLengthMsg(
                    it.todaySum.toLong(),
                    it.singleDayCap.toLong()
                )
            }
            info.expInfoList.firstOrNull { it.obtainType == ObtainExpType.DIAMOND_GIFT }?.let {
                tvDiamondGiftsDesc.text = getString(
                    R.string.majlis_400822,
                    it.unit.toString(),
                    it.expPerUnit.toString()
                )
                pbDiamondGifts.max = it.singleDayCap.toInt()
                pbDiamondGifts.progress = it.todaySum.toInt()
                tvDiamondGifts.text = formatLengthMsg(
                    it.todaySum.toLong(),
                    it.singleDayCap.toLong()
                )
            }

            info.expInfoList.firstOrNull { it.obtainType == ObtainExpType.COIN_GIFT }?.let {
                tvGoldGiftsDesc.text = getString(
                    R.string.majlis_400824,
                    it.unit.toString(),
                    it.expPerUnit.toString()
                )
                pbGoldGifts.max = it.singleDayCap.toInt()
                pbGoldGifts.progress = it.todaySum.toInt()
                tvGoldGifts.text = formatLengthMsg(
                    it.todaySum.toLong(),
                    it.singleDayCap.toLong()
                )
            }
            // The note uses the model's per-mic and per-day maximums, not the per-source caps
            // shown in the rows above.
            tvNoteDetail.text = getString(
                R.string.majlis_400826,
                NumberUtil.formatNumberWithComma(info.singleMicMaxExp),
                NumberUtil.formatNumberWithComma(info.singleDayMaxExp)
            )
        }
    }

    /**
     * l1 is the current amount and l2 the cap. In RTL the two are passed swapped into the same
     * format: l1 = 1200 and l2 = 5000 give arguments (5000, 1200) formatted rather than (1200,
     * 5000).
     */
    private fun formatLengthMsg(l1: Long, l2: Long): CharSequence {
        return if (isRtlLayout()) {
            getString(
                R.string.majlis_length_format,
                NumberUtil.formatNumberWithComma(l2),
                NumberUtil.formatNumberWithComma(l1)
            )
        } else {
            getString(
                R.string.majlis_length_format,
                NumberUtil.formatNumberWithComma(l1),
                NumberUtil.formatNumberWithComma(l2)
            )
        }
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_400817
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): DialogRoomExpInfoBinding {
        // Passing false leaves attaching the inflated content to the base dialog.
        return DialogRoomExpInfoBinding.inflate(inflater, container, false)
    }

}
