/*
 * Shows the empty-state placeholder for a hall tab, with an image and text picked from the
 * callback's room type and a height that depends on whether any rooms are listed.
 */
package com.common.support.majlis.ui.hall.partition.no_followed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisHallListItemNoFollowedBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.string

class NoFollowedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {
    /**
     * This block runs before binding is initialised below, so orientation and gravity are already
     * set when the layout is inflated into this view.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    /**
     * The two-argument inflate adds the layout's views directly into this LinearLayout.
     */
    private val binding = MajlisHallListItemNoFollowedBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(
        data: HallDataEntity?,
        callback: HallPartitionCallback,
        position: Int,
    ) {
        // With no rooms listed, the placeholder's height is the screen height minus getDP(459).
        // For example, a height of 2000 with getDP(459) returning 1377 gives 623. Otherwise the
        // placeholder wraps its content.
        if (!callback.roomListNotEmpty()) {
            val space = ScreenUtils.getAppScreenHeight() - getDP(459)
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                space,
            )
        } else {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
        // VISITED and JOINED each get their own image and text. Every other room type falls
        // through to the followed variant.
        if (callback.hallRoomType() == HallRoomType.VISITED) {
            binding.ivImage.setImageResource(R.drawable.majlis_ic_empty_hall_history)
            binding.tvEmptyText.text = string(R.string.majlis_500303)
        } else if (callback.hallRoomType() == HallRoomType.JOINED) {
            binding.ivImage.setImageResource(R.drawable.majlis_ic_empty_hall_joined)
            binding.tvEmptyText.text = string(R.string.majlis_500304)
        } else {
            binding.ivImage.setImageResource(R.drawable.majlis_ic_empty_hall_followed)
            binding.tvEmptyText.text = string(R.string.majlis_500305)
        }
    }

}
