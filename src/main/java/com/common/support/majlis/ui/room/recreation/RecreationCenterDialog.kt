/*
 * Bottom sheet for a room's recreation features: lucky number play and settings, lucky draw and a
 * countdown timer, each shown only when the room's recreation engine supports it. On view creation
 * the room engine is looked up, the lucky number config is seeded from the room info, and then
 * views, flow observers and click handlers are wired in that order. The mutable luckyNumberConfig
 * is shared state: the update flow, the settings dialog callback and the current-config request
 * all replace it and then call refreshLuckyNumberView to redraw the price and range icon.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.bean.LuckyNumberConfigInfoBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.LuckyNumberGetType
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomRecreationBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.onTradeFail
import com.common.support.majlis.ui.wallet.widget.QuickExchangeDialog
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import kotlinx.coroutines.launch

/**
 * 娱乐中心界面
 */
internal class RecreationCenterDialog() : BaseBottomAnimDialogFragment<MajlisDialogRoomRecreationBinding>() {

    /**
     * Current lucky number config; null until seeded from room info, and when null the range icon
     * gets resource 0 and playing sends no request.
     */
    var luckyNumberConfig: LuckyNumberConfigInfoBean? = null

    private val trackEventEngine: TrackEventEngine by lazy { MajlisCoreEngine.getTrackEventEngine() }

    /**
     * True only while a room exists in the core engine.
     */
    override fun isInitialized() = MajlisCoreEngine.isRoomExists()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room engine nothing can be bound, so the dialog closes before any view setup
        // runs.
        val engine = MajlisCoreEngine.getRoomEngine() ?: run {
            dismiss()
            return
        }

        // Seeded before initView so the first refreshLuckyNumberView already has data to draw.
        luckyNumberConfig = engine.roomInfo.luckyNumberConfigInfoBean
        initView(engine)
        initObserve(engine)
        initEvent(engine)
    }

    private fun initView(engine: RoomEngine) {
        binding.apply {
            // The settings icon is hidden when lucky number setting is unsupported, and the full
            // config is then not fetched.
            val isSupportLuckNumber = engine.childRecreationEngine.isSupportLuckyNumberSetting()
            ivLuckyNumberSetting.isVisible = isSupportLuckNumber
            if (isSupportLuckNumber) {
                lifecycleScope.launch {
                    // The return value is discarded; in this class the view changes only when the
                    // update flow, the settings callback or the current-config request replaces
                    // luckyNumberConfig.
                    engine.childRecreationEngine.getLuckyNumberConfig(LuckyNumberGetType.ALL)
                }
            }
            refreshLuckyNumberView()
            groupLuckyDraw.isVisible = engine.childRecreationEngine.isSupportLuckyDraw()
            groupTimeCount.isVisible = engine.childRecreationEngine.isSupportTimeCount()
        }

    }
    internal fun refreshLuckyNumberView(){
       binding.apply {
           // A null config or an unlisted range type maps to 0, which clears the icon.
           val rangeResId = when (luckyNumberConfig?.rangeType) {
               LuckyNumberRangeType.RANGE_0_9 -> R.drawable.majlis_ic_room_game_lucky_number_9
               LuckyNumberRangeType.RANGE_0_99 -> R.drawable.majlis_ic_room_game_lucky_number_99
               LuckyNumberRangeType.RANGE_0_999 -> R.drawable.majlis_ic_room_game_lucky_number_999
               else -> 0
           }
           ivLuckyNumber.setImageResource(rangeResId)
           // The else branch hides the currency icon but leaves the price text as it was.
           when (luckyNumberConfig?.luckyNumberGameModeType) {
               LuckyNumberPriceType.FREE_MODE -> {
                   tvLuckyNumberPrice.text = getString(R.string.majlis_recreation_lucky_number_free)
                   ivLuckyNumberCurrency.gone()
               }

               LuckyNumberPriceType.DIAMOND_MODE -> {
                   tvLuckyNumberPrice.text = luckyNumberConfig?.luckyNumberGameplayPrice.toString()
                   ivLuckyNumberCurrency.setImageResource(R.drawable.majlis_ic_wallet_diamond)
                   ivLuckyNumberCurrency.visible()
               }

               LuckyNumberPriceType.GOLD_MODE -> {
                   tvLuckyNumberPrice.text = luckyNumberConfig?.luckyNumberGameplayPrice.toString()
                   ivLuckyNumberCurrency.setImageResource(R.drawable.majlis_ic_wallet_gold)
                   ivLuckyNumberCurrency.visible()
               }

               else -> {
                   ivLuckyNumberCurrency.gone()
               }
           }
       }
    }

    private fun initEvent(engine: RoomEngine) {
        binding.apply {
            ivLuckyNumber.unifiedClick {
                val walletEngine = MajlisCoreEngine.getUserEngine().childWalletEngine
                // Only gold mode checks the gold balance; diamond, free and a null mode all check
                // diamonds.
                val balance =
                    if (luckyNumberConfig?.luckyNumberGameModeType == LuckyNumberPriceType.GOLD_MODE) {
                        walletEngine.getGoldBalance()
                    } else {
                        walletEngine.getDiamondBalance()
                    }
                val cost = luckyNumberConfig?.luckyNumberGameplayPrice ?: 0
                // Example: price 50 and balance 30 give a shortfall of 20, which is passed to the
                // exchange dialog in gold mode or the recharge dialog otherwise.
                val insufficient = cost - balance
                // A zero or missing price never blocks, so free mode goes straight to the play
                // request.
                if (cost > 0 && insufficient > 0) {
                    this@RecreationCenterDialog.activity?.also {
                        if (luckyNumberConfig?.luckyNumberGameModeType == LuckyNumberPriceType.GOLD_MODE) {
                            QuickExchangeDialog(it, insufficient).show(it)
                        } else {
                            QuickRechargeDialog(it, insufficient).show(it)
                        }
                    }
                    // When funds are short the play request is skipped, even if there was no
                    // activity to show a dialog on.
                    return@unifiedClick
                }
                sendPlayLuckyNumberRequest(engine)
            }

            ivLuckyNumberSetting.unifiedClick {
                trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_RECREATION_LUCKY_NUMBER)
                // The settings dialog hands back the new config, which replaces the local one and
                // is redrawn at once.
                LuckyNumberSettingDialog(engine) {
                    luckyNumberConfig = it
                    refreshLuckyNumberView()
                }.show(parentFragmentManager)
            }

            ivLuckyDraw.unifiedClick {
                trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_RECREATION_LUCKY_DRAW)
                activity?.also {
                    LuckyDrawDialog().show(it)
                }
                // The lucky draw dialog is shown on the activity, so it stays open after this
                // sheet closes.
                dismissSafely()
            }

            ivTimeCount.unifiedClick {
                trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_COUNT_DOWN_TIMER)
                // This sheet closes before the check, so an already running timer shows only a
                // toast.
                dismissSafely()
                if (engine.childRecreationEngine.countTimeIsOpen()) {
                    toastRes(R.string.majlis_13000003)
                    return@unifiedClick
                }

                activity?.also {
                    CountdownTimeDialog().show(it)
                }
            }
        }
    }

    private fun initObserve(engine: RoomEngine) {
        // Server-pushed config changes overwrite local state and redraw while this dialog observes
        // the flow.
        observe(engine.childRecreationEngine.luckyNumberUpdateFlow()) {
            luckyNumberConfig = it
            refreshLuckyNumberView()
        }
    }

    private fun getCurrentLuckyNumberRequest(engine: RoomEngine) {
        // With no config there is nothing to refresh, so no request is made.
        if (luckyNumberConfig == null) {
            return
        }

        activity?.also {
            Request<List<LuckyNumberConfigInfoBean?>>(it)
                .onSuccess {
                    // Only the first element is used, and it is also written back to the room info
                    // so later openings of this dialog start from it.
                    it.getOrNull(0)?.also {
                        engine.roomInfo.luckyNumberConfigInfoBean = it
                        luckyNumberConfig = it
                        refreshLuckyNumberView()
                    }
                }
                .send {
                    engine.childRecreationEngine.getLuckyNumberConfig(
                        LuckyNumberGetType.CURRENT
                    )
                }
        }
    }

    private fun sendPlayLuckyNumberRequest(engine: RoomEngine) {
        // The play request is sent only when a config exists; the dialog is dismissed in either
        // case.
        if (luckyNumberConfig != null) {
            activity?.also {
                Request<Unit>(it)
                    .onSuccess {
                        trackEventEngine.trackEvent(TrackClickEventType.ROOM_RECREATION_CENTER_CLICK_LUCKY_NUMBER)
                    }
                    .onFailureWithIntercept { code, msg ->
                        if (code == 100004) {
                            // The play event is tracked on success and also for failure code
                            // 100004.
                            trackEventEngine.trackEvent(TrackClickEventType.ROOM_RECREATION_CENTER_CLICK_LUCKY_NUMBER)
                        }
                        // Returning true marks the failure as handled once onTradeFail accepts it.
                        if (onTradeFail(code, msg, it)) {
                            return@onFailureWithIntercept true
                        }
                        if (code == 301213) {
                            // For code 301213 the current config is fetched again before the
                            // failure is passed on by returning false.
                            getCurrentLuckyNumberRequest(engine)
                        }
                        false

                    }
                    .send {
                        // The non-null assertion relies on the check at the top of this method.
                        engine.childRecreationEngine.playLuckyNumber(luckyNumberConfig!!)
                    }
            }
        }
        // Runs right after the request is sent, not after its result arrives.
        dismissAllowingStateLossSafely()
    }

    override fun getHeightInPx(): Int {
        // The sheet has a fixed height of 224 dp.
        return getDP(224)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): MajlisDialogRoomRecreationBinding {
        // Not attached here; the base dialog places the inflated view itself.
        return MajlisDialogRoomRecreationBinding.inflate(inflater, container, false)
    }
}
