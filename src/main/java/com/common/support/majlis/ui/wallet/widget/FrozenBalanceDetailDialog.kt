/*
 * Shows a centered dialog that lists frozen balance: one head row with diamond and gold debt, then
 * one row per refund history entry. show() puts the detail model into the fragment arguments, and
 * onViewCreated reads it back into the model field before initView wires up the list. Each
 * pull-to-refresh asks FrozenBalanceDialogUtil.requestDetail for fresh data, replaces the model
 * and rebuilds the adapter list from it. Every dismissal publishes a notification that ends all
 * room activities.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.common.support.majlis.core.data.local.FrozenBalanceRefundWrapperModel
import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.type.FrozenBalanceProductType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogFrozenBalanceDetailBinding
import com.common.support.majlis.ui.databinding.MajlisDialogFrozenBalanceDetailHeadBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemFrozenBalanceHistoryBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableEndWithSize

import ijiami_majlis.s.s.s

/**
 * 冻结弹框
 */
class FrozenBalanceDetailDialog : BaseCenterDialogFragment<MajlisDialogFrozenBalanceDetailBinding>() {

    /**
     * Shared state for the list. It is filled from the arguments in onViewCreated, replaced after
     * each successful refresh, and read by getAppendHeadDataList. While it is null the list is
     * empty.
     */
    private var model: FrozenBalanceDetailModel? = null

    override fun getTitleRes(): Int
        = R.string.majlis_frozen_balance_dialog_title

    /** 适配器 */
    private val adapter = CommonAdapter<FrozenBalanceRefundWrapperModel, ViewBinding>(
        { parent, viewType ->
            if (viewType == VIEW_TYPE_HEAD) {
                MajlisDialogFrozenBalanceDetailHeadBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            } else {
                MajlisRecyclerItemFrozenBalanceHistoryBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            }
        },
        { holder, model, _ ->
            val itemBinding = holder.itemBinding
            // Only position 0 gets the head binding. Its wrapper comes from createDefault, so only
            // the two debt totals are shown.
            if (itemBinding is MajlisDialogFrozenBalanceDetailHeadBinding) {
                itemBinding.tvDiamondsValue.text = formatDataValue(model.diamondsDebt)
                itemBinding.tvGoldsValue.text = formatDataValue(model.goldsDebt)
            } else if (itemBinding is MajlisRecyclerItemFrozenBalanceHistoryBinding) {
                itemBinding.tvRefund.text = getString(
                    R.string.majlis_frozen_balance_refund_time,
                    model.refundTime
                )
                itemBinding.tvRecharge.text = getString(
                    R.string.majlis_frozen_balance_recharge_time,
                    model.rechargeTime
                )
                // The drawable and text colour on tvValue are set only for DIAMOND and GOLD. Any
                // other product type leaves tvValue's drawable and colour as they were.
                when (model.type) {
                    FrozenBalanceProductType.DIAMOND -> {
                        itemBinding.tvValue.setDrawableEndWithSize(
                            R.drawable.majlis_ic_wallet_diamond,
                            20.getDP()
                        )
                        itemBinding.tvValue.setTextColor(color(R.color.majlis_FC39))
                    }
                    FrozenBalanceProductType.GOLD -> {
                        itemBinding.tvValue.setDrawableEndWithSize(
                            R.drawable.majlis_ic_wallet_gold,
                            20.getDP()
                        )
                        itemBinding.tvValue.setTextColor(color(R.color.majlis_FC38))
                    }
                    else -> {

                    }
                }
                itemBinding.tvValue.text = formatDataValue(model.value)
            }
        },
        null,
        null,
        { position, _ ->
            if (position == 0) VIEW_TYPE_HEAD else VIEW_TYPE_DEFAULT
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must equal the one used in show(). Otherwise the model stays null and the list
        // shows nothing until a refresh succeeds.
        model = arguments?.getParcelable(KEY_DATA)
        initView()
    }

    private fun initView() {
        with(contentBinding) {
            // The refresh callback must end the loading state on both paths. A failure keeps the
            // current model and rows, while a success swaps in the new model and rebuilds every
            // row.
            srlHistory.startRefreshLoad({
                FrozenBalanceDialogUtil.requestDetail(
                    activity,
                    onFailure = { _, _ ->
                        srlHistory.endOnFailureCallback()
                    },
                    onSuccess = {
                        srlHistory.endOnFirstPageSuccessCallback(false, false)
                        model = it
                        adapter.setDataAndNotify(getAppendHeadDataList())
                    }
                )
            }, null, false)
            rvHistory.layoutManager = LinearLayoutManager(context)
            rvHistory.adapter = adapter
            // Fills the list at once from the argument data, so rows appear before any refresh
            // completes.
            adapter.setDataAndNotify(getAppendHeadDataList())
        }
    }

    /**
     * Puts a head entry in front of the mapped history. For example, a model with 3 history items
     * gives 4 entries: position 0 is the head and positions 1 to 3 are history rows. A null model
     * returns an empty list, so no head row is shown either.
     */
    private fun getAppendHeadDataList(): List<FrozenBalanceRefundWrapperModel> {
        return (model ?: return emptyList()).run {
            val list = mutableListOf<FrozenBalanceRefundWrapperModel>()
            list.add(
                FrozenBalanceRefundWrapperModel.createDefault(
                    diamondsDebt,
                    goldsDebt
                )
            )
            list.addAll(historyList.map { it.mapToFrozenBalanceRefundWrapperModel() })
            list
        }
    }

    private fun formatDataValue(value: Long): String {
        return if (value > 0) {
            "$value"
        } else {
            "$value"
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogFrozenBalanceDetailBinding {
        return MajlisDialogFrozenBalanceDetailBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * This runs on every dismissal however it is triggered, after the superclass has handled the
     * dismiss, and sends the event with a Unit payload.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NotificationPublisher.publishNotification(
            NotificationEvent.FINISH_ALL_ROOM_ACTIVITY,
            Unit
        )
    }

    companion object {

        private val KEY_DATA = s.d(byteArrayOf(), "")

        /**
         * View type values used by the adapter's type lambda. The head type is returned only for
         * position 0.
         */
        private const val VIEW_TYPE_HEAD = 1
        private const val VIEW_TYPE_DEFAULT = 2

        /**
         * Builds a new dialog carrying the data in its arguments. The optional listener is wrapped
         * so that a null listener is simply skipped when the dialog is dismissed.
         */
        fun show(
            activity: FragmentActivity,
            data: FrozenBalanceDetailModel,
            onDismissListener: (() -> Unit)? = null
        ) {
            val fragment = FrozenBalanceDetailDialog()
            val bundle = Bundle()
            bundle.putParcelable(s.d(byteArrayOf(), ""), data)
            fragment.arguments = bundle
            fragment.setDismissListener {
                onDismissListener?.invoke()
            }
            fragment.show(activity)
        }
    }

}
