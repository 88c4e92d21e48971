/*
 * Fills a room's group ranking page, showing a top-50 list of rooms plus a footer card for the
 * current room, for the period given by timeInterval. initRequest loads the data once and hooks
 * the same request up to pull-to-refresh. Each response either hides the list and footer behind a
 * no-data or network-error tip view, or shows them, maps each top-50 entry into a
 * MemberGroupRankUIModel for the adapter and fills the footer. onBindViewHolder then draws each
 * row and makes it open that room after a confirm dialog.
 */
package com.common.support.majlis.ui.room.membergroup.rankproxy

import android.content.Context
import android.view.View
import com.common.support.majlis.core.data.request.MemberGroupRankModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankFragmentBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.MemberGroupRankFragment
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView

import ijiami_majlis.s.s.s

/**
 * ClassName MemberGroupRankWeekProxy
 * action 开黑周榜
 */
class MemberGroupRankWeekProxy(
    private val fragment: MemberGroupRankFragment,
    private val binding: MajlisDialogMemberGroupMemberRankFragmentBinding,
    private val adapter: CommonAdapter<MemberGroupRankUIModel, MajlisDialogMemberGroupMemberRankItemBinding>,
    private val tipViewManager: TipViewManager,
    private val timeInterval: RankingTimeInterval
) : RankProxy {

    /**
     * Lazy, so requireRoomEngine runs only on first use, inside a request or a click, rather than
     * when the proxy is built.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }

    private val memberGroupEngine by lazy { roomEngine.childMemberGroupEngine }

    override fun setStyleByRank(
        binding: MajlisDialogMemberGroupMemberRankItemBinding, rank: Int, avatar: String
    ) {
        // Only passes through to the RankProxy default, so the per-rank styling is not changed
        // here.
        super.setStyleByRank(binding, rank, avatar)
    }

    override fun initView(context: Context) {
        // The header column title is set once, before any data arrives.
        binding.tvMember.text = R.string.majlis_400029.string()
    }

    override fun initRequest(context: Context, afterRefresh: () -> Unit) {
        // Only this first call gets afterRefresh; refreshes started by pulling pass none, so the
        // caller's callback fires once, after the initial load.
        requestGroupWeek(context, afterRefresh)

        // Load-more is off because the list is one fixed page of at most 50 entries.
        binding.srl.startRefreshLoad(onRefresh = {
            requestGroupWeek(context)
        }, enableLoadMore = false)
    }

    override fun onBindViewHolder(
        holder: CommonAdapter.ViewHolder<MajlisDialogMemberGroupMemberRankItemBinding>,
        data: MemberGroupRankUIModel,
        position: Int
    ) {

        /** item click **/
        holder.itemBinding.root.unifiedClick {
            // If the fragment is already detached there is no activity to toast or show a dialog
            // on, so the tap is ignored.
            val activity = fragment.activity ?: return@unifiedClick
            val model = data
            // Tapping the room the user is already in only shows a toast, so no dialog asks them
            // to re-enter it.
            if (model.id == roomEngine.roomInfo.roomId) {
                toast(activity.getString(R.string.majlis_room_horn_already_in_room))
                return@unifiedClick
            }

            TipsDialog.Builder()
                .setContentRes(R.string.majlis_room_horn_jump_tip)
                .setOkCancelBtn({
                    // The jump runs only from the dialog's OK action, never from the tap itself.
                    JumpUtil.openRoomPage(activity, model.id)
                })
                .buildAndShow(activity)
        }

        with(holder.itemBinding) {

            tvName.text = data.name

            // Rows show growth in the short form from NumberUtil.formatRound, not as the raw
            // number.
            tvGrowth.text = NumberUtil.formatRound(data.growth)

            // Runs the rank-based styling after the name and growth text are set, handing it this
            // row's binding.
            setStyleByRank(this@with, data.rank, data.avatar)

            //国籍
            ivCountry.visibility = View.VISIBLE
            // The flag view is made visible first, so a recycled row never keeps a hidden state
            // from earlier data.
            ImageUtil.setImage(
                ivCountry,
                CountryInfoUtil.getNationalFlag(data.countryId)

            )

            //线条
            dashedView.visibility = if (position >= 3) View.VISIBLE else View.GONE
        }

    }

    override fun setAvatar(ivAvatar: ShapeableImageView, avatar: String, borderColorRes: Int) {
        // The shape is copied and rebuilt with 4dp corners, so only the corner size changes on the
        // avatar's current shape.
        ivAvatar.shapeAppearanceModel = ivAvatar.shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(getDP(4f))
            .build()
        // A borderColorRes of -1 means no border colour, so the stroke is left as it is.
        if (borderColorRes != -1) ivAvatar.setStrokeColorResource(borderColorRes)
        ImageUtil.setRoomAvatar(ivAvatar, avatar)
    }

    private fun requestGroupWeek(context: Context, afterRefresh: (() -> Unit)? = null) {
        fragment.request({
            memberGroupEngine.requestRoomMemberGroupRankList(timeInterval)
        }, onSuccess = {
            // 拿不到数据  显示空白页面
            if (null == it || it.top50RankList.isEmpty()) {
                binding.groupRank.gone()
                binding.includeWeekBottom.root.gone()
                tipViewManager.showTipView(INoDataConfig.MEMBER_GROUP_WEEK_RANK)
                binding.srl.endOnFirstPageSuccessCallback(true, false)
                // The callback still runs on an empty result, so the caller's follow-up work does
                // not wait on data being present.
                afterRefresh?.invoke()
                return@request
            }

            binding.groupRank.visible()
            binding.includeWeekBottom.root.visible()
            tipViewManager.hideTipView()

            //设置Top50 下方用户信息
            val currentGroupWeekData = it.currentRoomRank
            setGroupWeekBottom(context, currentGroupWeekData)

            //列表数据
            adapter.setDataAndNotify(it.top50RankList.map { model ->
                MemberGroupRankUIModel(
                    model.rank,
                    model.roomAvatarUrl,
                    model.roomName,
                    model.growth,
                    model.roomId,
                    model.countryId
                )
            })

            //刷新
            binding.srl.endOnFirstPageSuccessCallback(false, false)

            afterRefresh?.invoke()

        }, onFailure = { code: Int, msg: String ->
            binding.groupRank.gone()
            binding.includeWeekBottom.root.gone()
            binding.srl.endOnFailureCallback()
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
            commonOnFailAction(code, msg)
            afterRefresh?.invoke()
        })
    }


    /**
     * 设置Top50 下方用户信息
     */
    private fun setGroupWeekBottom(context: Context, currentRankData: MemberGroupRankModel) {
        val weekBinding = binding.includeWeekBottom

        with(currentRankData) {
            // The footer shows a rank number only when the room counts as ranked; see getRankNum.
            weekBinding.tvRankNum.text = getRankNum(rank, growth, isWhiteUser)

            ImageUtil.setRoomAvatar(
                weekBinding.ivAvatar,
                roomAvatarUrl
            )

            weekBinding.tvName.text = roomName

            //差growth
            val descContent = getGroupWeekBottomDesc(context, rank, growth, diffGrowth, isWhiteUser)
            weekBinding.tvDesc.run {
                // The description view is hidden when getGroupWeekBottomDesc returns an empty
                // string, which covers white users and the last-week list.
                if (descContent.isNullOrEmpty()) gone() else visible()
            }
            weekBinding.tvDesc.text = descContent

            //growth
            weekBinding.tvGrowth.text = NumberUtil.formatRound(growth)

            //国籍
            weekBinding.ivCountry.visibility = View.VISIBLE
            ImageUtil.setImage(
                weekBinding.ivCountry,
                CountryInfoUtil.getNationalFlag(countryId)

            )
        }
    }


    /**
     * 获取自己的排名数字
     */
    private fun getRankNum(rank: Int, growth: Long, isWhiteUser: Boolean): String {
        var rankNum = ""
        // A rank of 7 with growth 1200 for a non-white user gives "7". A rank of 51, zero growth,
        // a zero rank or a white user all get the s.d result instead.
        if (growth > 0 && rank > 0 && !isWhiteUser) {
            rankNum = if (rank > 50) {
                s.d(byteArrayOf(), "")
            } else {
                rank.toString()
            }
        } else {
            rankNum = s.d(byteArrayOf(), "")
        }
        return rankNum
    }


    /**
     * 获取自己的 回显说明
     */
    private fun getGroupWeekBottomDesc(
        context: Context, rank: Int, growth: Long, diffGrowth: Long, isWhiteUser: Boolean
    ): String {
        var descContent = ""

        // White users never get the hint line.
        if (isWhiteUser) {
            return ""
        }

        // The last-week list is final, so it shows no points-to-go hint.
        if (timeInterval == RankingTimeInterval.LAST_WEEK_RANK_TYPE) {
            // 上周
            return ""
        }

        if (growth > 0 || rank > 0) {
            // Growth 0 with rank 10 lands here and formats the on-ranking text with the s.d
            // result, not diffGrowth.
            if (growth <= 0 && rank > 0 && rank <= 50) {
                // 增长为0  上榜
                descContent =
                    context.getString(R.string.majlis_ranking_member_group_points_to_on_ranking,
                        s.d(byteArrayOf(), ""))
            } else if (growth > 0 || rank <= 50) {
                // Rank 3, growth 1200 and diffGrowth 300 give the higher-rank text with "300".
                // Rank 1 matches no branch and keeps the empty string.
                if (growth > 0 && rank > 1 && rank <= 50) {
                    // The gap is inserted as the raw Long through toString, without formatRound.
                    descContent = context.getString(
                        R.string.majlis_ranking_member_group_points_to_higher_rank,
                        diffGrowth.toString()
                    )
                } else if (growth > 0 && rank > 50) {
                    // 没上榜
                    descContent = context.getString(
                        R.string.majlis_ranking_member_group_points_to_on_ranking,
                        diffGrowth.toString()
                    )
                }
            }
        } else {
            // 增长和排名都不大于0  不显示下面文字
            return ""
        }

        // Growth 0 with rank 60 passes the outer test but no inner one, so it also returns an
        // empty string.
        return descContent
    }

}
