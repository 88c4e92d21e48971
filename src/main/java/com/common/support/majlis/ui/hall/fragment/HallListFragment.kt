/*
 * Shows one hall tab's room list in a grid with pull-to-refresh and load-more. The fragment reads
 * its room type, page type and country id from arguments, then asks a HallEngine for pages of
 * rooms. On the chat page it also fetches banners and topics, and on the explore page with country
 * id 0 it fetches country rooms. HallRequestHelper merges these into the partitions that
 * HallPartitionAdapter renders. The adapter calls back through HallPartitionCallback to open
 * rooms, rankings and countries. Room-state updates come from the activity-shared view model, and
 * room removals come from a global flow that is applied only while the list is idle.
 */
package com.common.support.majlis.ui.hall.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.HallChatOperateType
import com.common.support.majlis.config.HallMineOperateType
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallRoomListModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.hall.HallEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackScene
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.country.CountryActivity
import com.common.support.majlis.ui.databinding.MajlisHallListFragmentBinding
import com.common.support.majlis.ui.hall.HallCountryRoomActivity
import com.common.support.majlis.ui.hall.adapter.HallPartitionAdapter
import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.utils.HallGlobalUtils
import com.common.support.majlis.ui.hall.utils.HallGuideUtil
import com.common.support.majlis.ui.hall.utils.HallRequestHelper
import com.common.support.majlis.ui.hall.vm.HallActionViewModel
import com.common.support.majlis.ui.ranking.RankingActivity
import com.common.support.majlis.ui.ranking.RankingType
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.logE
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.disableAllAnimation
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INoDataConfig
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultGridItemDecoration
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.getDP
import com.safedk.android.utils.Logger
import ijiami_majlis.s.s.s
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The hall type fields are filled by initData in onViewCreated, which must run before anything
 * touches hallEngine, tag() or the callbacks, because they read these lateinit values.
 */
class HallListFragment : BaseFragment(), HallPartitionCallback {

    private lateinit var binding: MajlisHallListFragmentBinding

    /**
     * Declared lateinit. Reading it before initData succeeds throws, and the lazy hallEngine reads
     * it on first use.
     */
    internal lateinit var hallRoomType: HallRoomType
    private lateinit var hallPageType: HallPageType

    /**
     * Invoked when the user taps the tip that has a button, which showNoRoomTipView uses only for
     * POPULAR rooms. It stays null unless setNoRoomTipClick is called.
     */
    private var noRoomTipClick: (() -> Unit)? = null
    /**
     * Nothing shown here invokes it. onDestroySafely clears it to drop the reference.
     */
    private var crashReportListener: (() -> Unit)? = null

    /**
     * 离开页面的时间，用于降低房间列表的刷新频率。
     */
    private var lastLeaveTimestamp = 0L

    /**
     * Created lazily because requireContext() is only valid once the fragment is attached. The
     * fragment passes itself as the callback so the adapter can reach the methods in the
     * HallCallbacks region.
     */
    private val partitionAdapter by lazy {
        HallPartitionAdapter(context = requireContext(), callback = this@HallListFragment)
    }

    /**
     * 国家房间列表对应的国家Id，未传入时为-1
     */
    private val countryId by lazy {
        // A missing argument bundle and a missing key both yield -1. refreshRooms treats 0, not
        // -1, as the case that fetches explore country rooms.
        arguments?.getInt(COUNTRY_TYPE, -1) ?: -1
    }

    /**
     * Built on first use with the room type, the country id and the fragment lifecycle.
     * hallRoomType must already be set by then.
     */
    internal val hallEngine: HallEngine by lazy {
        MajlisCoreEngine.createHallEngine(hallRoomType, countryId, lifecycle)
    }

    private val trackEventEngine: TrackEventEngine by lazy {
        MajlisCoreEngine.createTrackEventEngine()
    }

    /**
     * The delegate is kept separately so onDestroySafely can test isInitialized() without creating
     * a TipViewManager just to destroy it.
     */
    private val tipViewManagerDelegate = lazy { createTipViewManager() }
    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    /**
     * Scoped to the host activity, so room-state events and the mine-room refresh request are
     * shared with sibling fragments.
     */
    internal val vm by activityViewModels<HallActionViewModel>()

    /**
     * False while the RecyclerView is dragging or settling. dealWithRoomRemove does nothing until
     * it is true again.
     */
    private var isIdleStatus = true
    /**
     * Holds at most one pending room id to remove, with 0 meaning none. A newer id from the flow
     * overwrites an older one that has not been applied yet.
     */
    internal val needRemovedRoomId = AtomicLong(0)
    private var crashReportTag: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisHallListFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * initData runs here rather than in onFirstUserVisible so that bad or missing arguments close
     * the host activity before any loading starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化数据
        if (!initData()) {
            requireActivity().finish()
            return
        }
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        // Reading the property forces the lazy TipViewManager to be created before the first
        // request can need it.
        tipViewManager
        // The loading indicator is shown up front only for these two operate types. Other types
        // rely on the refresh layout's own indicator.
        if (MajlisConfig.operateType is HallChatOperateType || MajlisConfig.operateType is HallMineOperateType) {
            showLoading(binding.root)
        }
        // 初始化视图
        initView()
        // 初始化事件
        initEvent()
        // 初始化页面Observer
        initObserver()
        // 刷新房间
        refreshRooms()
    }

    /**
     * Called when the fragment becomes visible again. It refreshes only when the list is empty or
     * the user has been away long enough.
     */
    override fun onReUserVisible() {
        super.onReUserVisible()
        // 减少刷新频率
        tryHideFinger()
        tryRefreshRooms()
    }

    override fun onPause() {
        super.onPause()
        // The leave time is recorded on every pause, and tryRefreshRooms compares it against the
        // current time when the fragment is shown again.
        recordPageLeaveTimestamp()
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        crashReportListener = null
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
    }

    fun setNoRoomTipClick(click: () -> Unit) {
        noRoomTipClick = click
    }

    /**
     * Used as the log tag. It joins two fixed strings around the room type.
     */
    override fun tag(): String {
        return buildString {
            append(s.d(byteArrayOf(), ""))
            append(hallRoomType)
            append(s.d(byteArrayOf(), ""))
        }
    }

    //region HallCallbacks

    override val lifecycleOwner: LifecycleOwner get() = this

    /**
     * Jumps to the first item only while the engine reports a refresh in progress.
     */
    override fun scrollToTop() {
        if (hallEngine.isRefresh) {
            binding.rvRoom.scrollToPosition(0)
        }
    }

    override fun hallRoomType(): HallRoomType = hallRoomType

    override fun hallPageType(): HallPageType = hallPageType

    /**
     * Opens the room and then records click events. The page-type event and the room-type event
     * are independent, so a MINE room opened from the EXPLORE page fires both.
     */
    override fun openRoom(roomId: Long) {
        val activity = activity

        if (activity != null) {
            JumpUtil.openRoomPage(activity, roomId)
            when (hallPageType) {
                HallPageType.EXPLORE -> trackEventEngine.trackRoomEvent(TrackClickEventType.ROOM_CLICK_EXPLORE_ROOM, roomId)
                HallPageType.CHAT -> trackEventEngine.trackRoomEvent(TrackClickEventType.ROOM_CLICK_HOT_ROOM, roomId)
                else -> {}
            }
            when (hallRoomType) {
                HallRoomType.FOLLOWING -> trackEventEngine.trackEventScene(TrackClickEventType.HALL_MINE_CLICK_ROOM_OPEN, TrackScene.FOLLOWING)
                HallRoomType.JOINED -> trackEventEngine.trackEventScene(TrackClickEventType.HALL_MINE_CLICK_ROOM_OPEN, TrackScene.JOINED)
                HallRoomType.VISITED -> trackEventEngine.trackEventScene(TrackClickEventType.HALL_MINE_CLICK_ROOM_OPEN, TrackScene.RECENTLY)
                else -> {}
            }
        } else {
            logE(tag()) { "openRoom failed, activity is null" }
        }
    }

    /**
     * Same navigation as openRoom, but without any tracking events.
     */
    override fun openRoomForBanner(roomId: Long) {
        val activity = activity
        if (activity != null) {
            JumpUtil.openRoomPage(activity, roomId)
        } else {
            logE(tag()) { "openRoomForBanner failed, activity is null" }
        }
    }

    /**
     * Each ranking entry logs its own click event and then opens RankingActivity on the matching
     * tab with the interval passed in by the adapter.
     */
    override fun openRankRoomMemberTab(rankingTimeInterval: RankingTimeInterval) {
        val activity = activity
        if (activity != null) {
            trackEventEngine.trackEvent(TrackClickEventType.HALL_CLICK_MEMBER_GROUP)
            RankingActivity.start(activity, RankingType.ROOM_MEMBER, rankingTimeInterval)
        } else {
            logE(tag()) { "openRankRoomMemberTab failed, activity is null" }
        }
    }


    override fun openRankRoomGiftTab(rankingTimeInterval: RankingTimeInterval) {
        val activity = activity
        if (activity != null) {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_SEND_GIFT_RANK)
            RankingActivity.start(activity, RankingType.ROOM_GIFT, rankingTimeInterval)
        } else {
            logE(tag()) { "openRankRoomGiftTab failed, activity is null" }
        }
    }


    override fun openRankUserSendGiftTab(rankingTimeInterval: RankingTimeInterval) {
        val activity = activity
        if (activity != null) {
            trackEventEngine.trackEvent(TrackClickEventType.HALL_CLICK_SEND_GIFT)
            RankingActivity.start(activity, RankingType.USER_SEND_GIFT, rankingTimeInterval)
        } else {
            logE(tag()) { "openRankUserSendGiftTab failed, activity is null" }
        }
    }

    override fun openRankUserReceiveGiftTab(rankingTimeInterval: RankingTimeInterval) {
        val activity = activity
        if (activity != null) {
            trackEventEngine.trackEvent(TrackClickEventType.HALL_CLICK_RECEIVE_GIFT)
            RankingActivity.start(activity, RankingType.USER_RECEIVE_GIFT, rankingTimeInterval)
        } else {
            logE(tag()) { "openRankUserReceiveGiftTab failed, activity is null" }
        }
    }

    override fun openRankUserRechargeTab(rankingTimeInterval: RankingTimeInterval) {
        val activity = activity
        if (activity != null) {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_RECHARGE_RANK)
            RankingActivity.start(activity, RankingType.USER_RECHARGE, rankingTimeInterval)
        } else {
            logE(tag()) { "openRankUserRechargeTab failed, activity is null" }
        }
    }

    /**
     * Goes through the companion helper, which logs and skips a null intent before calling
     * startActivity.
     */
    override fun openCountryListTab() {
        activity?.let {
            safedk_HallListFragment_startActivity_47c9716294a0e18b0398ead2b4a3b6f2(this, Intent(it, CountryActivity::class.java))
        }
    }

    override fun openCountryRoom(countryInfoModel: CountryInfoModel) {
        activity?.let {
            HallCountryRoomActivity.start(it, countryInfoModel)
        }
    }

    /**
     * Runs in the view lifecycle scope, so the banner-click request is cancelled if the view is
     * destroyed first.
     */
    override fun userClickBanner(id: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            hallEngine.requestClickBanner(id)
        }
    }

    /**
     * Counts only partitions that carry a room. A list made up only of banners or other partitions
     * returns false.
     */
    override fun roomListNotEmpty(): Boolean {
        return partitionAdapter.data.any { it.roomList != null }
    }

    //endregion HallCallbacks

    //region Init

    private fun initData(): Boolean {
        // Both enums are rebuilt from the ordinals stored by newInstance. Bundle.getInt returns 0
        // for an absent key, which would pick the first constant. An ordinal outside the enum, or
        // null arguments, makes this return false.
        arguments?.let {
            run {
                hallRoomType = HallRoomType.values().find { type ->
                    type.ordinal == it.getInt(ROOM_TYPE)
                } ?: return false
            }
            run {
                hallPageType = HallPageType.values().find { type ->
                    type.ordinal == it.getInt(PAGE_TYPE)
                } ?: return false
            }
        } ?: return false
        return true
    }

    private fun initView() {
        binding.rvRoom.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Every scroll state change retries a pending removal, so a removal deferred
                    // during a fling is applied once scrolling settles to idle.
                    isIdleStatus = newState == RecyclerView.SCROLL_STATE_IDLE
                    dealWithRoomRemove()
                }
            })
            // Item animations are turned off on the list.
            disableAllAnimation()
            addItemDecoration(
                BaseItemDecoration
                    .Builder(DefaultGridItemDecoration::class.java)
                    .leftRight(10.getDP())
                    .top(10.getDP())
                    .build()
            )
            // Each partition's width is a share of this span count, and that share is decided by
            // the adapter.
            layoutManager = GridLayoutManager(requireContext(), 2520)
            adapter = partitionAdapter
        }
    }

    private fun initEvent() {
        // Pull-down runs a full first-page refresh and pull-up runs loadNextPageRooms. The third
        // argument is passed as false.
        binding.srlRoom.startRefreshLoad(
            onRefresh = {
                refreshRooms()
            },
            onLoad = {
                loadNextPageRooms()
            },
            false
        )
    }

    private fun initObserver() {
        // This collector uses the fragment's lifecycleScope, so it keeps receiving removals while
        // the fragment is stopped. The removal itself still waits for dealWithRoomRemove's idle
        // and id checks.
        lifecycleScope.launch {
            // 记录需要移除的房间，列表空闲时移除
            HallGlobalUtils.removeRoomFlow.collect { roomId ->
                needRemovedRoomId.set(roomId)
                dealWithRoomRemove()
            }
        }
        // These collectors run only while the view is at least STARTED and are restarted on each
        // return to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch(block = HallListFragmentInitObserver2_1(this@HallListFragment))
                launch {
                    // 群聊页、我的页面收到房间状态变化通知，局部更新对应房间
                    vm.newRoomState.collect { out ->
                        val roomState = out ?: return@collect
                        try {
                            // Local updates apply only on the chat page under the chat operate
                            // type, or on the mine page under the mine operate type. Other
                            // combinations ignore the event.
                            if ((hallPageType == HallPageType.CHAT && MajlisConfig.operateType is HallChatOperateType) || (hallPageType == HallPageType.MINE && MajlisConfig.operateType is HallMineOperateType)) {
                                var foundItem = false
                                // The labelled run lets the loop stop at the first partition whose
                                // room id matches. Scrolling is stopped first so the adapter is
                                // not changed mid-scroll.
                                run exit@{
                                    binding.rvRoom.stopScroll()
                                    partitionAdapter.data.forEachIndexed { index, item ->
                                        item.roomList?.let {
                                            // 找到列表中的对应项，更新其属性
                                            if (it.roomId == roomState.roomId) {
                                                it.setLive(roomState.live)
                                                it.setOnlineNum(roomState.onlineNum)
                                                // 通知Adapter进行局部更新
                                                partitionAdapter.updatePartition(item, index)
                                                foundItem = true
                                                return@exit
                                            }
                                        }
                                    }
                                }
                                // When no partition matches, the whole list is rebound.
                                if (!foundItem) {
                                    // 未找到更新项，通知Adapter进行全量更新
                                    partitionAdapter.notifyDataSetChanged()
                                }
                            }
                        } catch (ignore: Exception) {}
                    }
                }
            }
        }
    }

    //endregion Init

    //region Requests

    private fun refreshRooms() {
        // Resetting the scroll position and the no-more flag makes load-more start again from a
        // fresh first page.
        binding.apply {
            // 重置滚动位置
            rvRoom.scrollToPosition(0)
            // 重置加载更多状态
            SimpleRefreshLayout.resetNoMore(srlRoom)
        }
        // Runs on the IO dispatcher, and UI work is switched back to Main. The room list is
        // awaited before the other requests start, so banners, topics and country rooms are
        // fetched only after it returns.
        lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            // 请求房间列表
            val deferFetchRooms = async { hallEngine.fetchRoomList() }
            val requestRoomsResp = deferFetchRooms.await()
            // 房间请求结果
            val requestRoomsData = requestRoomsResp.data
            val hallRoomModelList = requestRoomsData?.roomList
            // 群聊Banner
            val deferFetchChatBanners = if (hallPageType == HallPageType.CHAT) async { hallEngine.fetchChatBanners() } else null
            // 启动异步任务获取群聊Topics
            val deferFetchChatTopics = if (hallPageType == HallPageType.CHAT) async { hallEngine.fetchChatTopics() } else null
            // 可能需要的数据：我的
            val reqFollowingRoomModelList = if (hallPageType == HallPageType.MINE) requestRoomsResp.data?.recommendList else null
            // 可能需要的数据：国家
            val deferFetchExploreCountryRooms = if (hallPageType == HallPageType.EXPLORE && countryId == 0) async { HallRequestHelper.fetchExploreCountryRooms() } else null
            // 处理失败回调
            if (!requestRoomsResp.isSuccess) {
                withContext(Dispatchers.Main) {
                    onRequestRoomsFail(requestRoomsResp)
                }
                return@launch
            }
            // 创建需要渲染的列表
            val renderData = HallRequestHelper.createListData(
                hallPageType = hallPageType,
                roomList = hallRoomModelList,
                bannerResult = deferFetchChatBanners,
                memberGiftResult = deferFetchChatTopics,
                recommendResult = reqFollowingRoomModelList,
                countryResult = deferFetchExploreCountryRooms
            )
            withContext(Dispatchers.Main) {
                // 流程结束，开始渲染数据
                onRequestRoomsSuccess(renderData)
            }
        }
    }

    /**
     * Appends the next page after removing entries already in the adapter. A null or empty page
     * marks the end, so no further load-more is attempted.
     */
    private fun loadNextPageRooms() {
        request(
            send = { hallEngine.loadNextPageRooms() },
            onSuccess = {
                val list = it?.roomList
                if (list != null) {
                    binding.rvRoom.stopScroll()
                    partitionAdapter.setData(HallRequestHelper.deduplication(partitionAdapter.data, list))
                }
                // 没有更多数据时结束加载更多
                binding.srlRoom.endOnNextPageSuccessCallback(list.isNullOrEmpty())
            },
            onFailure = { code, msg ->
                binding.srlRoom.endOnFailureCallback()
                commonOnFailAction(code, msg)
            }
        )
    }

    //endregion Requests

    //region Handle Event

    internal fun onRequestRoomsFail(resp: Response<HallRoomListModel>) {
        // A failure with nothing on screen shows the network-error tip, whose tap retries. When
        // rooms are already shown, they stay and the shared failure action runs.
        dismissLoading(binding.root)
        binding.srlRoom.endOnFailureCallback()
        if (partitionAdapter.itemCount == 0) {
            // 请求失败缺省页
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
        } else {
            commonOnFailAction(resp.code, resp.message)
        }
    }

    /**
     * The emptiness check uses the list as received, before distinctByHall. An empty result both
     * ends load-more and shows the empty tip for this room type.
     */
    internal fun onRequestRoomsSuccess(list: List<HallDataEntity>) {
        dismissLoading(binding.root)
        binding.srlRoom.endOnFirstPageSuccessCallback(list.isEmpty())
        binding.rvRoom.stopScroll()
        partitionAdapter.setData(HallRequestHelper.distinctByHall(list))
        if (list.isEmpty()) {
            // 无房间
            showNoRoomTipView()
        } else {
            // 隐藏缺省页
            tipViewManager.hideTipView()
        }
    }

    /**
     * An empty list always reloads right away with the loading indicator. Otherwise the list
     * refreshes only when more than 180000 ms have passed since the last pause.
     */
    private fun tryRefreshRooms() {
        if (partitionAdapter.data.isEmpty()) {
            showLoading(binding.root)
            refreshRooms()
        } else {
            val nowTimestamp = SystemClock.elapsedRealtime()
            // 离开超过3分钟才自动刷新
            if (nowTimestamp - lastLeaveTimestamp > 180_000L) {
                autoRefresh()
            }
        }
    }

    /**
     * Updates the finger guide on the chat page's partition at HallRequestHelper.fingerGuideIndex,
     * ignoring an index that is out of range or a guide that is already HIDDEN.
     */
    private fun tryHideFinger() {
        try {
            if (hallPageType != HallPageType.CHAT) return
            val index = HallRequestHelper.fingerGuideIndex
            if (index < 0 || index >= partitionAdapter.data.size) return
            val hallJoinPartition = partitionAdapter.getPartition(index)
            val fingerGuideStatus = hallJoinPartition.data.fingerGuideStatus
            if (fingerGuideStatus == HallFingerGuideStatus.HIDDEN) return
            // The finger stays visible only while HallGuideUtil's once-flag is false. The
            // partition is marked REFRESH and rebound at its stored position.
            val fingerGuideFlag = HallGuideUtil.getOnceFingerFlag().not()
            hallJoinPartition.data.apply {
                showGuideFinger = fingerGuideFlag
                this.fingerGuideStatus = HallFingerGuideStatus.REFRESH
            }
            partitionAdapter.updatePartition(hallJoinPartition.data, hallJoinPartition.position)
            // Once the finger is no longer shown, the shared index is set to -1, so later calls
            // return at the range check.
            if (fingerGuideFlag.not()) {
                // 手势提示不再显示，重置位置
                HallRequestHelper.fingerGuideIndex = -1
            }
        } catch (ignore: Exception) {}
    }

    /**
     * Applies the pending removal only when the list is idle and the stored id is positive. The id
     * is cleared before searching, so a room that is not found is not retried.
     */
    internal fun dealWithRoomRemove() {
        try {
            if (!isIdleStatus) {
                return
            }
            val tempLiveDataRoomId = needRemovedRoomId.get()
            if (tempLiveDataRoomId <= 0) {
                return
            }
            needRemovedRoomId.set(0)
            var deleteRoomPosition = -1
            var insertGuidePartitionPosition = -1
            // Records the last matching room index and the last banner index. The scan stops once
            // past index 5 with a room found. Example: room at 2 and banner at 4 scans to index 6
            // and removes both. Room at 8 and banner at 4 removes only the room.
            for ((index, item) in partitionAdapter.partitionList.withIndex()) {
                val roomList = item.data.roomList
                if (roomList != null && roomList.roomId == tempLiveDataRoomId) {
                    deleteRoomPosition = index
                }
                if (item.data.banner != null)
                    insertGuidePartitionPosition = index
                if (index > 5 && deleteRoomPosition != -1) {
                    break
                }
            }
            if (deleteRoomPosition == -1) {
                // 未找到房间,则不处理
                return
            }
            // When the room lies before the last banner seen, the banner partition is dropped as
            // well. Removing the banner index first leaves the room's index unshifted.
            if (insertGuidePartitionPosition >= 0 && deleteRoomPosition <= insertGuidePartitionPosition) {
                // 同时删除Banner分区
                val temp = partitionAdapter.data.toMutableList()
                temp.removeAt(insertGuidePartitionPosition)
                temp.removeAt(deleteRoomPosition)
                binding.rvRoom.stopScroll()
                partitionAdapter.setData(temp)
            } else {
                // The usual case removes only the room's partition through the adapter.
                partitionAdapter.removePartition(deleteRoomPosition)
            }
        } catch (ex: Exception) {
        }
    }

    private fun recordPageLeaveTimestamp() {
        lastLeaveTimestamp = SystemClock.elapsedRealtime()
    }

    private fun showNoRoomTipView() {
        // An empty FOLLOWING list shows no tip. POPULAR is the only type whose tip has a button,
        // and that button invokes noRoomTipClick.
        when (hallRoomType) {
            HallRoomType.FOLLOWING -> {
                // 关注为空时不显示缺省页
                tipViewManager.hideTipView()
            }

            HallRoomType.JOINED -> {
                tipViewManager.showTipView(INoDataConfig.ROOM_JOINED)
            }

            HallRoomType.VISITED -> {
                tipViewManager.showTipView(INoDataConfig.ROOM_HISTORY)
            }

            HallRoomType.POPULAR -> {
                tipViewManager.showTipView(INoDataConfig.ROOM_ONLINE_HAS_BUTTON)
            }

            HallRoomType.RECOMMEND -> {
                tipViewManager.showTipView(INoDataConfig.ROOM_ONLINE)
            }

            else -> tipViewManager.showTipView(INoDataConfig.ROOM_ONLINE)
        }
    }

    private fun createTipViewManager(): TipViewManager {
        return TipViewManager(this)
            .apply {
                setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
                setImageTopMargin(IImgSizeConfig.TIP_VIEW_TOP_SMALL)
                // A tap on the network-error tip re-runs the refresh. On the mine page, it also
                // asks the shared view model to refresh the user's own room.
                setTipViewClickListener {
                    when (it) {
                        INetErrorConfig.NET_ERROR_CONFIG -> {
                            autoRefresh()
                            when (hallPageType) {
                                HallPageType.MINE -> {
                                    // 我的页面同时刷新我的房间
                                    vm.sendRefreshMineMyRoom()
                                }
                                else -> {}
                            }
                        }
                        INoDataConfig.ROOM_ONLINE_HAS_BUTTON -> {
                            noRoomTipClick?.invoke()
                        }
                        else -> {}
                    }
                }
                // build() is called after the size, margin and click listener are set.
                build()
            }
    }

    internal fun autoRefresh() {
        // Plays the refresh animation only, while refreshRooms issues the request directly.
        binding.srlRoom.autoRefreshAnimationOnly()
        refreshRooms()
    }

    //endregion Handle Event

    companion object {

        private val ROOM_TYPE = s.d(byteArrayOf(), "")
        private val PAGE_TYPE = s.d(byteArrayOf(), "")
        private val COUNTRY_TYPE = s.d(byteArrayOf(), "")

        /**
         * Room and page types are stored as enum ordinals and read back by initData. countryId
         * defaults to -1, which the fragment treats as no country.
         */
        fun newInstance(
            type: HallRoomType,
            pageType: HallPageType,
            countryId: Int = -1,
        ): HallListFragment {
            val fragment = HallListFragment()
            val bundle = Bundle()
            bundle.putInt(ROOM_TYPE, type.ordinal)
            bundle.putInt(PAGE_TYPE, pageType.ordinal)
            bundle.putInt(COUNTRY_TYPE, countryId)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun safedk_HallListFragment_startActivity_47c9716294a0e18b0398ead2b4a3b6f2(fragment: HallListFragment, intent: Intent?) {
            Logger.d("")
            if (intent == null) {
                return
            }
            fragment.startActivity(intent)
        }
    }
}
