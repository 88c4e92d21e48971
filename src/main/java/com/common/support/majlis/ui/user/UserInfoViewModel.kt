/*
 * Holds a user profile screen's state and sends its requests through Request. requestUserInfo
 * resets networkStatus, then on success fills totalModel, relation, vipLevelData and roomData
 * before marking success, or marks failure instead. init must run before any request, because the
 * room, friend and info calls all read the stored userId. initObserver keeps vipLevelData in step
 * with VIP changes for the given owner.
 */
package com.common.support.majlis.ui.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.data.request.UserInfoTotalModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.applyFriendFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import androidx.lifecycle.DefaultLifecycleObserver
import kotlinx.coroutines.flow.MutableStateFlow

class UserInfoViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Stays 0 until init sets it, so a request sent before init queries id 0.
     */
    private var userId: Long = 0L

    var totalModel: UserInfoTotalModel? = null

    /**
     * Holds one of the NETWORK_STATUS_* constants below.
     */
    val networkStatus = MutableStateFlow(NETWORK_STATUS_INITIAL)

    val vipLevelData = MutableStateFlow(0L)

    var relation: UserRelationType = UserRelationType.NONE

    var roomData: HallRoomModel? = null

    companion object {
        const val NETWORK_STATUS_INITIAL = 0
        const val NETWORK_STATUS_SUCCESS = 1
        const val NETWORK_STATUS_FAILURE = 2
    }

    fun init(userId: Long) {
        this.userId = userId
    }

    fun requestUserInfo(activity: UserInfoActivity) {
        networkStatus.value = NETWORK_STATUS_INITIAL

        Request<UserInfoTotalModel>(activity)
            .onSuccess {
                totalModel = it
                relation = it.relation

                // A missing userInfo or vipLevel falls back to 0.
                vipLevelData.value = it.userInfo?.vipLevel ?: 0L

                roomData = it.roomInfo
                // Set after the fields above, so anything reacting to SUCCESS reads the new model,
                // relation and room.
                networkStatus.value = NETWORK_STATUS_SUCCESS

                // Only when the loaded id equals MajlisConfig.userId is that user's room id passed
                // to addFilter; nothing happens if the history storage is null.
                if (it.userInfo?.id == MajlisConfig.userId) {
                    MajlisCoreEngine.roomHistoryStorage?.addFilter(
                        it.roomInfo?.roomId
                    )
                }
            }.onFailure { _, _ ->
                networkStatus.value = NETWORK_STATUS_FAILURE
            }
            .send { MajlisCoreEngine.userEngine.queryUserInfo(userId) }
    }


    fun createRoom(onSuccess: (Long) -> Unit) {
        Request<HallRoomModel>(viewModelScope)
            .onSuccess {
                // Stores the new room before handing its id to the caller.
                roomData = it
                onSuccess(it.roomId)
            }
            .send {
                MajlisCoreEngine.manageRoomEngine.createRoom(0)
            }
    }


    fun addFriend() {
        Request<Unit>(viewModelScope)
            .onSuccess {
                toastRes(R.string.majlis_chat_apply_send)
            }.onFailureWithDataWithIntercept<Any?> { code, _, msg ->
                applyFriendFailAction.invoke(code, msg)
                true
            }.send {
                MajlisCoreEngine.userEngine.childFriendEngine.addFriend(userId)
            }
    }

    fun deleteFriend() {
        Request<Unit>(viewModelScope)
            .onSuccess {
                // Only a successful delete clears the relation; on failure it keeps its old value.
                relation = UserRelationType.NONE
                ToastUtils.safeShowToast(
                    string(R.string.majlis_userinfo_delete_friend_success)
                )
            }.send {
                MajlisCoreEngine.userEngine.childFriendEngine.deleteFriend(userId)
            }
    }

    fun initObserver(lifecycle: LifecycleOwner) {
        lifecycle.observe(MajlisCoreEngine.userEngine.childVipEngine.userVipChangeFlow()) {
            // This and requestUserInfo both write the level, so whichever arrives last wins.
            vipLevelData.value = it.vipLevel
        }

    }
}
