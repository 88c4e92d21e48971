/*
 * Image view that plays the same gift-scale animation resource as the gift view while it is
 * selected. setSelected and setUnselected record the state and start or clear the animation.
 * Attaching to a window restarts the animation only for a selected view, and detaching clears it.
 * The Animation sits behind a WeakReference: startAnimation reloads it after it has been cleared,
 * and destroy cancels, resets and releases it.
 */
package com.common.support.majlis.ui.backpack

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import com.common.support.majlis.ui.R
import java.lang.ref.WeakReference

class BackpackMagicImageVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Holds the animation weakly; any loss is repaired by startAnimation reloading the resource.
     */
    private var scaleAnimRef = WeakReference(createScaleAnim())

    private var isSelected = false

    fun setSelected() {
        isSelected = true
        startAnimation()
    }

    fun setUnselected() {
        isSelected = false
        clearAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isSelected)
            startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (isSelected) {
            clearAnimation()
        }
    }

    private fun startAnimation() {
        // Rebuilds the animation when the weak reference is empty, for example after destroy.
        if (scaleAnimRef.get() == null) {
            scaleAnimRef.clear()
            scaleAnimRef = WeakReference(createScaleAnim())
        }
        scaleAnimRef.get()?.let {
            startAnimation(it)
        }
    }

    private fun createScaleAnim(): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.majlis_anim_room_gift_scale)
    }

    fun destroy() {
        scaleAnimRef.get()?.run {
            cancel()
            reset()
        }
        scaleAnimRef.clear()
    }
}
