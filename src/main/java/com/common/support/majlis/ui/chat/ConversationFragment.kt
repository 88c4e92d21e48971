/*
 * Shows the user's conversation list as paged data in a RecyclerView, with entries for activities,
 * system messages and friend requests that open their own screens. On first visibility, setup runs
 * in a fixed order: loading indicator, chat-engine lifecycle registration, reading the dialog
 * flag, building the adapter, wiring clicks, and finally collecting paged data while resumed. The
 * dialog flag is set through newInstance and changes the background, margins, empty-state config
 * and delete dialog. Click handlers mark conversations read in the view model before opening the
 * next screen and sending a tracking event.
 */
package com.common.support.majlis.ui.chat

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.chat.adapter.ConversationAdapter
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.chat.viewmodel.ConversationViewModel
import com.common.support.majlis.ui.databinding.MajlisChatFragmentConversationBinding
import com.common.support.majlis.ui.friend.FriendApplyActivity
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.catchException
import com.common.support.utils.getDP
import com.common.support.utils.widget.setHorizontalMargin
import ijiami_majlis.s.s.s
import kotlinx.coroutines.launch

/**
 * 消息fragment
 */
class ConversationFragment : BaseFragment() {
    private lateinit var binding: MajlisChatFragmentConversationBinding

    internal val viewModel: ConversationViewModel by viewModels()

    internal lateinit var adapter: ConversationAdapter

    /**
     * Non-null while a delete dialog is open, so further long presses are ignored until its
     * dismiss listener clears it.
     */
    internal var deleteDialog: ConversationDeleteInDialog? = null

    private var fromDialog: Boolean = false// 是否是从dialog中进入

    /**
     * 没有数据时的占位视图
     */
    private val tipViewManagerDelegate = lazy {
        // The lambda reads binding, so the first access to tipViewManager must come after
        // onCreateView. The Lazy is kept in its own field so that onDestroySafely can call
        // isInitialized().
        TipViewManager(binding.flEmpty).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            setRootGravity(Gravity.CENTER_HORIZONTAL)
            setImageTopMargin(91)
            build()
        }
    }
    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisChatFragmentConversationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initData must come before initView because fromDialog is passed into the adapter. initView
     * must come before initEvent and initObserve because both use the lateinit adapter.
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) = catchException {
        showLoading(binding.root)
        register()
        initData()
        initView()
        initEvent()
        initObserve()
    }

    private fun register() {
        viewModel.chatEngineImpl.registerConversationLifecycle(this)
    }

    private fun initData() {
        arguments?.let {
            // When arguments is null, fromDialog stays false and vBg keeps whatever background and
            // margins the layout gives it.
            fromDialog = it.getBoolean(KEY_FROM_DIALOG)

            if (fromDialog) {
                // Resource id 0 clears the background.
                binding.vBg.setBackgroundResource(0)
                setHorizontalMargin(binding.vBg, 0)
            } else {
                binding.vBg.setBackgroundResource(R.drawable.majlis_ic_bg_list_message)
                setHorizontalMargin(binding.vBg, getDP(12))
            }
        }
    }

    private fun initView() {
        adapter = ConversationAdapter(this, viewModel.chatEngineImpl, fromDialog)

        // Runs after every page update, so the loading indicator stays until the first data
        // arrives. For example, a snapshot holding only the fixed row (size 1) shows the empty
        // tip, while a size of 5 hides it.
        adapter.addOnPagesUpdatedListener {
            dismissLoading(binding.root)
            // 列表只剩一个固定条目时显示空数据提示
            if (adapter.snapshot().size == 1) {
                if (fromDialog) {
                    tipViewManager.showTipView(INoDataConfig.CONVERSATION_EMPTY_NON_CUSTOMIZED)
                } else {
                    tipViewManager.showTipView(INoDataConfig.CONVERSATION_EMPTY)
                }
            } else {
                tipViewManager.hideTipView()
            }
        }

        binding.rvUserMessage.apply {
            disableAllAnimation()
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@ConversationFragment.adapter
        }
    }

    private fun initEvent() {
        adapter.setClActivitiesOnClickListener {
            viewModel.updateAllActivitiesConversionIsRead()
            ChatDetailActivity.start(requireActivity(), ChatConvType.ACTIVITIES.value)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.MESSAGE_CLICK_ACTIVITY)
        }

        adapter.setClSystemOnClickListener {
            viewModel.updateAllSystemConversionIsRead()
            ChatDetailActivity.start(requireActivity(), ChatConvType.SYSTEM.value)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.MESSAGE_CLICK_SYSTEM)
        }

        adapter.setClFriendRequestOnClickListener {
            viewModel.updateAllFriendRequestConversionIsRead()
            startActivity(Intent(activity, FriendApplyActivity::class.java))
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.MESSAGE_CLICK_FRIEND_REQUEST)
        }

        adapter.setOnItemOnClickListener { data ->
            data.friendInfo?.let {
                viewModel.updateSingleConversationIsRead(it.id)
                // Items without friendInfo do nothing on click and are not marked read.
                ChatDetailActivity.start(requireActivity(), ChatConvType.SINGLE.value, it)
            }
        }

        adapter.setOnItemLongClickListener { view, data ->
            if (deleteDialog != null) return@setOnItemLongClickListener

            // The lambda captures this item's convId and passes it to deleteAllMessages.
            deleteDialog = ConversationDeleteInDialog(view, fromDialog) {
                viewModel.deleteAllMessages(data.conversation.convId)
            }.apply {
                setDismissListener {
                    deleteDialog = null
                }
            }
            deleteDialog?.show(requireActivity())
        }
    }

    private fun initObserve() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it drops
            // below, so the query flow is collected again on every return to this screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.queryAllFriendsConversations().collect {
                    // Pages emitted while MajlisUIInternal.isConnected() is false are dropped, and
                    // the list keeps the last data it was given.
                    if (!MajlisUIInternal.isConnected()) return@collect
                    adapter.submitData(it)
                }
            }
        }
    }

    companion object {
        /**
         * The same key is used to write the flag in newInstance and to read it in initData.
         */
        private val KEY_FROM_DIALOG = s.d(byteArrayOf(), "")// 是否是从dialog中进入

        fun newInstance(
            fromDialog: Boolean// 是否是从dialog中进入
        ): ConversationFragment {
            // The flag goes through arguments, so it is restored along with the fragment's
            // arguments when the fragment is recreated.
            return ConversationFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_FROM_DIALOG, fromDialog)
                }
            }
        }
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // The check is needed because reading tipViewManager here would otherwise run the lazy
        // block and build a manager just to destroy it.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }
}
