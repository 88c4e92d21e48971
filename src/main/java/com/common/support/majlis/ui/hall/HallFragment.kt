/*
 * Hosts a three-page ViewPager2 hall screen with two HallListFragment pages and a HallMyFragment
 * page, driven by a header tab bar, and keeps the selected page in curSelectNavPosition.
 * onViewCreated runs initData, initView, initObserve and initEvent in that order. Arguments pick
 * the starting page, the adapter is built and that page selected, and then swipe input is tied to
 * vm.disabledTouchUntilGuideShown while the tab, search, exit and page-change listeners are wired.
 * Tab changes and swipes both lead to changeFragment and changeTabView, which record visit events.
 * Reselecting the current tab asks the shared view model to refresh that page.
 */
package com.common.support.majlis.ui.hall

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.common.support.majlis.config.skin.isOliveSkin
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentHallBinding
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.fragment.HallListFragment
import com.common.support.majlis.ui.hall.fragment.HallMyFragment
import com.common.support.majlis.ui.hall.vm.HallActionViewModel
import com.common.support.majlis.ui.maintab.HallTabListener
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.maintab.MainTabSaveInstanceHandle
import com.common.support.majlis.ui.search.SearchActivity
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback

import ijiami_majlis.s.s.s

class HallFragment : BaseFragment(), HallTabListener {
    private lateinit var binding: MajlisFragmentHallBinding

    private val trackEventEngine: TrackEventEngine by lazy {
        MajlisCoreEngine.getTrackEventEngine()
    }

    /**
     * Scoped to the activity, so disabledTouchUntilGuideShown and refreshPageType are shared with
     * other fragments of the same activity.
     */
    private val vm: HallActionViewModel by activityViewModels()

    /**
     * Null when the host activity does not implement MainTabCallback; saving the position and
     * restoring the My page's inner tab are then skipped.
     */
    private val saveInstanceHandle: MainTabSaveInstanceHandle? by lazy {
        (activity as? MainTabCallback)?.getMainTabSaveInstanceHandle()
    }

    override fun onSaveInstanceState(outState: Bundle) { //内存重启时保存当前选中的tab位置
        super.onSaveInstanceState(outState)
        // Both changeTabView and changeFragment write curSelectNavPosition, so the saved value is
        // the last page selected or requested.
        saveInstanceHandle?.setHallCurSelectNavPosition(curSelectNavPosition)
    }

    private var curSelectNavPosition: Int = 0
    private var action: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentHallBinding.inflate(layoutInflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset to 0 on every view creation. The observer ignores 0, and tab clicks pass through
        // without touching swipe input until another value arrives.
        vm.disabledTouchUntilGuideShown.value = 0
        initData()
        initView()
        initObserve()
        initEvent()
    }

    private fun initData() {
        val bundle = arguments ?: return
        // With the key absent, getInt yields 0, so the first page is used.
        curSelectNavPosition = bundle.getInt(s.d(byteArrayOf(), ""))
        action = bundle.getString(s.d(byteArrayOf(), ""))
        // A matching action forces the first page regardless of the stored position.
        if (action == s.d(byteArrayOf(), "")) {
            curSelectNavPosition = 0
        }
    }



    private fun initObserve() {
        // Outside the SDK page nothing is observed, and the pager keeps its default swipe setting.
        if (!MajlisCore.isInSDKPage()) {
            return
        }
        observe(vm.disabledTouchUntilGuideShown) { isLoggedIn ->
            if (isLoggedIn == 0) {
                return@observe
            }
            // Only 2 enables swiping; any other nonzero value disables it.
            if (isLoggedIn == 2) {
                binding.viewpager.isUserInputEnabled = true
            } else {
                binding.viewpager.isUserInputEnabled = false
            }
        }
    }

    private fun initView() {
        // Lambdas defer creation until the adapter asks and build a new fragment on each call.
        // Index order 0, 1, 2 must match autoRefreshPage and changeTabView. Each list's empty-room
        // tip jumps to page 2.
        val fragmentList = listOf(
            {
                HallListFragment.newInstance(HallRoomType.RECOMMEND, HallPageType.EXPLORE, 0).apply {
                    setNoRoomTipClick {
                        changeFragment(2)
                    }
                }
            },
            {
                HallListFragment.newInstance(HallRoomType.POPULAR, HallPageType.CHAT).apply {
                    setNoRoomTipClick {
                        changeFragment(2)
                    }
                }
            },
            {
                HallMyFragment().apply {
                    val bundle = Bundle().apply {
                        // Restores the My page's inner tab from the handle, defaulting to 0.
                        val hallMineCurSelect = saveInstanceHandle?.getHallMineCurSelectNavPosition() ?: 0
                        putInt(s.d(byteArrayOf(), ""), hallMineCurSelect)
                    }
                    arguments = bundle
                }
            }
        )
        val handler = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragmentList.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragmentList[position].invoke()
            }
        }
        binding.viewpager.adapter = handler
        // Turns off the overscroll effect on the pager's first child when one exists.
        if (binding.viewpager.childCount > 0) {
            binding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // The tab is updated right away. setCurrentItem then triggers the page callback, which
        // calls changeTabView again for the same position.
        changeTabView(curSelectNavPosition)
        changeFragment(curSelectNavPosition)

    }

    private fun initEvent() {
        binding.layoutHeaderTab.setFilterRepeatIndex(false)
        binding.layoutHeaderTab.setOnTabChangeListener {
            // A different index switches pages. Tapping the tab already shown refreshes it
            // instead.
            if (binding.viewpager.currentItem != it) {
                changeFragment(it)
            } else {
                autoRefreshPage(it)
            }
        }
        // Returns false while the state is 0. Otherwise it syncs swipe input with the state and
        // returns true for every value except 2.
        binding.layoutHeaderTab.setOnTabClickListener {
            if (vm.disabledTouchUntilGuideShown.value == 0) {
                return@setOnTabClickListener false
            }
            val isLoggedIn = vm.disabledTouchUntilGuideShown.value == 2
            binding.viewpager.isUserInputEnabled = isLoggedIn
            !isLoggedIn
        }


        binding.majlisPageHeader.let {
            if (isOliveSkin()) { //特殊皮肤：搜索放在右边第一个位置
                it.showEndIcon1(R.drawable.majlis_ic_hall_main_search) {
                    // Stops if the fragment has no activity or the activity is finishing. The
                    // search event is tracked only after the launch.
                    val activity = activity ?: return@showEndIcon1
                    if (activity.isFinishing) {
                        return@showEndIcon1
                    }
                    startActivity(Intent(activity, SearchActivity::class.java))
                    trackEventEngine.trackEvent(TrackClickEventType.HALL_CLICK_SEARCH)
                }
                it.hideStartIcon()
            } else { //默认皮肤：搜索放在左边，exit放时右边第一个位置
                it.showStartIcon(R.drawable.majlis_ic_hall_main_search) {
                    val activity = activity ?: return@showStartIcon
                    if (activity.isFinishing) {
                        return@showStartIcon
                    }
                    startActivity(Intent(activity, SearchActivity::class.java))
                    trackEventEngine.trackEvent(TrackClickEventType.HALL_CLICK_SEARCH)
                }
                it.showEndIcon1(R.drawable.majlis_ic_main_exit_mirrored) {
                    (activity as MainTabCallback?)?.exit()
                }
            }
        }



        // Swipes and programmatic setCurrentItem calls both arrive here, keeping the header tab
        // and visit tracking in step with the pager.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                changeTabView(position)
            }
        })
    }


    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        // Tracking runs before the base class handles the first visible moment.
        trackEventEngine.trackOpenMajlisClickEvent(0L)
        trackEventEngine.trackHallVisitEvent(System.currentTimeMillis())
        super.onFirstUserVisible(savedInstanceState)
    }


    //自动刷新所选tab的数据
    private fun autoRefreshPage(currentItem: Int) {
        // Positions outside 0..2 trigger no refresh.
        when (currentItem) {
            0 -> vm.refreshPageType(HallPageType.EXPLORE)
            1 -> vm.refreshPageType(HallPageType.CHAT)
            2 -> vm.refreshPageType(HallPageType.MINE)
        }
    }


    private fun changeTabView(type: Int) {
        curSelectNavPosition = type
        // Any other value still updates curSelectNavPosition but skips both tracking and tab
        // notification.
        when (type) {
            0 -> {
                trackEventEngine.trackEvent(TrackVisitEventType.HALL_VISITED_EXPLORE)
                binding.layoutHeaderTab.notifyTabChanged(type)
            }

            1 -> {
                trackEventEngine.trackEvent(TrackVisitEventType.HALL_VISITED_TRENDS)
                binding.layoutHeaderTab.notifyTabChanged(type)

            }

            2 -> {
                trackEventEngine.trackEvent(TrackVisitEventType.HALL_CLICK_MINE)
                binding.layoutHeaderTab.notifyTabChanged(type)
            }
        }
    }

    /**
     * Entry point from HallTabListener and the empty-room tips. For example, changeFragment(2)
     * sets the current item to 2, the page callback fires onPageSelectedTrigger(2), and
     * changeTabView(2) records HALL_CLICK_MINE and highlights the third tab.
     */
    override fun changeFragment(type: Int) {
        curSelectNavPosition = type
        binding.viewpager.setCurrentItem(type)
    }



}
