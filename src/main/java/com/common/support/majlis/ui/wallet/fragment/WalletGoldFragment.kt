/*
 * Lets the user turn a typed diamond amount into a gold-coin exchange request, alongside a banner,
 * a list of hint rows and a link that opens the passport page. `onCreateView` inflates the
 * binding, and the first time the user sees the fragment `onFirstUserVisible` wires everything up
 * in a fixed order. A `TextWatcher` checks each edit against `MAX_EXCHANGE` and the wallet's
 * diamond balance, and it enables the exchange button only for a valid amount. The exchange button
 * then sends `requestExchange` with the current ratio.
 */
package com.common.support.majlis.ui.wallet.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentActivity
import com.common.support.effect.EffectTextView
import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.passport.PassEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.engine.wallet.WalletEngine
import com.common.support.majlis.core.type.ExchangeCategoryType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisFragmentWalletGoldBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemExchangeHintBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.ext.setBuyBtnSelected
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabled
import com.common.support.majlis.ui.wallet.widget.BalanceDetailDialog
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.wallet.widget.WalletBannerAdapter
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.safeToLong
import com.common.support.utils.safeToString
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

/**钻石兑换金币*/

class WalletGoldFragment : BaseFragment() {

    /**
     * Set in `onCreateView`, so every init method and `updatePassportUI` must run after the view
     * has been created.
     */
    private lateinit var binding: MajlisFragmentWalletGoldBinding

    /**
     * Created in `initBanner`, which runs before `initObserve`, so the banner flow's `setDatas`
     * reaches a non-null adapter.
     */
    private var walletBannerAdapter: WalletBannerAdapter? = null

    private val walletEngine: WalletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }
    private val passEngine: PassEngine by lazy { MajlisCoreEngine.passEngine }

    private val trackEventEngine: TrackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    /**
     * Row 0 hides its icon. Row 1 is used as a format pattern and gets
     * `walletEngine.exchangeRatio` as its only argument. Every other row is shown as written.
     */
    private val mAdapter: CommonAdapter<String, MajlisRecyclerItemExchangeHintBinding> =
        CommonAdapter({ parent, _ ->
            MajlisRecyclerItemExchangeHintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }, { holder, item, index ->
            holder.itemBinding.apply {
                if (index != 0) majlisItemIv.visible() else majlisItemIv.gone()
                majlisItemIv.setStrokeColorResource(R.color.majlis_FC44)
                majlisItemIv.setBackgroundResource(R.color.majlis_FC44)
                majlisItemTv.setTextColor(color(R.color.majlis_FC44))
                val text = if (index == 1) {
                    // The ratio is read when the row binds, so a later change to the ratio only
                    // shows once the row is bound again.
                    String.format(item, walletEngine.exchangeRatio)
                } else item
                majlisItemTv.text = text
            }
        })

    companion object {
        // Upper limit for a single typed amount, enforced in `afterTextChanged`.
        const val MAX_EXCHANGE = 999999
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisFragmentWalletGoldBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * `initBanner` must come before `initObserve` so that banner data has an adapter to land in.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        initData()
        initView()
        initBanner()
        initEvent()
        initObserve()
    }


    private fun initObserve() {
        trackEventEngine.trackWalletVisitEvent(1)
        observe(walletEngine.bannerFlow()) {
            walletBannerAdapter?.setDatas(it)
        }
        // Applies the flow's current value right away, so the link's visibility is correct before
        // the first observed emission.
        updatePassportUI(passEngine.passportStatusFlow().value)
        observe(passEngine.passportStatusFlow()) {
            updatePassportUI(it)
        }
    }

    private fun updatePassportUI(data: PassportEntranceModel) {
        // Uses `invisible` rather than `gone`, so the link keeps its layout space while a new
        // passport is being prepared.
        if (!data.isNewPassPreparing) {
            binding.majlisWalletGoldMoreTv.visible()
        } else {
            binding.majlisWalletGoldMoreTv.invisible()
        }
    }


    private fun initBanner() {
        binding.apply {
            majlisWalletGoldBanner.apply {

                // On a banner click, the engine's banner data is set again from its own current
                // value, and then `requestClickBanner` runs for the clicked item in
                // `lifecycleScope`.
                walletBannerAdapter = WalletBannerAdapter(requireContext()) {
                    walletEngine.setBannerData(walletEngine.bannerData())
                    lifecycleScope.launch {
                        walletEngine.requestClickBanner(it)
                    }
                }
                this.setBannerRound(4f.DP)
                this.addBannerLifecycleObserver(viewLifecycleOwner)
                this.setIndicator(binding.indicator, false)
                binding.indicator.rotationYRtlIf180Else0()

            }.postDelayed(
                {
                    // The adapter is attached only after a 100 ms delay posted on the banner view,
                    // not during setup.
                    binding.majlisWalletGoldBanner.adapter = walletBannerAdapter
                }, 100
            )

        }
    }

    private fun initData() {
        // The passport entrance request runs in `lifecycleScope` once per first visibility, and
        // its return value is not read here.
        lifecycleScope.launch {
            passEngine.requestPassportEntrance()
        }
    }

    private fun initView() {
        binding.apply {
            // The button starts disabled and is enabled only by the text watcher once a valid
            // amount is entered.
            setExchangeBtnState(false)
            majlisWalletGoldHintRv.adapter = mAdapter
            mAdapter.setDataAndNotify(resources.getStringArray(R.array.majlis_wallet_gold_exchange_description).toMutableList())
            root.unifiedClick {
                //这里点击一个空白的布局 想隐藏软键盘
                KeyboardUtils.hideSystemKeyBoard(majlisWalletGoldEd)
            }


            // Hides the keyboard on `ACTION_DOWN` only. Returning `false` leaves the touch
            // unconsumed, so the list still handles it.
            majlisWalletGoldHintRv.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSystemKeyBoard(majlisWalletGoldEd)
                }
                false
            }
            majlisWalletGoldDetailsTv.unifiedClick {
                val dialog = BalanceDetailDialog(2)
                dialog.show(childFragmentManager)
            }

            majlisWalletGoldMoreTv.apply {
                // The underline covers the whole text, from 0 to `length`, with no span flags.
                text = SpannableString(string(R.string.majlis_wallet_gold_exchange_get_more)).apply {
                    this.setSpan(
                        UnderlineSpan(),  //下划线
                        0,
                        length,
                        0
                    )
                }
                unifiedClick {
                    val context = it.context
                    // The frozen-balance tip is only checked when the view's context is a
                    // `FragmentActivity`. Any other context goes straight to the network check.
                    if (context is FragmentActivity) {
                        if (walletEngine.isFrozen) {
                            FrozenBalanceDialogUtil.showTipDialog(context)
                            return@unifiedClick
                        }
                    }
                    if (NetworkUtils.isConnected()) {
                        // Disabling the link blocks repeat taps while the request is in flight.
                        // `onFinally` turns it back on after either success or failure.
                        isEnabled = false
                        Request<PassportEntranceModel>(this@WalletGoldFragment)
                            .onSuccess {
                                updatePassportUI(it)
                                // On success, a passport still being prepared shows a toast
                                // instead of opening the page. On failure, the page is opened
                                // anyway.
                                if (it.isNewPassPreparing) {
                                    ToastUtils.safeShowToast(string(R.string.majlis_401971))
                                } else {
                                    openPassport(this, context)
                                }
                            }
                            .onFailure { _, _ ->
                                openPassport(this, context)
                            }
                            .onFinally { isEnabled = true }
                            .send {
                                passEngine.requestPassportEntrance()
                            }
                    } else {
                        toastRes(R.string.majlis_common_network_error)
                    }
                }
            }

        }
    }

    /**
     * If `passEngine.openPassport` returns null, nothing opens and no tracking events are sent.
     * Both the parameter's context and `context` come from the same clicked view.
     */
    private fun openPassport(it: EffectTextView, context: Context) {
        passEngine.openPassport(it.context)?.let {
            MajlisWebActivity.Builder(context, it).start()
            MajlisCoreEngine.trackEventEngine.trackPassportVisitEvent(2)
            MajlisCoreEngine.trackEventEngine.trackEvent(
                TrackClickEventType.QUICK_RECHARGE_CLICK_MORE_COIN
            )
        }
    }


    private fun initEvent() {
        binding.apply {
            majlisWalletGoldExchange.unifiedClick {
                // Non-numeric or empty input parses to 0 and falls through without sending a
                // request.
                val toLong = majlisWalletGoldEd.text.toString().safeToLong(0L)
                if (toLong > 0L) {
                    // On success, clearing the field re-runs the text watcher, which disables the
                    // button again.
                    Request<Unit>(lifecycleScope)
                        .onSuccess {
                            toastRes(R.string.majlis_wallet_gold_exchange_success_toast)
                            majlisWalletGoldEd.text?.clear()
                        }
                        .send {
                            walletEngine.requestExchange(
                                toLong,
                                ExchangeCategoryType.DIAMOND_TO_GOLD_COIN,
                                walletEngine.exchangeRatio
                            )
                        }
                    // Tracking is sent on every click with a positive amount, whatever the
                    // request's outcome. The first value is coins, e.g. 10 diamonds at a ratio of
                    // 5 gives 50.
                    trackEventEngine.trackWalletGoldExchangeClickEvent(toLong * walletEngine.exchangeRatio, toLong)
                }
            }
            majlisWalletGoldEd.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable) {
                    // `sum` is the gold total that the typed diamonds would give at the current
                    // ratio.
                    val toLong = editable.toString().safeToLong(0L)
                    val sum = toLong * walletEngine.exchangeRatio
                    // Covers empty, zero, negative and unparseable input: the button is disabled,
                    // the total text is reset and the field is cleared.
                    if (toLong <= 0L) {
                        setExchangeBtnState(false)
                        majlisWalletGoldSumTv.text = s.d(byteArrayOf(), "")
                        majlisWalletGoldEd.text?.clear()
                    } else if (toLong > MAX_EXCHANGE) {
                        //这个是大于最大可兑换的额度
                        majlisWalletGoldEd.setText(s.d(byteArrayOf(), ""))
                        // Moves the cursor to the end after the text is replaced programmatically.
                        majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                        // The max toast shows only when the balance itself is above
                        // `MAX_EXCHANGE`, so the limit is the real constraint.
                        if (walletEngine.diamondBalance > MAX_EXCHANGE) {
                            toastRes(R.string.majlis_wallet_gold_exchange_max_toast)
                        }

                    } else {
                        // Clamps the input to the balance. For example, with a balance of 30,
                        // typing 50 sets the field to "30". That change runs this watcher again,
                        // which then takes the valid branch and enables the button.
                        if (walletEngine.diamondBalance < toLong) {
                            //超过钻石最大可兑换的额度
                            majlisWalletGoldEd.setText(walletEngine.diamondBalance.toString())
                            majlisWalletGoldEd.setSelection(majlisWalletGoldEd.text?.length ?: 0)
                            toastRes(R.string.majlis_wallet_gold_exchange_exceed_toast)
                        } else {
                            // If the ratio makes `sum` zero or negative, neither the button nor
                            // the total text changes here.
                            if (sum > 0L) {
                                setExchangeBtnState(true)
                                majlisWalletGoldSumTv.text = sum.safeToString(s.d(byteArrayOf(), ""))
                            }

                        }
                    }
                }
            })
        }


    }

    /**
     * Enables or disables the exchange button and switches the label, total text and background to
     * the matching style.
     */
    private fun setExchangeBtnState(boolean: Boolean) {
        binding.apply {
            majlisWalletGoldExchange.isEnabled = boolean
            if (boolean) {
                majlisWalletGoldExchangeTv.setBuyBtnSelected()
                majlisWalletGoldSumTv.setBuyBtnSelected()
            } else {
                majlisWalletGoldExchangeTv.setCommonBtnDisabled()
                majlisWalletGoldSumTv.setCommonBtnDisabled()
            }
            majlisWalletGoldSumTv.setBackgroundResource(
                if (boolean)
                    R.drawable.majlis_ic_bg_wallet_excharge_total
                else
                    R.drawable.majlis_ic_bg_wallet_excharge_total_normal)
        }
    }

}
