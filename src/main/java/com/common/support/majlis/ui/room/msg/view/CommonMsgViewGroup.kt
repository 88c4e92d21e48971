/*
 * Base room chat message row that inflates a single text view into itself and shows the text it is
 * given; subclasses write to the same protected binding.
 */
package com.common.support.majlis.ui.room.msg.view

import android.content.Context
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgCommonBinding
import com.common.support.utils.DP

open class CommonMsgViewGroup(context: Context): ConstraintLayout(context) {

    protected val binding = MajlisRecyclerItemRoomMsgCommonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Relative padding swaps sides in right-to-left layouts.
        setPaddingRelative(10.DP, 0, 64.DP, 0)
    }

    fun showData(data: CharSequence) {
        binding.tvContent.text = data
    }
}
