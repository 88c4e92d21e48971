/*
 * A title bar view that inflates its own layout into itself and shows a settable title. Tapping
 * the info icon opens the member group rule page, and close taps go to a caller-supplied callback.
 * Both click handlers go through replaceable properties, so a host can swap the info behavior or
 * set the close callback after construction.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTitleBarNormalBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick

class MemberGroupNormalTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val roomEngine: RoomEngine by lazy {
        MajlisCoreEngine.requireRoomEngine()
    }
    private val memberGroupEngine: MemberGroupEngine by lazy {
        roomEngine.childMemberGroupEngine
    }

    private val binding = MajlisDialogMemberGroupTitleBarNormalBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    var onCloseListener: (() -> Unit)? = null


    init {
        binding.ivInfo.rotationYRtlIf180Else0()

        // The lambda reads infoClickListener only when tapped. The property is initialized after
        // this init block, but by tap time construction has finished and any replacement is used.
        binding.ivInfo.unifiedClick { infoClickListener() }

        // With no onCloseListener set, a close tap does nothing.
        binding.ivClose.unifiedClick { onCloseListener?.invoke() }

    }

    /**
     * The default looks up the rule URL from the config engine at tap time and skips opening the
     * web page when it is empty.
     */
    var infoClickListener: () -> Unit = {
        val memberGroupRuleUrl = MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().memberGroupRuleUrl
        if (memberGroupRuleUrl.isNotEmpty()) {
            MajlisWebActivity.Builder(context, memberGroupRuleUrl).start()
        }
    }

    fun setTitleBarName(name: String) {
        binding.tvTitle.text = name
    }

}
