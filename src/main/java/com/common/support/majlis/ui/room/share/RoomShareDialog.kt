/*
 * Centered dialog that shows the current room's avatar, name and display id, lets the user type a
 * message, and passes the trimmed text to a callback when send is clicked. The share type, set
 * only through the secondary constructor, picks the title, the button label and the tracked click
 * event. Setup runs inside an exception guard that dismisses the dialog on failure. Observers hide
 * the keyboard when the room connection drops and close the dialog when a network-error
 * notification arrives.
 */
package com.common.support.majlis.ui.room.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.catchException
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.widget.dismissAllowingStateLossSafely

import ijiami_majlis.s.s.s

class RoomShareDialog() : BaseCenterDialogFragment<MajlisDialogRoomShareBinding>() {

    /**
     * Resolved on first access, which happens in initView, so a failure here is caught by the
     * guard in onViewCreated.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }

    private val trackEventEngine by lazy { MajlisCoreEngine.getTrackEventEngine() }

    /**
     * Only the secondary constructor assigns this, so a dialog built through the no-arg
     * constructor leaves it unset.
     */
    private lateinit var shareRoomCallback: (String) -> Unit

    /**
     * Any value other than TYPE_SHARE_MESSAGE, including TYPE_SHARE_GAME, takes the second branch
     * of every type check in this class.
     */
    private var shareType = TYPE_SHARE_MESSAGE


    constructor(
        shareType: Int = TYPE_SHARE_MESSAGE,
        shareRoomCallback: ((String) -> Unit)
    ) : this() {
        this.shareType = shareType
        this.shareRoomCallback = shareRoomCallback
    }

    /**
     * Reports false when the callback was never assigned, for example after the no-arg
     * constructor, since the send click would otherwise read an uninitialized property.
     */
    override fun isInitialized(): Boolean {
        return ::shareRoomCallback.isInitialized
    }

    override fun getTitleRes(): Int {
        return if (shareType == TYPE_SHARE_MESSAGE) {
            R.string.majlis_share_this_room
        } else {
            R.string.majlis_12600002
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): MajlisDialogRoomShareBinding {
        return MajlisDialogRoomShareBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setup order matters: views are bound before click and flow observers are attached; any
        // exception in these steps dismisses the dialog instead of leaving it half set up.
        catchException(
            dealWithException = {
                dismissAllowingStateLossSafely()
            },
            action = {
                initView()
                initEvent()
                initObserve()
            }
        )
    }

    private fun initView() = contentBinding.run {
        ImageUtil.setRoomAvatar(ivSharingRoomImg, roomEngine.roomInfo.imageUrl)
        tvSharingRoomName.text = roomEngine.roomInfo.name
        tvSharingSend.text = string(
            if (shareType == TYPE_SHARE_MESSAGE) {
                R.string.majlis_share_send
            } else {
                R.string.majlis_12600003
            }
        )
        // In right-to-left layouts the id comes before the reversed label, otherwise the label
        // comes before the id.
        if (isRtlLayout()) {
            tvSharingRoomId.text = roomEngine.roomInfo.showId + string(R.string.majlis_common_id_reverse)
        } else {
            tvSharingRoomId.text = string(R.string.majlis_common_id) + roomEngine.roomInfo.showId
        }
        etSharing.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The counter starts from the current text length, or 0 when the editable is null,
                // so clearing the field shows 0.
                tvSharingNumLimit.text = "${editable?.length ?: 0}${s.d(byteArrayOf(), "")}"
            }
        })
    }

    private fun initEvent() = contentBinding.run {
        tvSharingSend.unifiedClick {
            trackEventEngine.trackEvent(
                if (shareType == TYPE_SHARE_MESSAGE) {
                    TrackClickEventType.ROOM_SHARE_CLICK_SEND
                } else {
                    TrackClickEventType.ROOM_SHARE_BACK_TO_GAME_CLICK_SEND
                }
            )
            // The text is read after the dismiss call and trimmed, so a message of only spaces
            // reaches the callback as an empty string.
            dismissAllowingStateLossSafely()
            shareRoomCallback.invoke(etSharing.text.toString().trim())
        }
    }

    private fun initObserve() {
        observe(MajlisCore.roomConnectionStateFlow()) {
            // Only the DISCONNECTED state hides the keyboard; other states leave the dialog and
            // its input untouched.
            if (it == ConnectionStateType.DISCONNECTED) {
                KeyboardUtils.hideSystemKeyBoard(contentBinding.etSharing)
            }
        }
        observe(NotificationPublisher.subscribe<Any>(NotificationEvent.SHOW_NETWORK_ERROR_DIALOG)) {
            dismissAllowingStateLossSafely()
        }
    }


    companion object {
        const val TYPE_SHARE_MESSAGE = 1

        const val TYPE_SHARE_GAME = 2
    }
}
