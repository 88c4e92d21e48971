/*
 * Hosts a two-page ViewPager2 under a header tab bar, with a conversation page at index 0 and a
 * friend page at index 1, and keeps the tabs and the pager in step in both directions. The
 * starting page is chosen from the action string passed in the arguments. Taps on a tab go through
 * changeFragment to the pager, and swipes come back through the page callback to changeTabView.
 * The last selected index is handed to the host activity's save-instance handle when state is
 * saved.
 */
package com.common.support.majlis.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.config.skin.isOliveSkin
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisChatFragmentBinding
import com.common.support.majlis.ui.friend.FriendFragment
import com.common.support.majlis.ui.maintab.ChatTabListener
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.mainHandler
import ijiami_majlis.s.s.s

class ChatFragment : BaseFragment(), ChatTabListener {

    private lateinit var binding: MajlisChatFragmentBinding
    /**
     * Holds the action read from the arguments; initView compares it with the value from s.d to
     * pick the first page.
     */
    private var action: String = s.d(byteArrayOf(), "")

    private var curSelectNavPosition = 0
    /**
     * Is lazy and is null when the activity does not implement MainTabCallback, in which case no
     * position is saved.
     */
    private val saveInstanceHandle by lazy { (activity as? MainTabCallback)?.getMainTabSaveInstanceHandle() }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceHandle?.setChatCurSelectNavPosition(curSelectNavPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = MajlisChatFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initView, because initView reads action to choose the starting
        // page.
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        arguments?.let {
            // Keeps the default when there are no arguments, and falls back to the s.d value when
            // the key is absent.
            action = it.getString(s.d(byteArrayOf(), "")) ?: s.d(byteArrayOf(), "")
        }
    }

    private fun initView() = binding.run {
        majlisPageHeader.hideStartIcon()
        if (!isOliveSkin()) {
            majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_main_exit_mirrored, {
                (activity as MainTabCallback?)?.exit()
            })
        }

        // With a limit of 2, both pages stay alive next to the visible one, so switching does not
        // rebuild them.
        viewpager.offscreenPageLimit = 2
        viewpager.bindAdapter(this@ChatFragment, {
            ConversationFragment.newInstance(false)
        }, {
            FriendFragment.newInstance(false)
        })
        // Child 0 of a ViewPager2 is its internal RecyclerView, so this turns off the overscroll
        // glow on swipes.
        viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER

        // Page 0 is the conversation list, page 1 the friend list
        val position =
            if (action == s.d(byteArrayOf(), "")) 1 else 0
        changeTabView(position)
        changeFragment(position)

    }

    private fun initEvent() = binding.run {
        // Tab taps move the pager, and the page callback below updates the header, so both stay in
        // step.
        layoutHeaderTab.setOnTabChangeListener { changeFragment(it) }
        viewpager.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                // Hides the soft keyboard on every page change, so it does not stay open over the
                // newly shown page.
                KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.root)
                changeTabView(position)
            }
        })
    }

    /**
     * Records any position, but only 0 and 1 update the header tabs.
     */
    private fun changeTabView(position: Int) {
        curSelectNavPosition = position
        binding.apply {
            when (position) {
                0 -> {
                    layoutHeaderTab.notifyTabChanged(position)
                }

                1 -> {
                    layoutHeaderTab.notifyTabChanged(position)
                }
            }
        }
    }

    /**
     * Also called through ChatTabListener. The index is recorded at once, while the pager switch
     * is posted to the main thread so it runs after the current frame's work.
     */
    override fun changeFragment(type: Int) {
        curSelectNavPosition = type
        mainHandler.post {
            binding.viewpager.currentItem = type
        }
    }
}
