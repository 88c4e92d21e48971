/*
 * Renders one banner page per VIP level, showing the user's avatar, name and icon beside that
 * page's level icon, effective-date line and either a progress card or a one-line tip. onBindView
 * sets the icon and lock state, then branches on whether the user has any level (userLevel 0) and
 * compares the page level with the user level. setCurrentProgress and setMaintainProgress place
 * marker images along a track of screen width minus 80dp, and setLevelInfo splits a score sentence
 * into a count view and a text view. setDatas refreshes pages in place when the list size is
 * unchanged.
 */
package com.common.support.majlis.ui.vip.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.VipLevelInfoUIModel
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisActivityVipLevelItemBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.vip.viewmodel.VipMainViewModel
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible
import com.youth.banner.adapter.BannerAdapter
import ijiami_majlis.s.s.s

/**
 * Each item's data carries both the page's level and the user's level, so every page decides its
 * own state by comparing the two.
 */
class VipLevelBannerAdapter(
    private val context: Context,
    private val viewModel: VipMainViewModel,
    private val goToVipPoints: () -> Unit
) :
    BannerAdapter<VipLevelInfoUIModel, VipLevelBannerHolder>(emptyList()) {
    /**
     * Clicks are wired once per holder, because the callback does not depend on which level the
     * holder later shows.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VipLevelBannerHolder {
        val itemView = View.inflate(context, R.layout.majlis_activity_vip_level_item, null)
        val layoutLayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Inflating with a null parent leaves the view without layout params, so MATCH_PARENT is
        // set here to make each page fill the banner.
        itemView.layoutParams = layoutLayoutParams
        val binding = MajlisActivityVipLevelItemBinding.bind(itemView)
        binding.tvLevelTip.unifiedClick { goToVipPoints() }
        binding.tvLevelInfo.unifiedClick { goToVipPoints() }
        return VipLevelBannerHolder(binding)
    }

    override fun onBindView(
        holder: VipLevelBannerHolder?,
        data: VipLevelInfoUIModel?,
        position: Int,
        size: Int
    ) {
        // A null holder or model returns early and leaves the page with whatever it showed before.
        val binding = holder?.binding ?: return
        data ?: return
        //获取用户Banner展示信息
        ImageUtil.setUserAvatar(binding.ivAvatar, MajlisConfig.avatarUrl)
        // Avatar and name come from global config, so they are the same on every page.
        binding.tvUsername.text = MajlisConfig.userName
        // The small icon shows the user's own level, while ivLevelM in dealWithLevelIconName shows
        // the page's level.
        VipUtils.showVipIcon(binding.ivLevelS, data.userLevel)
        dealWithLevelIconName(binding, data)
        if (data.userLevel == 0L) {
            dealWithNoneVipLevelInfo(binding, data)
        } else {
            dealWithHasVipLevelInfo(binding, data)
        }
    }

    /**
     * 处理等级图标和名称，未解锁的等级显示锁并降低透明度
     */
    private fun dealWithLevelIconName(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        // For example, userLevel 2 on the level 3 page shows the lock with the icon at 0.3 alpha
        // and the name at 0.2 alpha, while the level 2 page stays fully opaque.
        val level = data.level
        val userLevel = data.userLevel
        VipUtils.showVipBgStroke(binding.ivLevelBg, level)
        VipUtils.showVipIcon(binding.ivLevelM, level)
        binding.tvLevelName.text = VipUtils.getVipLevelName(context, level)
        // Both branches set every alpha and the lock visibility because holders are reused across
        // levels and must not keep the previous page's state.
        if (level > userLevel) {
            binding.ivLock.visible()
            binding.ivLevelM.alpha = 0.3f
            binding.tvLevelName.alpha = 0.2f
        } else {
            binding.ivLock.gone()
            binding.ivLevelM.alpha = 1f
            binding.tvLevelName.alpha = 1f
        }
    }

    /**
     * 处理未升级的数据
     */
    private fun dealWithNoneVipLevelInfo(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        // A user with no level sees the same dimmed "level low" line on every page.
        binding.tvEffective.alpha = 0.5f
        binding.tvEffective.text = context.getString(R.string.majlis_vip_main_level_low)
        // Only the lowest level's page shows the progress card; for example, 30 of 100 points
        // yields count "30" and the unlock text for that level.
        if (data.level == VipLevelConstants.minLevel()) {
            binding.tvLevelTip.gone()
            binding.clLevel.visible()
            setLevelInfo(
                binding,
                data.userCurrentScore.toString() + s.d(byteArrayOf(), "") + data.userUpgradeScore + " " + context.getString(
                    R.string.majlis_vip_main_unlock_level,
                    VipLevelConstants.minLevel().toString()
                )
            )
            setCurrentProgress(binding, data)
            binding.tvUpgrade.text = data.userUpgradeScore.toString()
            // There is no level to maintain yet, so the maintain marker and its label are hidden.
            binding.ivMaintain.gone()
            binding.tvMaintain.gone()
        } else {
            binding.clLevel.gone()
            binding.tvLevelTip.visible()
            binding.tvLevelTip.text =
                context.getString(R.string.majlis_vip_main_unlock_previous_level)
        }
    }

    /**
     * 处理等级数据
     */
    private fun dealWithHasVipLevelInfo(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        // The maintain views are made visible up front; the branches that do not need them hide
        // the whole clLevel card instead.
        binding.ivMaintain.visible()
        binding.tvMaintain.visible()
        val level = data.level
        val userLevel = data.userLevel
        // Levels the user has reached show the effective date in DDMMYYYY form, and higher levels
        // show the dimmed "level low" text.
        if (level <= userLevel) {
            binding.tvEffective.alpha = 1f
            binding.tvEffective.text = context.getString(
                R.string.majlis_vip_upgrade_effective,
                VipUtils.getFormatTime(data.effectiveTimestamp, MajlisDateUtils.DDMMYYYYPattern)
            )
        } else {
            binding.tvEffective.alpha = 0.5f
            binding.tvEffective.text = context.getString(R.string.majlis_vip_main_level_low)
        }
        // The user's own level gets the full progress card, lower levels get a "level high" tip,
        // and higher levels get an unlock tip.
        if (level == userLevel) {
            binding.tvLevelTip.gone()
            binding.clLevel.visible()
            setCurrentProgress(binding, data)
            // At the top level there is no next level, so the upgrade label is blanked and the
            // status line describes maintaining the level.
            if (VipLevelConstants.isMaxLevel(level)) {
                binding.tvUpgrade.text = ""
                setMaintainProgress(binding, data)

                // The label's end is aligned to the marker here, while the other branch aligns its
                // start; both constraints are set each time because the params object persists
                // across rebinds.
                val params = binding.tvMaintain.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = ConstraintLayout.LayoutParams.UNSET
                params.endToEnd = R.id.iv_maintain
                binding.tvMaintain.layoutParams = params

                // Below the maintain score, the line shows current against maintain points, and
                // the label shows the maintain score next to the first drawable.
                if (data.userCurrentScore < data.userMaintainScore) {
                    setLevelInfo(
                        binding,
                        data.userCurrentScore.toString() + s.d(byteArrayOf(), "") + data.userMaintainScore + " " + context.getString(
                            R.string.majlis_vip_main_maintain
                        )
                    )
                    binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_baoji)
                    binding.tvMaintain.text = data.userMaintainScore.toString()
                } else {
                    binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_dabiao)
                    // With more points than the upgrade score, only the current score is shown, so
                    // setLevelInfo has no separator and splits at the first space.
                    if (data.userCurrentScore > data.userUpgradeScore) {
                        setLevelInfo(
                            binding,
                            data.userCurrentScore.toString() + " " + context.getString(
                                R.string.majlis_vip_main_maintain_success
                            )
                        )
                        binding.tvMaintain.text =
                            context.getString(R.string.majlis_vip_main_highest_level)
                    } else {
                        setLevelInfo(
                            binding,
                            data.userCurrentScore.toString() + s.d(byteArrayOf(), "") + data.userUpgradeScore + " " + context.getString(
                                R.string.majlis_vip_main_maintain_success
                            )
                        )
                        binding.tvMaintain.text =
                            context.getString(R.string.majlis_vip_main_highest_level)
                    }
                }
            } else {
                val params = binding.tvMaintain.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = R.id.iv_maintain
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET
                binding.tvMaintain.layoutParams = params
                binding.tvUpgrade.text = data.userUpgradeScore.toString()
                setMaintainProgress(binding, data)
                if (data.userCurrentScore < data.userMaintainScore) {
                    setLevelInfo(
                        binding,
                        data.userCurrentScore.toString() + s.d(byteArrayOf(), "") + data.userMaintainScore + " " + context.getString(
                            R.string.majlis_vip_main_maintain
                        )
                    )
                    binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_baoji)
                    binding.tvMaintain.text = data.userMaintainScore.toString()
                } else {
                    // When the maintain score is met, the line counts toward the next level; on
                    // the level 3 page, for example, the unlock text names level 4.
                    setLevelInfo(
                        binding,
                        data.userCurrentScore.toString() + s.d(byteArrayOf(), "") + data.userUpgradeScore + " " + context.getString(
                            R.string.majlis_vip_main_unlock_level,
                            (level + 1).toString()
                        )
                    )
                    binding.ivMaintain.setImageResource(R.drawable.majlis_ic_vip_dabiao)
                    binding.tvMaintain.text =
                        context.getString(R.string.majlis_vip_main_maintain_success)
                }
            }
        } else if (level < userLevel) {
            binding.clLevel.gone()
            binding.tvLevelTip.visible()
            binding.tvLevelTip.text = context.getString(R.string.majlis_vip_main_level_high)
        } else {
            // Only the level directly above the user's shows the points needed; any level further
            // up asks the user to unlock the previous level first.
            if (level == userLevel + 1) {
                binding.clLevel.gone()
                binding.tvLevelTip.visible()
                binding.tvLevelTip.text =
                    data.userUpgradeScore.toString() + " " + context.getString(
                        R.string.majlis_vip_main_unlock_level,
                        level.toString()
                    )
            } else {
                binding.clLevel.gone()
                binding.tvLevelTip.visible()
                binding.tvLevelTip.text =
                    context.getString(R.string.majlis_vip_main_unlock_previous_level)
            }
        }
    }

    /**
     * 设置维持等级进度条
     */
    private fun setMaintainProgress(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        // The marker is placed at maintain/upgrade of the track width, shifted by -4.5dp. For
        // example, a 1080px screen at 3x density has an 840px track, and 50 of 100 points gives
        // 420 - 13.5, which becomes 406px.
        val left: Int = (getDP(-4.5f) + ((ScreenUtils.getScreenWidth() - getDP(80f)) * data.userMaintainScore) / data.userUpgradeScore).toInt()
        binding.ivMaintain.startMargin(left)
    }

    /**
     * 设置当前等级进度条
     */
    private fun setCurrentProgress(
        binding: MajlisActivityVipLevelItemBinding,
        data: VipLevelInfoUIModel
    ) {
        // The progress bar works in Ints, so both Long scores are converted with toInt, and the
        // upgrade score is the bar's full range.
        binding.pbLevel.max = data.userUpgradeScore.toInt()
        binding.pbLevel.progress = data.userCurrentScore.toInt()
        // The same proportion as setMaintainProgress is used with a -11dp shift, so the
        // current-score marker sits over the bar's progress point.
        val left: Int = (getDP(-11f) + ((ScreenUtils.getScreenWidth() - getDP(80f)) * data.userCurrentScore) / data.userUpgradeScore).toInt()
        binding.ivCurrent.startMargin(left)
    }

    /**
     * 设置LevelInfo
     */
    private fun setLevelInfo(binding: MajlisActivityVipLevelItemBinding, levelInfoText: String) {
        // The text is split at the first separator from s.d when it occurs after position 0,
        // otherwise at the first space. The part before the split is the count, and the rest,
        // including the separator, goes to tvLevelInfo.
        val index = if (levelInfoText.indexOf(s.d(byteArrayOf(), "")) > 0) levelInfoText.indexOf(s.d(byteArrayOf(), "")) else levelInfoText.indexOf(" ")
        binding.tvLevelInfoCount.text = levelInfoText.substring(0, index)
        binding.tvLevelInfo.text = levelInfoText.substring(index, levelInfoText.length)
    }

    /**
     * When the size is equal, the contents are replaced in place and the range is notified, which
     * avoids a full reset. Any other size falls back to the base class setDatas and then runs
     * requestTransform.
     */
    fun setDatas(datas: List<VipLevelInfoUIModel>, requestTransform: () -> Unit) {
        if (datas.size == mDatas.size) {
            mDatas.clear()
            mDatas.addAll(datas)
            notifyItemRangeChanged(0, datas.size)
        } else {
            super.setDatas(datas)
            requestTransform()
        }
    }
}
