/*
 * Shows and reuses a bottom dialog where a user picks an emoji to send on their room mic, laid out
 * as three ViewPager2 pages: default, member and VIP emoji. The view binding and its EmojiFragment
 * pages are built once, on the first showDialog call, and kept across dialogs, so each later show
 * refreshes the pages with the current VIP level, room member level and membership. Tapping an
 * emoji runs onSendEmoji, which tracks the click and sends it through the room's mic emoji engine.
 * The dismiss listener and destroy clear the stored dialog.
 */
package com.common.support.majlis.ui.room.micemoji

import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.EmojiType
import com.common.support.majlis.ui.databinding.MajlisDialogMicEmojiBinding
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.emoji.EmojiFragment
import com.common.support.majlis.ui.widget.emoji.EmojiSource
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.uikit.viewpage2.getVp2AllFragment
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class MicEmojiDialogManager(private val activity: FragmentActivity) {

    /**
     * Page positions match the order initView passes the page factories to bindAdapter: 0 default,
     * 1 member, 2 VIP.
     */
    private var indexDefault: Int = 0
    private val indexMember: Int = 1
    private val indexVip: Int = 2
    /**
     * Inflated once in initView and handed to every MicEmojiDialog this manager creates.
     */
    private lateinit var binding: MajlisDialogMicEmojiBinding
    private var dialog: MicEmojiDialog? = null

    /**
     * Does nothing when there is no room engine or no mic emoji engine; otherwise tracks the click
     * first, then sends the emoji id through activity.request, whose second block dismisses the
     * dialog.
     */
    private val onSendEmoji: (EmojiModel) -> Unit = { emojiModel ->
        MajlisCoreEngine.roomEngine?.childMicEmojiEngine?.let { emojiEngine ->
            MajlisCoreEngine.trackEventEngine.trackMicEmojiClickEvent(emojiModel.id)
            activity.request({
                emojiEngine.sendMicEmoji(emojiModel.id)
            }, {
                dialog?.dismissAllowingStateLossSafely()
            })
        }
    }

    /**
     * Returns the dialog already on screen instead of stacking a second one. Otherwise it builds
     * the view on first use, shows a new dialog, then pushes fresh levels into the existing pages,
     * because the fragments kept the values from when initView created them.
     */
    fun showDialog(): MicEmojiDialog {
        if (dialog?.isShowing == true) {
            return dialog!!
        }

        if (!::binding.isInitialized) {
            initView()
            initEvent()
        }
        val dialog = MicEmojiDialog(binding)
        dialog.show(activity.supportFragmentManager)
        // Clearing the stored dialog on dismiss is what lets the next call create a new one.
        dialog.setDismissListener(this::onDialogDismiss)

        val vipLevel = MajlisCoreEngine.userEngine.childVipEngine.vipLevel
        // Without a room engine the pages get member level 0 and are treated as non-members.
        val roomMemberLevel = MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.memberLevel ?: 0
        val inRoomMember = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember() ?: false
        for (emojiFragment in getVp2AllFragment<EmojiFragment>(activity.supportFragmentManager, binding.vpEmoji)) {
            emojiFragment.tryRefreshView(vipLevel = vipLevel, memberLevel = roomMemberLevel, isMember = inRoomMember)
        }

        this.dialog = dialog
        return dialog
    }

    private fun onDialogDismiss() {
        this.dialog = null
    }

    private fun initView() {
        val vipLevel = MajlisCoreEngine.userEngine.childVipEngine.vipLevel
        val roomMemberLevel = MajlisCoreEngine.roomEngine?.childUserEngine?.userInfo?.memberLevel ?: 0
        val inRoomMember = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomMember() ?: false

        binding = MajlisDialogMicEmojiBinding.inflate(activity.layoutInflater)
        // With three pages, a limit of 2 keeps the pages on either side of the current one alive,
        // so once created all three stay available to getVp2AllFragment for refresh and preview
        // checks.
        binding.vpEmoji.offscreenPageLimit = 2
        binding.vpEmoji.bindAdapter(activity,
            {
                EmojiFragment(
                    emojiType = EmojiType.DEFAULT,
                    emojiSource = EmojiSource.ROOM_MIC,
                    vipLevel = vipLevel,
                    memberLevel = roomMemberLevel,
                    isMember = inRoomMember,
                    onSend = onSendEmoji,
                )
            },
            {
                EmojiFragment(
                    emojiType = EmojiType.MEMBER,
                    emojiSource = EmojiSource.ROOM_MIC,
                    vipLevel = vipLevel,
                    memberLevel = roomMemberLevel,
                    isMember = inRoomMember,
                    onSend = onSendEmoji,
                )
            },
            {
                EmojiFragment(
                    emojiType = EmojiType.VIP,
                    emojiSource = EmojiSource.ROOM_MIC,
                    vipLevel = vipLevel,
                    memberLevel = roomMemberLevel,
                    isMember = inRoomMember,
                    onSend = onSendEmoji,
                )
            }
        )
    }

    private fun initEvent() {
        binding.vpEmoji.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            // Keeps exactly one tab background selected for the page shown, whether the change
            // came from a swipe or a tab click.
            override fun onPageSelectedTrigger(position: Int) {
                when (position) {
                    indexDefault  -> onSelectDefaultTab()
                    indexMember -> onSelectMemberTab()
                    indexVip -> onSelectVipTab()
                }
            }
        })
        binding.viewTabDefaultBg.unifiedClick {
            // Tab switches are ignored while any page is showing an emoji preview.
            if (isPreviewing()) return@unifiedClick
            binding.vpEmoji.currentItem = indexDefault
        }
        binding.viewTabMemberBg.unifiedClick {
            if (isPreviewing()) return@unifiedClick
            binding.vpEmoji.currentItem = indexMember
        }
        binding.viewTabRoyalBg.unifiedClick {
            if (isPreviewing()) return@unifiedClick
            binding.vpEmoji.currentItem = indexVip
        }
        binding.root.unifiedClick(0L, false, true) {
            dialog?.dismiss()
        }
    }

    private fun onSelectDefaultTab() {
        binding.viewTabDefaultBg.isSelected = true
        binding.viewTabMemberBg.isSelected = false
        binding.viewTabRoyalBg.isSelected = false
    }

    private fun onSelectMemberTab() {
        binding.viewTabDefaultBg.isSelected = false
        binding.viewTabMemberBg.isSelected = true
        binding.viewTabRoyalBg.isSelected = false
    }

    private fun onSelectVipTab() {
        binding.viewTabDefaultBg.isSelected = false
        binding.viewTabMemberBg.isSelected = false
        binding.viewTabRoyalBg.isSelected = true
    }

    /**
     * Dismisses allowing state loss so it can run during activity teardown, then drops the
     * reference.
     */
    fun destroy() {
        dialog?.dismissAllowingStateLossSafely()
        dialog = null
    }

    private fun isPreviewing(): Boolean {
        // Checks every EmojiFragment page found for the pager, not just the current one.
        val previewFragments = getVp2AllFragment<EmojiFragment>(activity.supportFragmentManager, binding.vpEmoji)
        return previewFragments.any { it.isPreviewing() }
    }
}
