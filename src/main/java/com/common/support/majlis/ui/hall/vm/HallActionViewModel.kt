/*
 * Lets the hall tabs signal one another through this shared view model. Callers invoke
 * refreshRoomType, refreshPageType or sendRefreshMineMyRoom, and each one emits on a private
 * MutableSharedFlow inside viewModelScope. Tabs collect the public read-only views of those flows.
 * The flows have no replay, so an event emitted while nobody is collecting is lost. newRoomState
 * is separate from these events and turns the current room engine's online-count changes into
 * per-room hall state.
 */
package com.common.support.majlis.ui.hall.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.hall.config.HallPageType

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.hall.entities.HallRoomStateModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * 大厅操作页面VM,一些需要在多个tab间通讯的action可放在这里
 */
class HallActionViewModel : ViewModel() {

    //是否禁止我的tab我的房间tab相关边缘层组件的点击事件
    var disabledTouchUntilGuideShown = MutableStateFlow(INITIAL)

    //刷新指定房间分类
    private val _refreshRoomType = MutableSharedFlow<HallRoomType>()
    val refreshRoomType = _refreshRoomType.asSharedFlow()

    //刷新我的tab——我的房间
    private val _refreshMineMyRoom = MutableSharedFlow<Unit>()
    val refreshMineMyRoom = _refreshMineMyRoom.asSharedFlow()

    //刷新我的页面
    private val _refreshMine = MutableSharedFlow<Unit>()
    val refreshMine = _refreshMine.asSharedFlow()

    //当前所在房间的在线人数变化，大厅列表据此局部刷新该房间
    val newRoomState: Flow<HallRoomStateModel?>
        get() = MajlisCoreEngine.roomEngine?.let { engine ->
            engine.childOnlineEngine.onlineCountChangeFlow().map {
                HallRoomStateModel(engine.roomInfo.roomId, ROOM_STATE_LIVE, it)
            }
        } ?: flowOf(null)

    fun refreshRoomType(roomType: HallRoomType) {
        viewModelScope.launch {
            _refreshRoomType.emit(roomType)
        }
    }

    //刷新指定页面
    fun refreshPageType(pageType: HallPageType) {
        viewModelScope.launch {
            // MINE triggers the mine-page refresh. EXPLORE maps to RECOMMEND and CHAT maps to
            // POPULAR, and both go out on the room-type flow. Any other page type emits nothing.
            if (pageType == HallPageType.MINE) {
                _refreshMine.emit(Unit)
            }else{
                when (pageType) {
                    HallPageType.EXPLORE -> HallRoomType.RECOMMEND
                    HallPageType.CHAT -> HallRoomType.POPULAR
                    else -> null
                }?.let {
                    _refreshRoomType.emit(it)
                }
            }

        }
    }

    fun sendRefreshMineMyRoom() {
        viewModelScope.launch {
            _refreshMineMyRoom.emit(Unit)
        }
    }

    companion object {
        /**
         * These three values are the states held by disabledTouchUntilGuideShown, which starts at
         * INITIAL.
         */
        const val INITIAL = 0
        const val ENABLE = 1
        const val DISABLE = 2
        private const val ROOM_STATE_LIVE = 1
    }


}
