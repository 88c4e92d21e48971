/*
 * Runs the system-message chat screen inside a host activity by answering the IChatRoom lifecycle
 * callbacks. onCreate sets the system conversation id, shows the layout and title, then observes
 * paged messages from the view model and passes them to the adapter. onResume sets the
 * conversation id again, and onPause asks the view model to mark system conversations as read. The
 * adapter is given requestRoomId as its callback, and that method queries the room engine in the
 * activity's lifecycle scope.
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
import com.common.support.majlis.ui.chat.adapter.ActivitiesSystemMessageAdapter
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.viewmodel.ChatDetailSystemViewModel
import com.common.support.majlis.ui.databinding.MajlisChatActivitySystemBinding
import com.common.support.utils.widget.ViewBindingLazy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatDetailSystem(internal val activity: BaseActivity) : IChatRoom {
    private val binding by ViewBindingLazy(MajlisChatActivitySystemBinding::class, activity)
    private val messageAdapter by lazy { ActivitiesSystemMessageAdapter(activity, true) { requestRoomId(it) } }
    private val viewModel by activity.viewModels<ChatDetailSystemViewModel>()
    /**
     * Holds the coroutine that is submitting the latest paging data, so a newer emission can
     * cancel the older one before replacing it.
     */
    private var submitJob: Job? = null

    // Looks up the user's own room and reports its id, or 0 when there is none.
    internal fun requestRoomId(callback: (Long) -> Unit) {
        activity.lifecycleScope.launch {
            val requestMyRoom = MajlisCoreEngine.manageRoomEngine.requestMyRoom()
            // Falls back to 0L when either the response data or its hall room model is null.
            val roomId = requestMyRoom.data?.hallRoomModel?.roomId ?: 0L
            callback.invoke(roomId)
        }
    }

    override val adapter: ActivitiesSystemMessageAdapter
        get() = messageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        initData()
        activity.setContentView(binding.root)
        activity.initDefaultTitle(R.string.majlis_chat_msg_system)
        initObserve()
        initView()
    }

    private fun initData() {
        chatEngine.setConvId(activity, ChatConvType.SYSTEM)
    }

    private fun initObserve() {
        (viewModel.queryAllMessages()).observe(activity) { pagingData ->
            if (!MajlisUIInternal.isConnected()) return@observe
            submitJob?.cancel()
            submitJob = activity.lifecycleScope.launch {
                // Collection runs only while the activity is resumed: it is suspended on pause and
                // restarted on each resume with the same paging data.
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    messageAdapter.submitData(pagingData)
                }
            }
        }
    }

    override fun onStart() {

    }

    override fun onResume() {
        // Applies the system conversation id again each time the screen returns to the foreground.
        initData()
    }

    override fun onPause() {
        viewModel.updateAllSystemConversionIsRead()
    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun hideKeyboard() {

    }

    private fun initView() {

    }
}
