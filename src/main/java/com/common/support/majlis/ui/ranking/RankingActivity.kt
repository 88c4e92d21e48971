/*
 * Hosts the ranking screen: a ViewPager2 with one RankingContainerFragment per ranking type,
 * linked by TabLayoutMediator to a header of RankCustomTabView tabs. start() puts a ranking type
 * and a time interval into the intent. The interval is read once, lazily, and handed to every
 * page, while the type only chooses which page opens first. onCreateSafely has to build the
 * adapter and tabs before initPage moves the pager. The tip icon opens the rules dialog for the
 * type of the page currently selected.
 */
package com.common.support.majlis.ui.ranking

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.support.majlis.config.skin.isBlueSkin
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityRankingBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.viewpage2.getVp2Fragment
import com.common.support.utils.widget.ViewBindingLazy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ijiami_majlis.s.s.s

class RankingActivity : BaseActivity() {
    private val binding by ViewBindingLazy(MajlisActivityRankingBinding::class, this)

    /**
     * 榜单类型列表
     */
    private val rankingTypeList = listOf(
        RankingType.ROOM_MEMBER,
        RankingType.ROOM_GIFT,
        RankingType.USER_SEND_GIFT,
        RankingType.USER_RECEIVE_GIFT,
        RankingType.USER_RECHARGE
    )

    /**
     * 榜单时间
     */
    internal val timeInterval: RankingTimeInterval by lazy {
        // Falls back to WEEK_RANK_TYPE when the extra is missing or is not a RankingTimeInterval.
        intent?.getSerializableExtra(s.d(byteArrayOf(), "")) as? RankingTimeInterval
            ?: RankingTimeInterval.WEEK_RANK_TYPE
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initDefaultTitle(
            titleId = 0,
        )
        // Must run before initPage, because setCurrentItem has no pages to move to until initView
        // sets the adapter.
        initView()
        initEvent()
        initPage()
    }

    /**
     * 初始化页面，滑动到指定的Fragment
     */
    private fun initPage() {
        val rankingType = intent?.getSerializableExtra(s.d(byteArrayOf(), "")) as? RankingType
        // If the intent has no type, the pager stays on its first page.
        rankingType?.let {
            //同时防止position异常导致的crash
            val index = rankingTypeList.indexOf(it)
            // indexOf returns -1 for a type not in the list, and this clamps it to page 0;
            // USER_RECHARGE gives index 4. Passing false jumps to the page without a scroll
            // animation.
            binding.viewpager.setCurrentItem(Math.max(index, 0), false)
        }
    }

    private fun initView() {
        binding.ivTip.apply {
            rotationYRtlIf180Else0()
        }
        val titles = resources.getStringArray(R.array.majlis_ranking_header_tabs)
            .let {
                // The blue skin joins two-line titles into one line, putting a space where the
                // newline was.
                if (isBlueSkin()) {
                    it.map { title -> title.replace("\n", " ") }.toTypedArray()
                } else {
                    it
                }
            }
        // Keeps factories rather than fragment instances, so each createFragment call builds a new
        // fragment with its type and the shared interval.
        val fragments = rankingTypeList.map<_, () -> RankingContainerFragment> {
            {
                RankingContainerFragment.newInstance(
                    rankingType = it,
                    interval = timeInterval
                )
            }
        }
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position].invoke()
            }

        }
        binding.layoutHeaderTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as? RankCustomTabView)?.apply {
                    setSelectedStyle(true)
                }
                // Posting puts off the scroll until the current pass has finished, then moves the
                // indicator to the selected tab; a null tab scrolls to 0.
                binding.layoutHeaderTab.post {
                    binding.layoutHeaderTab.setScrollPosition(tab?.position ?: 0, 0f, true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? RankCustomTabView)?.apply {
                    setSelectedStyle(false)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Each tab takes its title by position, so the string array needs at least five entries,
        // one for each ranking type, or this throws.
        TabLayoutMediator(binding.layoutHeaderTab, binding.viewpager) { tab, position ->
            tab.customView = RankCustomTabView(tab.view.context).apply {
                setText(titles[position])
            }
        }.attach()
    }

    private fun initEvent() {
        binding.ivTip.unifiedClick {
            showRulesDialog()
        }
        binding.majlisPageHeader.showDefault {
            finish()
        }
    }

    /**
     * Looks up the fragment for the selected tab; if it does not exist yet or is not a
     * RankingContainerFragment, no dialog appears.
     */
    private fun showRulesDialog() {
        (binding.viewpager.getVp2Fragment(supportFragmentManager, binding.layoutHeaderTab.selectedTabPosition) as? RankingContainerFragment)?.let {
            RankingRulesDialog().show(this, it.type)
        }
    }

    companion object {
        /**
         * These are the two extras that initPage and timeInterval read back when the activity
         * starts.
         */
        fun start(context: Context, rankingType: RankingType, timeInterval: RankingTimeInterval) {
            val intent = Intent(context, RankingActivity::class.java)
                .apply {
                    putExtra(s.d(byteArrayOf(), ""), rankingType)
                    putExtra(s.d(byteArrayOf(), ""), timeInterval)
                }
            context.startActivity(intent)
        }
    }
}
