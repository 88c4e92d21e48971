/*
 * Hosts a chat detail screen whose behavior comes from a room delegate chosen by the integer
 * conversation type read from the launching Intent. When no type matches, the screen logs and
 * finishes at once. The list is laid out reversed, so position 0 sits at the bottom and
 * scrollToBottom only has to target position 0. Each resume attaches an adapter observer and a
 * keyboard-height listener that pull the list to the bottom, and each pause detaches them, so both
 * are live only between onResume and onPause. The companion builds launch Intents that carry the
 * type and, optionally, a friend and gift model.
 */
package com.common.support.majlis.ui.chat.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.data.request.GiftWallModel
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.config.IChatDetail
import com.common.support.majlis.ui.chat.config.IChatRoom
import com.common.support.majlis.ui.chat.widget.ChatMessageItemDecoration
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.uikit.OnGlobalLayoutListener
import com.safedk.android.utils.Logger
import ijiami_majlis.s.s.s

/**
 * 聊天详情页：根据启动 Intent 中的会话类型创建对应的 [IChatRoom] 代理，
 * 并在各生命周期节点把调用转发给它。
 */
class ChatDetailActivity : BaseActivity(), IChatDetail {

    /** 当前会话类型，由启动 Intent 注入，默认未知 */
    private var chatConvType = ChatContentType.UNKNOWN.value

    /**
     * Stays null if the layout has no such view; every later use is null-safe, so scrolling and
     * the touch handling then do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 聊天详情代理：按会话类型（单聊/系统/活动）创建，本 Activity
     * 只在 onCreate/onResume 等节点转发生命周期。
     */
    private var delegate: IChatRoom? = null

    /**
     * A single instance is reused: onResume attaches its callback and onPause removes it.
     */
    private val mKeyboardGlobalLayoutListener = OnGlobalLayoutListener()

    /**
     * 监听列表数据插入，新消息出现在底部时自动滚动
     */
    private val mListDataObserver: RecyclerView.AdapterDataObserver by lazy {
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                logD(logTag) { s.d(byteArrayOf(), "") + positionStart + s.d(byteArrayOf(), "") + itemCount }
                // With the reversed layout, positions 0 and 1 are the newest messages at the
                // bottom. Inserts at higher positions sit above the visible bottom and leave the
                // scroll position alone.
                if (positionStart == 0 || positionStart == 1) {
                    // 底部消息可见的时候，有新的事件添加后，跳转到底部
                    if (isCanAutoScroll()) {
                        scrollToBottom()
                    }
                }
            }
        }
    }

    /**
     * 初始化聊天详情代理
     */
    private fun initChatDetailProxy(): IChatRoom? {
        val intent = intent ?: return null
        // A missing extra keeps the current value, UNKNOWN, which matches no branch below and
        // yields a null delegate.
        chatConvType = intent.getIntExtra(s.d(byteArrayOf(), ""), chatConvType)
        return when (chatConvType) {
            ChatConvType.SINGLE.value -> ChatDetailSingle(this)
            ChatConvType.SYSTEM.value -> ChatDetailSystem(this)
            ChatConvType.ACTIVITIES.value -> ChatDetailActivities(this)
            else -> null
        }
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // The delegate must exist before initView, because initView takes the adapter from it. A
        // null delegate logs, finishes and returns, so no view or observer setup runs.
        delegate = initChatDetailProxy()
        delegate ?: run {
            logE(logTag) { s.d(byteArrayOf(), "") }
            finish()
            return
        }
        delegate?.onCreate(savedInstanceState)
        initView()
        initObserve()
    }

    private fun initView() {
        recyclerView = findViewById<RecyclerView>(R.id.rv_list) ?: return
        recyclerView?.disableAllAnimation()
        recyclerView?.adapter = delegate?.adapter

        // ck: 数据倒序存放，所以需要设置倒序
        val layoutManager = LinearLayoutManager(recyclerView?.context)
        // Item 0 is drawn at the bottom and short lists are anchored to the bottom, matching data
        // stored newest-first.
        layoutManager.reverseLayout = true
        layoutManager.stackFromEnd = true
        recyclerView?.layoutManager = layoutManager

        // ck: 注册分隔线
        recyclerView?.addItemDecoration(ChatMessageItemDecoration(chatConvType))

        // ck: 设置触摸监听事件，使列表点击时，能够收起键盘
        recyclerView?.setOnTouchListener { _, event ->
            when (event.action) {
                // ck: 如果是点击的时候，需要先收键盘
                MotionEvent.ACTION_DOWN -> {
                    // Returning false lets the list still scroll and deliver item clicks after the
                    // keyboard is hidden.
                    delegate?.hideKeyboard()
                    false
                }
                // ck: 只收键盘，不需要消费事件
                else -> false
            }
        }
    }

    private fun initObserve() {

    }

    // <editor-fold defaultstate="collapsed" desc="life cycle">

    override fun onResume() {
        super.onResume()
        delegate?.onResume()
        // Registration pairs with the unregister in onPause. RecyclerView throws an
        // IllegalStateException if the same observer is registered twice, so this pairing must
        // stay balanced.
        delegate?.adapter?.registerAdapterDataObserver(mListDataObserver)
        // ck: 需要手动监听键盘显示状态改变，使软键盘弹出时，滚动到底部
        mKeyboardGlobalLayoutListener.observer(this) { keyboardHeight ->
            if (keyboardHeight > 100) {
                // Only heights above 100 are treated as the keyboard opening; smaller layout
                // changes do not scroll.
                scrollToBottom()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        delegate?.onPause()
        delegate?.adapter?.unregisterAdapterDataObserver(mListDataObserver)
        mKeyboardGlobalLayoutListener.removeObserver()
    }

    override fun onStart() {
        super.onStart()
        delegate?.onStart()
    }

    override fun onStop() {
        super.onStop()
        delegate?.onStop()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        delegate?.onDestroy()
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="other">

    /**
     * ck: 判断会话底部是否可见，如果可见，允许自动跳转到最下面
     */
    private fun isCanAutoScroll(): Boolean {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        // The bottom counts as near when the first fully visible position is 3 or less. If the
        // user has scrolled up and position 5 is the first fully visible item, new messages do not
        // scroll. The method returns -1 when nothing is fully visible, which also passes.
        return layoutManager != null && layoutManager.findFirstCompletelyVisibleItemPosition() <= 3
    }

    /**
     * 滑动到底部
     *
     * @param isSmooth 是否平滑滚动
     */
    override fun scrollToBottom(isSmooth: Boolean) {
        val recyclerView = this.recyclerView ?: return

        if (isSmooth) {
            // Position 0 is the bottom because of the reversed layout set in initView.
            recyclerView.smoothScrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }

    // </editor-fold>

    companion object {

        /**
         * 启动聊天详情的入口，携带会话类型。
         */
        fun start(activity: Activity, type: Int) {
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, getIntent(activity, type))
        }

        /**
         * 启动聊天详情的入口，附带单聊对端信息。
         */
        fun start(activity: Activity, type: Int, friend: FriendModel) {
            val intent = getIntent(activity, type).apply {
                // 透传单聊对端信息
                putExtra(s.d(byteArrayOf(), ""), friend)
            }
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent)
        }

        /**
         * 在页面恢复后启动聊天详情，附带单聊对端信息及礼物数据，并清理其上的任务栈。
         */
        fun startAndClearTop(activity: FragmentActivity, type: Int, friend: FriendModel, giftData: GiftWallModel? = null) {
            // The block waits until the caller is resumed, so a call made while it is in the
            // background is deferred. It is dropped if the caller is destroyed first.
            activity.lifecycleScope.launchWhenResumed {
                val intent = getIntent(activity, type).apply {
                    putExtra(s.d(byteArrayOf(), ""), friend)
                    // ck: 礼物数据
                    putExtra(s.d(byteArrayOf(), ""), giftData)
                    // With CLEAR_TOP, an existing chat detail instance in the task has every
                    // activity above it cleared before the new Intent is delivered.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                safedk_FragmentActivity_startActivity_d3edafe57f96ad3eaceffb43aee7b6ff(activity, intent)
            }
        }

        /**
         * Every start path builds its Intent here, so the type extra is always written under the
         * same key.
         */
        internal fun getIntent(activity: Activity, type: Int): Intent {
            val intent = Intent(activity, ChatDetailActivity::class.java)
            intent.putExtra(s.d(byteArrayOf(), ""), type)
            return intent
        }

        /**
         * A null intent is logged and then silently ignored; otherwise the caller's startActivity
         * is used.
         */
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }

        fun safedk_FragmentActivity_startActivity_d3edafe57f96ad3eaceffb43aee7b6ff(activity: FragmentActivity, intent: Intent?) {
            Logger.d("")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

}
