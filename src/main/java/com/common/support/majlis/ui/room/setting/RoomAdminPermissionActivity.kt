/*
 * Shows four admin permission toggles for the current room and sends each change to the room
 * engine. On create it inflates the layout and closes itself if there is no room engine. Otherwise
 * it sets each toggle from the room info and then attaches click handlers. A click disables that
 * toggle and requests the opposite of its shown state. The toggle's selection changes only after a
 * successful request, and it becomes clickable again on success or failure.
 */
package com.common.support.majlis.ui.room.setting

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.ActivityRoomAdminPermissionBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.widget.unifiedClick

class RoomAdminPermissionActivity : BaseActivity() {
    companion object {
        private val logTag:String = ""
    }

    /**
     * Assigned in onCreateSafely before initView and initEvent read it.
     */
    private lateinit var binding: ActivityRoomAdminPermissionBinding

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = ActivityRoomAdminPermissionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDefaultTitle(R.string.majlis_room_settings_admin_permission)
        // With no room engine the activity finishes, and no toggles are set or wired.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return finish()
        initView(roomEngine)
        initEvent(roomEngine)
    }

    /**
     * The room info is read once here, so later changes to it are not reflected on screen.
     */
    private fun initView(roomEngine: RoomEngine) {
        val roomInfo = roomEngine.roomInfo
        binding.ivLuckyNumberToggle.isSelected = roomInfo.canAdminSetLuckyNumber
        binding.ivLuckyDrawToggle.isSelected = roomInfo.canAdminSetLuckyDraw
        binding.ivLockMicToggle.isSelected = roomInfo.canAdminLockMic
        binding.ivTimeCountToggle.isSelected = roomInfo.canAdminSetTimeCount
    }

    private fun initEvent(roomEngine: RoomEngine) {
        binding.ivLuckyNumberToggle.unifiedClick {
            // Blocks a second request for this toggle while one is pending, because the selected
            // state does not change until the request succeeds.
            it.isClickable = false
            // For example, a selected toggle sends false.
            updateCanSetLuckyNumber(roomEngine, !it.isSelected)
        }
        binding.ivLuckyDrawToggle.unifiedClick {
            it.isClickable = false
            updateCanSetLuckyDraw(roomEngine, !it.isSelected)
        }
        binding.ivTimeCountToggle.unifiedClick {
            it.isClickable = false
            updateCanSetTimeCount(roomEngine, !it.isSelected)
        }
        binding.ivLockMicToggle.unifiedClick {
            it.isClickable = false
            updateCanLockMic(roomEngine, !it.isSelected)
        }

    }

    /**
     * The success callback sets the toggle to the requested value. The failure callback only
     * re-enables it, so a failed change keeps showing the state from before the tap.
     */
    private fun updateCanSetLuckyNumber(roomEngine: RoomEngine, canSetLuckyNumber:Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                binding.ivLuckyNumberToggle.isClickable = true
                binding.ivLuckyNumberToggle.isSelected = canSetLuckyNumber
            }
            .onFailure { _, _ ->
                binding.ivLuckyNumberToggle.isClickable = true
            }
            .send {
                roomEngine.updateAdminPermissionSetLuckyNumber( canSetLuckyNumber)
            }
    }

    /**
     * Same request flow as the lucky number toggle, applied to the lucky draw toggle.
     */
    private fun updateCanSetLuckyDraw(roomEngine: RoomEngine, canSetLuckyDraw:Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                binding.ivLuckyDrawToggle.isClickable = true
                binding.ivLuckyDrawToggle.isSelected = canSetLuckyDraw
            }
            .onFailure { _, _ ->
                binding.ivLuckyDrawToggle.isClickable = true
            }
            .send {
                roomEngine.updateAdminPermissionSetLuckyDraw( canSetLuckyDraw)
            }
    }

    /**
     * Same request flow, applied to the time count toggle.
     */
    private fun updateCanSetTimeCount(roomEngine: RoomEngine, canSetTimeCount:Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                binding.ivTimeCountToggle.isClickable = true
                binding.ivTimeCountToggle.isSelected = canSetTimeCount
            }
            .onFailure { _, _ ->
                binding.ivTimeCountToggle.isClickable = true
            }
            .send {
                roomEngine.updateAdminPermissionSetTimeCount( canSetTimeCount)
            }
    }
    /**
     * Same request flow, applied to the mic lock toggle.
     */
    private fun updateCanLockMic(roomEngine: RoomEngine, canLockMic:Boolean) {
        Request<Unit>(lifecycleScope)
            .onSuccessWithDataNull {
                binding.ivLockMicToggle.isClickable = true
                binding.ivLockMicToggle.isSelected = canLockMic
            }
            .onFailure { _, _ ->
                binding.ivLockMicToggle.isClickable = true
            }
            .send {
                roomEngine.updateAdminPermissionLockMic( canLockMic)
            }
    }

}
