/*
 * Shows the user's incoming friend applications and lets them accept or reject the pending ones.
 * The list is fetched again on every resume and bound by the adapter: pending rows show accept and
 * reject buttons, and handled rows show a status label. Accept and reject go through
 * friendEngine.handleFriendApply. On success, or on some failure codes, the matching rows get a
 * new status in place through updateFriendApplyStatus. A relation becoming FRIEND on
 * friendRelationFlow also marks that user's rows as accepted.
 */
package com.common.support.majlis.ui.friend

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisActivityFriendApplyBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemFriendApplyBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class FriendApplyActivity : BaseActivity() {

    /**
     * Assigned in onCreateSafely; any use before that throws because the property is still
     * uninitialised.
     */
    private lateinit var binding: MajlisActivityFriendApplyBinding
    private val userEngine: UserEngine by lazy { MajlisCoreEngine.getUserEngine() }
    private val friendEngine: FriendEngine by lazy { userEngine.childFriendEngine }
    private val chatEngine: ChatEngine by lazy { userEngine.childChatEngine }
    /**
     * The Lazy object is kept as its own field so onDestroySafely can call isInitialized and avoid
     * building a TipViewManager just to destroy it. Tapping the network-error tip calls
     * requestApplyList again as a retry.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            setRootGravity(Gravity.CENTER)
            buildHsionBar()
            setTipViewClickListener { type ->
                // 点击请求失败提示后重新请求
                if (type == INetErrorConfig.NET_ERROR_CONFIG) {
                    requestApplyList()
                }
            }
        }
    }
    private val tipViewManager by tipViewManagerDelegate
    /**
     * Each row shows the applicant's avatar, name, sex, time and marks. The status then decides
     * whether the row shows buttons or a label.
     */
    private val adapter = CommonAdapter<FriendApplyData, MajlisRecyclerItemFriendApplyBinding>(
        onCreateViewBinding = { parent, _ ->
            MajlisRecyclerItemFriendApplyBinding.inflate(
                LayoutInflater.from(this@FriendApplyActivity),
                parent,
                false
            )
        },
        onBindViewHolder = { holder, item, pos ->
            val binding = holder.itemBinding
            ImageUtil.setUserAvatar(binding.ivAvatar, item.targetUser.avatarUrl)
            binding.tvName.text = item.targetUser.name
            binding.ivSex.setImageResource(ImageUtil.getSexRes(item.targetUser.sex))
            binding.tvTime.text = MajlisDateUtils.chatTimeByYear(item.updateTimeMillis)
            binding.llMark.apply {
                init(3.getDP())
                addCountryView(CountryInfoUtil.getCountryId(item.targetUser.countryId), scale = 0.875F)
                addVipIconLevelView(item.targetUser.vipLevel, 20F.getDP())
            }
            when (item.status) {
                FriendApplyStatusType.PENDING -> {
                    // 待处理
                    showPendingView(binding, pos, item)
                }

                FriendApplyStatusType.ACCEPT -> {
                    // 已添加
                    showHandledView(binding, item, getString(R.string.majlis_friend_apply_added))
                }

                FriendApplyStatusType.REJECT -> {
                    // 拒绝添加
                    showHandledView(binding, item, getString(R.string.majlis_friend_apply_declined))
                }

                FriendApplyStatusType.EXPIRED -> {
                    // 已过期
                    showHandledView(binding, item, getString(R.string.majlis_friend_apply_expired))
                }

                else -> {
                    // Any other status hides the label and both buttons, so a recycled row keeps
                    // no controls left from an earlier item.
                    binding.tvStatus.gone()
                    binding.llAccept.gone()
                    binding.tvReject.gone()
                }
            }
        },
        onItemClick = { _, item, _ ->
            if (item.status != FriendApplyStatusType.PENDING) {
                // 显示好友信息
                showUserInfo(item)
            }
        }
    )

    /**
     * Shows the given label in place of the buttons. Non-pending rows also open the profile on a
     * row click, so the avatar click leads to the same page.
     */
    private fun showHandledView(
        binding: MajlisRecyclerItemFriendApplyBinding,
        item: FriendApplyData,
        str: String
    ) {
        binding.tvStatus.visible()
        binding.llAccept.gone()
        binding.tvReject.gone()
        binding.tvStatus.text = str
        binding.ivAvatar.unifiedClick {
            showUserInfo(item)
        }
    }

    /**
     * Row clicks are ignored for pending items, so the avatar listener set here is the only way to
     * open the profile from such a row.
     */
    private fun showPendingView(
        binding: MajlisRecyclerItemFriendApplyBinding,
        pos: Int,
        item: FriendApplyData
    ) {
        binding.tvStatus.gone()
        binding.llAccept.visible()
        binding.tvReject.visible()
        binding.tvAccept.unifiedClick {
            // If the wallet is frozen, only the tip dialog is shown and no handle request is sent;
            // the reject button below applies the same check.
            if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen()) {
                FrozenBalanceDialogUtil.showTipDialog(this@FriendApplyActivity)
            } else {
                requestHandleApply(item, FriendApplyStatusType.ACCEPT)
            }
        }
        binding.tvReject.unifiedClick {
            if (MajlisCoreEngine.getUserEngine().childWalletEngine.isFrozen()) {
                FrozenBalanceDialogUtil.showTipDialog(this@FriendApplyActivity)
            } else {
                requestHandleApply(item, FriendApplyStatusType.REJECT)
            }
        }
        binding.ivAvatar.unifiedClick {
            showUserInfo(item)
        }
    }

    private fun showUserInfo(item: FriendApplyData) {
        UserInfoActivity.start(this, item.targetUser.id)
    }


    /**
     * The binding must be inflated and set before initView and initObserve, because both read it.
     */
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivityFriendApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_chat_msg_apply)
        initView()
        initObserve()
    }

    /**
     * Reloading on every resume picks up changes made elsewhere, for example after coming back
     * from UserInfoActivity.
     */
    override fun onResume() {
        super.onResume()
        requestApplyList()
    }

    private fun initView() {
        binding.rvApply.disableAllAnimation()
        binding.rvApply.layoutManager = LinearLayoutManager(this)
        binding.rvApply.adapter = adapter

    }

    private fun initObserve() {
        // Each emission is a pair whose first value is used as the target user id and whose second
        // is a relation type. Only FRIEND relations change rows. The update is posted to the UI
        // thread because it calls notifyItemChanged.
        observe(friendEngine.friendRelationFlow) {
            if (it.second == UserRelationType.FRIEND) {
                runOnUiThread {
                    updateFriendApplyStatus(FriendApplyStatusType.ACCEPT, it.first)
                }
            }
        }
    }

    /**
     * 刷新好友申请状态
     */
    private fun updateFriendApplyStatus(
        friendApplyStatusType: FriendApplyStatusType,
        targetUserId: Long
    ) {
        // Every row whose target user matches is updated, not just the first. The status is
        // changed on the item object itself, and then only that position is redrawn.
        adapter.getData().forEachIndexed { index, item ->
            if (item.targetUser.id == targetUserId) {
                item.status = friendApplyStatusType
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 好友申请列表
     */
    fun requestApplyList() {
        // The loading view is shown only when no rows are shown yet, so a refresh on resume does
        // not cover a list that is already visible.
        if (adapter.itemCount == 0) {
            showLoadingUnderHsionBar(binding.root)
        }

        request({
            friendEngine.getFriendApplyList()
        }, {
            // The same empty-adapter check is used as when the loading view was shown. It runs
            // before the new data is set, so it matches the earlier call.
            if (adapter.itemCount == 0) {
                dismissLoading(binding.root)
            }
            if (it.isNullOrEmpty()) {
                // 空列表提示
                tipViewManager.showTipView(INoDataConfig.FRIEND_APPLY_LIST_EMPTY)
                binding.rvApply.gone()
            } else {
                tipViewManager.hideTipView()
                binding.rvApply.visible()
                // Each returned model is wrapped in FriendApplyData, and the wrapped list replaces
                // the adapter's data as a whole.
                adapter.setDataAndNotify(it.map { data ->
                    FriendApplyData(data)
                })
            }
        }, { code, msg ->
            if (adapter.itemCount == 0) {
                dismissLoading(binding.root)
            }
            // 请求失败提示
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
            // After the retry tip is shown, the shared failure handling also receives the code and
            // message.
            commonOnFailAction(code, msg)
        })
    }

    /**
     * 同意或拒绝好友申请
     */
    private fun requestHandleApply(
        item: FriendApplyData,
        handleType: FriendApplyStatusType
    ) {
        // The request is tied to lifecycleScope. The call returns no body, so success is handled
        // through onSuccessWithDataNull.
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                // The row is updated locally rather than by fetching the list again. After that, a
                // toast is shown, and on accept a message is sent to the applicant.
                updateFriendApplyStatus(handleType, item.targetUser.id)
                when (handleType) {
                    FriendApplyStatusType.ACCEPT -> {
                        R.string.majlis_friend_apply_accepted_tip.toastRes()
                        // 发一条信息告诉对方，加好友请求被同意了
                        chatEngine.sendFriendRequestAgreeMsgForSender(
                            FriendModel(
                                data = item.targetUser
                            )
                        )
                    }

                    FriendApplyStatusType.REJECT -> {
                        R.string.majlis_friend_apply_declined_tip.toastRes()
                    }

                    else -> {

                    }
                }

            }
            .onFailure { code, msg ->
                if (code == 310019) {
                    // 310019加好友申请已接受
                    updateFriendApplyStatus(FriendApplyStatusType.ACCEPT, item.targetUser.id)
                } else if (code == 310037) {
                    // 310037加好友申请已过期
                    updateFriendApplyStatus(FriendApplyStatusType.EXPIRED, item.targetUser.id)
                } else if (code == 310713) {
                    // For this code, the whole list is fetched again instead of one row being
                    // changed.
                    requestApplyList()
                }
            }
            .send {
                // Sends the application id, the applicant's id and the chosen ACCEPT or REJECT
                // type.
                friendEngine.handleFriendApply(
                    item.applyId,
                    item.targetUser.id,
                    handleType
                )
            }
    }

    /**
     * The tip manager is released only if something used it, which keeps the lazy delegate from
     * being started here.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }
}
