/*
 * Shows the user's friends in a pull-to-refresh list, either as a full page or inside a chat-room
 * dialog, with a local search by name or ID. requestFriendList loads the list through friendEngine
 * and stores the result in model. showData then filters it by the search text and picks one of
 * three views: the list, a no-friends tip or a no-results tip. Typing in the search box runs
 * showData again on the stored model. Relation changes, returning to the page and follow-room
 * results start a scroll-to-top refresh, and while resumed and not searching a 30-second loop
 * refreshes the friends' in-room status.
 */
package com.common.support.majlis.ui.friend

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.data.request.FriendListResultModel
import com.common.support.majlis.core.data.request.UserRelationModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.chat.detail.ChatDetailActivity
import com.common.support.majlis.ui.databinding.MajlisFragmentFriendBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemFriendBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.setHorizontalMargin
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FriendFragment : BaseFragment() {

    companion object {
        /**
         * Argument key written by newInstance and read back in initData; both sides use this one
         * value, so they always match.
         */
        private val KEY_FROM_DIALOG = s.d(byteArrayOf(), "")

        /**
         * Stores fromDialog in the fragment arguments, so the flag survives when the system
         * recreates the fragment.
         */
        fun newInstance(fromDialog: Boolean) = FriendFragment().apply {
            arguments = Bundle().apply { putBoolean(KEY_FROM_DIALOG, fromDialog) }
        }
    }

    private lateinit var binding: MajlisFragmentFriendBinding
    internal val trackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    /**
     * Set only in initData from the arguments; it must be set before the adapter inflates any row
     * and before initView applies margins, and onViewCreated's call order ensures both.
     */
    private var fromDialog = false

    // 用于聊天室列表弹窗关闭
    var dismissRoomChatListDialog: (() -> Unit)? = null

    /**
     * Last successful result from either request; the search watcher and the relation observer
     * read it, and it stays null until the first success.
     */
    var model: FriendListResultModel? = null

    /**
     * Kept as a named delegate so onDestroySafely can check whether the manager was ever created;
     * first use builds it centred and wires the tip click so that only the network-error tip
     * retries requestFriendList.
     */
    private val tipViewManagerDelegate: kotlin.Lazy<TipViewManager> = lazy {
        val tipViewManager = TipViewManager(this)
        tipViewManager.setRootGravity(Gravity.CENTER)
        tipViewManager.build()
        tipViewManager.setTipViewClickListener {
            when (it) {
                INetErrorConfig.NET_ERROR_CONFIG -> requestFriendList()
            }
        }
        tipViewManager
    }

    private val tipViewManager by tipViewManagerDelegate

    /**
     * Rows are styled by fromDialog when inflated, not when bound, so the dialog or page colours
     * are fixed per row view at creation.
     */
    private val adapter =
        CommonAdapter<UserRelationModel, MajlisRecyclerItemFriendBinding>(
            onCreateViewBinding = { parent, viewType ->
                MajlisRecyclerItemFriendBinding.inflate(
                    LayoutInflater.from(activity),
                    parent,
                    false
                ).apply {
                    if (fromDialog) {
                        ivAvatar.setStrokeColorResource(R.color.majlis_33FFFFFF) // 白色弹窗色值区分
                        tvName.setTextColor(color(R.color.majlis_FFFFFFFF))
                        root.setBackgroundResource(0)
                        viewLine.visible()
                    } else {
                        ivAvatar.setStrokeColorResource(R.color.majlis_C37) // 底板色值
                        tvName.setTextColor(color(R.color.majlis_FC10))
                        root.setBackgroundResource(R.drawable.majlis_ic_bg_list_friends)
                        viewLine.gone()
                    }
                }
            },
            onBindViewHolder = { holder, model, position ->
                context?.let { context ->
                    holder.itemBinding.apply {
                        // Offline friends are dimmed: every row view gets alpha 0.6 instead of
                        // 1.0, and online friends get full opacity back when a recycled row is
                        // rebound.
                        val alpha = if (model.isTargetUserOnline) {
                            1.0F
                        } else {
                            0.6F
                        }
                        ivBg.alpha = alpha
                        ivAvatar.alpha = alpha
                        ivAvatarFrame.alpha = alpha
                        tvName.alpha = alpha
                        llMarkTop.alpha = alpha
                        llMarkBottom.alpha = alpha
                        viewLine.alpha = alpha
                        llMarkTop.init(getDP(4))
                        llMarkTop.addSexView(model.targetUser.sex)
                        llMarkTop.addLevelView(model.targetUser.level)
                        llMarkBottom.init(getDP(4))
                        llMarkBottom.addVipIconLevelView(model.targetUser.vipLevel, getDP(20F))
                        llMarkBottom.addMedalView(
                            model.targetUser.userMedal?.wearModelList,
                            0.75F,
                            0.77F,
                            getDP(1)
                        )
                        //设置头像框
                        ivAvatarFrame.setFrame(model.targetUser.avatarFrameInfo)
                        ImageUtil.setUserAvatar(ivAvatar, model.targetUser.avatarUrl)
                        // The avatar has its own click that opens the profile, separate from the
                        // row click that opens the chat.
                        ivAvatar.unifiedClick {
                            activity?.let { activity ->
                                UserInfoActivity.start(activity, model.targetUser.id)
                            }
                        }
                        val name = model.targetUser.name
                        // Reads the live search box text, the same text showData filtered with, so
                        // the highlight matches the current filter.
                        val searchStr = binding.etSearch.text.toString()
                        if (searchStr.isEmpty()) {
                            tvName.text = name
                        } else {
                            // Only the first case-sensitive occurrence is coloured; for example
                            // name "Alice" with search "li" gives index 1 and colours characters 1
                            // up to 3, end exclusive. A row that matched only by showId keeps a
                            // plain name because indexOf returns -1.
                            val keyStartIndex = name.indexOf(searchStr)
                            if (keyStartIndex != -1) {
                                val style = SpannableString(name).apply {
                                    setSpan(
                                        ForegroundColorSpan(color(R.color.majlis_FC4)),
                                        keyStartIndex,
                                        keyStartIndex + searchStr.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                                tvName.text = style
                            } else {
                                tvName.text = name
                            }
                        }

                        // The follow button needs my own flag not to be false (a null basic info
                        // counts as allowed), the friend's flag, the friend online and the friend
                        // in a room; every other case hides it, so recycled rows never keep a
                        // stale button.
                        val myUserBasicInfo = MajlisCoreEngine.userEngine.getMyBasicInfo()
                        // 跟随功能 - 我的id是否开通跟随功能，好友id是否开通跟随功能，对方是否在线
                        if (myUserBasicInfo?.canFollowIntoRoom != false
                            && model.targetUser.canFollowIntoRoom
                            && model.isTargetUserOnline
                        ) {
                            //对方是否在房间
                            if (model.isTargetUserInRoom()) {
                                ivFollowRoom.visible()
                                ivFollowRoom.unifiedClick {
                                    followRoom(model)
                                }
                            } else {
                                ivFollowRoom.gone()
                            }
                        } else {
                            ivFollowRoom.gone()
                        }
                    }
                }
            },
            onItemClick = { view, model, poi -> gotoChatPage(model) }
        )

    private val userEngine by lazy { MajlisCoreEngine.userEngine }
    private val friendEngine by lazy { userEngine.getChildFriendEngine() }

    /**
     * Time the last full list request was sent (set when sending, not on success), checked by
     * onReUserVisible against the three-minute limit.
     */
    private var lastRefreshTime = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MajlisFragmentFriendBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * @param savedInstanceState if the fragment is recreated from
     * a previous saved state, this is the state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first so fromDialog is known before initView attaches the adapter and
        // sets margins; the loading overlay shown below is dismissed in requestFriendList's
        // onFinally.
        initData()
        initView()
        initEvent()
        initObserve()
        showLoading(binding.root)
        requestFriendList()
    }

    private fun initData() {
        val args = arguments ?: return
        fromDialog = args.getBoolean(KEY_FROM_DIALOG)
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)
        // Polling starts only once the page first becomes visible to the user, not at view
        // creation.
        requestFocus()
        requestFriendInRoomInfo() // delay first send
    }

    override fun onReUserVisible() {
        super.onReUserVisible()
        // 数据初始化过而且刷新时间过长、空数据刷新，处理子页面切换回来时刷新
        if (adapter.itemCount == 0) {
            autoRefresh()
        } else if ((System.currentTimeMillis() - lastRefreshTime) >= 3 * 60 * 1000L) { // 超过3分钟，刷新
            autoRefresh()
        }
    }

    private fun requestFocus() {
        binding.etSearch.requestFocus()
        // 设置光标到内容后面，而不是头部
        binding.etSearch.setSelection(binding.etSearch.length())
    }

    private fun initView() {
        if (fromDialog) {
            binding.srlUser.setHorizontalMargin(0) // 聊天弹窗-页面左右边距为0
        } else {
            binding.srlUser.setHorizontalMargin(getDP(12)) // 页面左右边距为12dp
        }
        // The pull-to-refresh callback is requestFriendList, with load-more turned off.
        binding.srlUser.startRefreshLoad({
            requestFriendList()
        }, enableLoadMore = false)
        binding.rvUser.layoutManager = LinearLayoutManager(context)
        binding.rvUser.adapter = adapter
    }

    private fun initEvent() {
        // Both touch listeners close the keyboard on finger down and return false, so the touch
        // still reaches scrolling and row clicks.
        binding.root.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyBoardUtil.hideKeyBoardInActivityForce(
                    activity,
                    binding.etSearch
                )
            }
            false
        }
        binding.rvUser.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                KeyBoardUtil.hideKeyBoardInActivityForce(
                    activity,
                    binding.etSearch
                )
            }
            false
        }
        binding.etSearch.unifiedClick {
            KeyBoardUtil.showKeyBoardInActivityForce(
                activity,
                binding.etSearch
            )
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Toggles the clear icon, then filters the stored list again on each edit without a
            // network call; with no model or an empty friend list nothing is redrawn, so the
            // no-friends view stays.
            override fun afterTextChanged(s: Editable?) {
                binding.ivSearchClear.visibility = if (s.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // 有数据源才显示
                val model = this@FriendFragment.model
                if (model != null && model.friendList.isNotEmpty()) {
                    showData(
                        model.friendList,
                        model.friendQuantity,
                        model.quantityLimit
                    )
                }
            }
        })
        binding.ivSearchIc.unifiedClick {
            // Only a tap on the search icon with text present is reported; typing alone is not
            // tracked.
            if (!binding.etSearch.text.isNullOrEmpty()) { // 搜索框输入上报
                trackEventEngine.trackEvent(TrackClickEventType.FRIEND_SUCCESS_SEARCH)
            }
        }
        // The second parameter is the IME action id; for the listed actions the keyboard is hidden
        // and returning true consumes the action, while any other action falls back to default
        // handling.
        binding.etSearch.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode in listOf(
                    EditorInfo.IME_ACTION_UNSPECIFIED,
                    EditorInfo.IME_ACTION_DONE,
                    EditorInfo.IME_ACTION_GO,
                    EditorInfo.IME_ACTION_SEARCH,
                    EditorInfo.IME_ACTION_SEND
                )
            ) {
                KeyBoardUtil.hideKeyBoardInActivityForce(
                    activity,
                    binding.etSearch
                )
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.ivSearchClear.unifiedClick {
            // Setting empty text fires afterTextChanged, which hides the clear icon and redraws
            // the full list.
            binding.etSearch.setText("")
        }
    }

    /**
     * Ends the refresh spinner, then keeps friends whose name or showId contains the search text;
     * an empty match shows the search-empty view, and an empty source without search shows the
     * no-friends view.
     */
    fun showData(dataList: List<UserRelationModel>, friendQuantity: Int, quantityLimit: Int) {
        binding.srlUser.finishRefresh()
        val searchText = binding.etSearch.text
        if (!searchText.isNullOrEmpty()) {
            val searchList = dataList.filter {
                it.targetUser.name.contains(searchText)
                        || it.targetUser.showId.toString().contains(searchText)
            }
            if (searchList.isEmpty()) {
                showSearchEmptyView()
            } else {
                showFriendListView(searchList, friendQuantity, quantityLimit, isSearch = true)
            }
        } else {
            if (dataList.isEmpty()) {
                showNoFriendView()
            } else {
                showFriendListView(dataList, friendQuantity, quantityLimit, isSearch = false)
            }
        }
    }

    private fun initObserve() {
        // 监听关注变化
        observe(friendEngine.getFriendRelationFlow()) { phaser: Pair<Long, UserRelationType> ->
            model?.friendList?.find { it.targetUser.id == phaser.first }.let {
                if (it == null) {
                    // 表中不存在该用户，成为好友时刷新列表
                    if (phaser.second == UserRelationType.FRIEND) {
                        autoRefresh()
                    }
                } else if (it.relation != phaser.second) {
                    // 好友状态变化，刷新列表
                    autoRefresh()
                }
            }
        }
    }

    /**
     * 自动刷新
     */
    private fun autoRefresh() {
        // Jumps to the top before starting the refresh layout's refresh, whose callback registered
        // in initView is requestFriendList.
        binding.rvUser.scrollToPosition(0)
        binding.srlUser.autoRefresh()
    }

    /**
     * 好友列表
     */
    fun requestFriendList() {
        // Stamped before sending, so a failed request also resets the three-minute timer used by
        // onReUserVisible.
        lastRefreshTime = System.currentTimeMillis()
        Request<FriendListResultModel>(
            lifecycleScope
        ).onSuccess { model ->
            tipViewManager.hideTipView()
            this.model = model
            showData(model.friendList, model.friendQuantity, model.quantityLimit)
        }.onFailure { errorCode, errorMsg ->
            binding.srlUser.endOnFailureCallback()
            // If rows are already showing, a failure keeps the old list and only ends the refresh;
            // if there are none, the list is hidden and the network-error tip is shown, and
            // tapping it retries this method.
            if (adapter.itemCount == 0) {
                binding.srlUser.visibility = View.GONE
                tipViewManager.build()
                tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
            }
        }.onFinally {
            dismissLoading(binding.root)
        }.send {
            friendEngine.getFriendList()
        }
    }

    private fun requestFriendInRoomInfo() {
        lifecycleScope.launch { // 每30秒请求一次
            // repeatOnLifecycle cancels the loop when the fragment drops below RESUMED and starts
            // it again on resume, so each resume waits a fresh 30,000 ms before the first tick.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow {
                    while (lifecycleScope.isActive) {
                        delay(30 * 1000L)
                        emit(Unit)
                    }
                }.catch {
                    // ignore exception
                }.collect {
                    // Ticks are skipped, not queued, while searching or hidden, so the next
                    // attempt comes one full interval later.
                    if (isInSearch() // 搜索不请求
                        || isHidden) { // 页面隐藏不请求
                        return@collect
                    }
                    sendFriendInRoomInfoRequest()
                }
            }
        }
    }

    /**
     * Replaces model and redraws just like a full load, but a failure changes nothing on screen
     * and lastRefreshTime is not reset.
     */
    fun sendFriendInRoomInfoRequest() {
        // 更新好友所在房间信息
        Request<FriendListResultModel>(lifecycleScope)
            .onSuccess { model ->
                this.model = model
                showData(model.friendList, model.friendQuantity, model.quantityLimit)
            }
            .onFailureWithDataWithIntercept<Any?> { errorCode, data, errorMsg ->
                true // 拦截失败处理
            }
            .send { userEngine.getChildFriendEngine().updateFriendListInRoomStatus() }
    }

    /**
     * Search mode means only that the search box is not empty; it stops the polling requests.
     */
    fun isInSearch(): Boolean = !binding.etSearch.text.isNullOrEmpty()

    private fun formatQuantityStr(onlineQuantity: Int, quantityLimit: Int): String {
        return string(R.string.majlis_friend_list_quantity) + " " + onlineQuantity.toString() + "" + quantityLimit
    }

    /**
     * Clears the adapter so itemCount is 0, which makes onReUserVisible refresh next time; the
     * full page also hides the search bar, while the dialog keeps it and uses the non-customised
     * empty tip.
     */
    private fun showNoFriendView() {
        adapter.setDataAndNotify(emptyList())
        binding.tvQuantity.invisible()
        binding.srlUser.gone()
        tipViewManager.build()
        if (!fromDialog) { // 好友页面展示
            binding.clSearch.gone()
            tipViewManager.showTipView(INoDataConfig.FRIEND_LIST_EMPTY)
        } else {
            tipViewManager.showTipView(INoDataConfig.FRIEND_LIST_EMPTY_NON_CUSTOMIZED) // 聊天弹窗展示
        }
    }

    private fun showFriendListView(
        dataList: List<UserRelationModel>,
        friendQuantity: Int,
        quantityLimit: Int,
        isSearch: Boolean
    ) {
        // In dialog mode the search bar and count are left as they are; on the full page the count
        // shows the filtered size while searching and the server's friendQuantity otherwise.
        adapter.setDataAndNotify(dataList)
        tipViewManager.hideTipView()
        binding.srlUser.visible()
        if (!fromDialog) { // 好友页面展示，聊天页面不展示
            binding.clSearch.visible()
            binding.tvQuantity.visible()
            if (isSearch) {
                binding.tvQuantity.text = formatQuantityStr(dataList.size, quantityLimit)
            } else {
                binding.tvQuantity.text = formatQuantityStr(friendQuantity, quantityLimit)
            }
        }
    }

    /**
     * Leaves the adapter data in place, so itemCount stays non-zero; in dialog mode the list is
     * only hidden and no tip is shown.
     */
    private fun showSearchEmptyView() {
        binding.tvQuantity.invisible()
        binding.srlUser.gone()
        if (!fromDialog) { // 好友页面展示，聊天页面不展示
            binding.clSearch.visible()
            tipViewManager.build(getDP(48))
            tipViewManager.showTipView(INoDataConfig.FRIEND_LIST_SEARCH_EMPTY)
        }
    }

    /**
     * 跳转聊天部分
     */
    private fun gotoChatPage(data: UserRelationModel) {
        // Does nothing once detached; otherwise hides the keyboard, opens a single-type chat built
        // from the friend and then reports the click.
        val activity = activity ?: return
        KeyBoardUtil.hideKeyBoardOutActivity(activity)
        ChatDetailActivity.start(activity, ChatConvType.SINGLE.value, data.targetUser.createFriendEntity())
        // 好友点击进入聊天数据上报
        trackEventEngine.trackEvent(TrackClickEventType.FRIEND_CLICK_ENTER_CHAT)
    }

    /**
     * 跳转到房间
     */
    fun followRoom(data: UserRelationModel) {
        // Reports the follow with the friend's room id before the jump; the result callback closes
        // the host dialog for any result other than 3 and also refreshes the list when the result
        // is 2.
        val activity = activity ?: return
        KeyBoardUtil.hideKeyBoardOutActivity(activity)
        trackEventEngine.trackRoomEvent(
            TrackClickEventType.FRIEND_CLICK_FOLLOW_ROOM,
            data.targetUserInRoomId
        )
        JumpUtil.followToRoomPage(
            activity,
            data.targetUserInRoomId
        ) { followToRoomSceneResultType ->
            if (followToRoomSceneResultType != 3) {
                dismissRoomChatListDialog?.invoke()
            }
            if (followToRoomSceneResultType == 2) {
                autoRefresh()
            }
        }
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // Checking isInitialized stops a TipViewManager from being created and built only to be
        // destroyed.
        if (tipViewManagerDelegate.isInitialized()) tipViewManager.onDestroy()
    }
}
