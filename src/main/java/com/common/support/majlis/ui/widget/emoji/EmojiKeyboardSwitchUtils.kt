/*
 * Switches a chat input area between the soft keyboard and an emoji panel. A global-layout
 * listener on the activity's decor view measures how much of the window's bottom is covered and
 * keeps that as the keyboard height. It reports show and hide through EventCallback, and it closes
 * the emoji panel while the keyboard is up. toggle picks showEmoji or showKeyboard from the
 * button's tag, which showEmoji and hideEmoji keep in step with the button's icon. destroy must be
 * called to detach the listener.
 */
package com.common.support.majlis.ui.widget.emoji

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.catchException
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.removeSelfFromParent
import com.common.support.utils.widget.setHeight
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference

/**
 * An rvId of 0 skips the list scroll in showEmoji. With changHeight false, hideEmoji empties
 * emojiRootView but leaves its height as it was.
 */
class EmojiKeyboardSwitchUtils(
    private val activity: FragmentActivity,
    private val source: EmojiSource,
    private val ivEmojiKeyboard: ImageView,
    @DrawableRes
    private val emojiIconId: Int,
    @DrawableRes
    private val keyboardIconId: Int,
    private val etMessageInput: EditText,
    private val inputRootView: ConstraintLayout,
    private val emojiRootView: ConstraintLayout,
    @IdRes
    private val rvId: Int,
    private var needMarkView: Boolean = true,
    private val changHeight: Boolean = true,
    val callback: EventCallback,
) {


    private val logTag = ""
    /**
     * Built once and reused: each showEmoji detaches this panel and attaches it again, and every
     * emoji picked in it goes straight to callback.onSendEmoji.
     */
    private val emojiView: EmojiInputView =
        EmojiInputView(activity, activity.applicationContext, source).apply {
            setOnSendEmoji {
                callback.onSendEmoji(it)
            }
        }

    /**
     * Stays 0 until the listener first sees a keyboard; getEmojiHeight then falls back to the
     * panel's default height.
     */
    var keyboardHeight = 0
    var hasKeyboardHeight = false
    /**
     * Set true when showEmoji closes the keyboard and false by showKeyboard, then handed to
     * keyboardHide so the receiver can tell which path closed it.
     */
    var keyboardHideByToggle = false
    /**
     * The listener reads the panel root through this reference and does nothing once it is
     * cleared.
     */
    private val weakEmojiRootView: WeakReference<ConstraintLayout> = WeakReference(emojiRootView)

    val rect = Rect()
    var decorView: View? = null
    private var markView: View? = null

    private val globalListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            catchException {
                val rootView = weakEmojiRootView.get() ?: return@catchException
                val decorView = decorView ?: return@catchException
                rect.setEmpty()
                decorView.getWindowVisibleDisplayFrame(rect)
                // Height of the area covered at the bottom of the window, i.e. the soft keyboard
                val height = decorView.height - rect.bottom
                logD(logTag) { s.d(byteArrayOf(), "") + height }
                // KeyBoardUtil decides whether the covered height counts as a keyboard. For
                // example, a decor height of 2400 with a frame bottom of 1500 gives 900.
                if (KeyBoardUtil.isKeyBoardShowingByHeight(height)) {
                    logD(logTag) { s.d(byteArrayOf(), "") + height }
                    callback.keyboardShow(height)
                    keyboardHeight = height
                    hasKeyboardHeight = true
                    // A keyboard that opens while the panel still has children closes the panel.
                    if (rootView.childCount > 0) {
                        hideEmoji(rootView)
                    }
                } else {
                    logD(logTag) { s.d(byteArrayOf(), "") + hasKeyboardHeight }
                    // No hide is reported until a keyboard height has been recorded at least once.
                    if (hasKeyboardHeight) {
                        callback.keyboardHide(keyboardHideByToggle)
                    }
                }
            }
        }

    companion object {

        @JvmField
        val TAG_EMOJI: String = s.d(byteArrayOf(), "")
        @JvmField
        val TAG_KEYBOARD: String = s.d(byteArrayOf(), "")
    }

    init {
        // The cover view exists only when needMarkView is set, and a click on it closes the panel.
        if (needMarkView) {
            markView = View(activity).apply {
                unifiedClick {
                    hideEmoji(emojiRootView)
                }
            }
        }
        observerKeyboard()
    }

    private fun observerKeyboard() {
        decorView = activity.window.decorView
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
    }

    fun toggle() {
        // Any tag other than TAG_EMOJI, including one never set, takes the keyboard path.
        if (ivEmojiKeyboard.tag == TAG_EMOJI) {
            showEmoji()
        } else {
            showKeyboard()
        }
    }

    fun showKeyboard() {
        logD(logTag) {
            s.d(byteArrayOf(), "")
        }
        keyboardHideByToggle = false
        // The panel and cover are removed at once, and the keyboard is only forced open after the
        // delay.
        hideEmoji(emojiRootView)
        mainHandler.postDelayed({
            KeyBoardUtil.showKeyBoardInActivityForce(activity, etMessageInput)
        }, 150)
    }

    fun showEmoji() {
        logD(logTag) {
            s.d(byteArrayOf(), "")
        }
        keyboardHideByToggle = true
        ivEmojiKeyboard.tag = TAG_KEYBOARD
        ivEmojiKeyboard.setImageResource(keyboardIconId)
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, etMessageInput)

        // getEmojiHeight is read inside this delayed task, so the panel takes the keyboardHeight
        // last recorded by the listener.
        mainHandler.postDelayed({
            val decorView = activity.window.decorView as ViewGroup
            if (needMarkView) {
                markView?.let {
                    it.removeSelfFromParent()
                    // The cover fills the space above the panel and the input bar. For example,
                    // screen 2400 minus panel 900 minus input 150 gives a 1350 px tall cover.
                    decorView.addView(
                        markView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtils.getScreenHeight() - getEmojiHeight() - inputRootView.height
                        )
                    )
                }
            }
            emojiView.removeSelfFromParent()
            emojiRootView.addView(
                emojiView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getEmojiHeight()
                )
            )
            emojiRootView.setHeight(getEmojiHeight())
            emojiView.tryRefreshFragment()
            // With stackFromEnd the list goes to position 0, and otherwise to its last item; 20
            // items gives position 19. Other layout managers are left alone, and a missing view
            // ends the task.
            if (rvId != 0) {
                val rv = decorView.findViewById<RecyclerView>(rvId) ?: return@postDelayed
                val layoutManager = rv.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    if (layoutManager.stackFromEnd) {
                        rv.scrollToPosition(0)
                    } else {
                        rv.scrollToPosition(layoutManager.itemCount - 1)
                    }
                }
            }
        }, 200)
    }

    /**
     * The root comes in as a parameter, and the cover is removed first. When the root has no
     * children, the button's tag and icon are left unchanged.
     */
    fun hideEmoji(emojiRootView: ViewGroup) {
        logD(logTag) {
            s.d(byteArrayOf(), "")
        }
        if (needMarkView) {
            markView?.removeSelfFromParent()
        }

        if (emojiRootView.childCount == 0) {
            return
        }
        ivEmojiKeyboard.tag = TAG_EMOJI
        ivEmojiKeyboard.setImageResource(emojiIconId)
        if (changHeight) {
            emojiRootView.setHeight(0)
        }
        emojiRootView.removeAllViews()
    }

    private fun getEmojiHeight(): Int {
        // A keyboardHeight of 0 or below gives EmojiInputView's default, so 900 stays 900 and 0
        // becomes the default.
        return keyboardHeight.let { if (it <= 0) EmojiInputView.getDefaultHeight() else it }.apply {
            logD(logTag) {
                s.d(byteArrayOf(), "") + this
            }
        }
    }

    interface EventCallback {
        fun keyboardShow(height: Int)

        fun onSendEmoji(emojiModel: EmojiModel)
        fun keyboardHide(keyboardHideByToggle: Boolean)
    }

    /**
     * Only the layout listener is detached; delayed tasks already posted and views already added
     * are left in place.
     */
    fun destroy() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
    }
}
