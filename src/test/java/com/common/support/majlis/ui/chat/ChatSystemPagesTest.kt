package com.common.support.majlis.ui.chat

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.SdkFixture
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.fillBindings
import com.common.support.majlis.ui.texts
import kotlinx.coroutines.job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The system and activity message pages, opened as the conversation list opens them. */
@RunWith(RobolectricTestRunner::class)
class ChatSystemPagesTest {

    private val sdk = SdkFixture()

    /** The message list's database observers, one per paging source: calling the newest one updates the list. */
    private val listObservers = mutableListOf<() -> Unit>()

    @After
    fun close() = sdk.close()

    /**
     * ChatDetailActivity.start's intent: the type under a hidden key (read as ""). onCreateSafely makes the page's
     * helper and reads the helper's ViewBindingLazy at once; the helper's one call before that read,
     * chatEngine.setConvId(activity, type), is where the helper's binding is filled ([fillBindings]).
     */
    private fun open(type: ChatConvType): ChatDetailActivity {
        val user = MajlisCoreEngine.userEngine
        val real = user.childChatEngine
        user.javaClass.getDeclaredField("chatEngine\$delegate").apply { isAccessible = true }.set(user, lazyOf(object : ChatEngine by real {
            override fun setConvId(owner: LifecycleOwner?, type: ChatConvType, friendModel: FriendModel?, friends: List<FriendModel>?) {
                val page = owner as ChatDetailActivity
                fillBindings(ChatDetailActivity::class.java.getDeclaredField("delegate").apply { isAccessible = true }.get(page)!!, page)
                real.setConvId(owner, type, friendModel, friends)
            }

            override fun addChatMsgDatabaseObserver(callback: () -> Unit) {
                listObservers += callback
            }
        }))
        return sdk.launch(ChatDetailActivity::class.java, Intent(sdk.app, ChatDetailActivity::class.java).putExtra("", type.value))
    }

    @Test
    fun theSystemAndActivityPagesOpen() {
        for ((type, title) in listOf(ChatConvType.SYSTEM to R.string.majlis_chat_msg_system, ChatConvType.ACTIVITIES to R.string.majlis_chat_msg_official)) {
            val page = open(type)
            assertFalse(page.isFinishing)
            assertTrue(page.getString(title) in page.texts())
        }
    }

    /** The message list updated, then updated twice more and the page paused and resumed: it keeps one list collector. */
    private fun keepsOneListCollector(type: ChatConvType) {
        val page = open(type)
        val coroutines = { page.lifecycleScope.coroutineContext.job.children.count() }
        val update = { listObservers.last()(); sdk.drive() }
        update()
        val before = coroutines()
        repeat(2) { update() }
        sdk.started.last().pause().resume()
        sdk.drive()
        assertEquals(before, coroutines())
    }

    @Test
    fun theActivitiesPageKeepsOneListCollectorAcrossUpdates() = keepsOneListCollector(ChatConvType.ACTIVITIES)

    @Test
    fun theSystemPageKeepsOneListCollectorAcrossUpdates() = keepsOneListCollector(ChatConvType.SYSTEM)
}
