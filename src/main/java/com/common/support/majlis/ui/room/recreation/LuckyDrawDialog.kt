/*
 * Shows a bottom-sheet dialog where the user picks a lucky-draw range and a winner count, then
 * sends that pair to the room's recreation engine. onViewCreated dismisses at once when the core
 * engine has no room engine; otherwise it mirrors the icons for RTL and wires the click handlers.
 * Each option click stores one of the two selection fields, then repaints that option group and
 * the confirm button from the stored values. Confirm acts only when both fields are set: it sends
 * the request, dismisses the dialog and records a click-tracking event.
 */
package com.common.support.majlis.ui.room.recreation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomLuckyDrawBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * Holds two pieces of selection state, and the views are repainted only from that state, never
 * from the view that was clicked.
 */
class LuckyDrawDialog:
    BaseBottomAnimDialogFragment<MajlisDialogRoomLuckyDrawBinding>() {

    /**
     * Reports readiness as whether the core engine says a room currently exists.
     */
    override fun isInitialized(): Boolean {
        return MajlisCoreEngine.isRoomExists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // dismiss() returns Unit, so this elvis ends onViewCreated early and leaves no click
        // handlers attached when there is no room engine.
        val roomEngine = MajlisCoreEngine.roomEngine ?: return dismiss()
        initView(roomEngine)
        initEvent(roomEngine)
    }

    /**
     * UNKNOWN means no range has been chosen yet; confirm treats it as an incomplete selection.
     */
    private var selectedRangeType: LuckyDrawRangeType = LuckyDrawRangeType.UNKNOWN

    /**
     * Same UNKNOWN convention as the range field, for the number of winners.
     */
    private var selectedNumberType: LuckyDrawNumberType = LuckyDrawNumberType.UNKNOWN

    /**
     * Applies rotationYRtlIf180Else0 to the title background, the close icon, every arrow and
     * every option background, so the layout follows the layout direction.
     */
    private fun initView(roomEngine: RoomEngine) {
        binding.run {
            viewTitleBg.rotationYRtlIf180Else0()
            ivClose.rotationYRtlIf180Else0()
            ivUsersOnMicArrow.rotationYRtlIf180Else0()
            ivMembersInRoomArrow.rotationYRtlIf180Else0()
            ivAllUsersInRoomArrow.rotationYRtlIf180Else0()
            ivNumber1Arrow.rotationYRtlIf180Else0()
            ivNumber2Arrow.rotationYRtlIf180Else0()
            ivNumber3Arrow.rotationYRtlIf180Else0()
            viewUsersOnMic.rotationYRtlIf180Else0()
            viewMembersInRoom.rotationYRtlIf180Else0()
            viewAllUsersInRoom.rotationYRtlIf180Else0()
            viewNumber1.rotationYRtlIf180Else0()
            viewNumber2.rotationYRtlIf180Else0()
            viewNumber3.rotationYRtlIf180Else0()
        }
    }

    /**
     * In every option handler the field is assigned before the refresh calls, because the refresh
     * methods read the field rather than taking the new value as an argument.
     */
    private fun initEvent(roomEngine: RoomEngine) {
        binding.run {
            ivClose.unifiedClick {
                dismissSafely()
            }

            tvUsersOnMic.unifiedClick {
                selectedRangeType = LuckyDrawRangeType.ALL_ON_MIC
                refreshRangeView()
                refreshConfirmView()
            }

            tvMembersInRoom.unifiedClick {
                selectedRangeType = LuckyDrawRangeType.MEMBERS_IN_ROOM
                refreshRangeView()
                refreshConfirmView()
            }

            tvAllUsersInRoom.unifiedClick {
                selectedRangeType = LuckyDrawRangeType.ALL_IN_ROOM
                refreshRangeView()
                refreshConfirmView()
            }

            tvNumber1.unifiedClick {
                selectedNumberType = LuckyDrawNumberType.ONE
                refreshNumberView()
                refreshConfirmView()
            }

            tvNumber2.unifiedClick {
                selectedNumberType = LuckyDrawNumberType.TWO
                refreshNumberView()
                refreshConfirmView()
            }

            tvNumber3.unifiedClick {
                selectedNumberType = LuckyDrawNumberType.THREE
                refreshNumberView()
                refreshConfirmView()
            }

            ivConfirm.unifiedClick {
                // The confirm button stays clickable even while it looks disabled, so this check
                // is what actually blocks a send while either choice is still UNKNOWN.
                if (selectedNumberType != LuckyDrawNumberType.UNKNOWN && selectedRangeType != LuckyDrawRangeType.UNKNOWN) {
                    sendConfirmRequest(
                        roomEngine = roomEngine,
                        rangeType = selectedRangeType,
                        numberType = selectedNumberType
                    )
                    // The request has already been started before the dismiss, and the dismiss
                    // allows state loss so it still runs if the host state was saved.
                    dismissAllowingStateLossSafely()
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.ROOM_RECREATION_CENTER_CLICK_LUCKY_NUMBER_SEND)
                }
            }
        }
    }

    private fun sendConfirmRequest(
        roomEngine: RoomEngine,
        rangeType: LuckyDrawRangeType,
        numberType: LuckyDrawNumberType
    ) {
        // The request is built from the hosting activity; when the fragment has no activity
        // nothing is sent, yet the confirm handler still dismisses and tracks the event.
        activity?.let { activity ->
            Request<Unit>(activity).send {
                // Passes the two chosen enum values straight through to playLuckyDraw inside the
                // request block.
                roomEngine.childRecreationEngine.playLuckyDraw(rangeType, numberType)
            }
        }
    }


    /**
     * Resets all three range rows to the unselected look first, then highlights only the chosen
     * one. For example, switching from on-mic to members-in-room leaves just the members row lit.
     * With UNKNOWN the else branch leaves every row unselected.
     */
    private fun refreshRangeView() {
        binding.run {
            ivUsersOnMicArrow.gone()
            ivMembersInRoomArrow.gone()
            ivAllUsersInRoomArrow.gone()

            tvUsersOnMic.setTextColor(R.color.majlis_room_lucky_draw.color())
            viewUsersOnMic.isSelected = false
            tvMembersInRoom.setTextColor(R.color.majlis_room_lucky_draw.color())
            viewMembersInRoom.isSelected = false
            tvAllUsersInRoom.setTextColor(R.color.majlis_room_lucky_draw.color())
            viewAllUsersInRoom.isSelected = false

            when (selectedRangeType) {
                LuckyDrawRangeType.ALL_ON_MIC -> {
                    ivUsersOnMicArrow.visible()
                    tvUsersOnMic.setTextColor(R.color.majlis_FFFFFFFF.color())
                    viewUsersOnMic.isSelected = true
                }

                LuckyDrawRangeType.MEMBERS_IN_ROOM -> {
                    ivMembersInRoomArrow.visible()
                    tvMembersInRoom.setTextColor(R.color.majlis_FFFFFFFF.color())
                    viewMembersInRoom.isSelected = true
                }

                LuckyDrawRangeType.ALL_IN_ROOM -> {
                    ivAllUsersInRoomArrow.visible()
                    tvAllUsersInRoom.setTextColor(R.color.majlis_FFFFFFFF.color())
                    viewAllUsersInRoom.isSelected = true
                }

                else -> Unit
            }
        }
    }

    /**
     * Uses the same reset-then-highlight pattern for the three winner-count rows. ONE, TWO and
     * THREE map to rows 1, 2 and 3, and UNKNOWN leaves all of them plain.
     */
    private fun refreshNumberView() {
        binding.run {
            ivNumber1Arrow.gone()
            ivNumber2Arrow.gone()
            ivNumber3Arrow.gone()

            viewNumber1.isSelected = false
            tvNumber1.setTextColor(R.color.majlis_room_lucky_draw.color())
            viewNumber2.isSelected = false
            tvNumber2.setTextColor(R.color.majlis_room_lucky_draw.color())
            viewNumber3.isSelected = false
            tvNumber3.setTextColor(R.color.majlis_room_lucky_draw.color())

            when (selectedNumberType) {
                LuckyDrawNumberType.ONE -> {
                    ivNumber1Arrow.visible()
                    tvNumber1.setTextColor(R.color.majlis_FFFFFFFF.color())
                    viewNumber1.isSelected = true
                }

                LuckyDrawNumberType.TWO -> {
                    ivNumber2Arrow.visible()
                    tvNumber2.setTextColor(R.color.majlis_FFFFFFFF.color())
                    viewNumber2.isSelected = true
                }

                LuckyDrawNumberType.THREE -> {
                    ivNumber3Arrow.visible()
                    tvNumber3.setTextColor(R.color.majlis_FFFFFFFF.color())
                    viewNumber3.isSelected = true
                }

                else -> Unit
            }
        }
    }

    /**
     * Changes only the button's image and background between the enable and disable drawables. Its
     * condition mirrors the guard in the confirm click, so the button's look and its behaviour
     * agree.
     */
    private fun refreshConfirmView() {
        binding.run {
            if (selectedNumberType == LuckyDrawNumberType.UNKNOWN || selectedRangeType == LuckyDrawRangeType.UNKNOWN) {
                ivConfirm.setImageResource(R.drawable.majlis_ic_lucky_draw_confirm_text_disable)
                ivConfirm.setBackgroundResource(R.drawable.majlis_ic_lucky_draw_confirm_bg_disable)
            } else {
                ivConfirm.setImageResource(R.drawable.majlis_ic_lucky_draw_confirm_text_enable)
                ivConfirm.setBackgroundResource(R.drawable.majlis_ic_lucky_draw_confirm_bg_enable)
            }
        }
    }

    /**
     * Fixes the sheet height at 483 dp, converted to pixels with getDP.
     */
    override fun getHeightInPx(): Int {
        return 483.getDP()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomLuckyDrawBinding {
        // Inflates without attaching to the container (attachToRoot is false).
        return MajlisDialogRoomLuckyDrawBinding.inflate(inflater, container, false)
    }
}
