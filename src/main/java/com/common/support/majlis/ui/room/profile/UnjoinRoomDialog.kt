/*
 * Asks whether to leave the room alone or leave and also unfollow, then asks for confirmation in a
 * second dialog. The choice is held in isBoth, which is kept in step with the selected state of
 * the two option views. The yes button dismisses this dialog and opens a TipsDialog. That dialog's
 * OK action passes the choice to onConfirm.
 */
package com.common.support.majlis.ui.room.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogUnjoinRoomBinding
import com.common.support.majlis.ui.widget.unifiedClick

internal class UnjoinRoomDialog : BaseCenterDialogFragment<MajlisDialogUnjoinRoomBinding> {

    constructor()
    /**
     * The no-argument constructor leaves onConfirm unset. Only this constructor supplies the
     * callback.
     */
    constructor(onConfirm: (Boolean) -> Unit) {
        this.onConfirm = onConfirm
    }

    private var isBoth = false
    lateinit var onConfirm: (Boolean) -> Unit

    /**
     * Reports false for an instance created without a callback, for example one built through the
     * no-argument constructor.
     */
    override fun isInitialized(): Boolean {
        return this::onConfirm.isInitialized
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_room_joined
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogUnjoinRoomBinding {
        return MajlisDialogUnjoinRoomBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() {
        // Each time the view is created, the selection starts at leaving only. A previous choice
        // is not restored.
        selectUnjoin()
    }

    /**
     * Both selection helpers update the flag and both views together, so isBoth always matches
     * what is shown as selected.
     */
    private fun selectUnjoin() {
        isBoth = false
        contentBinding.tvUnjoin.isSelected = true
        contentBinding.tvBoth.isSelected = false
    }

    private fun selectBoth() {
        isBoth = true
        contentBinding.tvUnjoin.isSelected = false
        contentBinding.tvBoth.isSelected = true
    }

    private fun initEvent() {
        contentBinding.tvUnjoin.unifiedClick {
            selectUnjoin()
        }
        contentBinding.tvBoth.unifiedClick {
            selectBoth()
        }
        contentBinding.tvYes.unifiedClick {
            dismiss()
            // When activity is null, no confirmation dialog appears and onConfirm is never called.
            activity?.let {
                if (isBoth) {
                    TipsDialog.Builder().apply {
                        setTitleRes(R.string.majlis_room_unjoin_and_unfollow_dialog_item)
                        setContentRes(R.string.majlis_room_unjoin_and_unfollow_tip)
                        // Only the OK action calls onConfirm, passing true for leave-and-unfollow.
                        // If no callback was ever set, reading the lateinit property here throws
                        // UninitializedPropertyAccessException.
                        setOkCancelBtn(onOk = {
                            onConfirm.invoke(true)
                        })
                    }.buildAndShow(it)
                } else {
                    TipsDialog.Builder().apply {
                        setTitleRes(R.string.majlis_room_unjoin_dialog_item)
                        setContentRes(R.string.majlis_room_unjoin_tip)
                        // Same flow as the other branch, but OK passes false, meaning leave only.
                        setOkCancelBtn(onOk = {
                            onConfirm.invoke(false)
                        })
                    }.buildAndShow(it)
                }
            }
        }
    }

}
