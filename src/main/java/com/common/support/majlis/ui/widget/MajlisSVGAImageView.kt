/*
 * Plays an SVGA animation, or a static image in its place, in an image view by loading it through
 * Glide into a drawable target. setAnimation records the url in source and clears the old drawable
 * when the url changes. It then either hands staticUrl to ImageUtil or builds a Glide SVGA request
 * that attaches callbacks, dynamic content and click mapping. clear resets source and the
 * drawable, and it is reused by the failure callback and, when clearsAfterDetached was requested,
 * by detachment. isPlaying and stepToEndFrame act only while the current drawable is an
 * SVGAAnimationDrawable.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.glide.GlideRequests
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity
import com.dallenix.glide.SVGAAnimationDrawable
import com.dallenix.glide.SVGAImageViewDrawableTarget
import com.dallenix.glide.setSvgaClickMapListener

open class MajlisSVGAImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Url of the last accepted animation. setAnimation compares against it to decide whether to
     * clear first, and clear resets it to null.
     */
    var source: String? = null
        private set

    private val logTag = ""

    /**
     * Overwritten by every setAnimation call that has a non-empty url, and read in
     * onDetachedFromWindow.
     */
    private var clearsAfterDetached = false

    val isPlaying: Boolean
        get() = svgaAnimationDrawable?.isRunning() ?: false

    fun setAnimation(
        url: String,
        startFrame: Int = 0,
        endFrame: Int = 0,
        repeatCount: Int = 0,
        showLastFrame: Boolean = false,
        clearsAfterDetached: Boolean = false,
        onlyRetrieveFromCache: Boolean = false,
        isShowStatic: Boolean = false,
        staticUrl: String = "",
        overrideSize: Pair<Int, Int>? = null,
        onCompleteAction: (() -> Unit)? = null,
        onErrorAction: (() -> Unit)? = null,
        setDynamicEntity: ((SVGADynamicEntity) -> Unit)? = null,
        clickKey: List<String>? = null,
        clickListener: ((String) -> Unit)? = null
    ) {
        // An empty url is ignored entirely, so source, clearsAfterDetached and the current
        // drawable keep their earlier values.
        if (url.isEmpty()) {
            return
        }
        this.clearsAfterDetached = clearsAfterDetached
        // An exception thrown while starting the load is swallowed here, so neither
        // onCompleteAction nor onErrorAction runs for it.
        runCatching {
            // Reloading the same url keeps the current drawable instead of clearing it first.
            if (source != url) {
                clear()
            }
            source = url
            // In static mode source still records url, even though staticUrl is the image that is
            // shown.
            if (isShowStatic) {
                ImageUtil.setImage(this, staticUrl, onCompleteAction = onCompleteAction)
            } else {
                (Glide.with(this) as GlideRequests).asSVGAResource().let {
                    if (overrideSize != null) {
                        it.override(overrideSize.first, overrideSize.second)
                    } else {
                        it
                    }
                }
                    .load(url)
                    .setSVGATag(url)
                    .onlyRetrieveFromCache(onlyRetrieveFromCache)
                    .setSVGARange(startFrame to endFrame)
                    .into(
                        SVGAImageViewDrawableTarget(
                            this,
                            repeatCount,
                            customCallback = object : SVGACallback2 {

                                // onCompleteAction runs when playback starts, not when it
                                // finishes.
                                override fun onStart() {
                                    super.onStart()
                                    onCompleteAction?.invoke()
                                }

                                // The view is cleared, with source set to null, before
                                // onErrorAction runs.
                                override fun onFailure() {
                                    super.onFailure()
                                    clear()
                                    onErrorAction?.invoke()
                                }
                            },
                            showLastFrame = showLastFrame
                        ).apply {
                            setDynamicEntity?.invoke(dynamicItem)
                            // Click mapping is set only when both keys and a listener are given.
                            // It maps the fixed 160 by 210 design size onto the view's current
                            // width and height, which are 0 if the view has not been laid out yet.
                            clickKey?.let {
                                clickListener?.let {
                                    setSvgaClickMapListener(
                                        svgaClickableKeys = clickKey,
                                        svgaDesignWidth = 160,
                                        svgaDesignHeight = 210,
                                        viewWidth = width,
                                        viewHeight = height,
                                        svgaClickListener = clickListener
                                    )
                                }
                            }
                        }
                    )
            }
        }
    }

    /**
     * Does nothing when the drawable is not an SVGA drawable.
     */
    fun stepToEndFrame() {
        (drawable as? SVGAAnimationDrawable)?.stepToEndFrame() ?: return
    }

    private val svgaAnimationDrawable: SVGAAnimationDrawable?
        get() = drawable as? SVGAAnimationDrawable

    /**
     * Open so that subclasses can reset their own state as well, and it is also called from the
     * failure callback and on detach.
     */
    open fun clear() {
        source = null
        setImageDrawable(null)
        svgaAnimationDrawable?.clear()
    }

    /**
     * Clears only when the last setAnimation call asked for it and something is currently shown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (clearsAfterDetached && drawable != null) {
            clear()
        }
    }
}
