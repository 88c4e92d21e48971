/*
 * Loads one room's profile and exposes it to the screen as observable state. Both engines are
 * resolved lazily on the first fetch, and the profile engine is a child created from the room
 * engine. If the core engine returns no room engine, fetchRoomInfo does nothing and roomInfo stays
 * null. Only a successful response writes the private mutable flow. The companion factory builds
 * each instance from the owner's creation extras.
 */
package com.common.support.majlis.ui.room.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.profile.ProfileEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import ijiami_majlis.s.s.s
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class RoomProfileViewModel constructor(lifecycle: Lifecycle) : BaseViewModel() {

    /**
     * Lazy caches whatever the first call returns, including null, so an engine that becomes
     * available later is not picked up.
     */
    private val roomEngine: RoomEngine? by lazy {
        MajlisCoreEngine.getRoomEngine()
    }
    private val profileEngine: ProfileEngine? by lazy {
        roomEngine?.createChildProfileEngine()
    }

    /**
     * Null means not yet loaded. Only a success replaces it, so a failed request keeps the
     * previous value.
     */
    private val _roomInfo = MutableStateFlow<RoomProfileModel?>(null)
    val roomInfo: StateFlow<RoomProfileModel?> = _roomInfo.asStateFlow()

    fun fetchRoomInfo() {
        // Without an engine this returns quietly and publishes no error state.
        val engine = profileEngine ?: return
        Request<RoomProfileModel>(viewModelScope).onSuccess {
            _roomInfo.value = it
        }.send {
            engine.requestRoomInfo()
        }
    }


    companion object {

        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // The view model needs the lifecycle of the owning screen
                val lifecycle = this[SAVED_STATE_REGISTRY_OWNER_KEY]?.lifecycle
                    ?: throw IllegalArgumentException(s.d(byteArrayOf(), ""))
                RoomProfileViewModel(lifecycle)
            }
        }

    }
}
