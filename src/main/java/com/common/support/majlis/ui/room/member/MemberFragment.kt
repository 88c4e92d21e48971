/*
 * Shows a room's members in a paged, pull-to-refresh list with a member count header, and lets the
 * user search for a single member by keyword. Nothing is set up until the fragment is first shown
 * and a room exists; then the list, the listeners and a keyboard-visibility observer are wired in
 * that order, and the first page is requested. Page and search results come from the room's member
 * engine and replace or extend the adapter's list; while search results are shown, refresh and
 * load-more are switched off, and clearing the keyword switches them back on and reloads. The
 * member count and room limit are cached so that removing a member can update the header without a
 * reload.
 */
package com.common.support.majlis.ui.room.member

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.text.toSpannedString
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.ReqMembersResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.config.ConfigEngine
import com.common.support.majlis.core.engine.member.MemberEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.FragmentMemberBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.UserInfoActivity
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.refresh.endOnFailureCallback
import com.common.support.majlis.ui.widget.refresh.endOnFirstPageSuccessCallback
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.refresh.SimpleRefreshLayout
import com.common.support.majlis.ui.widget.refresh.startRefreshLoad
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class MemberFragment : BaseFragment() {

    private lateinit var binding: FragmentMemberBinding

    /**
     * Built on first use. Its callbacks reach back into this fragment's role engine, binding and
     * cached counts.
     */
    private val adapter: MemberAdapter by lazy {
        MemberAdapter(
            requireActivity(),
            roleEngine,
            avatarClick = { activity, model ->
                KeyBoardUtil.hideKeyBoardOutActivity(requireActivity())
                UserInfoActivity.start(activity, model.userId)
            },
            roleClick = { activity, model ->
                if (roleEngine.isRoomOwner()) {
                    // Role actions are open only to the room owner, and never on the owner's own
                    // row.
                    if (model.userId != MajlisConfig.userId) {
                        // A MEMBER or MANAGER row opens the role dialog; a row with any other role
                        // opens the invite dialog.
                        if (model.role == RoomRoleType.MEMBER || model.role == RoomRoleType.MANAGER)
                            SetRoleDialog(
                                model.userId, model.nickname, model.role, {

                                    // The removal callback first drops the member from the
                                    // adapter, then shows the empty group if no rows remain.
                                    adapter.onRemoveMemberListener.invoke(it)

                                    if (adapter.dataList.isEmpty()) {
                                        binding.groupEmpty.visible()
                                    }
                                    // The count goes down only while both cached values are
                                    // positive, so the header never shows a negative count or a
                                    // zero limit. For example, 12/50 becomes 11/50.
                                    if (cacheMemberCount > 0 && cacheRoomMaxMemberCount > 0) {
                                        cacheMemberCount--
                                        setQuantityValue(cacheMemberCount, cacheRoomMaxMemberCount)
                                    }
                                },
                                adapter.onUpgradeManagerListener,
                                adapter.onCancelManagerListener
                            ).show(activity)
                        else {
                            InviteMemberDialog(
                                model.userId,
                                model.nickname
                            ).show(activity)
                        }
                    }
                }
            })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is only created here, but it is used from the first time the fragment is
        // shown.
        binding = FragmentMemberBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onFirstUserVisible(savedInstanceState: Bundle?) {
        super.onFirstUserVisible(savedInstanceState)

        // With no room, the fragment stays unwired: no adapter, listeners or requests.
        if (!MajlisCoreEngine.isRoomExists()) return

        initView()
        initEvent()
        initObserve()
    }

    private val roomEngine: RoomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }

    private val memberEngine: MemberEngine by lazy { roomEngine.childMemberEngine }

    private val roleEngine: RoleEngine by lazy { roomEngine.childRoleEngine }

    private val configEngine: ConfigEngine by lazy { MajlisCoreEngine.configEngine }

    /**
     * Holds the last count from a successful first-page load, so a removal can update the header
     * locally.
     */
    private var cacheMemberCount = 0

    private var cacheRoomMaxMemberCount = 0

    /**
     * With one buffer slot and DROP_OLDEST, tryEmit always succeeds and the newest keyboard state
     * replaces an unread one.
     */
    private val keyboardCallbackFlow = MutableSharedFlow<Boolean>(
        replay = 0, // 不需要保留历史
        extraBufferCapacity = 1, // 允许缓冲一个未处理的值
        onBufferOverflow = BufferOverflow.DROP_OLDEST // 当缓冲区满时,丢弃最旧的值
    )

    /**
     * onReUserVisible is true when the refresh layout's pull callback calls this; isFirstLoadData
     * is true only for the first load from initView.
     */
    private fun refresh(onReUserVisible: Boolean = false, isFirstLoadData: Boolean = false) {
        val keyword = binding.etSearch.text.toString()
        // When a search keyword is present, the pull just ends, so the search result stays in
        // place of the full list.
        if (onReUserVisible && keyword.isNotEmpty()) {
            //页面重新展示时,从搜索恢复不刷新
            binding.srlMember.endOnFirstPageSuccessCallback(adapter.itemCount == 0)
            return
        }
        // Clears the no-more flag, so paging can go on again after a new first page.
        SimpleRefreshLayout.resetNoMore(binding.srlMember)
        Request<ReqMembersResultModel>(lifecycleScope)
            .onSuccessWithDataNull {
                // A null result leaves the counts and the list as they are, and the refresh ends
                // as an empty page.
                it?.let {
                    showDefault(isFirstLoadData)
                    cacheMemberCount = it.memberCount
                    cacheRoomMaxMemberCount = it.roomMaxMemberCount
                    setQuantityValue(it.memberCount, it.roomMaxMemberCount)
                    val list = it.memberList.map { model ->
                        RoomMemberUIModel(model)
                    }
                    // The adapter is reset only when the new page differs, so a refresh with the
                    // same members leaves the list as it is.
                    if (isDataChanged(list)) {
                        adapter.setData(list)
                    }
                }
                binding.srlMember.endOnFirstPageSuccessCallback(it?.memberList.isNullOrEmpty())
            }
            .onFailure { _, _ ->
                binding.srlMember.endOnFailureCallback()
            }
            .send { memberEngine.refreshMembers() }
    }

    /**
     * Only the member count digits get the color span, from index 0 to the end of that number. For
     * 12 and 50, the text is "12/50" and only "12" is colored.
     */
    private fun setQuantityValue(memberCount: Int, roomMaxMemberCount: Int) {
        val str = SpannableStringBuilder().apply {
            val span = ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.majlis_FFFFFFFF
                )
            )
            var len = length
            append(memberCount.toString())
            setSpan(span, len, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            append("/")
            append(roomMaxMemberCount.toString())
        }.toSpannedString()

        binding.tvQuantityValue.text = str
    }

    /**
     * The lists differ if their sizes differ, or if any pair at the same index is not equal under
     * the model's equals. Lists of equal size with equal items in the same order count as
     * unchanged.
     */
    private fun isDataChanged(
        dataList: List<RoomMemberUIModel>,
    ): Boolean {
        val thisDataList = adapter.dataList

        if (dataList.size != thisDataList.size) {
            return true
        }
        dataList.forEachIndexed { index, roomMemberUIModel ->
            if (roomMemberUIModel != thisDataList.getOrNull(index)) {
                return true
            }
        }

        return false
    }

    /**
     * The root is made visible only for the first load's successful result.
     */
    private fun showDefault(isFirstLoadData: Boolean) {
        if (isFirstLoadData) {
            binding.root.visible()
        }
    }

    /**
     * Appends the next page. An empty or null page ends loading with the no-more state.
     */
    private fun loadNextPage() {
        request(
            { memberEngine.loadNextPageMembers() },
            {
                it?.let {
                    adapter.addData(it.memberList.map { model ->
                        RoomMemberUIModel(model)
                    })
                }
                binding.srlMember.endOnNextPageSuccessCallbackNonCustomized(it?.memberList.isNullOrEmpty())
            },
            { _, _ ->
                binding.srlMember.endOnFailureCallback()
            }
        )
    }

    private fun initView() {

        binding.ivInfo.rotationYRtlIf180Else0()

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only an emptied field triggers anything: refresh and load-more are switched back on
            // and the full list reloads. Typing a keyword does not search by itself.
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    enableSmartRefreshLayout(true)
                    refresh()
                }
                showClearIcon(s.isNullOrEmpty())
            }
        })
        // Done or unspecified actions only hide the keyboard and consume the event; searching
        // happens only through the search icon.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_DONE -> {
                    KeyBoardUtil.hideKeyBoardInActivityForce(
                        activity, binding.etSearch
                    )
                    true
                }

                else -> false
            }
        }

        binding.rvMember.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvMember.adapter = adapter

        binding.srlMember.startRefreshLoad(
            { refresh(true) },
            { loadNextPage() },
            false
        )

        // Loads the first page right after the list and the refresh callbacks are in place.
        refresh(isFirstLoadData = true)
    }

    private fun initEvent() {
        binding.ivSearch.unifiedClick {
            val trim = binding.etSearch.text.toString().trim()
            // An empty or blank keyword only switches refresh and load-more back on; no search is
            // sent.
            if (trim.isEmpty()) {
                enableSmartRefreshLayout(true)
                return@unifiedClick
            }
            KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etSearch)


            // A search gives at most one member. A hit replaces the list with that single row. A
            // null result or a failure empties the list and shows the empty group. In every case
            // paging stays off until the field is cleared.
            request(
                { memberEngine.searchMember(trim) },
                {
                    if (it != null) {
                        enableSmartRefreshLayout(false)
                        binding.groupEmpty.gone()
                        adapter.setData(listOf(RoomMemberUIModel(it)))
                    } else {
                        enableSmartRefreshLayout(false)
                        binding.groupEmpty.visible()
                        adapter.setData(emptyList())
                    }
                },
                { _, _ ->
                    enableSmartRefreshLayout(false)
                    binding.groupEmpty.visible()
                    adapter.setData(emptyList())
                }
            )

        }

        // Clearing the text goes through afterTextChanged, which then re-enables paging and
        // reloads the full list.
        binding.ivClose.unifiedClick {
            binding.groupEmpty.gone()
            binding.etSearch.setText("")
            KeyBoardUtil.hideKeyBoardInActivityForce(activity, binding.etSearch)
        }

        binding.ivInfo.unifiedClick {
            // The URL comes from a suspending config call, so this runs in the view lifecycle
            // scope. The web page opens only when the URL is non-empty.
            viewLifecycleOwner.lifecycleScope.launch {
                val roomMemberGroupExplainUrl =
                    configEngine.getH5UrlConfig().roomMemberGroupExplainUrl
                if (roomMemberGroupExplainUrl.isNotEmpty()) {
                    MajlisWebActivity.Builder(it.context, roomMemberGroupExplainUrl).start()
                }
            }
        }
    }

    private fun initObserve() {
        // The insets listener is attached to the root view only after 500 ms, so changes before
        // then are not reported. It returns the insets unchanged, so normal insets handling goes
        // on.
        lifecycleScope.launch {
            delay(500)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root.rootView) { _, windowInsets ->
                val isVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
                keyboardCallbackFlow.tryEmit(isVisible)
                windowInsets
            }
        }
        lifecycleScope.launch {
            // debounce(100) delivers only a state that holds for 100 ms. Quick show-hide changes
            // reach the handler as the final value alone.
            keyboardCallbackFlow
                .debounce(100)
                .collect { isVisible ->
                    onKeyboardVisibilityChanged(isVisible)
                }
        }
    }

    /**
     * On hide, the search field loses focus and the clear icon is updated from its text.
     */
    private fun onKeyboardVisibilityChanged(isVisible: Boolean) {
        // 处理键盘可见性变化

        if (isVisible) {
            println(s.d(byteArrayOf(), ""))
        } else {
            println(s.d(byteArrayOf(), ""))
            // 键盘隐藏时的处理
            binding.etSearch.clearFocus()
            showClearIcon(binding.etSearch.text.isNullOrEmpty())
        }
    }

    /**
     * The clear icon is hidden when the field is empty and shown when it has text.
     */
    private fun showClearIcon(canEmpty: Boolean) {
        binding.ivClose.visibility = if (canEmpty) View.GONE else View.VISIBLE
    }

    /**
     * Refresh and load-more are always switched on or off together.
     */
    private fun enableSmartRefreshLayout(enable: Boolean) {
        binding.srlMember.setEnableRefresh(enable)
        binding.srlMember.setEnableLoadMore(enable)
    }

    /**
     * Touching memberEngine here creates it if it was never used, through requireRoomEngine. Any
     * exception from that or from destroy is printed and not rethrown.
     */
    override fun onDestroySafely() {
        super.onDestroySafely()
        try {
            memberEngine.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
