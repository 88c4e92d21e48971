/*
 * Header bar for the member group dialog that inflates its own layout and shows the title arrow
 * matching the layout direction. The info icon's tap is handled here. The rank-week, close and
 * title taps are forwarded to nullable listeners that the host assigns after construction.
 * Whichever of setRoomName and hideTitle was called last decides whether the title block shows.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTitleBarSpecialBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class MemberGroupSpecialTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = MajlisDialogMemberGroupTitleBarSpecialBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Resolved on first access rather than at construction, so building the view does not itself
     * reach the core engine.
     */
    private val roomEngine: RoomEngine by lazy {
        MajlisCoreEngine.requireRoomEngine()
    }

    private val memberGroupEngine: MemberGroupEngine by lazy {
        roomEngine.childMemberGroupEngine
    }

    var onRankWeekClickListener: (() -> Unit)? = null

    var onCloseListener: (() -> Unit)? = null

    var onTitleClickListener: (() -> Unit)? = null

    init {
        binding.ivInfo.rotationYRtlIf180Else0()
        // Only one of the two arrow images is shown: the RTL one in right-to-left layouts and the
        // LTR one otherwise.
        if (isRtlLayout(context)) {
            binding.ivTitleArrowLtr.gone()
            binding.ivTitleArrowRtl.visible()
        } else {
            binding.ivTitleArrowLtr.visible()
            binding.ivTitleArrowRtl.gone()
        }

        // Opens the member group rule page when a rule URL is configured
        binding.ivInfo.unifiedClick {
            val h5UrlConfig = MajlisCoreEngine.configEngine.getH5UrlConfigDirectly()
            // The config is read on each tap, so a URL configured later is picked up. With an
            // empty URL the tap does nothing.
            if (h5UrlConfig.memberGroupRuleUrl.isNotEmpty()) {
                MajlisWebActivity.Builder(
                    it.getContext(), h5UrlConfig.memberGroupRuleUrl
                ).start()
            }
        }

        // Listeners are read at tap time, so they may be set or replaced after construction. While
        // a listener is null, its tap is a no-op.
        binding.ivRankWeek.unifiedClick {
            onRankWeekClickListener?.invoke()
        }

        binding.ivClose.unifiedClick {
            onCloseListener?.invoke()
        }

        binding.clTitle.unifiedClick {
            onTitleClickListener?.invoke()
        }

        // This runs after the superclass constructor has applied the attributes, so a background
        // set in XML is kept and this drawable is only a fallback.
        if (background == null) {
            setBackgroundResource(R.drawable.majlis_ic_room_dialog_header_bg)
        }
    }

    /**
     * This also makes the title block visible again, undoing an earlier hideTitle.
     */
    fun setRoomName(name: String) {
        binding.clTitle.visible()
        binding.tvRoomName.text = name
    }

    fun hideTitle() {
        binding.clTitle.gone()
    }
}
