/*
 * Shows the users a room can be shared with, either as a paged list of recent conversation
 * partners or as the full friend list, depending on the type passed to newInstance. When the
 * fragment first becomes visible, initData builds the adapter for that type, initView attaches it
 * to the RecyclerView, and loadData fills it. Both adapters report invite taps through
 * invitedListener and ask shareLimit before a selection is taken. The host learns through
 * noDataListener whether the list ended up empty, and the tip view shows the matching empty state.
 */
package com.common.support.majlis.ui.room.share

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.filter
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.chat.config.ChatDataFilter
import com.common.support.majlis.core.engine.friend.FriendEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.chat.paging.ChatPagingConfig
import com.common.support.majlis.ui.chat.paging.ConversationPagingSource
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareUserListBinding
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.utils.ToastUtils
import ijiami_majlis.s.s.s
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 房间分享好友邀请-最近/好友
 */
internal class RoomShareUserListFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key under which newInstance stores the page type and initData reads it back.
         */
        private val KEY_TYPE = s.d(byteArrayOf(),"")

        const val TYPE_RECENTLY = 0 // 最近联系人
        const val TYPE_FRIEND = 1 // 好友

        /**
         * The type goes into the arguments bundle rather than a field, so it is still there when
         * the framework recreates the fragment.
         */
        fun newInstance(type: Int) = RoomShareUserListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
            }
        }
    }

    /**
     * Assigned in onCreateView; the tip view and the RecyclerView setup both read it afterwards.
     */
    private lateinit var binding: MajlisDialogRoomShareUserListBinding
    private var pageType = 0
    private var invitedListener: ((RoomShareUserBean) -> Unit)? = null
    private var noDataListener: ((Boolean) -> Unit)? = null
    private var isRoomOwner = false
    /**
     * Assigned only in initData, so reading it before onFirstUserVisible throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var shareAdapter: RecyclerView.Adapter<*>

    private val chatEngine: ChatEngine by lazy { MajlisCoreEngine.userEngine.childChatEngine }
    private val friendEngine: FriendEngine by lazy { MajlisCoreEngine.userEngine.childFriendEngine }

    /**
     * The Lazy is kept as its own field so onDestroySafely can ask isInitialized() without
     * building a TipViewManager on a view that is being torn down.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(binding.root).apply {
            setRootGravity(Gravity.CENTER)
            build()
        }
    }
    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = MajlisDialogRoomShareUserListBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun getShareAdapter(): RecyclerView.Adapter<*> = shareAdapter

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // This is true only when the room engine, its role engine and isRoomOwner() are all
        // present and true; any null in the chain gives false.
        isRoomOwner = MajlisCoreEngine.roomEngine?.childRoleEngine?.isRoomOwner() == true

        // The order matters: initView attaches shareAdapter and loadData casts it, so initData
        // must assign it first.
        initData()
        initView()
        loadData()
    }

    private fun initData() {
        // With no arguments, pageType stays at its default of 0, the recent type, and no adapter
        // is assigned.
        val args = arguments ?: return
        pageType = args.getInt(KEY_TYPE)
        when (pageType) {
            TYPE_RECENTLY -> shareAdapter = RoomShareRecentlyUserListAdapter({
                invitedListener?.invoke(it)
            }, {
                shareLimit(it)
            })

            TYPE_FRIEND -> shareAdapter = RoomShareFriendUserListAdapter({
                invitedListener?.invoke(it)
            }, {
                shareLimit(it)
            })
        }
    }

    /**
     * The adapters call this to ask whether to block a selection. It counts the selected beans and
     * returns true, with a toast, only when the count is exactly 10. For example, 10 selected
     * gives true, while 9 gives false.
     */
    private fun shareLimit(list: List<RoomShareUserBean>): Boolean {
        val checkList = list.filter { it.selected }.toList()
        if (checkList.size == 10) {
            val msg  = getString(R.string.majlis_share_friend_limit)
            ToastUtils.safeShowToast(msg)
            return true
        }
        return false
    }

    private fun getRecentlyPagingData(isRoomOwner: Boolean): Flow<PagingData<RoomShareUserBean>> {
        return Pager(config = ChatPagingConfig.defaultPagingConfig) {
            ConversationPagingSource(
                chatEngine = chatEngine,
                chatDataFilter = ChatDataFilter.NONE
            )
        }.flow.map {
            // Each conversation becomes a bean built from its friendInfo. A conversation without
            // friendInfo falls back to createDefault().
            it.map {
                it.friendInfo?.let { friendInfo ->
                    RoomShareUserBean(friendInfo)
                } ?: RoomShareUserBean.createDefault()
            }.filter {
                // Any bean whose id is 0L is dropped from the page.
                it.id != 0L
            }

        }
    }

    private fun initView() {
        binding.rvShareUser.apply {
            disableAllAnimation()
            layoutManager = LinearLayoutManager(requireContext())
            adapter = shareAdapter
        }
    }

    private fun loadData() {
        when (pageType) {
            TYPE_RECENTLY -> {
                // Each PagingData emission goes to the recent adapter. After pages update, the
                // adapter's itemCount decides both the noData callback and whether the recent
                // empty tip is shown.
                observe(flow = getRecentlyPagingData(isRoomOwner)) {
                    // 处理需要更新的数据并刷新 UI
                    val adapter = shareAdapter as RoomShareRecentlyUserListAdapter
                    adapter.addOnPagesUpdatedListener {
                        noDataListener?.invoke(adapter.itemCount <= 0)
                        if (adapter.itemCount > 0) {
                            tipViewManager.hideTipView()
                        } else {
                            tipViewManager.showTipView(INoDataConfig.ROOM_RECENTLY)
                        }
                    }
                    adapter.submitData(it)
                }
            }

            TYPE_FRIEND -> {
                // The friend list is fetched in one request, with no paging. An empty list becomes
                // null through takeIf, so it takes the same no-data path as a null response.
                request(send = { friendEngine.getFriendList() },
                        onSuccess = { response ->
                            val data = response?.friendList?.takeIf {
                                it.isNotEmpty()
                            }?.map {
                                // Each friend entry keeps its target user and online flag.
                                RoomShareUserBean(it.targetUser, it.isTargetUserOnline)
                            }?.toMutableList()
                            if (data != null && data.isNotEmpty()) {
                                noDataListener?.invoke(false)
                                tipViewManager.hideTipView()
                                (shareAdapter as RoomShareFriendUserListAdapter).setData(data.toList())
                            } else {
                                noDataListener?.invoke(true)
                                tipViewManager.showTipView(INoDataConfig.ROOM_FRIENDS)
                            }
                        },
                        onFailure = { _, _ ->
                            noDataListener?.invoke(true)
                            tipViewManager.showTipView(INoDataConfig.ROOM_FRIENDS)
                        })
            }
        }
    }

    /**
     * Invoked by either adapter when a user row is invited.
     */
    fun setInvitedListener(invited: (RoomShareUserBean) -> Unit) {
        this.invitedListener = invited
    }

    /**
     * Receives true when the list is empty or loading failed, and false once data is shown.
     */
    fun setNoDataListener(noData: (Boolean) -> Unit) {
        this.noDataListener = noData
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // The manager is destroyed only if something created it, so a fragment that never showed a
        // tip view skips creating one just to destroy it.
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }
}
