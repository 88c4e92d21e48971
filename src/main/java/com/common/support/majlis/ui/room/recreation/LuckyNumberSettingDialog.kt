/*
 * A bottom dialog lets the user pick a lucky-number range and a price mode, then sends the choice
 * to the room's recreation engine. It starts from the room's current config bean. Each tap on a
 * range button or price cell replaces that bean with a copy holding the new fields. The price grid
 * is filled from a flow of available configs. Confirm sends the edited bean through a Request,
 * reports success through the callback and dismisses the dialog whatever the outcome.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.data.bean.LuckyNumberConfigInfoBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogLuckyNumberSettingBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemLuckyNumberSettingBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class LuckyNumberSettingDialog() :
    BaseBottomAnimDialogFragment<MajlisDialogLuckyNumberSettingBinding>() {
    private lateinit var roomEngine: RoomEngine
    private lateinit var onSuccess: (LuckyNumberConfigInfoBean) -> Unit
    private lateinit var luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean

    /**
     * Only this constructor sets the lateinit fields; a fragment rebuilt by the system through the
     * empty constructor leaves them unset, which isInitialized detects through onSuccess.
     */
    constructor(roomEngine: RoomEngine, onSuccess: (LuckyNumberConfigInfoBean) -> Unit) : this() {
        this.roomEngine = roomEngine
        this.onSuccess = onSuccess
        // The dialog edits a snapshot of the room's config; changes replace this field with copies
        // and are not written back to roomInfo.
        luckyNumberConfigInfoBean = roomEngine.roomInfo.luckyNumberConfigInfoBean
    }

    private var list: List<LuckyNumberConfigInfoBean> = emptyList()

    private val adapter: CommonAdapter<LuckyNumberConfigInfoBean, MajlisRecyclerItemLuckyNumberSettingBinding> =
        CommonAdapter({ parent, _ ->
            MajlisRecyclerItemLuckyNumberSettingBinding.inflate(
                LayoutInflater.from(
                    activity
                ), parent, false
            )
        }, { viewHolder, bean, _ ->
            viewHolder.itemBinding.run {
                // A cell is highlighted when its config id matches the working bean, so the
                // selection follows the bean rather than the list position.
                ivPrice.isSelected =
                    bean.luckyNumberGameModeConfigId == luckyNumberConfigInfoBean.luckyNumberGameModeConfigId
                tvPrice.text = getLuckyPrice(bean)
                ivPriceCurrency.setImageResource(getIcon(bean))
                // Free mode hides the currency icon; getIcon gives it a transparent color anyway.
                if (bean.luckyNumberGameModeType != LuckyNumberPriceType.FREE_MODE) {
                    ivPriceCurrency.visible()
                } else {
                    ivPriceCurrency.gone()
                }

                ivPrice.unifiedClick { notifyPriceData(bean) }
            }
        })

    /**
     * The rebind from notifyDataSetChanged runs on a later layout pass, by which time the bean
     * below already holds the tapped id. Only the three price fields come from the tapped item, so
     * the chosen range is kept.
     */
    internal fun notifyPriceData(data: LuckyNumberConfigInfoBean) {
        adapter.notifyDataSetChanged()
        luckyNumberConfigInfoBean = luckyNumberConfigInfoBean.copy(
            luckyNumberGameModeConfigId = data.luckyNumberGameModeConfigId,
            luckyNumberGameModeType = data.luckyNumberGameModeType,
            luckyNumberGameplayPrice = data.luckyNumberGameplayPrice,
        )
    }

    override fun isInitialized(): Boolean {
        // Both the callback and a live room must exist for the dialog to count as ready.
        return ::onSuccess.isInitialized && MajlisCoreEngine.isRoomExists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Leaves at once if the room engine is gone, because the init steps below all use
        // roomEngine.
        if (MajlisCoreEngine.roomEngine == null) {
            dismiss()
            return
        }
        initView()
        initObserve()
        initEvent()
    }

    private fun initObserve() {
        observe(roomEngine.childRecreationEngine.luckyNumberSettingConfigListFlow()) { newList ->
            list = newList
            // Each emission replaces the whole grid.
            adapter.setDataAndNotify(list)
        }
    }

    private fun getLuckyPrice(luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean): String {
        // Free mode shows a localized label; other modes show the raw price, for example 100.
        return if (luckyNumberConfigInfoBean.luckyNumberGameModeType == LuckyNumberPriceType.FREE_MODE) string(
            R.string.majlis_recreation_lucky_number_free
        ) else luckyNumberConfigInfoBean.luckyNumberGameplayPrice.toString()
    }

    private fun getIcon(luckyNumberConfigInfoBean: LuckyNumberConfigInfoBean): Int {
        return when (luckyNumberConfigInfoBean.luckyNumberGameModeType) {
            LuckyNumberPriceType.GOLD_MODE -> R.drawable.majlis_ic_wallet_gold
            LuckyNumberPriceType.DIAMOND_MODE -> R.drawable.majlis_ic_wallet_diamond
            else -> R.color.majlis_00000000
        }
    }

    private fun initView() {
        refreshRangeView()
        // Three price cells per row.
        binding.rvPrice.layoutManager = GridLayoutManager(activity, 3)
        binding.rvPrice.adapter = adapter
    }

    /**
     * All three buttons are cleared first so that at most one stays selected; a null or unknown
     * range leaves none selected.
     */
    private fun refreshRangeView() {
        binding.ivRange9.isSelected = false
        binding.ivRange99.isSelected = false
        binding.ivRange999.isSelected = false
        when (luckyNumberConfigInfoBean?.rangeType) {
            LuckyNumberRangeType.RANGE_0_9 -> {
                binding.ivRange9.isSelected = true
            }

            LuckyNumberRangeType.RANGE_0_99 -> {
                binding.ivRange99.isSelected = true
            }

            LuckyNumberRangeType.RANGE_0_999 -> {
                binding.ivRange999.isSelected = true
            }

            else -> {

            }
        }
    }

    private fun initEvent() {
        binding.ivRange9.unifiedClick {
            // A range tap changes only rangeType and keeps the price choice.
            luckyNumberConfigInfoBean = luckyNumberConfigInfoBean.copy(rangeType = LuckyNumberRangeType.RANGE_0_9)
            refreshRangeView()
        }
        binding.ivRange99.unifiedClick {
            luckyNumberConfigInfoBean =
                luckyNumberConfigInfoBean.copy(rangeType = LuckyNumberRangeType.RANGE_0_99)
            refreshRangeView()
        }
        binding.ivRange999.unifiedClick {
            luckyNumberConfigInfoBean =
                luckyNumberConfigInfoBean.copy(rangeType = LuckyNumberRangeType.RANGE_0_999)
            refreshRangeView()
        }
        binding.tvConfirm.unifiedClick {
            confirm()
        }
    }

    private fun confirm() {
        // The success carries no data, so the toast and the callback use the locally edited bean.
        Request<Unit>(lifecycleScope).onSuccessWithDataNull {
            toastRes(R.string.majlis_recreation_luck_number_setting_sucess)
            onSuccess(luckyNumberConfigInfoBean)
        }.onFailureWithIntercept { code, _ ->
            if (code == 301125) {
                toastRes(R.string.majlis_recreation_lucky_number_no_permission)
                return@onFailureWithIntercept true
            }
            return@onFailureWithIntercept false
        }.onFinally {
            // Runs after both success and failure, so the dialog always closes once the request
            // ends.
            dismissAllowingStateLossSafely()
        }.send {
            roomEngine.childRecreationEngine.updateLuckyNumber(luckyNumberConfigInfoBean)
        }
    }

    /**
     * Fixed height of 273 dp, converted to pixels.
     */
    override fun getHeightInPx() = getDP(273)

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MajlisDialogLuckyNumberSettingBinding {
        return MajlisDialogLuckyNumberSettingBinding.inflate(inflater, container, false)
    }

}
