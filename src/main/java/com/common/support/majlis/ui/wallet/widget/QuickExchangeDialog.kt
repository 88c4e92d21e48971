/*
 * Shows a full-screen bottom dialog that exchanges diamonds for gold coins at the wallet engine's
 * exchange ratio. Opening the dialog logs a tracking event, fills the hint list, wires input and
 * click handlers, and starts observing balances while requesting the current ratio. A text watcher
 * checks each edit of the diamond count against a per-exchange cap and the diamond balance, and
 * enables the exchange button only for a count that yields gold. Pressing the button sends the
 * exchange request, and on success the dialog clears the input and closes.
 */
package com.common.support.majlis.ui.wallet.widget

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogQuickExchangeBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemExchangeHintBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.safeToLong
import com.common.support.utils.safeToString
import com.common.support.utils.color
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class QuickExchangeDialog() : BaseBottomAnimDialogFragment<MajlisDialogQuickExchangeBinding>() {
    /**
     * Stores the shortfall in the arguments bundle rather than a field, so the no-argument
     * constructor that Android uses to recreate fragments still finds it.
     */
    constructor(
        hostActivity: FragmentActivity,
        diffGoldSum: Long = 0L
    ) : this() {
        arguments = Bundle().apply {
            putLong(s.d(byteArrayOf(), ""), diffGoldSum)
        }
    }

    companion object {
        private val ARG_DIFF_GOLD_SUM = s.d(byteArrayOf(), "")
    }

    /**
     * Uses requireActivity, so reading this before the fragment is attached or after it is
     * detached throws.
     */
    private val hostActivity get() = requireActivity()
    /**
     * Falls back to 0L when the dialog has no arguments, which the code treats as a normal,
     * non-shortfall opening.
     */
    private val diffGoldSum get() = arguments?.getLong(ARG_DIFF_GOLD_SUM) ?: 0L
    internal val walletEngine: WalletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    /**
     * The first row hides its icon, and only the second row's string is formatted with the
     * exchange ratio, for example a ratio of 10 fills that row's format placeholder with 10.
     */
    private val mAdapter: CommonAdapter<String, MajlisRecyclerItemExchangeHintBinding> =
        CommonAdapter(
            onCreateViewBinding = { parent, _ ->
                MajlisRecyclerItemExchangeHintBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            },
            onBindViewHolder = { viewHolder, itemData, position ->
                viewHolder.itemBinding.apply {
                    majlisItemIv.apply {
                        if (position != 0) {
                            visible()
                        } else {
                            gone()
                        }
                        setStrokeColorResource(R.color.majlis_wallet_quick_exchange_item)
                        setBackgroundResource(R.color.majlis_wallet_quick_exchange_item)
                    }
                    majlisItemTv.apply {
                        setTextColor(
                            color(R.color.majlis_wallet_quick_exchange_item)
                        )
                        text = if (position == 1) {
                            itemData.format(walletEngine.exchangeRatio)
                        } else {
                            itemData
                        }
                    }
                }
            }
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any nonzero shortfall, including a negative one, is tracked as coins not enough,
        // although initView shows the gold tip only for a positive shortfall.
        val trackEventType = if (diffGoldSum == 0L) {
            TrackVisitEventType.QUICK_EXCHANGE_NORMAL
        } else {
            TrackVisitEventType.QUICK_EXCHANGE_COIN_NOT_ENOUGH
        }
        MajlisCoreEngine.trackEventEngine.trackEvent(trackEventType)
        initView()
        initEvent()
        initObserve()
    }

    private fun initView() {
        binding.apply {
            majlisTvTitle.text = string(R.string.majlis_quick_exchange_title)
            majlisWalletGoldHintRv.adapter = mAdapter
            mAdapter.setDataAndNotify(
                resources.getStringArray(R.array.majlis_wallet_gold_exchange_description).toMutableList()
            )
            // The need-gems tip is shown only when the caller passed a positive shortfall.
            if (diffGoldSum > 0L) {
                majlisTvGoldTip.text = String.format(
                    getString(R.string.majlis_quick_exchange_need_gems),
                    diffGoldSum.toString()
                ).fromHtmlSafelyCommon()
            }
        }
    }

    override fun getHeightInPx(): Int {
        return ScreenUtils.getScreenHeight()
    }

    private fun initEvent() {
        binding.apply {
            root.unifiedClick {
                // A tap outside the fields first closes the soft keyboard, and only a tap made
                // while the keyboard is hidden dismisses the dialog.
                if (KeyBoardUtil.isKeyBoardShowing(hostActivity)) {
                    KeyboardUtils.hideSystemKeyBoard(majlisWalletGoldEd)
                } else {
                    dismissSafely()
                }
            }
            majlisWalletGoldHintRv.setOnTouchListener(object : View.OnTouchListener {
                @SuppressLint("ClickableViewAccessibility")
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        KeyboardUtils.hideSystemKeyBoard(majlisWalletGoldEd)
                    }
                    // Returning false leaves the touch unconsumed, so the list still scrolls after
                    // the keyboard is hidden.
                    return false
                }
            })
            majlisTvTitle.unifiedClick { dismissSafely() }
            majlisWalletGoldExchange.unifiedClick {
                // The input is parsed with 0L as the fallback value, and no request is sent for a
                // count of zero or less.
                val exchangeCount = majlisWalletGoldEd.text.toString().safeToLong(0L)
                if (exchangeCount > 0L) {
                    Request<Unit>(lifecycleScope)
                        .onSuccess {
                            toastRes(R.string.majlis_wallet_gold_exchange_success_toast)
                            // Clearing the field runs the text watcher again, which disables the
                            // button and clears the gold sum.
                            majlisWalletGoldEd.text?.clear()
                            dismissAllowingStateLoss()
                        }
                        .send {
                            walletEngine
                                .requestExchange(
                                    exchangeCount,
                                    ExchangeCategoryType.DIAMOND_TO_GOLD_COIN,
                                    walletEngine.exchangeRatio
                                )
                        }
                    // Tracking is called once send returns, not from onSuccess, and it passes
                    // whether the opening was normal, the gold amount (count times ratio) and the
                    // diamond count.
                    MajlisCoreEngine.trackEventEngine
                        .trackWalletGoldExchangeForDialogClickEvent(
                            diffGoldSum == 0L, exchangeCount * walletEngine.exchangeRatio,
                            exchangeCount
                        )
                }
            }
            majlisWalletGoldEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                @SuppressLint("SetTextI18n")
                override fun afterTextChanged(editable: Editable) {
                    val inputCount = editable.toString().safeToLong(0L)
                    val goldCount = inputCount * walletEngine.exchangeRatio
                    // Setting or clearing the text here runs this watcher again, so each branch
                    // must reach a stable state on that second pass.
                    if (inputCount <= 0L) {
                        setExchangeBtnState(false)
                        majlisWalletGoldSumTv.text = s.d(byteArrayOf(), "")
                        majlisWalletGoldEd.text?.clear()
                    } else if (inputCount > 999999L) {
                        // Input above the per-exchange maximum is replaced
                        majlisWalletGoldEd.setText(s.d(byteArrayOf(), ""))
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        if (walletEngine.diamondBalance > 999999L) {
                            toastRes(R.string.majlis_wallet_gold_exchange_max_toast)
                        }
                    } else if (walletEngine.diamondBalance < inputCount) {
                        majlisWalletGoldEd.setText(walletEngine.diamondBalance.toString())
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        toastRes(R.string.majlis_wallet_gold_exchange_exceed_toast)
                    } else {
                        // With an exchange ratio of 0 the gold count stays 0, so neither the
                        // button state nor the sum text is updated.
                        if (goldCount > 0L) {
                            setExchangeBtnState(true)
                            majlisWalletGoldSumTv.text = goldCount.safeToString(s.d(byteArrayOf(), ""))
                        }
                    }
                }
            })
            majlisTvFeedback.unifiedClick {
                // Reads the activity inside the coroutine and stops when the fragment is no longer
                // attached.
                MainScope().launch {
                    val activity = activity ?: return@launch
                    MajlisWebActivity.Builder(activity, MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl).start()
                }
            }
        }
    }

    /**
     * Enables or disables the exchange button and sets the text and stroke colours of both
     * exchange labels to match.
     */
    private fun setExchangeBtnState(isClickable: Boolean) {
        binding.apply {
            majlisWalletGoldExchange.isEnabled = isClickable
            majlisWalletGoldExchangeTv.setTextColor(
                color(
                    if (isClickable) R.color.majlis_FFAB6F0F else R.color.majlis_FF777A79
                )
            )
            majlisWalletGoldSumTv.setTextColor(
                color(
                    if (isClickable) R.color.majlis_FFAB6F0F else R.color.majlis_FF777A79
                )
            )
            majlisWalletGoldExchangeTv.setStrokeByDraw(
                color(
                    if (isClickable) R.color.majlis_vip_btn_stroke else R.color.majlis_FFE7E7E7
                )
            )
            majlisWalletGoldSumTv.setStrokeByDraw(
                color(
                    if (isClickable) R.color.majlis_vip_btn_stroke else R.color.majlis_FFE7E7E7
                )
            )
        }
    }

    private fun initObserve() {
        // Both balance labels follow the wallet engine's flows, so they refresh after a successful
        // exchange without extra calls here.
        observe(walletEngine.goldBalanceFlow()){
            binding.majlisTvGoldValue.text = it.toString()
        }
        observe(walletEngine.diamondBalanceFlow()){
            binding.majlisTvDiamondValue.text = it.toString()
        }
        // The ratio request runs in the lifecycle scope, and until it returns the watcher and
        // adapter use whatever exchangeRatio the engine already holds.
        lifecycleScope.launch {
            walletEngine.requestExchangeRatio()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MajlisDialogQuickExchangeBinding.inflate(inflater, container, false)

    /**
     * Returning null leaves this dialog without a blur model.
     */
    override fun openBlurEffect(): BlurModel? = null
}
