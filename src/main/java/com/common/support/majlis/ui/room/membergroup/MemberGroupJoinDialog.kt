/*
 * A bottom dialog that lets the user join the current room's member group. It shows the room
 * avatar, name, member count, a fixed list of privileges and a join button priced by the room's
 * dues. When the view is created it checks that a room exists, reads the dues, then builds the
 * views, wires clicks and starts observing room changes, in that order. The dues field is shared:
 * room change events and a profile refetch overwrite it, and a click sends its current value with
 * the join request. Success and failure are reported through the two optional constructor
 * callbacks.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.JoinRoomFromType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupJoinBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.VerticalImageSpan
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.ToastUtils
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

/**
 * 加入会员团
 */
internal class MemberGroupJoinDialog(
    private val from: JoinRoomFromType,
    private val onJoinSuccess: (() -> Unit)? = null,
    private val onJoinFail: ((MemberGroupJoinDialog, code: Int, message: String) -> Unit)? = null
) : BaseBottomAnimDialogFragment<MajlisDialogMemberGroupJoinBinding>() {

    /**
     * Joining fee read from the room info. A value of zero or less makes the button show the free
     * label. refreshJoinView reads it, and sendJoinMemberRequest receives it as an argument.
     */
    private var dues = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no active room the dialog closes before any binding is touched.
        if (!MajlisCoreEngine.isRoomExists()) {
            dismissAllowingStateLossSafely()
            return
        }
        // If the room engine is null, the view is left unfilled and the dialog is not dismissed.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        val roomInfo = roomEngine.roomInfo
        // This must be set before initView, because refreshJoinView reads it to build the button
        // label.
        dues = roomInfo.dues
        initView()
        initEvent()
        initObserve()
    }

    private fun initView() {
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        val roomInfo = roomEngine.roomInfo
        binding.run {
            titlebar.setTitleBarName(string(R.string.majlis_401303))
            ImageUtil.setRoomAvatar(ivImage, roomInfo.imageUrl)
            tvName.text = activity?.getString(R.string.majlis_401301, roomInfo.name)?.formatBidiText()
            // This is the initial count from the member engine; MEMBER_NUM events from initObserve
            // replace it later.
            tvCount.text = activity?.getString(R.string.majlis_401306, roomEngine.childMemberEngine.memberCount.toString())
            refreshJoinView()
            gv.adapter = MemberGroupJoinAdapter().also {
                it.submitList(
                    listOf(
                        MemberGroupJoinAdapter.Item(
                            R.drawable.majlis_ic_room_member_group_privilege_medal,
                            R.string.majlis_401308
                        ),
                        MemberGroupJoinAdapter.Item(
                            R.drawable.majlis_ic_room_member_group_privilege_mic,
                            R.string.majlis_401309
                        ),
                        MemberGroupJoinAdapter.Item(
                            R.drawable.majlis_ic_room_member_group_privilege_emoji,
                            R.string.majlis_401310
                        ),
                        MemberGroupJoinAdapter.Item(
                            R.drawable.majlis_ic_room_member_group_privilege_track,
                            R.string.majlis_401311,
                            true
                        ),
                        MemberGroupJoinAdapter.Item(
                            R.drawable.majlis_ic_room_member_group_privilege_gift,
                            R.string.majlis_401312
                        )
                    )
                )
            }
        }
    }

    /**
     * When dues are positive the label is the base text, a diamond image and the amount, for
     * example dues 100 gives text, icon, "100". Otherwise it is the plain free text. It runs again
     * whenever dues change.
     */
    fun refreshJoinView() {
        binding.run {
            if (dues > 0) {
                // 房间设有入会费用
                val span = SpannableStringBuilder()
                    .append(string(R.string.majlis_401304))
                    .append(s.d(byteArrayOf(), ""))

                // If no diamond bitmap is returned, the icon and its space are skipped but the
                // amount is still appended.
                ImageUtil.getDiamondBitmap(binding.root.context, 18.getDP())?.let {
                    span.append(" ")
                    val imageSpan = VerticalImageSpan(binding.root.context, it)
                    // The range length-1 to length covers only the space just appended, so the
                    // image is drawn in place of that one character.
                    span.setSpan(imageSpan, span.length - 1, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                span.append(dues.toString())
                span.append(s.d(byteArrayOf(), ""))

                // The builder is copied into an immutable SpannedString before it is assigned.
                tvJoin.text = SpannedString(span)
            } else {
                // 房间不收取入会费用
                tvJoin.text = string(R.string.majlis_401302)
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    private fun initEvent() {
        binding.run {
            titlebar.onCloseListener = {
                dismissAllowingStateLossSafely()
            }

            tvJoin.unifiedClick {
                // This passes the dues value held at click time. A later change from the flow does
                // not alter a request that is already in flight.
                sendJoinMemberRequest(dues)
            }
        }
    }

    private fun initObserve() {
        // Collection is bound to the view lifecycle, so it stops when the dialog's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val roomEngine = MajlisCoreEngine.roomEngine ?: return@launch
            roomEngine.roomInfoChangeFlow().collect {
                // One event can carry several change types. Each is checked on its own, so the
                // count and the fee can update together.
                if (it.changeType.contains(RoomInfoChangeType.MEMBER_NUM)) {
                    binding.tvCount.text = getString(R.string.majlis_401306, it.memberNum.toString())
                }
                if (it.changeType.contains(RoomInfoChangeType.DUES)) {
                    dues = it.dues
                    refreshJoinView()
                }
            }
        }
    }

    private fun sendJoinMemberRequest(dues: Int) {
        MajlisCoreEngine.roomEngine?.childRoleEngine?.let {
            Request<Unit>(lifecycleScope)
                .onSuccess {
                    MajlisCoreEngine.trackEventEngine.trackJoinRoomClickEvent(from)
                    ToastUtils.safeShowToast(getString(R.string.majlis_room_welcome_member))
                    dismissAllowingStateLossSafely()
                    onJoinSuccess?.invoke()
                    // The balance is refreshed only for a paid join. The check uses the dues that
                    // were sent, not the current field.
                    if (dues > 0) {
                        MajlisCoreEngine.userEngine.childWalletEngine.updateDiamondBalance()
                    }
                }
                .onFailureWithIntercept { code, message ->
                    onJoinFail?.invoke(this@MemberGroupJoinDialog, code, message)
                    // Codes handled here return true from the lambda. Any other path returns
                    // false, which leaves further handling to Request.
                    when (code) {
                        301206 -> {
                            showQuickRechargeDialog()
                            return@onFailureWithIntercept true
                        }

                        // The dialog stays open, refetches the room profile so the label shows the
                        // new fee, and shows a toast.
                        301194 -> {
                            refreshDues()
                            toastRes(R.string.majlis_join_member_fail_dues_change)
                            return@onFailureWithIntercept true
                        }

                        else -> {
                            // Any other code closes the dialog. Code 301034 reaches this branch
                            // too, so its toast below appears after dismissal.
                            dismissAllowingStateLossSafely()
                        }
                    }
                    if (code == 301034) {
                        ToastUtils.safeShowToast(string(R.string.majlis_room_member_number_limit))
                        return@onFailureWithIntercept true
                    }

                    return@onFailureWithIntercept false
                }
                .send {
                    it.joinMember(dues)
                }
        }
    }

    /**
     * This creates a profile engine and requests the room info, then stores the returned dues and
     * redraws the label. No failure handler is set, so dues stay unchanged if the request fails.
     */
    private fun refreshDues() {
        val engine = MajlisCoreEngine.roomEngine?.createChildProfileEngine() ?: return
        Request<RoomProfileModel>(lifecycleScope)
            .onSuccess {
                dues = it.dues
                refreshJoinView()
            }
            .send { engine.requestRoomInfo() }
    }

    private fun showQuickRechargeDialog() {
        val activity = activity ?: return
        // The amount still needed is dues minus the current diamond balance. For example, dues 500
        // with a balance of 120 gives 380. A free room passes 0.
        val need = if (dues > 0) {
            dues - MajlisCoreEngine.userEngine.childWalletEngine.diamondBalance
        } else {
            0L
        }
        QuickRechargeDialog(activity, need).show(activity)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogMemberGroupJoinBinding {
        // attachToRoot is false, so the inflated view is not added to the container here.
        return MajlisDialogMemberGroupJoinBinding.inflate(inflater, container, false)
    }

    override fun openBlurEffect(): BlurModel {
        // The blur uses the common dialog background with a 45 dp radius.
        return BlurModel(
            foreResId = R.drawable.majlis_ic_room_dialog_common_bg,
            radius = 45.getDP()
        )
    }
}
