/*
 * Drives the room settings screen, where users view and edit the room avatar, name, announcement,
 * mic rule, admin permissions and membership dues. On creation the layout is inflated first, then
 * the shared room engine is required, and the three init steps only run once it is available.
 * initView fills the views from the engine's current room info. initEvent wires the clicks;
 * avatar, name and announcement edits first pass through
 * RoomUniversalBusinessUtils.checkRoomSettingModified, and updates are sent through request.
 * initObserve follows the engine's room-info change flow for avatar changes, and after each
 * successful update the view is set from engine.roomInfo rather than from the typed input.
 */
package com.common.support.majlis.ui.room.setting

import android.content.Intent
import android.os.Bundle
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomSettingIsModifiableType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.databinding.ActivityRoomSettingBinding
import com.common.support.majlis.ui.room.utils.RoomUniversalBusinessUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.toast
import com.common.support.utils.toastRes

class RoomSettingActivity : BaseActivity() {

    companion object {
        private const val logTag = ""
    }

    private lateinit var binding: ActivityRoomSettingBinding
    /**
     * Built at field initialisation with this activity and shared by both avatar click handlers,
     * so the avatar and its edit icon use one uploader.
     */
    private val avatarUpload = MajlisImageUploadUtils(this)

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)

        binding = ActivityRoomSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initDefaultTitle(R.string.majlis_room_settings_title)

        // With no room engine the activity finishes and returns here, so the views stay inflated
        // but are never filled or wired, and the flow is never observed.
        val engine = MajlisCoreEngine.roomEngine ?: let {
            finish()
            return
        }

        initView(engine)
        initEvent(engine)
        initObserve(engine)
    }

    private fun initObserve(engine: RoomEngine) {
        observe(engine.roomInfoChangeFlow()) {
            // Only the room owner closes the screen on a BACKGROUND change; for other roles that
            // change type is ignored.
            if (engine.childRoleEngine.isRoomOwner()) {
                if (it.changeType.contains(RoomInfoChangeType.BACKGROUND)) {
                    finish()
                }
            }

            // For an IMAGE change, a local image URL, when present, is shown at once while the
            // remote imageUrl is passed to preloadUrl; without a local URL the remote one is shown
            // directly.
            if (it.changeType.contains(RoomInfoChangeType.IMAGE)) {
                val localImageUrl = it.localImageUrl
                if (localImageUrl == null) {
                    ImageUtil.setRoomAvatar(binding.ivAvatar, it.imageUrl)
                } else {
                    ImageUtil.setRoomAvatar(binding.ivAvatar, localImageUrl)
                    ImageUtil.preloadUrl(this@RoomSettingActivity, it.imageUrl)
                }
            }
        }
    }

    private fun initView(engine: RoomEngine) {
        val roomInfo = engine.roomInfo
        binding.apply {
            ImageUtil.setRoomAvatar(ivAvatar, roomInfo.imageUrl)
            tvName.text = roomInfo.name
            // An empty announcement shows the hint text in this view, and
            // startUpdateRoomAnnouncement depends on this by comparing the text with the hint to
            // recover the empty value.
            tvAnnouncement.text =
                roomInfo.announcement.ifEmpty { string(R.string.majlis_room_settings_announcement_hint) }
            ivNameArrow.rotationYRtlIf180Else0()
            ivAnnouncementArrow.rotationYRtlIf180Else0()
            ivMicPermissionArrow.rotationYRtlIf180Else0()
            ivAdminPermissionArrow.rotationYRtlIf180Else0()
            ivMembershipFeeArrow.rotationYRtlIf180Else0()
            tvMembershipFeeValue.text = roomInfo.dues.toString()
        }

        // Kept in its own method because it is called again when the mic setting dialog is
        // dismissed.
        refreshMicPermissionValue()
    }

    private fun initEvent(engine: RoomEngine) {
        binding.apply {
            //房间头像点击修改
            ivAvatar.unifiedClick {
                RoomUniversalBusinessUtils.checkRoomSettingModified(
                    engine,
                    this@RoomSettingActivity,
                    RoomSettingIsModifiableType.IMAGE
                ) {
                    // Same picker call, upload type and size argument (5 * 1024L) as the edit icon
                    // below, so a change to one should be made to both.
                    avatarUpload.selectUploadImage(UploadType.UPLOAD_ROOM_AVATAR, false, 5 * 1024L)
                }
            }

            //头像右上角icon点击修改
            ivAvatarEdit.unifiedClick {
                RoomUniversalBusinessUtils.checkRoomSettingModified(
                    engine,
                    this@RoomSettingActivity,
                    RoomSettingIsModifiableType.IMAGE
                ) {
                    avatarUpload.selectUploadImage(UploadType.UPLOAD_ROOM_AVATAR, false, 5 * 1024L)
                }
            }

            //房间名称
            viewName.unifiedClick {
                RoomUniversalBusinessUtils.checkRoomSettingModified(
                    engine,
                    this@RoomSettingActivity,
                    RoomSettingIsModifiableType.NAME
                ) {
                    //点击房间名称进入编辑界面
                    startUpdateRoomName(engine)
                }
            }

            //房间公告
            viewAnnouncement.unifiedClick {
                RoomUniversalBusinessUtils.checkRoomSettingModified(
                    engine,
                    this@RoomSettingActivity,
                    RoomSettingIsModifiableType.NOTICE
                ) {
                    //点击房间公告进入编辑界面
                    startUpdateRoomAnnouncement(engine)
                }
            }

            //上麦权限
            viewMicPermission.unifiedClick {
                // The label is refreshed only on dismiss, by reading roomInfo again, so it shows
                // whatever rule the engine holds after the dialog closes.
                MicSettingDialog(engine).apply {
                    setDismissListener {
                        refreshMicPermissionValue()
                    }
                }.show(this@RoomSettingActivity)
            }

            //管理员授权
            viewAdminPermission.unifiedClick {
                // Opened without extras, and no result is read back on return.
                startActivity(Intent(this@RoomSettingActivity, RoomAdminPermissionActivity::class.java))
            }

            //会员费用
            viewMembershipFee.unifiedClick {
                // On success the label reads engine.roomInfo.dues rather than the chosen dues, so
                // it shows the value the engine holds after updateRoomDues.
                MembershipFeeDialog(engine) { dues ->
                    request({ engine.updateRoomDues(dues) }, {
                        tvMembershipFeeValue.text = engine.roomInfo.dues.toString()
                        toast(string(R.string.majlis_common_saved))
                    })
                }.show(this@RoomSettingActivity)
            }
        }
    }

    private fun startUpdateRoomName(engine: RoomEngine) {
        // Name editor with limit argument 24, prefilled with the shown name, line breaks filtered
        // out, and closing on disconnect.
        CenterEditDialog(
            24,
            R.string.majlis_room_settings_name,
            binding.tvName.text.toString(),
            R.string.majlis_room_settings_name_hint,
            isFilterBreakLine = true,
            dismissOnDisconnect = true,
        ) { input ->
            request({ engine.updateRoomName(input) }, {
                binding.tvName.text = engine.roomInfo.name
                toastRes(R.string.majlis_common_saved)
            }, { code, message ->
                when (code) {
                    310013 -> {
                        toast(string(R.string.majlis_room_name_upload_illegal))
                    }
                    411100 -> {
                        showErrorTipDialog(message)
                    }
                    else -> {
                        commonOnFailAction(code, message)
                    }
                }
            })
        }.show(this)
    }

    private fun startUpdateRoomAnnouncement(engine: RoomEngine) {
        // Undoes initView's hint substitution: an empty announcement is shown as the hint, so
        // matching text turns back into "" and the editor opens empty. An announcement whose text
        // is exactly the hint would also open empty.
        val value = if (binding.tvAnnouncement.text == string(R.string.majlis_room_settings_announcement_hint)) {
            ""
        } else {
            binding.tvAnnouncement.text
        }
        // Unlike the name editor, this one has limit argument 200 and keeps line breaks.
        CenterEditDialog(
            200,
            R.string.majlis_room_settings_announcement,
            value.toString(),
            R.string.majlis_room_settings_announcement_hint,
            isFilterBreakLine = false,
            dismissOnDisconnect = true
        ) { input ->
            request({ engine.updateRoomAnnouncement(input) }, {
                binding.tvAnnouncement.text = engine.roomInfo.announcement
                toastRes(R.string.majlis_common_saved)
            }, { code, message ->
                when (code) {
                    310013 -> {
                        toast(string(R.string.majlis_room_announcement_upload_illegal))
                    }
                    411100 -> {
                        showErrorTipDialog(message)
                    }
                    else -> {
                        commonOnFailAction(code, message)
                    }
                }
            })
        }.show(this)
    }

    /**
     * Shows the given message with a single OK button whose action is empty.
     */
    private fun showErrorTipDialog(content: String) {
        TipsDialog.Builder()
            .setContent(content)
            .setOkBtn { }
            .buildAndShow(this)
    }

    private fun refreshMicPermissionValue() {
        // Reads the engine again instead of taking it as a parameter, so nothing changes if it is
        // gone by dismiss time; any rule other than ALL or ONLY_MEMBER sets the label to "".
        MajlisCoreEngine.roomEngine?.apply {
            binding.tvMicPermissionValue.text =
                when (roomInfo.currentOnMicType) {
                    OnMicRuleType.ALL -> getString(R.string.majlis_room_settings_mic_permission_all)
                    OnMicRuleType.ONLY_MEMBER -> getString(R.string.majlis_room_settings_mic_permission_members_only)
                    else -> ""
                }
        }
    }

}
