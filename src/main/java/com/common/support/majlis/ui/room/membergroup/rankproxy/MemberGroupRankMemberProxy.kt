/*
 * Shows a room member group's member ranking, either the history list (pageType 0) or the weekly
 * list for the given time interval, paged through a swipe-refresh layout. initRequest loads the
 * first page and wires pull-to-refresh and load-more. Each first-page reply replaces the adapter
 * data, and each later page appends to it. Both paths update the member-count label and end the
 * refresh state. The mutable hasNextPage flag, written by every reply, decides whether load-more
 * asks the engine for another page.
 */
package com.common.support.majlis.ui.room.membergroup.rankproxy

import android.content.Context
import android.view.View
import com.common.support.majlis.core.data.request.RoomMemberRankListModel
import com.common.support.majlis.core.data.request.RoomMemberUserInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankFragmentBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.MemberGroupRankFragment
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView

class MemberGroupRankMemberProxy(
    private val fragment: MemberGroupRankFragment,
    private val binding: MajlisDialogMemberGroupMemberRankFragmentBinding,
    private val adapter: CommonAdapter<MemberGroupRankUIModel, MajlisDialogMemberGroupMemberRankItemBinding>,
    private val tipViewManager: TipViewManager,
    private val pageType: Int,  // 0 历史榜单 1 周榜
    private val timeInterval: RankingTimeInterval
) : RankProxy {

    /**
     * Resolved lazily, so the room engine is required only on first use, not when the proxy is
     * built.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val memberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    /**
     * 是否还有下一页
     */
    private var hasNextPage = true

    override fun initView(context: Context) {
        // Rebinds every visible row whenever the member group name flow emits. The collection is
        // tied to the fragment through its observe extension.
        fragment.observe(memberGroupEngine.memberGroupNameChangeFlow()) {
            fragment.adapter.notifyDataSetChanged()
        }
    }

    /**
     * The first page is requested right away, and only this call receives afterRefresh. Later
     * pull-to-refresh calls pass null, so the callback runs once.
     */
    override fun initRequest(context: Context, afterRefresh: () -> Unit) {
        refreshMemberList(afterRefresh)
        binding.srl.startRefreshLoad({ refreshMemberList(null) }, {
            if (hasNextPage) {
                loadMemberList()
            } else {
                // With no next page, load-more ends at once with the same true flag used when a
                // page comes back empty, and no request is sent.
                binding.srl.endOnNextPageSuccessCallbackNonCustomized(true)
            }
        }, false)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.ViewHolder<MajlisDialogMemberGroupMemberRankItemBinding>,
        data: MemberGroupRankUIModel,
        position: Int
    ) {
        val binding = holder.itemBinding
        // Row clicks open the user profile only while the fragment is attached to an activity.
        binding.root.unifiedClick {
            fragment.activity?.let { UserInfoActivity.start(it, data.id) }
        }
        binding.tvName.text = data.name
        binding.ivSex.visible()
        binding.ivSex.setImageResource(ImageUtil.getSexRes(data.sex))
        binding.tagView.visible()
        binding.tagView.run {
            // The tag view is set up again on every bind before its level, VIP, premium-ID and
            // medal views are added.
            init(getDP(4))
            addMemberLevelView(RoomRoleType.MEMBER, data.level)
            addVipIconLevelView(data.vipLevel, getDP(20f))
            addPremiumIdView(data.uniqueIdLevelType, getDP(22), getDP(22))
            addMedalView(data.userMedal, 0.75f, 0.77f, getDP(1))
        }
        binding.tvGrowth.text = data.growth.toString()
        setStyleByRank(binding, data.rank, data.avatar)
        binding.ivAvatarFrame.setFrame(data.avatarFrameInfo, withTimer = false)
        // the first three ranks hide the divider
        binding.dashedView.visibility = if (position < 3) View.GONE else View.VISIBLE
    }

    override fun setAvatar(ivAvatar: ShapeableImageView, avatar: String, borderColorRes: Int) {
        // -1 means no border colour, so the existing stroke is kept and only the image is loaded.
        if (borderColorRes != -1) {
            ivAvatar.setStrokeColorResource(borderColorRes)
        }
        ImageUtil.setUserAvatar(ivAvatar, avatar)
    }

    private fun refreshMemberList(afterRefresh: (() -> Unit)?) {
        // Any pageType other than 0 is treated as the weekly list.
        if (pageType == 0) {
            requestMemberHistoryOrWeek({ memberGroupEngine.refreshRoomMemberHistoryRankList() }, INoDataConfig.MEMBER_GROUP_MEMBER_RANK_HISTORY, afterRefresh)
        } else {
            requestMemberHistoryOrWeek({ memberGroupEngine.refreshRoomMemberWeekRankList(timeInterval) }, INoDataConfig.MEMBER_GROUP_MEMBER_RANK_HISTORY, afterRefresh)
        }
    }

    private fun requestMemberHistoryOrWeek(
        send: suspend () -> Response<RoomMemberRankListModel>,
        showTipConfig: Int,
        afterRefresh: (() -> Unit)?
    ) {
        // All three outcomes (empty, data, failure) call afterRefresh, so the caller is notified
        // however the first page ends.
        fragment.request(send, { data ->
            hasNextPage = data?.hasNextPage ?: false
            // A null reply and an empty member list are handled the same way: the ranking group is
            // hidden, the empty tip is shown and the count is set to 0.
            if (data == null || data.memberList.isEmpty()) {
                binding.groupRank.gone()
                tipViewManager.showTipView(showTipConfig)
                binding.srl.endOnFirstPageSuccessCallback(true)
                updateMemberCount(0)
                afterRefresh?.invoke()
            } else {
                binding.groupRank.visible()
                tipViewManager.hideTipView()
                // Replaces the whole list rather than appending, since this path serves both the
                // first load and pull-to-refresh.
                adapter.setDataAndNotify(transformMemberList(data.memberList))
                updateMemberCount(data.memberGroupNum)
                binding.srl.endOnFirstPageSuccessCallback(false)
                afterRefresh?.invoke()
            }
        }, { code, message ->
            hasNextPage = false
            binding.groupRank.gone()
            binding.srl.endOnFailureCallback()
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
            commonOnFailAction(code, message)
            afterRefresh?.invoke()
        })
    }

    private fun loadMemberList() {
        if (pageType == 0) {
            loadMemberHistoryOrWeek { memberGroupEngine.loadRoomMemberHistoryRankList() }
        } else {
            loadMemberHistoryOrWeek { memberGroupEngine.loadRoomMemberWeekRankList(timeInterval) }
        }
    }

    private fun loadMemberHistoryOrWeek(send: suspend () -> Response<RoomMemberRankListModel>) {
        fragment.request(send, { data ->
            hasNextPage = data?.hasNextPage ?: false
            if (data == null || data.memberList.isEmpty()) {
                updateMemberCount(0)
                binding.srl.endOnNextPageSuccessCallbackNonCustomized(true)
            } else {
                // Later pages are appended after the rows already shown. The count label takes the
                // member group total from this reply.
                adapter.addDataAndNotify(transformMemberList(data.memberList))
                updateMemberCount(data.memberGroupNum)
                binding.srl.endOnNextPageSuccessCallbackNonCustomized(false)
            }
        }, { code, message ->
            hasNextPage = false
            binding.srl.endOnFailureCallback()
            commonOnFailAction(code, message)
        })
    }

    private fun updateMemberCount(num: Int) {
        // The count is passed as text into the string resource's format argument. For example, num
        // 12 fills in "12".
        binding.tvMember.text = binding.tvMember.context.getString(R.string.majlis_401306, num.toString())
    }

    private fun transformMemberList(memberList: List<RoomMemberUserInfoModel>): List<MemberGroupRankUIModel> {
        // Maps one server model to one UI row, keeping the server order. vipLevel is widened to
        // Long and the eighth argument is always 0.
        return memberList.map {
            MemberGroupRankUIModel(
                it.rank,
                it.avatarUrl,
                it.nickname,
                it.sex,
                it.memberLevel,
                it.growth,
                it.userId,
                0,
                it.vipLevel.toLong(),
                it.avatarFrameInfo,
                it.userMedal,
                it.uniqueIdLevelType,
            )
        }
    }
}
