/*
 * Drives the bottom action bar of a user profile page. It shows a message button for friends, an
 * add-friend button for non-friends, or hides the whole bar. initData renders once from the
 * relation cached in UserInfoViewModel, and initObserver re-renders on every emission of the
 * friend-relation flow. Both paths go through dealWithUserRelation, which first stores the
 * relation in viewModel.relation so later initData calls reuse it. The click handlers read
 * viewModel.totalModel when tapped, not when the bar is rendered.
 */
package com.common.support.majlis.ui.user.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisUserinfoBottomFunBinding
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.utils.ext.observeWhenResumed
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabled
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

class UserInfoBottomFunView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved lazily so the core engine is first accessed when the flow is observed, not when the
     * view is constructed.
     */
    private val userEngine: UserEngine by lazy { MajlisCoreEngine.userEngine }
    private val friendEngine: FriendEngine by lazy { userEngine.childFriendEngine }
    /**
     * Inflating with this as the parent attaches the layout to this view, so binding.root and the
     * view itself share visibility changes.
     */
    private val binding = MajlisUserinfoBottomFunBinding.bind(
        View.inflate(context, R.layout.majlis_userinfo_bottom_fun, this)
    )

    init {
        binding.root.interceptClick()
        binding.tvMessage.setCommonBtnEnabled()
        binding.tvAddFriend.setCommonBtnEnabled()
    }

    fun initObserver(
        lifecycleOwner: LifecycleOwner,
        viewModel: UserInfoViewModel,
        myUserId: Long,
        source: String
    ) {
        // The local copy is the binding the observer lambda captures for each relation update.
        val binding = this.binding
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // Each emitted pair carries the target user id first and the relation second, as unpacked
        // in the call below.
        lifecycleOwner.observeWhenResumed(friendEngine.friendRelationFlow) {
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
            dealWithUserRelation(binding, myUserId, it.first, it.second, viewModel, source)
        }
    }

    private fun dealWithUserRelation(
        binding: MajlisUserinfoBottomFunBinding,
        myUserId: Long,
        targetUserId: Long,
        relation: UserRelationType,
        viewModel: UserInfoViewModel,
        source: String,
    ) {
        logD(UserInfoActivity.logTag) {
            s.d(byteArrayOf(), "") + myUserId + s.d(byteArrayOf(), "") + targetUserId +
                    s.d(byteArrayOf(), "") + relation
        }
        // Updates go through only when the target id equals the myUserId passed in; emissions for
        // any other id leave the bar as it is.
        if (myUserId != targetUserId) {
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
            return
        }
        val user = viewModel.totalModel?.userInfo
        // A deleted account overrides every relation and hides the bar. A null user or model skips
        // this check and the relation decides.
        if (user?.deletedType == UserDeletedType.DELETED) {
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
            initEmptyData(binding, viewModel)
            return
        }

        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") + relation }
        // Stored before rendering so a later initData call redraws from this latest relation.
        viewModel.relation = relation
        // Only FRIEND gets the message button, and NONE and REFUSE get the add-friend path; every
        // other relation hides the bar.
        when (relation) {
            UserRelationType.FRIEND -> {
                initFriendData(binding, viewModel)
            }

            UserRelationType.NONE, UserRelationType.REFUSE -> {
                initNotFriendData(binding, viewModel, source)
            }

            else -> {
                initEmptyData(binding, viewModel)
            }
        }
    }

    fun initData(viewModel: UserInfoViewModel, myUserId: Long, source: String) {
        val binding = this.binding

        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // Without a loaded model nothing is rendered and the bar keeps its current visibility.
        val user = viewModel.totalModel?.userInfo ?: return

        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        // The profile user's own id is passed as the target, so the id check in
        // dealWithUserRelation compares it with myUserId.
        dealWithUserRelation(binding, myUserId, user.id, viewModel.relation, viewModel, source)
    }

    /**
     * 所有的View统一设置成隐藏
     */
    private fun initEmptyData(
        binding: MajlisUserinfoBottomFunBinding,
        viewModel: UserInfoViewModel
    ) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        binding.tvAddFriend.gone()
        binding.tvMessage.gone()
        binding.root.gone()
    }

    private fun initFriendData(
        binding: MajlisUserinfoBottomFunBinding,
        viewModel: UserInfoViewModel
    ) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        binding.root.visible()
        binding.tvAddFriend.gone()
        binding.tvMessage.visible()
        // The handler is installed on every friend render and reads the model at tap time.
        binding.tvMessage.unifiedClick {
            val activity = context as Activity?
            if (activity == null) {
                logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
                return@unifiedClick
            }
            // With no user loaded the tap only logs and does nothing else.
            val user = viewModel.totalModel?.userInfo
            if (user != null) {
                // 判断如果上一个页面是 ChatDetailActivity 就不拉起了，直接关闭当前页
                if (MajlisUIInternal.previousTopActivity is ChatDetailActivity) {
                    activity.finish();
                } else {
                    // Opens a single-type conversation whose peer is the friend entity built from
                    // the profiled user.
                    ChatDetailActivity.start(
                        activity,
                        ChatConvType.SINGLE.value,
                        user.createFriendEntity()
                    )
                }
                return@unifiedClick
            }
            logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        }
    }

    private fun initNotFriendData(
        binding: MajlisUserinfoBottomFunBinding,
        viewModel: UserInfoViewModel,
        source: String
    ) {
        logD(UserInfoActivity.logTag) { s.d(byteArrayOf(), "") }
        binding.tvMessage.gone()

        // A missing model counts as not allowed to add.
        val canAddFriend = viewModel.totalModel?.canAddFriend ?: false
        // Example: canAddFriend true with a source equal to the compared value gives false, so the
        // bar is hidden even though adding is permitted.
        val showAddFriend =
            canAddFriend && source != s.d(byteArrayOf(), "")
        logD(UserInfoActivity.logTag) {
            s.d(byteArrayOf(), "") + canAddFriend + s.d(byteArrayOf(), "") + source
        }
        // The message button is already gone in this branch, so the bar is shown only when the
        // add-friend button will be.
        if (showAddFriend) {
            binding.root.visible()
        } else {
            binding.root.gone()
        }

        binding.tvAddFriend.invokeAfterVisible(showAddFriend) {
            it.unifiedClick {
                val activity = context as FragmentActivity?
                if (activity == null) {
                    return@unifiedClick
                }
                // A frozen wallet blocks the friend request and shows a tip dialog in its place.
                if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen()) {
                    FrozenBalanceDialogUtil.showTipDialog(activity)
                    return@unifiedClick
                }
                viewModel.addFriend()
            }
        }
    }
}
