/*
 * Describes how a member group rank list is set up, loaded and drawn row by row. Implementers
 * supply the view setup, the request, avatar loading and row binding. The shared default is
 * setStyleByRank, which restyles one rank item binding from its rank and calls back into the
 * implementer's setAvatar with a border color. Ranks 1 to 3 get a tinted top-three background, a
 * medal drawable in place of the number, a matching avatar border and a vertical gradient on the
 * growth text. Every other rank shows its number as plain text.
 */
package com.common.support.majlis.ui.room.membergroup.rankproxy

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes

import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.utils.color
import com.google.android.material.imageview.ShapeableImageView

interface RankProxy {

    fun initView(context: Context)

    fun initRequest(context: Context, afterRefresh: () -> Unit)

    /**
     * setStyleByRank always passes a color resource here, so the -1 default only applies to other
     * callers.
     */
    fun setAvatar(ivAvatar: ShapeableImageView, avatar: String, @ColorRes borderColorRes: Int = -1)

    fun onBindViewHolder(
        holder: CommonAdapter.ViewHolder<MajlisDialogMemberGroupMemberRankItemBinding>,
        data: MemberGroupRankUIModel, position: Int
    )

    /**
     * Branches on rank alone, so 0, negative and large values all fall to the plain branch. For
     * example, rank 2 gets the shared top-three background tinted with the top2 color, the second
     * medal drawable and the top2 gradient, while rank 4 shows the text 4.
     */
    fun setStyleByRank(
        binding: MajlisDialogMemberGroupMemberRankItemBinding,
        rank: Int,
        avatar: String
    ) {
        when (rank) {
            1 -> {
                binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_member_group_rank_top3bg)
                binding.viewBg.backgroundTintList =
                    ColorStateList.valueOf(color(R.color.majlis_room_contribute_top1))
                // Clearing the text matters for reused rows: a row that last showed a plain rank
                // number would otherwise print it over the medal.
                binding.tvRankNum.text = ""
                binding.tvRankNum.setBackgroundResource(R.drawable.majlis_ic_contrubution_first)
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_room_contribute_top1)
                binding.tvGrowth.setGradientThenNotify(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_room_member_group_member_rank_top1_start),
                    color(R.color.majlis_room_member_group_member_rank_top1_end)
                )
            }
            2 -> {
                binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_member_group_rank_top3bg)
                binding.viewBg.backgroundTintList =
                    ColorStateList.valueOf(color(R.color.majlis_room_contribute_top2))
                binding.tvRankNum.text = ""
                binding.tvRankNum.setBackgroundResource(R.drawable.majlis_ic_contrubution_second)
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_room_contribute_top2)
                binding.tvGrowth.setGradientThenNotify(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_room_member_group_member_rank_top2_start),
                    color(R.color.majlis_room_member_group_member_rank_top2_end)
                )
            }
            3 -> {
                binding.viewBg.setBackgroundResource(R.drawable.majlis_ic_room_member_group_rank_top3bg)
                binding.viewBg.backgroundTintList =
                    ColorStateList.valueOf(color(R.color.majlis_room_contribute_top3))
                binding.tvRankNum.text = ""
                binding.tvRankNum.setBackgroundResource(R.drawable.majlis_ic_contrubution_thrid)
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_room_contribute_top3)
                binding.tvGrowth.setGradientThenNotify(
                    EffectGradientOrientationMode.VERTICAL,
                    color(R.color.majlis_room_member_group_member_rank_top3_start),
                    color(R.color.majlis_room_member_group_member_rank_top3_end)
                )
            }
            else -> {
                // Resource id 0 removes the top-three background and medal that a reused row may
                // still carry.
                binding.viewBg.setBackgroundResource(0)
                binding.tvRankNum.setBackgroundResource(0)
                binding.tvRankNum.text = rank.toString()
                setAvatar(binding.ivAvatar, avatar, R.color.majlis_33FFFFFF)
                // The gradient is removed before the plain growth color is set, so a row reused
                // from a top-three rank does not keep drawing the gradient.
                binding.tvGrowth.removeGradientThenNotify()
                binding.tvGrowth.setTextColor(color(R.color.majlis_room_member_group_member_rank_growth))
            }
        }
    }
}
