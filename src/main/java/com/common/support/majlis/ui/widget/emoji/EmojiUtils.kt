/*
 * Holds the fixed emoji catalog and helpers to display, space and grey out emoji. showEmoji shows
 * one of four things: a one-shot frame animation ending on a result image, a bare result image, a
 * looping frame animation, or an asset animation named by the config engine. setAdapter stores a
 * ViewPager2 for the calling thread. notifyEmoji, called on that same thread, flips disable on
 * every catalog entry and refreshes each EmojiFragment in that pager. toggleEmojiStatus enables an
 * ImageView or greys it out with a color matrix.
 */
package com.common.support.majlis.ui.widget.emoji

import android.app.Activity
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.room.mic.MicEmojiAnimationDrawable
import com.common.support.majlis.ui.utils.AnimUtil
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.uikit.viewpage2.getVp2AllFragment
import com.common.support.utils.getDP

object EmojiUtils {

    /**
     * A ThreadLocal value is visible only to the thread that set it. On any other thread get
     * returns null, and notifyEmoji then skips the refresh.
     */
    private var adapterThreadLocal = ThreadLocal<ViewPager2>()

    /**
     * 默认表情
     */
    val defaultEmojiList = listOf(
        EmojiModel(id = 10001, type = EmojiType.DEFAULT),
        EmojiModel(id = 10015, type = EmojiType.DEFAULT),
        EmojiModel(id = 10002, type = EmojiType.DEFAULT),
        EmojiModel(id = 10003, type = EmojiType.DEFAULT),
        EmojiModel(id = 10004, type = EmojiType.DEFAULT),
        EmojiModel(id = 10005, type = EmojiType.DEFAULT),
        EmojiModel(id = 10006, type = EmojiType.DEFAULT),
        EmojiModel(id = 10007, type = EmojiType.DEFAULT),
        EmojiModel(id = 10008, type = EmojiType.DEFAULT),
        EmojiModel(id = 10009, type = EmojiType.DEFAULT),
        EmojiModel(id = 10010, type = EmojiType.DEFAULT),
        EmojiModel(id = 10011, type = EmojiType.DEFAULT),
        EmojiModel(id = 10012, type = EmojiType.DEFAULT),
        EmojiModel(id = 10013, type = EmojiType.DEFAULT),
        EmojiModel(id = 10014, type = EmojiType.DEFAULT),
        EmojiModel(id = 9910001, type = EmojiType.DEFAULT),
        EmojiModel(id = 9910002, type = EmojiType.DEFAULT),
        EmojiModel(id = 9910003, type = EmojiType.DEFAULT),
        EmojiModel(id = 9910004, type = EmojiType.DEFAULT),
    )

    /**
     * Entries come in pairs sharing a memberLevelLimit: 4, 12, 17 and 23.
     */
    val memberEmojiList = listOf(
        EmojiModel(id = 20001, type = EmojiType.MEMBER, memberLevelLimit = 4),
        EmojiModel(id = 20002, type = EmojiType.MEMBER, memberLevelLimit = 4),
        EmojiModel(id = 20003, type = EmojiType.MEMBER, memberLevelLimit = 12),
        EmojiModel(id = 20004, type = EmojiType.MEMBER, memberLevelLimit = 12),
        EmojiModel(id = 20005, type = EmojiType.MEMBER, memberLevelLimit = 17),
        EmojiModel(id = 20006, type = EmojiType.MEMBER, memberLevelLimit = 17),
        EmojiModel(id = 20007, type = EmojiType.MEMBER, memberLevelLimit = 23),
        EmojiModel(id = 20008, type = EmojiType.MEMBER, memberLevelLimit = 23),
    )

    val vipEmojiList = listOf(
        EmojiModel(id = 30001, type = EmojiType.VIP),
        EmojiModel(id = 30002, type = EmojiType.VIP),
        EmojiModel(id = 30003, type = EmojiType.VIP),
        EmojiModel(id = 30004, type = EmojiType.VIP),
        EmojiModel(id = 30005, type = EmojiType.VIP),
        EmojiModel(id = 30006, type = EmojiType.VIP),
        EmojiModel(id = 30007, type = EmojiType.VIP),
        EmojiModel(id = 30008, type = EmojiType.VIP),
    )

    /**
     * Concatenates default, member and VIP in that order, giving 19 + 8 + 8 = 35 entries. It holds
     * the same EmojiModel objects, so setting disable here is visible through the three source
     * lists.
     */
    val allEmojiList = defaultEmojiList + memberEmojiList + vipEmojiList

    /**
     * A positive resultNumber shows a result; zero or less shows the plain emoji. onComplete runs
     * at once in the result and looping branches, but only from the animation callback in the
     * asset branch.
     */
    fun showEmoji(
        ivEmoji: MajlisSVGAImageView,
        emojiId: Long,
        resultNumber: Int,
        isFirstShow: Boolean,
        onComplete: (() -> Unit)? = null,
    ) {
        if (resultNumber > 0) { // result show
            // On first show the animation plays and then settles on the result image. Otherwise
            // the result image is set directly. A resource id of 0 leaves the view unchanged.
            if (isFirstShow) {
                showFrameAnim(ivEmoji, emojiId, resultNumber)
            } else {
                val resultRes = ImageUtil.getEmojiResultRes(emojiId, resultNumber)
                if (resultRes != 0) {
                    ivEmoji.setImageResource(resultRes)
                }
            }
            onComplete?.invoke()
        } else { // original emoji show
            val configEngine = MajlisCoreEngine.configEngine
            val resKey = configEngine.getSpecialResourceUrlDirectly(configEngine.getEmojiSpecialResourceKey(emojiId), false)
            // An empty key means no configured asset, so the local frame animation loops instead.
            if (resKey.isEmpty()) {
                showFrameAnimLoop(ivEmoji, emojiId)
                onComplete?.invoke()
            } else {
                ivEmoji.setAnimation(
                    assetsName = resKey,
                    onComplete = { onComplete?.invoke() },
                )
            }
        }
    }

    private fun showFrameAnim(ivEmoji: MajlisSVGAImageView, emojiId: Long, resultNumber: Int) {
        val animation = AnimUtil.getEmojiFrameAnim(emojiId)
        // AnimUtil returning 0 means there is no animation for this id, and the view is left
        // untouched.
        if (animation == 0) return
        val resImg = ImageUtil.getEmojiResultRes(emojiId, resultNumber)
        if (resImg == 0) return
        val context = ivEmoji.context
        // An Activity context is needed for the isFinishing and isDestroyed check in the callback.
        // Any other context shows nothing.
        if (context !is Activity) {
            return
        }
        val frameAnim = MicEmojiAnimationDrawable(context, animation) {
            // The image is not set once the Activity is finishing or destroyed.
            if (!context.isFinishing && !context.isDestroyed) ivEmoji.setImageResource(resImg)
        }
        ivEmoji.setImageDrawable(frameAnim)
        frameAnim.start()
    }

    private fun showFrameAnimLoop(ivEmoji: MajlisSVGAImageView, emojiId: Long) {
        val animation = AnimUtil.getEmojiFrameAnim(emojiId)
        if (animation == 0) return
        val context = ivEmoji.context
        if (context !is Activity) {
            return
        }
        // The empty callback means no result image replaces the animation.
        val frameAnim = MicEmojiAnimationDrawable(context, animation) {}
        ivEmoji.setImageDrawable(frameAnim)
        frameAnim.start()
    }

    fun getItemDecoration(rvEmoji: RecyclerView): RecyclerView.ItemDecoration {
        // Side effect: the RecyclerView gets 16dp start and end padding.
        rvEmoji.setPaddingRelative(getDP(16), 0, getDP(16), 0)
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // A null layout manager leaves all offsets at zero.
                val layoutManager = (parent.layoutManager as GridLayoutManager?) ?: return
                val itemCount = layoutManager.itemCount
                val spanCount = layoutManager.spanCount
                val itemPosition = parent.getChildAdapterPosition(view)
                // First row gets 12dp on top. A NO_POSITION (-1) child also lands here, because -1
                // < spanCount.
                if (itemPosition < spanCount) {
                    outRect.top = getDP(12)
                } else {
                    // Checks whether this item is in the last row. With 10 items and 4 spans, the
                    // last row is 9 / 4 = 2, so positions 8 and 9 get 10dp top and 12dp bottom,
                    // while position 5 (row 1) gets only 10dp top. The first-row branch wins, so a
                    // single-row grid gets no bottom offset.
                    if (itemPosition / spanCount == (itemCount - 1) / spanCount) {
                        outRect.top = getDP(10)
                        outRect.bottom = getDP(12)
                    } else {
                        outRect.top = getDP(10)
                    }
                }
            }
        }
    }

    /**
     * Binds the pager to the current thread only; removeAdapter clears it for that thread.
     */
    fun setAdapter(adapter: ViewPager2) {
        adapterThreadLocal.set(adapter)
    }

    fun removeAdapter() {
        adapterThreadLocal.remove()
    }

    /**
     * disable is set on every catalog entry even when no pager is bound. Only the refresh of
     * fragments depends on the pager.
     */
    fun notifyEmoji(activity: FragmentActivity, disable: Boolean) {
        allEmojiList.forEach { it.disable = disable }
        adapterThreadLocal.get()?.let {
            getVp2AllFragment<EmojiFragment>(activity.supportFragmentManager, it)?.forEach {
                (it as EmojiFragment).refreshView()
            }
        }
    }

    fun toggleEmojiStatus(imageView: ImageView, disable: Boolean) {
        if (disable) {
            disableEmoji(imageView)
        } else {
            enableEmoji(imageView)
        }
    }

    private fun enableEmoji(imageView: ImageView) {
        // isEnabled doubles as a marker of whether the grey filter is applied, which makes
        // repeated calls no-ops.
        if (imageView.isEnabled) return
        imageView.isEnabled = true
        imageView.colorFilter = null
    }

    private fun disableEmoji(imageView: ImageView) {
        if (!imageView.isEnabled) return
        imageView.isEnabled = false
        val cm = ColorMatrix()

        val cmRotate0 = ColorMatrix()
        cmRotate0.setRotate(0, 50f)
        cmRotate0.setRotate(1, 0f)
        cmRotate0.setRotate(2, 0f)

        val cmSat = ColorMatrix()
        // Saturation 0 turns colors to gray.
        cmSat.setSaturation(0f)

        val cmScale = ColorMatrix()
        // Brightens red, green and blue by 1.2 and leaves alpha unchanged.
        cmScale.setScale(1.2f, 1.2f, 1.2f, 1f)

        // postConcat applies the matrices in sequence: rotate, then desaturate, then scale.
        cm.postConcat(cmRotate0)
        cm.postConcat(cmSat)
        cm.postConcat(cmScale)

        imageView.colorFilter = ColorMatrixColorFilter(cm)
    }

    /**
     * Linear scan of the 8 VIP entries by id.
     */
    fun isVipEmoji(id: Long) = vipEmojiList.any { it.id == id }
}
