/*
 * Tracks how many of a gift to send and shows it in the send button's quantity label. The allowed
 * quantities depend on two flags, lucky gift and send-to-all, and updateQuantityGift swaps the
 * list and clamps the current choice to its largest entry. Tapping the send background opens a
 * dialog over the current list, and the choice feeds back through onSelectQuantity. initQuantity
 * is expected to run first, because selectedQuantity is -1 until a quantity is set.
 */
package com.common.support.majlis.ui.gift

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.databinding.MajlisIncludeDialogGiftSendBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.visible

/**
 * 赠送礼物数量
 */
internal class SendGiftQuantityHandler(
    private val activity: FragmentActivity,
    private val binding: MajlisIncludeDialogGiftSendBinding,
) {

    /**
     * The list is mutable and is handed by reference to the quantity dialog, so it is refilled in
     * place.
     */
    private val quantityList = NORMAL_LIST.toMutableList()
    private val defaultQuantity get() = quantityList.first()

    init {
        binding.ivSendArrow.visible()
        binding.viewSendBg.unifiedClick { changeQuantity() }
    }

    fun initQuantity(quantity: Int = defaultQuantity) {
        // Zero or negative input falls back to the first list entry, 1 with the normal list.
        selectedQuantity = if (quantity <= 0) defaultQuantity else quantity
        onSelectQuantity(selectedQuantity)
    }

    private var isLuckGift = false
    private var isSendToAll = false

    fun updateQuantityGift(isLuckGift: Boolean, isSendToAll: Boolean) {
        // When neither flag changes, the list and the selection are kept as they are.
        if (this.isLuckGift == isLuckGift && this.isSendToAll == isSendToAll) return

        this.isLuckGift = isLuckGift
        this.isSendToAll = isSendToAll
        quantityList.clear()
        // Both flags take the shortest list; lucky alone takes the middle list; otherwise the
        // normal list is used.
        if (isLuckGift && isSendToAll) quantityList += LUCK_ALL_LIST
        else if (isLuckGift) quantityList += LUCK_SINGLE_LIST
        else quantityList += NORMAL_LIST

        // Only values above the new maximum are lowered, e.g. 777 under lucky send-to-all becomes
        // 17, while 10 would stay 10; -1 is never clamped.
        if (selectedQuantity > quantityList.last()) {
            selectedQuantity = quantityList.last()
            updateQuantity(selectedQuantity)
        }
    }

    fun updateQuantity(quantity: Int) {
        if (quantity <= 0) return
        onSelectQuantity(quantity)
    }

    /**
     * Stays -1 until initQuantity, updateQuantity or a dialog choice sets it.
     */
    var selectedQuantity = -1
        private set

    private fun onSelectQuantity(quantity: Int) {
        selectedQuantity = quantity
        binding.tvQuantity.text = quantity.toString()
    }

    private fun changeQuantity() {
        // The dialog gets the current list, so its options reflect the most recent
        // updateQuantityGift.
        GiftQuantityDialog(activity, quantityList) { quantity ->
            onSelectQuantity(quantity)
        }.show(activity)
    }

    /**
     * Every list starts at 1, which is the default quantity, and each shorter list is a prefix of
     * the normal one.
     */
    private companion object {
        private val NORMAL_LIST = listOf(1, 7, 17, 77, 177, 777)
        private val LUCK_SINGLE_LIST = listOf(1, 7, 17, 77)
        private val LUCK_ALL_LIST = listOf(1, 7, 17)
    }

}
