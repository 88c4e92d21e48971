/*
 * Shows the current room's online users in a bottom dialog as a paged list with pull-to-refresh
 * and load-more. Setup wires the list and refresh layout, then calls refresh(), which replaces all
 * rows with the first page from the online engine; loadNextPage() appends later pages and leaves
 * out ids already shown. The title is a coloured label followed by the online count, set from the
 * first count emission and again after each successful load. Flow observers rebind rows when the
 * member group name changes, close the dialog on a room-at-user event, and track login and logout
 * ids in leaveRoomUserList.
 */
package com.common.support.majlis.ui.room.online

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.membergroup.MemberGroupEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.DialogOnlineUserBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemOnlineUserDetialBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.DP
import com.common.support.utils.catchException
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import kotlinx.coroutines.flow.take

class OnlineUserDialog : BaseRoomScreenBottomDialogFragment<DialogOnlineUserBinding>() {
    /**
     * Resolved lazily on first access, so the engine is only looked up once setup runs or a row is
     * bound.
     */
    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val onlineEngine: OnlineEngine by lazy { roomEngine.childOnlineEngine }
    private val memberGroupEngine: MemberGroupEngine by lazy { roomEngine.childMemberGroupEngine }
    private val userAdapter =
        CommonAdapter<RoomUserBean, MajlisRecyclerItemOnlineUserDetialBinding>(
            onCreateViewBinding = { parent, position ->
                MajlisRecyclerItemOnlineUserDetialBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                )
            },
            onBindViewHolder = { holder, data, position ->
                val itemBinding = holder.itemBinding
                itemBinding.ivAvatarFrame.setFrame(data.avatarFrameInfo)
                ImageUtil.setUserAvatar(itemBinding.ivAvatar, data.avatarUrl)
                itemBinding.tvName.text = data.nickname
                itemBinding.llMarkTop.run {
                    init()
                    addSexView(data.sex)
                    addLevelView(data.level)
                    addOfficialView(data.isOfficial)
                }
                itemBinding.llMarkBottom.run {
                    init()
                    if (data.isOnMic) addOnMicView(16.DP, 20.DP)
                    if (data.isForbidden) addForbiddenView(16.DP)
                    // The member group name is read from roomInfo at bind time, which is why a
                    // group-name change only needs notifyDataSetChanged to refresh every row.
                    addMemberLevelView(data, roomEngine.roomInfo.memberGroupName)
                    addContributeRankingView(data.dailyContributeRanking, data.weeklyContributeRanking)
                    addVipIconLevelView(data.vipLevel, 20f.DP)
                    addPremiumIdView(data.uniqueIdLevelType, 22.DP, 22.DP)
                    addMedalView(data.userMedal, 0.75f, 0.7692307692f, 1.DP)
                }
                itemBinding.llMarkBottom.visibility = if (itemBinding.llMarkBottom.childCount > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                val role = ImageUtil.getUserRoleTypeRes(data.roomRole)
                itemBinding.ivRole.visibility = if (role > 0) {
                    View.VISIBLE
                } else View.GONE
                itemBinding.ivRole.setImageResource(role)

                itemBinding.ivRole.rotationYRtlIf180Else0()

            },
            onItemClick = { view, data, position ->
                activity?.let {
                    // Opens the business card for the tapped user, passing dismiss() as the
                    // callback so this dialog can be closed from there.
                    BusinessCardDialog.buildAndShow(it, data.id) {
                        dismiss()
                    }
                }

            })

    /**
     * Holds ids from logout events. A login event removes one matching occurrence, so two logouts
     * followed by one login still leave one entry.
     */
    private val leaveRoomUserList: MutableList<Long> = mutableListOf()

    /**
     * Reports the dialog as initialised only while the core engine has a room.
     */
    override fun isInitialized(): Boolean = MajlisCoreEngine.isRoomExists()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception thrown by the three setup steps closes the dialog instead of propagating.
        // initView runs first so the adapter and refresh layout exist before observers or load
        // callbacks touch them.
        catchException({ dismissAllowingStateLossSafely() }) {
            initView()
            initEvent()
            initObserve()
        }
    }

    private fun initView() = binding.run {
        rvUser.layoutManager = LinearLayoutManager(activity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvUser.adapter = userAdapter
        // A pull gesture calls refresh() and scrolling to the end calls loadNextPage(). The direct
        // refresh() call below fills the list on open without waiting for a pull.
        srlUser.startRefreshLoad(
            { refresh() },
            { loadNextPage() },
            false
        )
        refresh()
    }

    private fun initEvent() = binding.run {
        ivTitleClose.unifiedClick { dismiss() }
        ivTitleRefresh.unifiedClick {
            // Ignores taps while a refresh is already in progress.
            if (srlUser.isRefreshing) return@unifiedClick
            srlUser.autoRefresh()
        }
    }

    /**
     * Built on first use. Only the network-error tip reacts to a click, by retrying refresh(); the
     * no-data tip does nothing.
     */
    private val tipViewManager by lazy {
        TipViewManager(this).also {
            it.buildDefault()
            it.setTipViewClickListener {
                when (it) {
                    INetErrorConfig.NET_ERROR_CONFIG_ROOM_NON_CUSTOMIZED -> {
                        refresh()
                    }
                }
            }
        }
    }

    private fun initObserve() {
        observe(memberGroupEngine.memberGroupNameChangeFlow()) {
            userAdapter.notifyDataSetChanged()
        }
        // take(1) limits this to the first count emission. Later title updates come from refresh()
        // and loadNextPage() reading onlineEngine.onlineCount.
        observe(onlineEngine.onlineCountChangeFlow().take(1)) {
            updateTitle(it)
        }
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.ROOM_AT_USER)) {
            dismiss()
        }
        observe(roomEngine.userLoginRoomFlow()) {
            leaveRoomUserList.remove(it.user.id)
        }
        observe(roomEngine.userLogoutRoomFlow()) {
            leaveRoomUserList.add(it.user.id)
        }
    }

    private fun refresh() {
        // Clears any earlier no-more state so load-more works again after a previous last page was
        // reached.
        SimpleRefreshLayout.resetNoMore(binding.srlUser)
        request({ onlineEngine.refreshOnlineUsers() }, {
            // A null result skips the row and title update but still ends the refresh. An empty
            // list clears the rows, passes true to the end callback and shows the no-data tip.
            it?.let {
                binding.rvUser.scrollToPosition(0)
                setView(data = it)
                updateTitle(onlineEngine.onlineCount)
            }
            binding.srlUser.endOnFirstPageSuccessCallback(it.isNullOrEmpty())
            if (it.isNullOrEmpty()) tipViewManager.showTipView(INoDataConfig.COMMON) else tipViewManager.hideTipView()
        }, { code, message ->
            commonOnFailAction(code, message)
            // On failure the existing rows stay in place and the network-error tip offers a retry.
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG_ROOM_NON_CUSTOMIZED)
            binding.srlUser.endOnFailureCallback()
        })
    }

    private fun loadNextPage() {
        // Unlike refresh(), a failed next page shows no tip or error action and only ends the
        // loading state.
        request({ onlineEngine.loadNextPageOnlineUsers() }, { result ->
            result?.let {
                val memberList = it.memberList
                if (!memberList.isNullOrEmpty()) {
                    // Skip users that are already shown
                    val finalMemberList = memberList.filter { member ->
                        !userAdapter.getData().any { user -> user.id == member.id }
                    }
                    // If every member on the page is already shown, the filtered list is empty and
                    // nothing visible changes, but the no-more flag and title are still updated.
                    userAdapter.addDataAndNotify(finalMemberList)
                }
                binding.srlUser.endOnNextPageSuccessCallbackNonCustomized(it.noMoreData)
                updateTitle(onlineEngine.onlineCount)
            }
        }, { _, _ ->
            binding.srlUser.endOnFailureCallback()
        })
    }

    private fun setView(data: List<RoomUserBean>) {
        userAdapter.setDataAndNotify(data)
    }

    private fun updateTitle(onlineCount: Int) {
        val userCountSpanned = SpannableStringBuilder()
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so the colour covers only the label. For a
        // count of 42, the appended " 42" keeps the default text colour.
        userCountSpanned.append(
            getString(R.string.majlis_403001),
            ForegroundColorSpan(
                ContextCompat.getColor(requireContext(), R.color.majlis_FF287399)
            ),
            17
        )
        userCountSpanned.append(" $onlineCount")
        // Copies the builder into an immutable SpannedString before assigning it to the title.
        binding.tvTitle.text = SpannedString(userCountSpanned)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogOnlineUserBinding =
        DialogOnlineUserBinding.inflate(inflater, container, false)

    /**
     * Blurs the dialog background using the common room dialog drawable with a 45dp radius.
     */
    override fun openBlurEffect(): BlurModel = BlurModel(
        foreResId = R.drawable.majlis_ic_room_dialog_common_bg,
        radius = 45.DP
    )
}
