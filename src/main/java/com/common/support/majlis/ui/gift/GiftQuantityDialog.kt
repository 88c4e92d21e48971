/*
 * Shows a bottom dialog that lists preset gift quantities and reports the one chosen. The
 * three-argument constructor stores the host activity, the list and a callback. onViewCreated then
 * puts the list into a vertical RecyclerView through quantityAdapter and makes a tap on the root
 * dismiss the dialog. Tapping a row dismisses the dialog first and then passes that row's quantity
 * to the callback. The dim behind the window is cleared when the dialog is configured.
 */
package com.common.support.majlis.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.ui.base.BaseBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisPopupSendGiftQuantityBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftQuantityBinding
import com.common.support.majlis.ui.widget.unifiedClick

/**
 * 赠送礼物数量选择弹窗
 */
class GiftQuantityDialog : BaseBottomDialogFragment<MajlisPopupSendGiftQuantityBinding> {

    private lateinit var hostActivity: FragmentActivity
    private lateinit var defaultQuantityList: List<Int>
    private lateinit var onSelectQuantity: (quantity: Int) -> Unit

    constructor() : super()

    constructor(
        hostActivity: FragmentActivity,
        defaultQuantityList: List<Int>,
        onSelectQuantity: (quantity: Int) -> Unit
    ) : this() {
        this.hostActivity = hostActivity
        this.defaultQuantityList = defaultQuantityList
        this.onSelectQuantity = onSelectQuantity
    }

    /**
     * True only when the three-argument constructor ran; an instance made by the no-argument
     * constructor leaves all three lateinit fields unassigned.
     */
    override fun isInitialized(): Boolean {
        return this::hostActivity.isInitialized
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initEvent()
    }

    /**
     * The lambdas read hostActivity, defaultQuantityList and onSelectQuantity only when invoked,
     * so building the adapter during construction, before those fields are assigned, does not
     * touch them. The divider is hidden only for the last row: with a list of four quantities,
     * position 3 gets GONE.
     */
    private val quantityAdapter =
        CommonAdapter<Int, MajlisRecyclerItemSendGiftQuantityBinding>(onCreateViewBinding = { parent, _ ->
            MajlisRecyclerItemSendGiftQuantityBinding.inflate(
                LayoutInflater.from(
                    hostActivity
                ), parent, false
            )
        }, onBindViewHolder = { vh, quantity, position ->
            vh.itemBinding.tvQuantity.text = quantity.toString()
            vh.itemBinding.viewDivider.visibility =
                if (position == defaultQuantityList.size - 1) View.GONE else View.VISIBLE
        }, onItemClick = { _, quantity, _ ->
            dismiss()
            onSelectQuantity.invoke(quantity)
        }
        )

    private fun initView() {
        binding.rvQuantity.run {
            layoutManager = LinearLayoutManager(hostActivity)
            adapter = quantityAdapter
        }

        quantityAdapter.setDataAndNotify(defaultQuantityList)
    }

    /**
     * A tap on the root view dismisses the dialog without calling onSelectQuantity.
     */
    private fun initEvent() = binding.run {
        root.unifiedClick(isGlobal = false) {
            dismiss()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): MajlisPopupSendGiftQuantityBinding {
        return MajlisPopupSendGiftQuantityBinding.inflate(inflater, container, false)
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // 去除dim背景
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
