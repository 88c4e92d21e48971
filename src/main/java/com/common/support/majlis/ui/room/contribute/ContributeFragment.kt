/*
 * Shows a room's contribution ranking for one period: a header with the total and last-update
 * time, a list of contributors, and a bottom row for the current user. The period comes from a
 * string argument set by newInstance; isDailyPager compares it with TYPE_DAILY, and any other
 * value is treated as weekly. The view is styled when it is created, then one request to the
 * room's contribute engine fills the header, the user row and the list. On a failed request, or a
 * successful one with no contributors, the empty group is shown instead of the list.
 */
package com.common.support.majlis.ui.room.contribute

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.effect.feature.EffectGradientOrientationMode
import com.common.support.majlis.core.data.request.ContributorModel
import com.common.support.majlis.core.data.request.RoomContributeListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.contribute.ContributeEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.ListItemRoomContributeBinding
import com.common.support.majlis.ui.databinding.MajlisFragmentContributeBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.NumberUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s

class ContributeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by every show method, so those must run only after the
     * view exists.
     */
    private lateinit var binding: MajlisFragmentContributeBinding

    /**
     * Read once, on first access, from the fragment arguments; a missing argument or key falls
     * back to a constant string instead of null, which isDailyPager then treats as weekly.
     */
    private val pagerType by lazy { arguments?.getString(s.d(byteArrayOf(), "")) ?: s.d(byteArrayOf(), "") }

    /**
     * Null when MajlisCoreEngine has no room engine, in which case requestData returns without
     * sending anything.
     */
    private val contributeEngine: ContributeEngine? by lazy { MajlisCoreEngine.roomEngine?.childContributeEngine }

    /**
     * Built when the fragment is constructed, but its lambdas call requireContext and
     * requireActivity only when rows are inflated, bound or clicked, when the fragment is
     * attached.
     */
    private val adapter =
        CommonAdapter<ContributorModel, ListItemRoomContributeBinding>(
            onCreateViewBinding = { parent, _ ->
                ListItemRoomContributeBinding.inflate(
                    LayoutInflater.from(requireContext()), parent, false
                )
            }, onBindViewHolder = { holder, item, position ->
                holder.itemBinding.apply {
                    // For the first three rows this text is hidden, and for later rows it is
                    // replaced below by the row position plus one.
                    tvNum.text = "${item.ranking}"
                    ivAvatarFrame.apply { setFrame(item.avatarFrameInfo) }
                    ImageUtil.setUserAvatar(ivAvatar, item.avatarUrl)
                    ivAvatar.unifiedClick { UserInfoActivity.start(requireActivity(), item.userId) }
                    // The first three rows get a coloured stroke, tinted background and image
                    // badge. The else branch resets the background, badge visibility and point
                    // colour, so a recycled row that showed a top-three style does not keep it.
                    when (position) {
                        0 -> {
                            ivAvatar.setStrokeColorResource(R.color.majlis_room_contribute_top1)
                            setupSpecialItem(
                                holder.itemBinding,
                                R.color.majlis_room_contribute_top1,
                                R.drawable.majlis_ic_contrubution_first
                            )
                        }

                        1 -> {
                            ivAvatar.setStrokeColorResource(R.color.majlis_room_contribute_top2)
                            setupSpecialItem(
                                holder.itemBinding,
                                R.color.majlis_room_contribute_top2,
                                R.drawable.majlis_ic_contrubution_second
                            )
                        }

                        2 -> {
                            ivAvatar.setStrokeColorResource(R.color.majlis_room_contribute_top3)
                            setupSpecialItem(
                                holder.itemBinding,
                                R.color.majlis_room_contribute_top3,
                                R.drawable.majlis_ic_contrubution_thrid
                            )
                        }

                        else -> {
                            root.setBackgroundResource(0)
                            ivAvatar.setStrokeColorResource(R.color.majlis_33FFFFFF)
                            ivNum.gone()
                            tvNum.visible()
                            // Zero-based position plus one: the fifth row, position 4, shows "5".
                            tvNum.text = SpannedString(SpannableStringBuilder().apply { append((position + 1).toString()) })
                            tvPoints.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.majlis_room_contribute_point
                                )
                            )
                        }
                    }
                    // The mark containers are reused across binds, so init runs before each set of
                    // add calls.
                    llMark.init()
                    llMark.addSexView(item.sex)
                    llMark.addLevelView(item.level)

                    llBottomMark.init()
                    llBottomMark.addVipIconLevelView(item.vipLevel, 20F.getDP())
                    llBottomMark.addPremiumIdView(item.uniqueIdLevelType, 22.getDP(), 22.getDP())
                    llBottomMark.addMedalView(item.userMedal, 0.75F, 0.7692308F, 1.getDP())
                    // The bottom mark row is hidden when none of the add calls put a child view
                    // into it.
                    llBottomMark.isVisible = llBottomMark.childCount > 0
                    tvName.text = item.nickname
                    tvPoints.text = NumberUtil.formatRound(item.points)
                }
            })

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentContributeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs before the request, so the period's colours and images are in place before
        // any data arrives.
        initView(binding)
        requestData()
    }

    private fun initView(binding: MajlisFragmentContributeBinding) {
        // Runs before the period's background resource is set on the same image view.
        binding.ivContributeBg.rotationYRtlIf180Else0()
        binding.ivContributeBg.setBackgroundResource(
            if (isDailyPager()) R.drawable.majlis_ic_room_contribute_bg_daily else R.drawable.majlis_ic_room_contribute_bg_weekly
        )
        binding.ivContributeCup.setImageResource(
            if (isDailyPager()) R.drawable.majlis_ic_room_contribute_cup_daily else R.drawable.majlis_ic_room_contribute_cup_weekly
        )
        binding.tvContribute.apply {
            // Daily and weekly pages differ only in colour and drawable resources; the calls are
            // the same in both branches.
            if (isDailyPager()) {
                setTextColor(
                    ContextCompat.getColor(
                        context, R.color.majlis_room_contribute_daily_count
                    )
                )
                setGradient(
                    orientation = EffectGradientOrientationMode.VERTICAL, startColor = ContextCompat.getColor(
                        context, R.color.majlis_room_contribute_daily_count_start
                    ), endColor = ContextCompat.getColor(
                        context, R.color.majlis_room_contribute_daily_count_end
                    )
                )
            } else {
                setTextColor(
                    ContextCompat.getColor(
                        context, R.color.majlis_room_contribute_count
                    )
                )
                setGradient(
                    orientation = EffectGradientOrientationMode.VERTICAL, startColor = ContextCompat.getColor(
                        context, R.color.majlis_room_contribute_count_start
                    ), endColor = ContextCompat.getColor(
                        context, R.color.majlis_room_contribute_count_end
                    )
                )
            }
        }
        binding.rvUser.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.VERTICAL }
            // The divider is added only while the fragment has a context and the drawable
            // resolves; otherwise the list has no divider.
            this@ContributeFragment.context?.let {
                ContextCompat.getDrawable(it, R.drawable.majlis_shape_contribution_divider)
                    ?.let { divider ->
                        addItemDecoration(
                            DividerItemDecoration(it, LinearLayoutManager.VERTICAL).apply {
                                setDrawable(divider)
                            })
                    }
            }
            // The qualifier is needed because inside apply a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ContributeFragment.adapter
        }
    }

    private fun requestData() {
        // No engine means no request, so none of the success or failure views are shown.
        val engine = contributeEngine ?: return
        Request<RoomContributeListModel>(this).onSuccess { model ->
            showTotalView(model)
            showMyData(model.myself)
            // The header and the user's own row are filled even when the contributor list is
            // empty; only the list area switches to the empty view.
            if (model.contributors.isEmpty()) showEmptyView() else showListData(model.contributors)
        }.onFailure { _, _ ->
            showEmptyView()
        }.send {
            // Example: a page created with TYPE_WEEKLY is not daily, so WEEK_RANK_TYPE is
            // requested.
            engine.requestContributeList(if (isDailyPager()) RankingTimeInterval.DATE_RANK_TYPE else RankingTimeInterval.WEEK_RANK_TYPE)
        }
    }

    private fun showTotalView(data: RoomContributeListModel) {
        binding.run {
            tvContribute.text = NumberUtil.formatRound(data.sum)
            tvTime.visible()
            // The time is formatted from the model's UTC value into the string resource's
            // placeholder.
            tvTime.text = getString(
                R.string.majlis_contribute_last_update,
                MajlisDateUtils.utcToHourAndMinute(data.lastUpdateTime)
            )
        }
    }

    private fun showListData(list: List<ContributorModel>) {
        binding.apply {
            // The list and its column titles are made visible only here, after a successful,
            // non-empty result.
            rvUser.isVisible = true
            tvNameTitle.isVisible = true
            tvPointsTitle.isVisible = true
        }
        adapter.setDataAndNotify(list)
    }

    private fun showMyData(data: ContributorModel) {
        binding.vlBottom.apply {
            root.isVisible = true
            // Ranks above 50 get a fixed label instead of the number, and the label depends on
            // whether the user has points. Example: rank 51 with 10 points takes the first branch,
            // rank 51 with 0 points the second, and rank 50 shows "50".
            tvNum.text = when {
                data.ranking > 50 && data.points > 0 -> s.d(byteArrayOf(), "")

                data.ranking > 50 -> s.d(byteArrayOf(), "")

                else -> data.ranking.toString()
            }
            ivAvatarFrame.setFrame(data.avatarFrameInfo)
            ImageUtil.setUserAvatar(ivAvatar, data.avatarUrl)
            ivAvatar.unifiedClick { UserInfoActivity.start(requireActivity(), data.userId) }
            tvName.text = data.nickname
            tvPoints.text = NumberUtil.formatRound(data.points)

            llMyMark.init()
            llMyMark.addSexView(data.sex)
            llMyMark.addLevelView(data.level)

            llBottomMark.addVipIconLevelView(data.vipLevel, 20F.getDP())
            llBottomMark.addPremiumIdView(data.uniqueIdLevelType, 22.getDP(), 22.getDP())
            // As in the list rows, the bottom mark container is hidden when it holds no child
            // views.
            llBottomMark.isVisible = llBottomMark.childCount > 0
        }

    }

    private fun showEmptyView() {
        binding.groupEmpty.isVisible = true
    }

    /**
     * Exact string comparison; every other pager type, including the fallback, reads as weekly.
     */
    fun isDailyPager() = pagerType == TYPE_DAILY

    /**
     * Gives one of the first three rows its place colour and badge: mainColor tints the row
     * background and the points text, and the numRes image replaces the text number.
     */
    private fun setupSpecialItem(
        binding: ListItemRoomContributeBinding,
        mainColor: Int,
        numRes: Int
    ) {
        binding.apply {
            // The tint is set on the row, and the background drawable is set right after it.
            root.backgroundTintList =
                AppCompatResources.getColorStateList(requireContext(), mainColor)
            root.setBackgroundResource(R.drawable.majlis_ic_contribution_item_bg)
            ivNum.setImageResource(numRes)
            ivNum.visible()
            tvNum.gone()
            tvPoints.setTextColor(ContextCompat.getColor(requireContext(), mainColor))
        }
    }

    companion object {
        private val PAGER_TYPE: String = s.d(byteArrayOf(), "")

        @JvmField
        val TYPE_DAILY: String = s.d(byteArrayOf(), "")

        @JvmField
        val TYPE_WEEKLY: String = s.d(byteArrayOf(), "")

        /**
         * Expected to receive TYPE_DAILY or TYPE_WEEKLY. The value is stored in the arguments
         * bundle, where the pagerType property reads it.
         */
        fun newInstance(type: String): ContributeFragment = ContributeFragment().apply {
            arguments = bundleOf(s.d(byteArrayOf(), "") to type)
        }
    }

}
