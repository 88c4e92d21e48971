/*
 * Hosts one ranking list page of the member-group screens and hands row binding, view setup and
 * the server request to a RankProxy chosen from the page type. newInstance puts the type and a
 * RankingTimeInterval into the arguments, and lazy getters read them back with defaults. When the
 * page is first shown to the user, onFirstUserVisible shows a loading view, creates the proxy,
 * attaches the shared adapter to the RecyclerView and then starts the request. The proxy's
 * completion callback dismisses the loading view. rankProxy is lateinit, so initData must run
 * before any row is bound and before initRequest is called.
 */
package com.common.support.majlis.ui.room.membergroup

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.core.type.RankingTimeInterval
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankFragmentBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupMemberRankItemBinding
import com.common.support.majlis.ui.room.membergroup.data.MemberGroupRankUIModel
import com.common.support.majlis.ui.room.membergroup.rankproxy.MemberGroupRankMemberProxy
import com.common.support.majlis.ui.room.membergroup.rankproxy.MemberGroupRankWeekProxy
import com.common.support.majlis.ui.room.membergroup.rankproxy.RankProxy
import com.common.support.majlis.ui.widget.empty.TipViewManager
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.IImgSizeConfig
import com.common.support.majlis.ui.widget.empty.config.ITipViewConfig.INetErrorConfig

import ijiami_majlis.s.s.s

/**
 * 頁面類型：[TYPE_MEMBER_HISTORY]、[TYPE_MEMBER_WEEK] 使用 [MemberGroupRankMemberProxy]
 *
 * [TYPE_GROUP_WEEK] 使用 [MemberGroupRankWeekProxy]
 */
class MemberGroupRankFragment : BaseFragment() {
    private lateinit var binding: MajlisDialogMemberGroupMemberRankFragmentBinding

    /**
     * The elvis default applies only when there are no arguments; a bundle without the key also
     * yields 0 through getInt, which is TYPE_MEMBER_HISTORY.
     */
    private val pageType: Int by lazy {
        arguments?.getInt(KEY_TYPE) ?: TYPE_MEMBER_HISTORY
    }

    /**
     * The safe cast means a missing value, or one of another type, falls back to WEEK_RANK_TYPE
     * instead of throwing.
     */
    private val timeInterval: RankingTimeInterval by lazy {
        (arguments?.getSerializable(KEY_TIME_INTERVAL) as? RankingTimeInterval)
                ?: RankingTimeInterval.WEEK_RANK_TYPE
    }

    /**
     * The Lazy object is kept alongside the delegated property so that onDestroySafely can check
     * isInitialized and skip building a manager only to destroy it.
     */
    private val tipViewManagerDelegate = lazy {
        TipViewManager(this).apply {
            setImageSize(IImgSizeConfig.IMG_SMALL_SIZE)
            setRootGravity(Gravity.CENTER)
            setTipViewClickListener {
                when (it) {
                    // 點擊重新加載
                    INetErrorConfig.NET_ERROR_CONFIG -> {
                        // Tapping the network-error tip runs the same request again; if the
                        // fragment is detached and has no context, the click does nothing.
                        initRequest(context ?: return@setTipViewClickListener)
                    }
                }
            }
            build()
        }
    }

    private val tipViewManager: TipViewManager by tipViewManagerDelegate

    private lateinit var rankProxy: RankProxy

    /**
     * Created eagerly, but its bind callback reads rankProxy, so rows can only be bound once
     * initData has assigned the proxy; the same adapter instance is handed to that proxy.
     */
    internal val adapter = CommonAdapter<MemberGroupRankUIModel, MajlisDialogMemberGroupMemberRankItemBinding>(
        onCreateViewBinding = { parent, viewType ->
            MajlisDialogMemberGroupMemberRankItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        },
        onBindViewHolder = { holder, model, position ->
            rankProxy.onBindViewHolder(holder, model, position)
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisDialogMemberGroupMemberRankFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * 初始化
     * 1.建立假菊花loading view
     * 2.初始化佈局ui table [rankProxy] 決定item
     * 3.向server請求數據
     */
    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        // Returns before showing loading if the fragment is detached, so none of the setup steps
        // run.
        val context = context ?: return
        showLoading(binding.root)
        initData()
        initView(context)
        initRequest(context)
    }

    /**
     * 初始化佈局ui table [rankProxy] 決定item
     */
    private fun initData() {
        // Only TYPE_GROUP_WEEK selects the week proxy; every other value, including TYPE_INVALID,
        // goes to the member proxy, which also receives pageType.
        rankProxy = if (pageType == TYPE_GROUP_WEEK) {
            MemberGroupRankWeekProxy(
                this,
                binding,
                adapter,
                tipViewManager,
                timeInterval
            )
        } else {
            MemberGroupRankMemberProxy(
                this,
                binding,
                adapter,
                tipViewManager,
                pageType,
                timeInterval
            )
        }
    }

    private fun initView(context: Context) {
        rankProxy.initView(context)

        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
    }

    /**
     * 向server請求數據
     */
    fun initRequest(context: Context) {
        // The lambda is the proxy's completion hook; the proxy decides when it runs, so loading
        // stays visible until it does.
        rankProxy.initRequest(context){
            dismissLoading(binding.root)
        }
    }

    override fun onDestroySafely() {
        super.onDestroySafely()
        // A tip manager that was never touched is never created here.
        if (tipViewManagerDelegate.isInitialized()) tipViewManager.onDestroy()
        dismissLoading(binding.root)
    }

    companion object {
        @JvmField
        val KEY_TYPE = s.d(byteArrayOf(), "")
        @JvmField
        val KEY_TIME_INTERVAL = s.d(byteArrayOf(), "")
        const val TYPE_INVALID = -1
        const val TYPE_MEMBER_HISTORY = 0
        const val TYPE_MEMBER_WEEK = 1
        const val TYPE_GROUP_WEEK = 2
        /**
         * The type is stored without checks, so an unknown int ends up on the member proxy path.
         */
        fun newInstance(type: Int, timeInterval: RankingTimeInterval): MemberGroupRankFragment {
            val fragment = MemberGroupRankFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_TYPE, type)
            bundle.putSerializable(KEY_TIME_INTERVAL, timeInterval)
            fragment.arguments = bundle
            return fragment
        }
    }
}
