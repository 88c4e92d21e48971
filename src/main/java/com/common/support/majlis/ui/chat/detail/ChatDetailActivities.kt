/*
 * Runs the activities chat screen for a host BaseActivity, which passes its lifecycle callbacks in
 * through IChatRoom. onCreate points chatEngine at the activities conversation, builds the header
 * with a clear-all action, then observes the view model's messages and hands each emission to the
 * adapter while the host is resumed. Every resume sets the conversation again, and every pause
 * marks activities messages read. Room ids the adapter asks for are fetched in a coroutine and
 * returned through a callback.
 */
package com.common.support.majlis.ui.chat.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.chat.adapter.ActivitiesSystemMessageAdapter
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.viewmodel.ChatDetailActivitiesViewModel
import com.common.support.majlis.ui.databinding.MajlisChatActivityActivitiesBinding
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.ViewBindingLazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Des：活动群
 */
internal class ChatDetailActivities(private val activity: BaseActivity) : IChatRoom {
    private val binding by ViewBindingLazy(MajlisChatActivityActivitiesBinding::class, activity)
    private val viewModel by activity.viewModels<ChatDetailActivitiesViewModel>()
    /**
     * Kept so a newer emission cancels the previous submission coroutine instead of leaving
     * several running at once.
     */
    private var submitJob: Job? = null

    override val adapter by lazy {
        ActivitiesSystemMessageAdapter(activity, false) {
            requestRoomId(it)
        }
    }

    /**
     * initData runs before initObserve, so the conversation is set before the message query is
     * observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initData()
        activity.setContentView(binding.root)
        activity.initDefaultTitle(R.string.majlis_chat_msg_official) {
            mainHandler.postDelayed({ activity.finish() }, 200L)
        }
        binding.majlisPageHeader.showEndIcon1(R.drawable.majlis_ic_navbar_delete) {
            // Only the delete button has an action; it clears every activities message through
            // chatEngine.
            TipsDialog.Builder().setContent(activity.getString(R.string.majlis_chat_activities_delete_tip))
                .setDeleteCancelBtn({ chatEngine.clearActivitiesMessages() })
                .buildAndShow(activity)
        }
        initObserve()
        initView()
    }

    private fun initData() {
        chatEngine.setConvId(activity, ChatConvType.ACTIVITIES)
    }

    private fun initObserve() {
        viewModel.queryAllMessages().observe(activity) {
            // Emissions that arrive while disconnected are dropped, so the list keeps its old data
            // until a later emission arrives while connected.
            if (!MajlisUIInternal.isConnected()) return@observe
            submitJob?.cancel()
            submitJob = activity.lifecycleScope.launch {
                // Submission pauses below RESUMED and reruns with the same data each time the host
                // resumes.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    adapter.submitData(it)
                }
            }
        }
    }

    override fun onResume() {
        // Sets the activities conversation again each time the screen returns to the foreground.
        initData()
    }

    override fun onPause() {
        viewModel.updateAllActivitiesConversionIsRead()
    }

    /**
     *  请求我的房间Id
     */
    private fun requestRoomId(callback: (roomId: Long) -> Unit) {
        // Launched in the host's lifecycleScope, so the callback never runs if the host is
        // destroyed first.
        activity.lifecycleScope.launch {
            val data = MajlisCoreEngine.manageRoomEngine.requestMyRoom().data
            // Missing data or hall room falls back to 0L, so the callback always gets a value.
            val roomId = data?.hallRoomModel?.roomId ?: 0L
            callback(roomId)
        }
    }

    private fun initView() {

    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun hideKeyboard() {

    }
}
