/*
 * Shows a paged, refreshable list of balance changes for one currency mode, diamond or gold,
 * inside a centred dialog. The mode is kept in the fragment arguments, and it picks the title, the
 * amount colour and icon, and the mode passed to the wallet engine. onViewCreated sets up the list
 * and refresh layout, then loads the first page. Pull-to-refresh and a tap on the tip view reload
 * the first page and replace the list, while load-more appends the next page. Every request ends
 * the refresh layout's loading state, and first-page results also show or hide a no-data or
 * network-error tip.
 */
package com.common.support.majlis.ui.wallet.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.BalanceChangeModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ListItemBalanceDetailBinding
import com.common.support.majlis.ui.databinding.MajlisDialogWalletBalanceDetailBinding
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableEndWithSize

class BalanceDetailDialog() :
    BaseCenterDialogFragment<MajlisDialogWalletBalanceDetailBinding>() {

    /**
     * The mode goes into arguments rather than a field, so a fragment rebuilt later through the
     * no-arg constructor still reads the same mode.
     */
    constructor(mode: Int) : this() {
        arguments = Bundle().apply { putInt(KEY_MODE, mode) }
    }

    /**
     * Read on every access. When arguments or the key are missing it falls back to TYPE_DIAMOND,
     * and any other value, TYPE_GOLD included, takes the gold branches.
     */
    private val mode get() = arguments?.getInt(KEY_MODE, TYPE_DIAMOND) ?: TYPE_DIAMOND

    private val walletEngine: WalletEngine by lazy {
        MajlisCoreEngine.userEngine.childWalletEngine
    }

    /**
     * Lazy so it is built only on first use, after contentBinding exists; tapping the shown tip
     * retries the first-page load.
     */
    private val tipViewManager: TipViewManager by lazy {
        TipViewManager(contentBinding.root as ViewGroup).apply {
            build()
            setTipViewClickListener {
                refresh()
            }
        }
    }


    private val adapter =
        CommonAdapter<BalanceChangeModel, ListItemBalanceDetailBinding>(
            { parent, _ ->
                ListItemBalanceDetailBinding.inflate(LayoutInflater.from(activity), parent, false)
            }
        , onBindViewHolder = { holder, item, _ ->
            holder.itemBinding.apply {
                majlisTvReason.text = item.name
                majlisTvTime.text = MajlisDateUtils.utcToLocal(item.timestamp)
                majlisTvAmount.apply {
                    // For example, 50 is shown as 50 and -20 as -20, since both branches print the
                    // plain number.
                    if (item.amount > 0) {
                        text = "${item.amount}"
                    } else {
                        text = item.amount.toString()
                    }
                    if (mode == TYPE_DIAMOND) {
                        setTextColor(color(R.color.majlis_FC39))
                        setDrawableEndWithSize(
                            R.drawable.majlis_ic_wallet_diamond,
                            20.getDP()
                        )
                    } else {
                        setTextColor(color(R.color.majlis_FC38))
                        setDrawableEndWithSize(R.drawable.majlis_ic_wallet_gold, 20.getDP())
                    }
                }
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        contentBinding.apply {
            rvBalanceDetail.adapter = adapter
            rvBalanceDetail.layoutManager = LinearLayoutManager(activity)
            // Pull-to-refresh calls refresh and load-more calls loadNextPage.
            srlBalanceDetail.startRefreshLoad({ refresh() }, { loadNextPage() }, false)
        }
        refresh()
    }

    private fun refresh() {
        // Clears the no-more flag so load-more works again after an earlier page had reached the
        // end.
        SimpleRefreshLayout.resetNoMore(contentBinding.srlBalanceDetail)
        request({
            walletEngine.refreshBalanceDetail(mode)
        }, {
            // A null result keeps the old rows, but the checks below still treat it as empty, so
            // the no-data tip is shown over them.
            it?.run {
                adapter.setDataAndNotify(it.changeList)
            }
            // An empty or null first page tells the layout there are no further pages.
            contentBinding.srlBalanceDetail.endOnFirstPageSuccessCallback(it?.changeList.isNullOrEmpty())
            if (it?.changeList.isNullOrEmpty()) {
                tipViewManager.showTipView(INoDataConfig.BALANCE_DETAIL)
            } else {
                tipViewManager.hideTipView()
            }
        }, { code, msg ->
            contentBinding.srlBalanceDetail.endOnFailureCallback()
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
            commonOnFailAction(code, msg)
        })
    }

    private fun loadNextPage() {
        request({
            walletEngine.loadNextPageBalanceDetail(mode)
        }, {
            // Rows are appended after the existing ones; an empty or null page marks the end of
            // the list.
            it?.apply {
                adapter.addDataAndNotify(it.changeList)
            }
            contentBinding.srlBalanceDetail.endOnNextPageSuccessCallback(it?.changeList.isNullOrEmpty())
        }, { _, _ ->
            contentBinding.srlBalanceDetail.endOnFailureCallback()
        })
    }

    /**
     * Uses the same mode check as the rows, so a gold dialog gets the gold title.
     */
    override fun getTitleRes(): Int {
        return if (mode == TYPE_DIAMOND) {
            R.string.majlis_wallet_diamond_details
        } else {
            R.string.majlis_wallet_gold_details
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogWalletBalanceDetailBinding {
        return MajlisDialogWalletBalanceDetailBinding.inflate(inflater, container, false)
    }

    companion object {
        const val TYPE_DIAMOND = 1
        const val TYPE_GOLD = 2
        private const val KEY_MODE = "mode"
    }
}
