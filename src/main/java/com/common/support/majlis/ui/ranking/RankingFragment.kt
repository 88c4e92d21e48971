/*
 * Shows one ranking for a chosen ranking type and time interval: a three-slot podium, a scrolling
 * list of everyone below third place, and a bottom bar for the current user or room. A
 * pull-to-refresh runs requestRankingData, which picks the RankingEngine call by type and sends
 * results to handleRequestData and errors to handleRequestFailure. Each refresh also restarts a
 * CountDownTimer whose period depends on the interval. If the timer fires while the page is
 * hidden, needRefreshOnVisible holds the refresh until onReUserVisible. Bindings are set in
 * onCreateView, then initView, initEvent, initObserver and autoRefresh run in that order, because
 * the refresh needs the adapter, arrays and listener set up first.
 */
package com.common.support.majlis.ui.ranking

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.GiftRankingModel
import com.common.support.majlis.core.data.request.MemberGroupRankingModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.ranking.RankingEngine
import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.TrackScene
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisFragmentRankingBinding
import com.common.support.majlis.ui.databinding.MajlisIncludeRankingMyBinding
import com.common.support.majlis.ui.databinding.MajlisIncludeRankingPodiumBinding
import com.common.support.majlis.ui.ranking.data.RankUIModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.RoomUserMarkLayout
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig
import com.common.support.majlis.uikit.decoration.BaseItemDecoration
import com.common.support.majlis.uikit.decoration.DefaultLinearItemDecoration
import com.common.support.utils.drawable
import com.common.support.utils.getDP
import com.common.support.utils.widget.setDrawableTop
import com.google.android.material.imageview.ShapeableImageView
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import ijiami_majlis.s.s.s

import java.util.concurrent.atomic.AtomicInteger

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.launch

/**
 * One fragment per ranking tab. The type and interval come from the arguments written by
 * newInstance. The view model is shared at activity scope, so a room refresh sent from one tab
 * reaches the collectors of the others.
 */
class RankingFragment : BaseFragment() {

    companion object {
        /**
         * Podium slot indices. The same index selects a view in each of the top-view arrays built
         * in initView and an entry in the ranking list, so slot 0 shows list item 0.
         */
        private const val INDEX_TOP1 = 0
        private const val INDEX_TOP2 = 1
        private const val INDEX_TOP3 = 2

        /**
         * Stores the type and interval as Serializable arguments. These keys must match the ones
         * read by the type and timeInterval lazies; if they don't, those lazies fall back to their
         * defaults.
         */
        fun newInstance(
            rankingType: RankingType, interval: RankingTimeInterval
        ): RankingFragment {
            return RankingFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        s.d(byteArrayOf(), ""),
                        rankingType
                    )
                    putSerializable(
                        s.d(byteArrayOf(), ""),
                        interval
                    )
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; touching either binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: MajlisFragmentRankingBinding
    /**
     * Bound to the same root as binding, so the podium views are looked up inside the fragment's
     * single inflated tree.
     */
    private lateinit var layoutPodiumBinding: MajlisIncludeRankingPodiumBinding

    /**
     * Each array holds the three podium views in top1, top2, top3 order and is filled in initView.
     * Keeping that order lets one INDEX_TOP constant address the matching view in every array.
     */
    private lateinit var topAvatarFrameViews: Array<UserAvatarFrameView>
    private lateinit var topAvatarViews: Array<ShapeableImageView>
    private lateinit var topAvatarStorkViews: Array<AppCompatImageView>
    private lateinit var topNameViews: Array<TextView>
    private lateinit var topNameMarkViews: Array<RoomUserMarkLayout>
    private lateinit var topMarkViews: Array<RoomUserMarkLayout>
    private lateinit var topNameBgViews: Array<View>
    private lateinit var topPointsViews: Array<TextView>
    private lateinit var topSeatViews: Array<ImageView>

    /**
     * Scoped to the activity rather than the fragment, so sibling ranking fragments share one
     * RankingViewModel and its refreshRoomFlow.
     */
    private val vm: RankingViewModel by activityViewModels()

    /**
     * Read once from the arguments. It falls back to ROOM_MEMBER when the arguments are missing or
     * the stored value isn't a RankingType.
     */
    internal val type: RankingType by lazy {
        (arguments?.getSerializable(
            s.d(byteArrayOf(), "")
        ) as? RankingType) ?: RankingType.ROOM_MEMBER
    }

    /**
     * Falls back to WEEK_RANK_TYPE in the same way. It picks both the interval sent with each
     * request and the auto-refresh period.
     */
    private val timeInterval: RankingTimeInterval by lazy {
        (arguments?.getSerializable(
            s.d(byteArrayOf(), "")
        ) as? RankingTimeInterval) ?: RankingTimeInterval.WEEK_RANK_TYPE
    }

    /**
     * Podium points icons are 14dp and list or bottom-bar icons are 12dp, converted to pixels by
     * getDP and computed on first use.
     */
    private val topIconSize: Float by lazy {
        14f.getDP()
    }

    private val listIconSize: Float by lazy {
        12f.getDP()
    }

    /**
     * The adapter gets the type and the list icon size. Its click callback forwards to onItemClick
     * with isMySelf left false, so the recharge-ranking rule in onItemClick applies to list rows.
     */
    private val rankingAdapter: RankingAdapter by lazy {
        RankingAdapter(type, listIconSize) { _, model -> onItemClick(model) }
    }

    /**
     * Created with the fragment's lifecycle, not the view's, so it lives across view re-creation.
     */
    private val rankingEngine: RankingEngine by lazy {
        MajlisCoreEngine.createRankingEngine(lifecycle)
    }

    /**
     * The one active auto-refresh timer. startCountDown replaces it and cancelCountDown clears it.
     */
    private var timer: CountDownTimer? = null

    /**
     * Updated by the visibility callbacks. The timer's onFinish reads it to decide between
     * refreshing now and deferring.
     */
    private var isPageVisible = true

    /**
     * Set when the timer finishes while the page is hidden, and writable from elsewhere in the
     * module. onReUserVisible consumes it.
     */
    internal var needRefreshOnVisible = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        binding = MajlisFragmentRankingBinding.inflate(
            layoutInflater, container, false
        )
        layoutPodiumBinding = MajlisIncludeRankingPodiumBinding.bind(binding.root)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initView sets the adapter and podium arrays, initEvent registers the
        // listener, and only then does autoRefresh request data that fills those views.
        initView()
        initEvent()
        initObserver()
        autoRefresh()
    }

    /**
     * Plays only the header animation and then calls the listener directly. One call therefore
     * both requests data and restarts the countdown. The timer, the tip-view retry and
     * onReUserVisible all use this path.
     */
    internal fun autoRefresh() {
        binding.srl.autoRefreshAnimationOnly()
        refreshListener.onRefresh(binding.srl)
    }

    /**
     * Runs a refresh that was deferred while hidden, then clears the flag so it runs only once.
     */
    override fun onReUserVisible() {
        super.onReUserVisible()
        isPageVisible = true
        if (needRefreshOnVisible) {
            autoRefresh()
            needRefreshOnVisible = false
        }
    }

    /**
     * The timer is cancelled only when a refresh is already pending. Otherwise it keeps running,
     * and if it finishes while hidden its onFinish sets the flag instead of refreshing.
     */
    override fun onUserInvisible() {
        super.onUserInvisible()
        isPageVisible = false
        if (needRefreshOnVisible) {
            cancelCountDown()
        }
    }

    private fun initView() {
        binding.rv.adapter = rankingAdapter
        // Adds 6dp of left/right and top/bottom spacing around each list row.
        binding.rv.addItemDecoration(
            BaseItemDecoration.Builder(DefaultLinearItemDecoration::class.java)
                .leftRight(6.getDP())
                .topBottom(6.getDP())
                .build()
        )

        topAvatarFrameViews = arrayOf(
            layoutPodiumBinding.ivAvatarTop1Frame,
            layoutPodiumBinding.ivAvatarTop2Frame,
            layoutPodiumBinding.ivAvatarTop3Frame,
        )
        topAvatarViews = arrayOf<ShapeableImageView>(
            layoutPodiumBinding.ivAvatarTop1,
            layoutPodiumBinding.ivAvatarTop2,
            layoutPodiumBinding.ivAvatarTop3,
        )
        topAvatarStorkViews = arrayOf<AppCompatImageView>(
            layoutPodiumBinding.ivAvatarStrokeTop1,
            layoutPodiumBinding.ivAvatarStrokeTop2,
            layoutPodiumBinding.ivAvatarStrokeTop3,
        )
        topNameViews = arrayOf<TextView>(
            layoutPodiumBinding.tvNameTop1,
            layoutPodiumBinding.tvNameTop2,
            layoutPodiumBinding.tvNameTop3,
        )
        topNameMarkViews = arrayOf<RoomUserMarkLayout>(
            layoutPodiumBinding.nameMarkTop1,
            layoutPodiumBinding.nameMarkTop2,
            layoutPodiumBinding.nameMarkTop3,
        )
        topMarkViews = arrayOf<RoomUserMarkLayout>(
            layoutPodiumBinding.llMarkTop1,
            layoutPodiumBinding.llMarkTop2,
            layoutPodiumBinding.llMarkTop3,
        )
        topNameBgViews = arrayOf<View>(
            layoutPodiumBinding.viewNameBgTop1,
            layoutPodiumBinding.viewNameBgTop2,
            layoutPodiumBinding.viewNameBgTop3,
        )
        topPointsViews = arrayOf<TextView>(
            layoutPodiumBinding.tvPointsTop1,
            layoutPodiumBinding.tvPointsTop2,
            layoutPodiumBinding.tvPointsTop3,
        )
        topSeatViews = arrayOf<ImageView>(
            layoutPodiumBinding.ivSeatTop1,
            layoutPodiumBinding.ivSeatTop2,
            layoutPodiumBinding.ivSeatTop3,
        )

        // Every points label gets the type's small icon at the start position. Podium labels use
        // topIconSize squares and the bottom bar uses listIconSize.
        layoutPodiumBinding.tvPointsTop1.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0, topIconSize, topIconSize
        )
        layoutPodiumBinding.tvPointsTop2.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0, topIconSize, topIconSize
        )
        layoutPodiumBinding.tvPointsTop3.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0, topIconSize, topIconSize
        )

        binding.bottomMy.tvMyPoints.setDrawableRelative(
            getSmallIconRes(type), 0, 0, 0, listIconSize, listIconSize
        )
    }

    private fun initEvent() {
        // Load-more is off because each request returns the whole list at once.
        binding.srl.setOnRefreshListener(refreshListener)
        binding.srl.setEnableLoadMore(false)
    }

    private fun initObserver() {
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // starts again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.refreshRoomFlow.collect(RoomRefreshCollector(this@RankingFragment))
        }
    }

    private fun startCountDown() {
        // Cancelling first keeps at most one timer alive; each refresh restarts the period from
        // zero.
        cancelCountDown()
        val interval = getAutoRefreshInterval()
        // The same value is the total duration and the tick interval, and ticks are ignored, so
        // only onFinish matters. For DATE_RANK_TYPE that is one 600,000 ms wait.
        timer = object : CountDownTimer(interval, interval) {
            override fun onTick(millisUntilFinished: Long) {/*do noting*/
            }

            override fun onFinish() {
                if (isPageVisible) {
                    // Jumps back to the top of the list before reloading so the refreshed podium
                    // is in view.
                    binding.rv.scrollToPosition(0)
                    autoRefresh()
                } else {
                    needRefreshOnVisible = true
                }
            }

        }.also { it.start() }
    }

    /**
     * Exhaustive over RankingTimeInterval. For example, MONTH_RANK_TYPE gives 2 × 3,600,000 =
     * 7,200,000 ms, and both week types give 3,600,000 ms.
     */
    private fun getAutoRefreshInterval(): Long {
        return when (timeInterval) {
            RankingTimeInterval.DATE_RANK_TYPE -> 10.minutes.inWholeMilliseconds
            RankingTimeInterval.LAST_WEEK_RANK_TYPE -> 1.hours.inWholeMilliseconds
            RankingTimeInterval.WEEK_RANK_TYPE -> 1.hours.inWholeMilliseconds
            RankingTimeInterval.MONTH_RANK_TYPE -> 2.hours.inWholeMilliseconds
        }
    }

    private fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    /**
     * Kept as an explicit Lazy so onDestroySafely can check isInitialized without creating a
     * manager just to destroy it. It is centred, built with 200.getDP(), and a tap on the tip
     * retries through autoRefresh.
     */
    private val tipViewManagerDelegate: Lazy<TipViewManager> = lazy {
        TipViewManager(this).apply {
            setRootGravity(Gravity.CENTER)
            build(200.getDP())
            setTipViewClickListener { autoRefresh() }
        }
    }
    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    /**
     * Every refresh both requests data and restarts the countdown, so the next automatic refresh
     * is timed from the latest manual or automatic one.
     */
    private val refreshListener = OnRefreshListener {
        requestRankingData()
        startCountDown()
    }

    /**
     * Room member and room gift rankings are read as MemberGroupRankingModel, with the bottom bar
     * taken from currentRoomRank. The three user rankings are read as GiftRankingModel, with the
     * bottom bar taken from myRank. In every branch top50RankList is mapped to RankUIModel. Any
     * other type sends no request.
     */
    private fun requestRankingData() {
        when (type) {
            RankingType.ROOM_MEMBER -> {
                Request<MemberGroupRankingModel>(this)
                    .onSuccess {
                        handleRequestData(it.top50RankList.map { item -> RankUIModel(item) }, RankUIModel(it.currentRoomRank))
                    }
                    .onFailure { code, msg ->
                        handleRequestFailure(code, msg)
                    }
                    .send {
                        rankingEngine.requestRoomMemberRanking(timeInterval)
                    }
            }
            RankingType.ROOM_GIFT -> {
                Request<MemberGroupRankingModel>(this)
                    .onSuccess {
                        handleRequestData(it.top50RankList.map { item -> RankUIModel(item) }, RankUIModel(it.currentRoomRank))
                    }
                    .onFailure { code, msg ->
                        handleRequestFailure(code, msg)
                    }
                    .send {
                        rankingEngine.requestRoomGiftRanking(timeInterval)
                    }
            }
            RankingType.USER_SEND_GIFT -> {
                Request<GiftRankingModel>(this)
                    .onSuccess {
                        handleRequestData(it.top50RankList.map { item -> RankUIModel(item) }, RankUIModel(it.myRank))
                    }
                    .onFailure { code, msg ->
                        handleRequestFailure(code, msg)
                    }
                    .send {
                        rankingEngine.requestUserSendGiftRanking(timeInterval)
                    }
            }
            RankingType.USER_RECEIVE_GIFT -> {
                Request<GiftRankingModel>(this)
                    .onSuccess {
                        handleRequestData(it.top50RankList.map { item -> RankUIModel(item) }, RankUIModel(it.myRank))
                    }
                    .onFailure { code, msg ->
                        handleRequestFailure(code, msg)
                    }
                    .send {
                        rankingEngine.requestUserReceiveGiftRanking(timeInterval)
                    }
            }
            RankingType.USER_RECHARGE -> {
                Request<GiftRankingModel>(this)
                    .onSuccess {
                        handleRequestData(it.top50RankList.map { item -> RankUIModel(item) }, RankUIModel(it.myRank))
                    }
                    .onFailure { code, msg ->
                        handleRequestFailure(code, msg)
                    }
                    .send {
                        rankingEngine.requestUserRechargeRanking(timeInterval)
                    }
            }
            else -> {}
        }
    }

    /**
     * Ends the refresh animation. The network-error tip is shown only if no list has been shown
     * yet, so a list already on screen stays after a failed refresh. The code and message go to
     * commonOnFailAction either way.
     */
    private fun handleRequestFailure(code: Int, msg: String) {
        binding.srl.finishRefresh()
        if (historicalDataSize.get() == 0) {
            showListEmptyView(true)
        }
        commonOnFailAction(code, msg)
    }

    /**
     * The tip view is hidden on every success. The bottom bar is updated before the empty check,
     * so it still shows when the ranking list is empty.
     */
    private fun handleRequestData(list: List<RankUIModel>, myUIModel: RankUIModel) {
        // clear always
        tipViewManager.hideTipView()
        binding.srl.finishRefresh()
        showMyView(myUIModel)
        if (list.isEmpty()) {
            showListEmptyView(false)
            return
        }
        showListView(list)
    }

    /**
     * Top1 becomes INVISIBLE rather than GONE, so it keeps its space in the layout, while top2,
     * top3 and the list collapse. A network error shows the tip view; an empty result shows the
     * empty group with text and icon chosen by type.
     */
    private fun showListEmptyView(isNetworkError: Boolean) {
        layoutPodiumBinding.groupTop1.visibility = View.INVISIBLE

        layoutPodiumBinding.groupTop2.visibility = View.GONE
        layoutPodiumBinding.groupTop3.visibility = View.GONE
        binding.tvNoMoreData.visibility = View.GONE

        binding.groupList.visibility = View.GONE

        if (isNetworkError) {
            binding.groupEmpty.visibility = View.GONE
            tipViewManager.showTipView(INetErrorConfig.NET_ERROR_CONFIG)
        } else {
            binding.groupEmpty.visibility = View.VISIBLE
            // ROOM_MEMBER, ROOM_GIFT and every user type each get their own empty message. The
            // icon below only separates room types from user types.
            val resId = if (type.isRoomMember()) {
                R.string.majlis_ranking_member_group_empty
            } else if (type.isRoomGift()) {
                R.string.majlis_500430
            } else {
                R.string.majlis_ranking_gift_empty
            }
            binding.tvEmpty.text = getString(resId)

            val iconResId = if (type.isRoomType()) {
                R.drawable.majlis_ic_empty_content
            } else {
                R.drawable.majlis_ic_empty_friend
            }
            binding.ivEmpty.setImageResource(iconResId)
        }
    }

    /**
     * Size of the last non-empty list shown. showListView sets it and handleRequestFailure reads
     * it; an empty success leaves it unchanged.
     */
    private val historicalDataSize = AtomicInteger(0)

    private fun showListView(list: List<RankUIModel>) {
        if (list.isEmpty()) {
            return
        }
        historicalDataSize.set(list.size)
        handleTopView(list)

        binding.groupEmpty.visibility = View.GONE
        binding.groupList.visibility = View.VISIBLE
        binding.srl.visibility = View.VISIBLE

        // The first three entries go on the podium and the rest go to the adapter with a footer
        // row added. For example, 10 entries give the adapter items 3 to 9 plus the footer, which
        // is 8 rows. With three or fewer entries the adapter is cleared and the no-more-data label
        // takes its place.
        if (list.size > 3) {
            // skip top 3
            rankingAdapter.submitList(list.subList(3, list.size) + RankUIModel.createFooterModel())
            binding.tvNoMoreData.visibility = View.GONE
        } else {
            rankingAdapter.submitList(listOf())
            binding.tvNoMoreData.visibility = View.VISIBLE
            val iconResId = if (type.isRoomType()) {
                R.drawable.majlis_ic_empty_content
            } else {
                R.drawable.majlis_ic_empty_friend
            }
            binding.tvNoMoreData.setDrawableTop(iconResId)
        }
    }

    /**
     * Expects a non-empty list, which both callers ensure. Slots 2 and 3 appear only when the list
     * is long enough; with 2 entries, top1 and top2 show and top3 is gone.
     */
    private fun handleTopView(list: List<RankUIModel>) {
        layoutPodiumBinding.groupTop1.visibility = View.VISIBLE
        showTopView(INDEX_TOP1, list[INDEX_TOP1])
        if (list.size >= 2) {
            layoutPodiumBinding.groupTop2.visibility = View.VISIBLE
            showTopView(INDEX_TOP2, list[INDEX_TOP2])
        } else {
            layoutPodiumBinding.groupTop2.visibility = View.GONE
        }

        if (list.size >= 3) {
            layoutPodiumBinding.groupTop3.visibility = View.VISIBLE
            showTopView(INDEX_TOP3, list[INDEX_TOP3])
        } else {
            layoutPodiumBinding.groupTop3.visibility = View.GONE
        }
    }

    private fun showTopView(topIndex: Int, model: RankUIModel) {
        // The rank-coloured stroke is drawn only when the user has no avatar frame URL. With a
        // frame, the stroke background is made transparent so the frame shows alone.
        if (model.avatarFrameInfo?.url.isNullOrEmpty()) {
            topAvatarStorkViews[topIndex].background =
                drawable(ImageUtil.getRankingAvatarStroke(topIndex, type))
        } else {
            topAvatarStorkViews[topIndex].background =
                drawable(R.color.majlis_00000000)
        }
        topAvatarFrameViews[topIndex].setFrame(model.avatarFrameInfo)
        setAvatar(topAvatarViews[topIndex], model.avatarUrl, type)
        topNameViews[topIndex].text = model.name
        // For room rankings the mark row is hidden, and only ROOM_GIFT shows the premium-id name
        // mark. For user rankings the mark row shows the VIP level (when above 0), premium id and
        // medal.
        if (isMemberGroup()) {
            topMarkViews[topIndex].visibility = View.GONE
            if (type != RankingType.ROOM_MEMBER) {
                topNameMarkViews[topIndex].apply {
                    visibility = View.VISIBLE
                    init()
                    addPremiumIdView(model.uniqueIdLevelType)
                    // The mark view is shown while filled, then hidden again if nothing was added
                    // to it.
                    visibility = if (childCount == 0) View.GONE else View.VISIBLE
                }
            } else {
                topNameMarkViews[topIndex].visibility = View.GONE
            }
        } else {
            topNameMarkViews[topIndex].visibility = View.GONE
            topMarkViews[topIndex].apply {
                visibility = View.VISIBLE
                init()
                if (model.vipLevel > 0) {
                    addVipIconLevelView(model.vipLevel, 17f.getDP())
                }
                addPremiumIdView(model.uniqueIdLevelType)
                showMedalView(model.userMedal)
                visibility = if (childCount == 0) View.GONE else View.VISIBLE
            }
        }
        topPointsViews[topIndex].text = formatPoints(type, model)
        // All five podium parts lead to the same model. The listeners are set again on every
        // refresh, so each tap uses the latest data for that slot.
        topAvatarViews[topIndex].unifiedClick {
            onItemClick(model)
        }
        topNameBgViews[topIndex].unifiedClick {
            onItemClick(model)
        }
        topMarkViews[topIndex].unifiedClick {
            onItemClick(model)
        }
        topPointsViews[topIndex].unifiedClick {
            onItemClick(model)
        }
        topSeatViews[topIndex].unifiedClick {
            onItemClick(model)
        }
    }

    /**
     * Switches the bottom bar's main views together. tvNoRoom, the marks and the growth label are
     * handled separately by the caller.
     */
    private fun MajlisIncludeRankingMyBinding.groupMyVisible(visible: Boolean) {
        val visibility = if (visible) View.VISIBLE else View.GONE
        root.visibility = visibility
        tvMyRanking.visibility = visibility
        ivMyAvatar.visibility = visibility
        ivMyAvatarFrame.visibility = visibility
        ivCountry.visibility = visibility
        tvMyPoints.visibility = visibility
    }

    /**
     * Replaces the avatar with the create-room image and removes its stroke. It hides the flag and
     * shows the no-room text.
     */
    private fun MajlisIncludeRankingMyBinding.showNoRoom() {
        tvMyRanking.visibility = View.VISIBLE
        ivMyAvatar.visibility = View.VISIBLE
        ivCountry.visibility = View.GONE
        tvMyPoints.visibility = View.VISIBLE

        tvNoRoom.visibility = View.VISIBLE
        ivMyAvatar.setImageResource(R.drawable.majlis_ic_ranking_create_room)
        ivMyAvatar.strokeWidth = 0f
    }

    /**
     * Resets the bar to visible with no no-room text on every call, so a no-room state from an
     * earlier result doesn't linger.
     */
    private fun showMyView(myUIModel: RankUIModel) {
        binding.bottomMy.apply {
            groupMyVisible(true)
            tvNoRoom.visibility = View.GONE
            ivMyAvatarFrame.setFrame(myUIModel.avatarFrameInfo)
            setAvatar(ivMyAvatar, myUIModel.avatarUrl, type)
            tvMyName.text = myUIModel.name

            // Counts as ranked only with a positive rank and some points; for example, rank 0, or
            // rank 12 without points, is treated as unranked.
            val isInRanking = myUIModel.rank > 0 && myUIModel.hasPoints

            val hasDiffPoints = checkDiffPoints(type, myUIModel)
            // The growth hint needs all of these: a non-recharge type, any interval but last week,
            // ranked, not a white user, and rank above 1. Rank 5 on the weekly gift list shows it;
            // rank 1 has nobody above and does not.
            val showGrowthView =
                (!type.isUserRecharge()) && timeInterval != RankingTimeInterval.LAST_WEEK_RANK_TYPE && (isInRanking) && hasDiffPoints && myUIModel.rank > 1
            // Shows the numeric rank only for ranks 1 to 50 that pass both checks. In all other
            // cases a fixed string from s.d is shown.
            tvMyRanking.text = if (!isInRanking || !hasDiffPoints) {
                s.d(byteArrayOf(), "")
            } else {
                if (myUIModel.rank <= 50) {
                    myUIModel.rank.toString()
                } else {
                    s.d(byteArrayOf(), "")
                }
            }
            if (showGrowthView) {
                tvMyGrowth.visibility = View.VISIBLE
                tvMyGrowth.text = getGrowthStr(type, myUIModel)
            } else {
                tvMyGrowth.visibility = View.GONE
                llMyMark.visibility = View.GONE
                // A room ranking whose own model has id 0 means the user has no room, so the bar
                // switches to the create-room prompt.
                if (isMemberGroup() && myUIModel.id == 0L) {
                    tvNoRoom.text =
                        getString(R.string.majlis_ranking_have_not_create_room)
                    showNoRoom()
                }
            }

            // for vip
            if (!isMemberGroup()) {
                nameMyMark.visibility = View.GONE
                llMyMark.apply {
                    visibility = View.VISIBLE
                    init()
                    if (myUIModel.vipLevel > 0) {
                        addVipIconLevelView(myUIModel.vipLevel, 17f.getDP())
                    }
                    addPremiumIdView(myUIModel.uniqueIdLevelType)
                    showMedalView(myUIModel.userMedal)
                    visibility = if (childCount == 0) View.GONE else View.VISIBLE
                }
            } else {
                llMyMark.visibility = View.GONE
                if (type != RankingType.ROOM_MEMBER) {
                    nameMyMark.apply {
                        visibility = View.VISIBLE
                        init()
                        addPremiumIdView(myUIModel.uniqueIdLevelType)
                        visibility = if (childCount == 0) View.GONE else View.VISIBLE
                    }
                } else {
                    nameMyMark.visibility = View.GONE
                }
            }

            tvMyPoints.text = formatPoints(type, myUIModel)
            root.unifiedClick {
                // Passes isMySelf as true, so this bar stays clickable on recharge rankings and
                // can open the create-room flow.
                onItemClick(myUIModel, true)
            }
        }
        // Set after the apply block. It runs even in the no-room state, where ivCountry has
        // already been hidden.
        ImageUtil.setImage(binding.bottomMy.ivCountry, CountryInfoUtil.getNationalFlag(myUIModel.countryId))
    }

    /**
     * Within the top 50 the text names the points needed to climb a rank; beyond 50 it names the
     * points needed to enter the list. Recharge uses the preformatted diffPointsStr, and every
     * other type uses diffPoints as a plain number.
     */
    private fun getGrowthStr(type: RankingType, myUIModel: RankUIModel): CharSequence {
        val stringRes = if (myUIModel.rank <= 50) {
            if (type.isRoomMember()) {
                R.string.majlis_ranking_member_group_points_to_higher_rank
            } else {
                R.string.majlis_ranking_gift_points_to_higher_ranking
            }
        } else {
            if (type.isRoomMember()) {
                R.string.majlis_ranking_member_group_points_to_on_ranking
            } else {
                R.string.majlis_ranking_gift_points_to_on_ranking
            }
        }
        val diffPointsStr = if (type == RankingType.USER_RECHARGE) {
            myUIModel.diffPointsStr
        } else {
            myUIModel.diffPoints.toString()
        }
        return requireContext().getHighlightedText(stringRes, R.color.majlis_FC130, diffPointsStr)
    }

    /**
     * Formats the string with the arguments, then colours the first place each argument's text
     * appears. For "Need 120 points" with argument "120", the span covers indices 5 to 8.
     */
    private fun Context.getHighlightedText(
        @StringRes stringResId: Int, @ColorRes colorResId: Int, vararg formatArgs: CharSequence
    ): Spannable {
        val fullText = getString(stringResId, *formatArgs)
        val spannableString = SpannableString(fullText)

        for (argument in formatArgs) {

            val startIndex = fullText.indexOf(argument.toString())
            if (startIndex != -1) {
                val endIndex = startIndex + argument.length
                val color = ContextCompat.getColor(this, colorResId)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }

    /**
     * Returns true unless the model is flagged isWhiteUser.
     */
    private fun checkDiffPoints(type: RankingType, myUIModel: RankUIModel): Boolean {
        return !myUIModel.isWhiteUser
    }

    private fun isMemberGroup(): Boolean {
        return type.isRoomType()
    }

    /**
     * Recharge entries open nothing unless they are the user's own bar, footer rows are ignored,
     * and nothing happens without an attached activity. Room rankings open a room and user
     * rankings open the user profile. Click tracking runs only for the two room types, each with
     * its own scene.
     */
    internal fun onItemClick(model: RankUIModel, isMySelf: Boolean = false) {
        if (type.isUserRecharge() && !isMySelf) {
            return
        }
        if (model.isFooter) {
            return
        }
        val activity = activity ?: return
        if (isMemberGroup()) {
            if (isMySelf && model.id <= 0) {
                // The refresh event is sent before navigating, so every fragment collecting
                // refreshRoomFlow can react to the new room.
                vm.sendRefreshRoom()
                JumpUtil.openMyRoom(activity)
            } else {
                JumpUtil.openRoomPage(activity, model.id)
            }
        } else {
            UserInfoActivity.start(activity, model.id, s.d(byteArrayOf(), ""))
        }
        if (type == RankingType.ROOM_MEMBER) {
            MajlisCoreEngine.getTrackEventEngine().trackRoomEventScene(
                TrackClickEventType.RANK_CLICK_ROOM_OPEN, model.id, TrackScene.MEMBER_CLUB
            )
        }
        if (type == RankingType.ROOM_GIFT) {
            MajlisCoreEngine.getTrackEventEngine().trackRoomEventScene(
                TrackClickEventType.RANK_CLICK_ROOM_OPEN, model.id, TrackScene.ROOM_GIFTS
            )
        }
    }

    /**
     * Destroys the tip manager only if it was ever created. Cancelling the timer stops onFinish
     * from touching the binding after the fragment is gone.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        if (tipViewManagerDelegate.isInitialized()) {
            tipViewManager.onDestroy()
        }
        cancelCountDown()
    }

}
