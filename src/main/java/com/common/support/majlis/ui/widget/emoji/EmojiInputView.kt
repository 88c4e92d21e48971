/*
 * Shows an emoji input panel whose pages are EmojiFragment instances hosted in a ViewPager2. Room
 * messages get three pages (default, member, VIP) and other sources get two (default, VIP). Every
 * page reports sends through onSendEmojiInternal, which records a tracking event, briefly raises
 * an EmojiUtils notification for room messages, and then forwards the emoji to the callback set
 * with setOnSendEmoji. Tab backgrounds switch pages unless a fragment is previewing, page changes
 * update which tab is selected, and tryRefreshFragment pushes fresh VIP and membership values into
 * the existing pages.
 */
package com.common.support.majlis.ui.widget.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewEmojiInputBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.uikit.viewpage2.getVp2AllFragment
import com.common.support.utils.getDP
import com.common.support.utils.getMainHandler
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 *描述：表情输入面板
 */
class EmojiInputView @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private val context: Context, private val source: EmojiSource,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: MajlisViewEmojiInputBinding
    private val logTag = ""

    /**
     * Every fragment shares this one lambda. It reads onSendEmoji when an emoji is sent, not when
     * a fragment is built, so a callback set after construction is still used.
     */
    private val onSendEmojiInternal: (EmojiModel) -> Unit = { emoji ->
        MajlisCoreEngine.trackEventEngine.trackChatEmojiSendEvent(source.toTrackCommonScene(), emoji.id)
        if (source == EmojiSource.ROOM_MSG) {
            // For room messages the notification is switched on and then off 3000 ms later. The
            // delayed post goes to the main handler and is not cancelled when the view detaches.
            EmojiUtils.notifyEmoji(activity, true)
            getMainHandler().postDelayed({
                EmojiUtils.notifyEmoji(activity, false)
            }, 3000)

        }
        onSendEmoji?.invoke(emoji)
    }

    companion object {
        /**
         * 表情面板默认高度
         */
        private val defaultHeight = getDP(260)

        /**
         * The height is 260 dp, converted to pixels once when the companion object is initialised,
         * and is shared by all instances.
         */
        fun getDefaultHeight(): Int = defaultHeight

    }

    /**
     * 会员表情tab的下标
     */
    private val indexMember = 1

    /**
     * 贵族表情tab的下标
     */
    private val indexRoyal = if (source == EmojiSource.ROOM_MSG) 2 else 1

    /**
     * 默认表情tab的下标
     */
    private var indexDefault = 0

    /**
     * The layout must be inflated and bound before initView and initEvent, because both read views
     * through binding.
     */
    init {
        val view = inflate(context, R.layout.majlis_view_emoji_input, this)
        // Because a root is passed, inflate returns this view itself, so this line sets the
        // panel's own layout params to fill its parent.
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding = MajlisViewEmojiInputBinding.bind(view)
        initView()
        initEvent()
    }

    /**
     * The VIP level, member level and membership flag are read once here. Without a room engine
     * they fall back to 0 and false.
     */
    private fun initView() {
        binding.run {
            val value = MajlisCoreEngine.userEngine.childVipEngine.vipLevel
            val memberLevel = MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.memberLevel ?: 0
            val isMember = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember() ?: false

            // Page order must match the tab indexes. For room messages it is 0 default, 1 member,
            // 2 VIP. For chat it is 0 default, 1 VIP, which matches indexRoyal being 1 for that
            // source.
            if (source == EmojiSource.ROOM_MSG) {
                groupMember.visible()
                // A limit of 2 with three pages keeps every page alive next to the current one.
                // The chat branch uses 1 for its two pages for the same reason.
                vpEmoji.offscreenPageLimit = 2
                vpEmoji.bindAdapter(
                    activity,
                    {
                        EmojiFragment(
                            EmojiType.DEFAULT,
                            EmojiSource.ROOM_MSG,
                            value,
                            memberLevel,
                            isMember,
                            onSendEmojiInternal
                        )
                    },
                    {
                        EmojiFragment(
                            EmojiType.MEMBER,
                            EmojiSource.ROOM_MSG,
                            value,
                            memberLevel,
                            isMember,
                            onSendEmojiInternal
                        )
                    },
                    {
                        EmojiFragment(
                            EmojiType.VIP,
                            EmojiSource.ROOM_MSG,
                            value,
                            memberLevel,
                            isMember,
                            onSendEmojiInternal
                        )
                    }
                )
            } else {
                // Hiding this group removes the member tab from view for non-room sources.
                groupMember.gone()
                vpEmoji.offscreenPageLimit = 1
                vpEmoji.bindAdapter(
                    activity,
                    {
                        EmojiFragment(
                            EmojiType.DEFAULT,
                            EmojiSource.CHAT_MSG,
                            value,
                            memberLevel,
                            isMember,
                            onSendEmojiInternal
                        )
                    },
                    {
                        EmojiFragment(
                            EmojiType.VIP,
                            EmojiSource.CHAT_MSG,
                            value,
                            memberLevel,
                            isMember,
                            onSendEmojiInternal
                        )
                    },
                )
            }

        }

    }

    /**
     * 基本信息发生变换，动态刷新fragment显示
     */
    fun tryRefreshFragment() {
        // These are the same three values initView uses, with the same fallbacks. Only the
        // fragments returned by getVp2AllFragment receive the refresh.
        val value = MajlisCoreEngine.userEngine.childVipEngine.vipLevel
        val memberLevel = MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.memberLevel ?: 0
        val isMember = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember() ?: false
        getVp2AllFragment<EmojiFragment>(activity.supportFragmentManager, binding.vpEmoji).forEach {
            (it as EmojiFragment).tryRefreshView(value, memberLevel, isMember)
        }
    }

    private fun initEvent() {
        binding.run {
            // While any fragment is previewing, tab clicks are ignored so the page cannot change
            // under the preview.
            viewTabDefaultBg.unifiedClick {
                if (isPreviewing()) return@unifiedClick
                vpEmoji.currentItem = indexDefault
            }
            viewTabMemberBg.unifiedClick {
                if (isPreviewing()) return@unifiedClick
                vpEmoji.currentItem = indexMember
            }
            viewTabRoyalBg.unifiedClick {
                if (isPreviewing()) return@unifiedClick
                vpEmoji.currentItem = indexRoyal
            }
            vpEmoji.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                // The order of branches matters. In chat, position 1 equals both indexMember and
                // indexRoyal. The source check skips the member branch, so position 1 selects the
                // royal tab. In a room, position 1 selects the member tab and position 2 selects
                // the royal tab.
                override fun onPageSelectedTrigger(position: Int) {
                    when {
                        position == indexDefault -> onSelectDefaultTab()
                        source == EmojiSource.ROOM_MSG && position == indexMember ->
                            onSelectMemberTab()

                        position == indexRoyal -> onSelectRoyalTab()
                    }
                }

            })
        }
    }

    /**
     * Each of the three onSelect methods marks exactly one tab background as selected and clears
     * the other two.
     */
    private fun onSelectDefaultTab() {
        binding.run {
            viewTabDefaultBg.isSelected = true
            viewTabMemberBg.isSelected = false
            viewTabRoyalBg.isSelected = false
        }
    }

    private fun onSelectMemberTab() {
        binding.run {
            viewTabDefaultBg.isSelected = false
            viewTabMemberBg.isSelected = true
            viewTabRoyalBg.isSelected = false
        }
    }

    private fun onSelectRoyalTab() {
        binding.run {
            viewTabDefaultBg.isSelected = false
            viewTabMemberBg.isSelected = false
            viewTabRoyalBg.isSelected = true
        }
    }

    /**
     * 发送表情
     */
    private var onSendEmoji: ((EmojiModel) -> Unit)? = null

    /**
     * Only one listener is kept, and a new call replaces it. Call this after construction: the
     * field's null initializer runs after the init block, so a value assigned during init would be
     * overwritten.
     */
    fun setOnSendEmoji(onSend: (EmojiModel) -> Unit) {
        onSendEmoji = onSend
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pager is handed to EmojiUtils while attached and removed on detach, so the two calls
        // are always paired.
        EmojiUtils.setAdapter(binding.vpEmoji)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EmojiUtils.removeAdapter()
    }

    /**
     * 是否在预览中
     */
    private fun isPreviewing(): Boolean {
        // Returns true at the first previewing fragment it finds. It returns false when no
        // fragment is previewing or when no fragments are returned.
        getVp2AllFragment<EmojiFragment>(activity.supportFragmentManager, binding.vpEmoji).forEach {
            if ((it as EmojiFragment).isPreviewing()) {
                return true
            }
        }
        return false
    }

}
