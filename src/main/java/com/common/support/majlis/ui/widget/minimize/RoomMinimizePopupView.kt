/*
 * Shows a minimized room as a floating view. The room image turns while BaseMinimizeView calls
 * startAnimation and stops on stopAnimation. The close button hides while the view is dragged and
 * shows again once it docks to either side. setNetWorkStat shows the broken-link mark for a lost
 * connection.
 */
package com.common.support.majlis.ui.widget.minimize

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator

import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.ui.databinding.MajlisRoomMinmizePopupViewBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.minimize.impl.BaseMinimizeView
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * The floating window of a minimized room: the room's image turning like a record, a close
 * button, and a broken-link mark while the room's connection is down.
 */
class RoomMinimizePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMinimizeView(context, attrs, defStyleAttr) {

    /**
     * Inflated straight into this view, so the child views exist before the animator below is
     * built on them.
     */
    private val binding = MajlisRoomMinmizePopupViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One full turn every 8 seconds at a steady speed, repeating until cancelled.
     */
    private val iconTurning = ObjectAnimator.ofFloat(binding.ivMinimizeIcon, ROTATION, 0f, 360f).apply {
        duration = 8000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    /**
     * Starts with the broken-link mark hidden.
     */
    init {
        setNetWorkStat(ConnectionStateType.CONNECTED)
    }

    fun setImage(url: String) {
        ImageUtil.setImage(binding.ivMinimizeIcon, url)
    }

    fun setOnCloseListener(listener: () -> Unit) {
        binding.ivMinimizeClose.unifiedClick { listener() }
    }

    fun setNetWorkStat(stat: ConnectionStateType) {
        // Only DISCONNECTED shows the mark; every other state hides it.
        if (stat == ConnectionStateType.DISCONNECTED) {
            binding.ivUnlinkBg.visible()
            binding.ivUnlink.visible()
        } else {
            binding.ivUnlinkBg.gone()
            binding.ivUnlink.gone()
        }
    }

    override fun setOnLeftStatus() {
        binding.ivMinimizeClose.visible()
    }

    override fun setOnRightStatus() {
        binding.ivMinimizeClose.visible()
    }

    override fun setMovingStatus() {
        binding.ivMinimizeClose.gone()
    }

    override fun startAnimation() {
        // cancel() in stopAnimation clears isStarted, so the next start turns from 0 degrees
        // again. resume only takes effect on an animator that is still started.
        if (!iconTurning.isStarted) iconTurning.start() else iconTurning.resume()
    }

    override fun stopAnimation() {
        iconTurning.cancel()
    }
}
