/*
 * Base view for one gift cell. Subclasses supply a background, a static image, an SVGA frame image
 * and a name label. init must run before the cell is selected, because selecting reads data.
 * Selecting shows the background, starts a scale animation on the static image, plays the gift's
 * animation URL on the frame image when there is one, and marquees the name; unselecting reverses
 * this. Window attach and detach restart or stop these animations while the background is visible,
 * and destroyOnDismiss cancels the weakly held scale animation.
 */
package com.common.support.majlis.ui.gift

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

import java.lang.ref.WeakReference

abstract class BaseGiftViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Set only through init; startAnimation reads it, so selecting before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: GiftModel
        private set
    /**
     * Built during construction from the context alone, so no abstract view is read before the
     * subclass has set it up.
     */
    private var scaleAnimRef = WeakReference(createScaleAnim())
    abstract val backgroundView: View
    protected abstract val mainFrameImage: MajlisSVGAImageView
    protected abstract val mainImage: ImageView
    protected abstract val name: TextView

    open fun init(data: GiftModel) {
        this.data = data
    }

    fun setSelected() {
        backgroundView.visible()
        startAnimation()
        name.ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee forever; it only scrolls on a single-line label that is selected,
        // which the next two lines set.
        name.marqueeRepeatLimit = -1
        name.setSingleLine()
        name.isSelected = true
    }

    fun setUnselected() {
        backgroundView.gone()
        mainImage.visible()
        mainImage.clearAnimation()
        mainFrameImage.clear()
        mainFrameImage.gone()
        name.ellipsize = TextUtils.TruncateAt.END
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A visible background marks a selected cell, so its animations, stopped on detach, start
        // again.
        if (backgroundView.visibility == View.VISIBLE) {
            startAnimation()
        } else {
            mainImage.visible()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (backgroundView.visibility == View.VISIBLE) {
            mainImage.clearAnimation()
            mainFrameImage.clear()
        }
    }

    private fun startAnimation() {
        if (data.iconAnimationUrl.isNullOrEmpty()) {
            setStaticView()
            return
        } else {
            // setStaticView hides the frame image and starts the scale animation, so the frame
            // image is cleared and shown again right after.
            setStaticView()
            mainFrameImage.apply {
                clear()
                visible()
                // If the cell is still selected when playback completes, the static image is
                // hidden and its scale stops; if it was unselected meanwhile, the frame image is
                // cleared.
                setAnimation(data.iconAnimationUrl, onCompleteAction = {
                    if (backgroundView.visibility == View.VISIBLE) {
                        mainImage.invisible()
                        mainImage.clearAnimation()
                    } else {
                        mainFrameImage.clear()
                    }
                })
            }
        }
    }

    private fun setStaticView() {
        mainFrameImage.invisible()
        mainImage.visible()
        // The animation is only weakly held, so recreate it once it has been collected.
        if (scaleAnimRef.get() == null) {
            scaleAnimRef.clear()
            scaleAnimRef = WeakReference(createScaleAnim())
        }
        scaleAnimRef.get()?.let {
            mainImage.startAnimation(it)
        }
    }

    fun destroyOnDismiss() {
        // Clearing the reference afterwards makes the next setStaticView load a fresh animation.
        scaleAnimRef.get()?.let { anim ->
            anim.cancel()
            anim.reset()
        }
        scaleAnimRef.clear()
    }

    private fun createScaleAnim(): Animation =
        AnimationUtils.loadAnimation(context, R.anim.majlis_anim_room_gift_scale)
}
