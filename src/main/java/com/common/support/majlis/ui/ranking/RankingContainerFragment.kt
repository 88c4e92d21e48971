/*
 * Hosts a tabbed pager of ranking lists for one ranking type and picks the time intervals and the
 * starting tab from its arguments. newInstance packs the type and starting interval into the
 * Bundle, and lazy properties read them back with fallbacks. After inflation, initTab labels the
 * tab bar and selects the starting index. initView then attaches a FragmentStateAdapter over the
 * interval factories and links tab bar and pager both ways, so either one moves the other. Tab
 * indices must stay in the same order as fragmentList.
 */
package com.common.support.majlis.ui.ranking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentRankingContainerBinding

class RankingContainerFragment : BaseFragment() {

    companion object {
        fun newInstance(
            rankingType: RankingType,
            interval: RankingTimeInterval
        ): RankingContainerFragment {
            val fragment = RankingContainerFragment()
            val arguments = Bundle()
            arguments.putSerializable(INTENT_KEY_RANKING_TIME_INTERVAL, interval)
            arguments.putSerializable(INTENT_KEY_RANKING_TYPE, rankingType)
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var binding: MajlisFragmentRankingContainerBinding
    /**
     * False until the first tab change, so that change jumps to its page without animation and
     * every later change scrolls smoothly.
     */
    internal var initTabChange = false
    /**
     * Holds factories rather than instances, so the adapter builds a fresh RankingFragment each
     * time it requests a page. Room-member rankings get last week and this week; the other types
     * get day, week and month. NONE mode is not thread-safe, so this should be read only from the
     * main thread.
     */
    internal val fragmentList: List<() -> Fragment> by lazy(LazyThreadSafetyMode.NONE) {
        if (type.isRoomMember()) listOf(
            {
                RankingFragment.newInstance(type, RankingTimeInterval.LAST_WEEK_RANK_TYPE)
            },
            {
                RankingFragment.newInstance(type, RankingTimeInterval.WEEK_RANK_TYPE)
            }
        ) else listOf(
            {
                RankingFragment.newInstance(type, RankingTimeInterval.DATE_RANK_TYPE)
            },
            {
                RankingFragment.newInstance(type, RankingTimeInterval.WEEK_RANK_TYPE)
            },
            {
                RankingFragment.newInstance(type, RankingTimeInterval.MONTH_RANK_TYPE)
            },
        )
    }
    val type: RankingType by lazy {
        // A missing or wrongly typed argument falls back to ROOM_MEMBER.
        arguments?.getSerializable(INTENT_KEY_RANKING_TYPE) as? RankingType
            ?: RankingType.ROOM_MEMBER
    }
    private val initTimeInterval: RankingTimeInterval by lazy {
        arguments?.getSerializable(INTENT_KEY_RANKING_TIME_INTERVAL) as? RankingTimeInterval ?: defaultTimeInterval
    }

    /**
     * Recomputed from type on each read; it selects tab 1 for room members and tab 0 for the other
     * types.
     */
    private val defaultTimeInterval: RankingTimeInterval
        get() = if (type.isRoomMember()) RankingTimeInterval.WEEK_RANK_TYPE else RankingTimeInterval.DATE_RANK_TYPE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentRankingContainerBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTab()
        initView()
    }

    /**
     * Converts the starting interval into a tab index that must agree with fragmentList. For room
     * members, any interval other than LAST_WEEK selects tab 1. For the other types, LAST_WEEK
     * shares tab 0 with DATE because that list has no last-week page; MONTH_RANK_TYPE, for
     * example, selects tab 2.
     */
    private fun initTab() {
        if (type.isRoomMember()) {
            binding.layoutTab.setTabNames(
                R.array.majlis_ranking_container_tabs,
                if (initTimeInterval == RankingTimeInterval.LAST_WEEK_RANK_TYPE) 0 else 1
            )
        } else {
            binding.layoutTab.setTabNames(
                R.array.majlis_ranking_container_leaderboard_types, when (initTimeInterval) {
                    RankingTimeInterval.DATE_RANK_TYPE, RankingTimeInterval.LAST_WEEK_RANK_TYPE -> 0
                    RankingTimeInterval.WEEK_RANK_TYPE -> 1
                    RankingTimeInterval.MONTH_RANK_TYPE -> 2
                }
            )
        }
    }

    private fun initView() {
        binding.vp.adapter =
            object : FragmentStateAdapter(this@RankingContainerFragment) {
                override fun getItemCount() = fragmentList.size
                override fun createFragment(position: Int) = fragmentList[position]()
            }
        // A tab selection moves the pager; the flag is set only after this call, so just the first
        // move skips the animation.
        binding.layoutTab.setOnTabChangeListener {
            binding.vp.setCurrentItem(it, initTabChange)
            if (!initTabChange) initTabChange = true
        }
        // Swipes are reported back to the tab bar so its highlight follows the visible page.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                changeTab(position)
            }
        })
    }

    private fun changeTab(position: Int) {
        binding.layoutTab.notifyTabChanged(position)
    }
}
