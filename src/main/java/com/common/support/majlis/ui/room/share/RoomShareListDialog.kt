/*
 * Shows a bottom dialog for sharing the current room with chosen users. A ViewPager2 holds two
 * RoomShareUserListFragment pages, at index 0 and index 1. Each page reports selection changes
 * through the invited listener, which keeps the shared users set up to date and refreshes the
 * invite button's label and state. Switching pages empties that set and clears the selections. The
 * invite button opens RoomShareDialog to collect a message, then this dialog closes and hands the
 * set and the message to the callback, which show builds to send a room share message through the
 * chat engine.
 */
package com.common.support.majlis.ui.room.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareListBinding
import com.common.support.majlis.ui.utils.ext.sendMsgFailAction
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabledNonCustomized
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledNonCustomized
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.uikit.viewpage2.getVp2Fragment
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomShareListDialog() : BaseRoomScreenBottomDialogFragment<MajlisDialogRoomShareListBinding>() {
    /**
     * Only the secondary constructor sets this, so an instance made with the no-argument
     * constructor leaves it unset, and isInitialized reports that.
     */
    private lateinit var shareRoomCallback: (HashSet<RoomShareUserBean>, String) -> Unit
    /**
     * This set is shared by the invited listener, the page-change callback and the invite click.
     * The callback receives this same instance, so duplicate users collapse according to
     * RoomShareUserBean equality.
     */
    private val users = hashSetOf<RoomShareUserBean>()

    companion object {

        fun show(activity: FragmentActivity) {
            val dialog = RoomShareListDialog{ users, msg ->
                val ce = MajlisCoreEngine.getRoomEngine() ?: return@RoomShareListDialog
                val ue = MajlisCoreEngine.getUserEngine().getChildChatEngine()
                val userInfo = users.map { FriendModel(it) }
                // The conversation is set up for the target users before the message is sent.
                ue.setConvId(activity, ChatConvType.SINGLE, null, userInfo)
                val info = ce.roomInfo
                // The message carries the room's image, name, showId and roomId, plus the current
                // user's id. Success shows a toast, and failure passes the error code and message
                // to sendMsgFailAction.
                ue.sendRoomShareMsg(
                    userInfo,
                    RoomShareMessageBean(
                        msg,
                        info.imageUrl,
                        info.name,
                        info.showId,
                        info.roomId,
                        ce.childUserEngine.userInfo.id
                    ),
                    successClick = {
                        ToastUtils.safeShowToast(
                            activity.getString(
                                R.string.majlis_share_send_success
                            )
                        )
                    },
                    failClick = {
                        sendMsgFailAction(it.code, it.message, activity)
                    }
                )
            }
            dialog.show(activity.supportFragmentManager)
        }
    }

    /**
     * isShow controls only visibility; the button is given the disabled style in both branches.
     */
    private fun showDisabledInvitedBtn(isShow: Boolean) {
        if (isShow) binding.tvShareInvited.visible() else binding.tvShareInvited.gone()
        binding.tvShareInvited.setCommonBtnDisabledNonCustomized()
    }

    /**
     * The dialog works fully only through this constructor, because the listener below needs the
     * callback to be set.
     */
    constructor(shareRoomCallback: (HashSet<RoomShareUserBean>, String) -> Unit) : this() {
        this.shareRoomCallback = shareRoomCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * This reports whether the share callback was supplied, which only happens through the
     * secondary constructor.
     */
    override fun isInitialized() = ::shareRoomCallback.isInitialized

    private fun initView() {
        val binding = binding
        binding.vpShareUser.bindAdapter(this, {
            RoomShareUserListFragment.newInstance(0).apply {
                setInvitedListener(invited)
                // The no-data flag is inverted, so a true report hides the invite button and a
                // false report shows it disabled.
                setNoDataListener { showDisabledInvitedBtn(!it) }
            }
        }, {
            RoomShareUserListFragment.newInstance(1).apply {
                setInvitedListener(invited)
                setNoDataListener { showDisabledInvitedBtn(!it) }
            }
        })
        binding.vpShareUser.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                // Selections do not carry over between pages. For example, picking two recent
                // users and then switching to the other page empties the set, and the button goes
                // back to its plain, disabled label.
                users.clear()
                when (val adapter = (binding.vpShareUser.getVp2Fragment(childFragmentManager, position) as? RoomShareUserListFragment)?.shareAdapter) {
                    is RoomShareRecentlyUserListAdapter -> {
                        // Snapshot entries can be null, hence the safe call. Every selected flag
                        // is cleared before a full rebind, so no checkmarks remain.
                        val list = adapter.snapshot()
                        showDisabledInvitedBtn(!list.isEmpty())
                        list.forEach {
                            it?.selected = false
                        }
                        adapter.notifyDataSetChanged()
                    }

                    is RoomShareFriendUserListAdapter -> {
                        // The friend page decides visibility from its item count and resets its
                        // own data instead of clearing flags here.
                        showDisabledInvitedBtn(adapter.itemCount > 0)
                        adapter.resetData()
                    }
                }
                binding.tvShareInvited.text =
                    requireContext().getString(R.string.majlis_share_invite)
                // Disabling matches the set that was just emptied; a later selection enables the
                // button again.
                binding.tvShareInvited.isEnabled = false
                if (position == 0) {
                    binding.tvShareRecentlyTitle.setTextColor(color(R.color.majlis_room_title_select))
                    binding.tvShareFriendTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    binding.tvShareRecentlyTitleBg.visible()
                    binding.tvShareFriendTitleBg.gone()
                } else {
                    binding.tvShareRecentlyTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                    binding.tvShareFriendTitle.setTextColor(color(R.color.majlis_room_title_select))
                    binding.tvShareRecentlyTitleBg.gone()
                    binding.tvShareFriendTitleBg.visible()
                }
            }
        })
        binding.tvShareRecentlyTitle.unifiedClick {
            binding.vpShareUser.currentItem = 0
        }
        binding.tvShareFriendTitle.unifiedClick {
            binding.vpShareUser.currentItem = 1
        }
        binding.ivClose.unifiedClick {
            dismissAllowingStateLossSafely()
        }
        binding.tvShareInvited.unifiedClick {
            // This dialog is dismissed before the callback runs, and the callback still receives
            // the same users set.
            RoomShareDialog { msg ->
                dismissAllowingStateLossSafely()
                shareRoomCallback.invoke(users, msg)
            }.show(parentFragmentManager)
        }
    }

    // Tracks the selected users and updates the invite button accordingly
    private val invited: (RoomShareUserBean) -> Unit = {
        if (it.selected) users.add(it) else users.remove(it)
        if (users.size > 0) {
            binding.tvShareInvited.text = requireContext().getString(
                R.string.majlis_share_invite_user,
                users.size.toString()
            )
            binding.tvShareInvited.setCommonBtnEnabledNonCustomized()
        } else {
            binding.tvShareInvited.text = requireContext().getString(R.string.majlis_share_invite)
            binding.tvShareInvited.setCommonBtnDisabledNonCustomized()
        }
    }

    /**
     * The binding is inflated without attaching it to the container; the base class handles the
     * attach.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MajlisDialogRoomShareListBinding.inflate(inflater, container, false)
}
