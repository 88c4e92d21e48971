/*
 * Shows a bottom dialog listing online room users and reports the one the user picks through a
 * callback. Builder fetches the first page of online users through Request, drops the current user
 * unless setContainMySelf was called, and reports null when nothing is left or the request fails.
 * Otherwise it constructs the dialog through the private constructor, which fills the lateinit
 * fields that the adapter and setup code read. Inside the dialog, load-more fetches further pages
 * and appends users not already listed, and tapping a row invokes the callback and dismisses.
 */
package com.common.support.majlis.ui.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.online.OnlineEngine
import com.common.support.majlis.ui.base.BaseBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogSendGiftChangeUserBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.refresh.endOnNextPageSuccessCallbackNonCustomized
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.catchException
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.scwang.smart.refresh.layout.constant.RefreshState

/**
 * The public no-arg constructor leaves every lateinit field unset; only the private constructor
 * below fills them, and isInitialized reports which case applies.
 */
class CommonBottomUserDialog() : BaseBottomDialogFragment<MajlisDialogSendGiftChangeUserBinding>() {

    /**
     * Rows are inflated from hostActivity, so the adapter can only create views after the private
     * constructor has set that field; a row click passes its model to onSelectUser, then
     * dismisses.
     */
    private val userAdapter = CommonAdapter<BottomUserModel, MajlisRecyclerItemSendGiftUserBinding>(
        onCreateViewBinding = { group, viewType ->
            MajlisRecyclerItemSendGiftUserBinding.inflate(
                LayoutInflater.from(hostActivity),
                group,
                false
            )
        },
        onBindViewHolder = { holder, data, position ->
            val binding = holder.itemBinding
            data.showAvatar(binding.ivAvatar)
            binding.tvName.text = data.nickname
        },
        onItemClick = { view, data, position ->
            onSelectUser.invoke(data)
            dismiss()
        }
    )

    private lateinit var hostActivity: FragmentActivity
    private lateinit var onlineEngine: OnlineEngine
    private lateinit var defaultList: List<BottomUserModel>
    /**
     * Holds ids of users seen leaving the room, and an id is removed again when that user logs
     * back in.
     */
    private val leaveRoomUserList: MutableList<Long> = mutableListOf()
    private var isContainMySelf = false

    /**
     * Receives null when the fetched list is empty after filtering or the request fails.
     */
    private lateinit var onSelectUser: (BottomUserModel?) -> Unit

    class Builder(
        private val activity: FragmentActivity,
        private val onlineEngine: OnlineEngine,
    ) {
        /**
         * Only tested for null: when no default id is set, the first fetched user is reported
         * through onSelectUser before the dialog appears.
         */
        private var defaultUserId: Long? = null
        private var isContainMySelf = false

        private val extraUserList = mutableListOf<BottomUserModel>()

        fun defaultUser(userId: Long?): Builder {
            defaultUserId = userId
            return this
        }

        /**
         * Unlike defaultUser, this returns Unit, so calls cannot be chained.
         */
        fun addExtraUser(user: BottomUserModel) {
            extraUserList.add(user)
        }

        fun setContainMySelf() {
            isContainMySelf = true
        }

        fun buildAndShow(
            onSelectUser: (BottomUserModel?) -> Unit,
            onRequestFinish: () -> Unit
        ) {
            // The send block triggers refreshOnlineUsers, and onFinally runs onRequestFinish after
            // either the success or the failure branch.
            Request<List<RoomUserBean>>(activity)
                .onSuccessWithDataNull { list ->
                    val showList = when {
                        // For example, a list of three users that includes MajlisConfig.userId
                        // yields three models here but two in the filtered branch.
                        isContainMySelf -> list?.map { BottomUserModel(it) }
                        else -> list?.filter { it.id != MajlisConfig.userId }
                            ?.map { BottomUserModel(it) }
                    }
                    if (showList.isNullOrEmpty()) {
                        onSelectUser.invoke(null)
                    } else {
                        if (defaultUserId == null) {
                            onSelectUser.invoke(showList[0])
                        }

                        // Extra users are placed ahead of the fetched users and are not filtered
                        // against the current user or checked for duplicates.
                        CommonBottomUserDialog(
                            activity,
                            onlineEngine,
                            extraUserList + showList,
                            isContainMySelf,
                            onSelectUser
                        ).show(activity)
                    }
                }.onFailure { _, _ ->
                    onSelectUser.invoke(null)
                }.onFinally {
                    onRequestFinish.invoke()
                }.send {
                    onlineEngine.refreshOnlineUsers()
                }
        }
    }

    /**
     * The default for isContainMySelf only applies when a caller omits it; Builder always passes
     * its own flag.
     */
    private constructor(
        hostActivity: FragmentActivity,
        onlineEngine: OnlineEngine,
        defaultList: List<BottomUserModel>,
        isContainMySelf: Boolean = false,
        onSelectUser: (BottomUserModel?) -> Unit
    ) : this() {
        this@CommonBottomUserDialog.hostActivity = hostActivity
        this@CommonBottomUserDialog.onlineEngine = onlineEngine
        this@CommonBottomUserDialog.defaultList = defaultList
        this@CommonBottomUserDialog.isContainMySelf = isContainMySelf
        this@CommonBottomUserDialog.onSelectUser = onSelectUser
    }

    /**
     * Returns false when the dialog was created through the no-arg constructor, since hostActivity
     * is then never assigned.
     */
    override fun isInitialized(): Boolean = ::hostActivity.isInitialized

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception thrown during setup, such as reading an unset lateinit field, dismisses
        // the dialog while allowing state loss instead of crashing.
        catchException(dealWithException = { dismissAllowingStateLossSafely() }) {
            initView()
            initEvent()
            initObserve()
        }
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(hostActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        binding.rvUser.layoutManager = layoutManager
        binding.rvUser.adapter = userAdapter

        userAdapter.setDataAndNotify(defaultList)


        // Pull-to-refresh is off, so the list only grows through load-more, and content cannot be
        // touched while a page is loading.
        binding.srlUser.setEnableRefresh(false)
        binding.srlUser.setEnableAutoLoadMore(true)
        binding.srlUser.setDisableContentWhenLoading(true)
    }

    private fun initEvent() {
        binding.root.unifiedClick(isGlobal = false) {
            // Ignores outside taps while the refresh layout is not idle, so a tap cannot close the
            // dialog mid-load.
            if (binding.srlUser.state != RefreshState.None) {
                return@unifiedClick
            }
            dismiss()
        }
        binding.srlUser.setOnLoadMoreListener {
            loadNextPage()
        }
    }

    private fun initObserve() {
        // When roomEngine is null, no login or logout events are observed.
        MajlisCoreEngine.roomEngine?.run {
            observe(userLoginRoomFlow()) {
                leaveRoomUserList.remove(it.user.id)
            }
            observe(userLogoutRoomFlow()) {
                leaveRoomUserList.add(it.user.id)
            }
        }
    }

    /**
     * Appends the next page, skipping the current user whatever isContainMySelf is set to, along
     * with any id already in the adapter.
     */
    private fun loadNextPage() {
        hostActivity.request(
            send = { onlineEngine.loadNextPageOnlineUsers() },
            onSuccess = { data ->
                data?.run {
                    if (!memberList.isNullOrEmpty()) {
                        val addList = ArrayList<RoomUserBean>()
                        memberList.forEach {
                            if (it.id == MajlisConfig.userId) {
                                return@forEach
                            }
                            // Linear search over current rows; with a page of [1, 5, 7] and rows
                            // already holding 5, only 1 and 7 are added.
                            val oldUser = userAdapter.getData().find { user -> user.userId == it.id }
                            if (oldUser == null) {
                                addList.add(it)
                            }
                        }
                        if (addList.isNotEmpty()) {
                            userAdapter.addDataAndNotify(addList.map { BottomUserModel(it) })
                        }
                    }
                    // Ends the load-more animation and passes noMoreData so the layout can stop
                    // offering further pages.
                    binding.srlUser.endOnNextPageSuccessCallbackNonCustomized(noMoreData)
                }
            },
            onFailure = { code, msg ->
                binding.srlUser.finishLoadMore(false)
                commonOnFailAction(code, msg)
            }
        )
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogSendGiftChangeUserBinding {
        return MajlisDialogSendGiftChangeUserBinding.inflate(inflater, container, false)
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // Removes the dim behind the dialog so the screen underneath keeps its normal brightness.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
