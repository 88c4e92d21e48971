/*
 * Shows a small popup of actions for a chat message, positioned above an anchor view with an arrow
 * pointing at it. The public companion builders turn the requested actions, and for some builders
 * whether translation is enabled, into one type code. The private `show` uses that code to compute
 * the width, offsets and arrow position, builds the window and displays it. On construction the
 * instance shows only the items for its type and wires each click to its callback and then to
 * dismissal. Type `TYPE_ALL` uses two pages that the next and previous items swap. The companion
 * flag `isShowing` is set true by `show` and set false again by each popup's dismiss listener.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.base.BasePopupWindow
import com.common.support.majlis.ui.databinding.MajlisPopupRoomMsgOperationBinding
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.visible
import kotlin.math.abs

/**
 * The constructor is private, so every instance comes from the companion `show`, which has already
 * computed `showType` and `trianglePosition` in pixels.
 */
class RoomMsgOperationPopupWindow private constructor(
    context: Context,
    private val showType: Int,
    private val trianglePosition: Int,
    private val copyCallback: () -> Unit,
    private val replyCallback: () -> Unit,
    private val translateCallback: () -> Unit,
    private val hideTranslateCallback: () -> Unit,
    private val reportCallback: () -> Unit,
    private val deleteCallback: () -> Unit,
) : BasePopupWindow(context) {

    companion object {
        /**
         * A single flag shared by every popup. `show` sets it true before building the window, and
         * the dismiss listener of whichever popup closes sets it false.
         */
        var isShowing = false

        /**
         * Each type code selects both a width in `calcPopupWidth` and a visible set in `initView`,
         * so a new code needs a branch in both places.
         */
        private const val TYPE_REPLY = 0
        private const val TYPE_COPY_REPLY = 1
        private const val TYPE_REPLY_DELETE = 2
        private const val TYPE_ALL = 3
        private const val TYPE_REPLY_REPORT_DELETE = 4
        private const val TYPE_ALL_SELF = 5
        private const val TYPE_COPY = 6
        private const val TYPE_COPY_HIDE_TRANSLATE = 7
        private const val TYPE_COPY_TRANSLATE = 8

        fun showReply(
            view: View,
            hasBubble: Boolean = true,
            actionReply: () -> Unit,
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_REPLY,
                hasBubble = hasBubble,
                actionReply = actionReply
            )
        }

        /**
         * Own messages, or any message when translation is disabled, get copy only. Otherwise
         * `translateIsShow` true gives copy plus translate and false gives copy plus
         * hide-translate. Only the callback for the chosen branch is passed on.
         */
        fun showChatOperation(
            view: View,
            translateIsShow:Boolean = false,
            isSelf: Boolean = true,
            hasBubble: Boolean = true,
            actionCopy: () -> Unit,
            actionTranslate:() ->Unit,
            actionHideTranslate:() ->Unit
        ): RoomMsgOperationPopupWindow {
            return if (isSelf || !MajlisConfig.isOpenTranslate()) {
                showCopy(view, hasBubble, actionCopy)
            }else{
                if (translateIsShow){
                    showCopyTranslate(
                        view, hasBubble, actionCopy, actionTranslate
                    )
                }else{
                    showCopyHideTranslate(
                        view, hasBubble, actionCopy, actionHideTranslate
                    )
                }
            }
        }

        fun showCopyReply(
            view: View,
            hasBubble: Boolean = true,
            actionCopy: () -> Unit,
            actionReply: () -> Unit,
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_COPY_REPLY,
                hasBubble = hasBubble,
                actionCopy = actionCopy,
                actionReply = actionReply
            )
        }

        fun showCopy(
            view: View,
            hasBubble: Boolean = true,
            actionCopy: () -> Unit,
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_COPY,
                hasBubble = hasBubble,
                actionCopy = actionCopy,
            )
        }

        fun showReplyDelete(
            view: View,
            hasBubble: Boolean = true,
            actionReply: () -> Unit,
            actionDelete: () -> Unit
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_REPLY_DELETE,
                hasBubble = hasBubble,
                actionReply = actionReply,
                actionDelete = actionDelete
            )
        }

        fun showReplyReportDelete(
            view: View,
            hasBubble: Boolean = true,
            actionReply: () -> Unit,
            actionReport: () -> Unit,
            actionDelete: () -> Unit
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_REPLY_REPORT_DELETE,
                hasBubble = hasBubble,
                actionReply = actionReply,
                actionReport = actionReport,
                actionDelete = actionDelete
            )
        }

        /**
         * Own messages, or any message when translation is disabled, use `TYPE_ALL_SELF`, which
         * shows four actions on one row. Otherwise `TYPE_ALL` is used, which is paged and includes
         * translate. `actionTranslate` defaults to a no-op.
         */
        fun showAll(
            view: View,
            hasBubble: Boolean = true,
            isSelf: Boolean = true,
            actionCopy: () -> Unit,
            actionReply: () -> Unit,
            actionTranslate: () -> Unit={},
            actionReport: () -> Unit,
            actionDelete: () -> Unit
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = if (isSelf || !MajlisConfig.isOpenTranslate()) TYPE_ALL_SELF else TYPE_ALL,
                hasBubble = hasBubble,
                actionCopy = actionCopy,
                actionReply = actionReply,
                actionTranslate=actionTranslate,
                actionReport = actionReport,
                actionDelete = actionDelete
            )
        }
        fun showCopyHideTranslate(
            view: View,
            hasBubble: Boolean = true,
            actionCopy: () -> Unit,
            actionHideTranslate:() ->Unit
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_COPY_HIDE_TRANSLATE,
                hasBubble = hasBubble,
                actionCopy = actionCopy,
                actionHideTranslate = actionHideTranslate
            )
        }

        fun showCopyTranslate(
            view: View,
            hasBubble: Boolean = true,
            actionCopy: () -> Unit,
            actionTranslate: () -> Unit,
        ): RoomMsgOperationPopupWindow {
            return show(
                view = view,
                type = TYPE_COPY_TRANSLATE,
                hasBubble = hasBubble,
                actionCopy = actionCopy,
                actionTranslate = actionTranslate
            )
        }

        /**
         * Sums item widths and separator margins for the type, then adds 20dp of padding, all in
         * pixels. For example, `TYPE_REPLY_REPORT_DELETE` is 65×3+6×2+20 = 227dp. `TYPE_ALL` falls
         * into `else`: three items plus the 32dp next button, three margins and padding, which is
         * 265dp.
         */
        private fun calcPopupWidth(type: Int): Int {
            val tvPadding = getDP(20)
            val tvContentWidth = getDP(65)
            val tvNextWidth = getDP(32)
            val tvContentMargin = getDP(6)
            val translateWidth = getDP(90)
            val translateHideWidth = getDP(132)
            return (when (type) {
                TYPE_REPLY, TYPE_COPY -> {
                    (tvContentWidth)
                }

                TYPE_COPY_REPLY, TYPE_REPLY_DELETE -> {
                    tvContentWidth * 2 + tvContentMargin
                }
                TYPE_REPLY_REPORT_DELETE -> {
                    tvContentWidth * 3 + tvContentMargin * 2
                }
                TYPE_ALL_SELF -> {
                    tvContentWidth * 4 + tvContentMargin * 3
                }
                TYPE_COPY_HIDE_TRANSLATE->{
                    tvContentWidth+ translateHideWidth + tvContentMargin
                }
                TYPE_COPY_TRANSLATE->{
                    tvContentWidth+ translateWidth + tvContentMargin
                }
                else -> {
                    (tvContentWidth * 3 + tvNextWidth + tvContentMargin * 3)
                }
            }+ tvPadding)
        }

        private fun show(
            view: View,
            type: Int,
            hasBubble: Boolean = true,
            actionCopy: () -> Unit = {},
            actionReply: () -> Unit = {},
            actionTranslate: () -> Unit = {},
            actionHideTranslate: () -> Unit = {},
            actionReport: () -> Unit = {},
            actionDelete: () -> Unit = {},
        ): RoomMsgOperationPopupWindow {
            // The flag is set before the window exists, so it reads true during construction as
            // well.
            isShowing = true
            val popupWidth = calcPopupWidth(type)
            val popupHeightOffset = getDP(37)
            val triangleMarginStart = getDP(5)
            val triangleEdgeMin = getDP(10)
            val triangleWidth = getDP(20)
            val measuredWidth = view.width
            // Centers the popup horizontally over the anchor. With a 300px view and a 200px popup
            // this is 50, while with a 100px view and a 300px popup it is -100, so the popup
            // overhangs both sides.
            val popupXExtra = measuredWidth / 2 - popupWidth / 2
            val popupYExtra = if (hasBubble) getDP(10) else 0
            // `showAsDropDown` offsets from the anchor's bottom. Subtracting the view height
            // reaches its top, then 37dp more makes room for the popup and 4dp leaves a gap. With
            // a bubble the popup moves 10dp back down.
            val popupY = -popupHeightOffset - view.height - getDP(4) + popupYExtra
            // The arrow's start margin inside the popup. When the popup is narrower than the view,
            // the arrow is centered: (popupWidth − 20dp)/2 − 5dp. A value of exactly 0 takes the
            // overhang branch.
            val trianglePosition = if (popupXExtra > 0) {
                ( popupWidth - triangleWidth) / 2 - triangleMarginStart
            } else {
                // The popup overhangs the view here, so the arrow is aimed at the view's center
                // using the view's on-screen x position.
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                if (isRtlLayout()) {
                    // In RTL the start margin counts from the right, so the room used is the
                    // distance from the view's right edge to the screen's right edge.
                    val maxWidth = ScreenUtils.screenWidth - location[0] - view.width
                    // With enough room, the result works out to the same value as the centered
                    // case. When the overhang exceeds the room, the arrow sits at the view's
                    // center measured from the screen edge, less 15dp.
                    val triangleEdge = if (maxWidth >= abs(popupXExtra)) {
                        ScreenUtils.screenWidth - location[0] - view.width - abs(popupXExtra) + triangleWidth / 2
                    } else {
                        triangleEdgeMin
                    }
                     ScreenUtils.screenWidth - location[0] - measuredWidth / 2 - triangleMarginStart - triangleEdge
                } else {
                    // Example with a 265dp popup and a 100dp view at x=200dp: the overhang is
                    // about 82dp and `triangleEdge` is 200−82+10 = 128. The position is
                    // 200+50−5−128 = 117dp, matching (265−20)/2−5. At x=30dp, `triangleEdge` falls
                    // back to 10dp and the position is 30+50−5−10 = 65dp.
                    val triangleEdge = if ((location[0]) >= abs(popupXExtra)) {
                        location[0] - abs(popupXExtra) + triangleWidth / 2
                    } else {
                        triangleEdgeMin
                    }
                    location[0] + measuredWidth / 2 - triangleMarginStart - triangleEdge
                }
            }
            // The instance's `init` runs here, so the layout and click handlers are ready before
            // the window is shown.
            val window = RoomMsgOperationPopupWindow(
                view.context,
                type,
                trianglePosition,
                actionCopy,
                actionReply,
                actionTranslate,
                actionHideTranslate,
                actionReport,
                actionDelete
            )
            window.keepFocusable = false
            window.showAsDropDown(view, popupXExtra, popupY)
            // The listener is attached after `showAsDropDown` and is the only place the flag is
            // cleared.
            window.setOnDismissListener {
                isShowing = false
            }
            return window
        }
    }

    /**
     * Resolved on first use, which is only the reply click.
     */
    private val trackEventEngine: TrackEventEngine by lazy {
        MajlisCoreEngine.trackEventEngine
    }


    /**
     * Declared above the `init` block, so it is inflated before `init` and the lazy lists read it.
     */
    private val binding = MajlisPopupRoomMsgOperationBinding.inflate(LayoutInflater.from(context))

    /**
     * Every item that visibility switching controls. Anything outside this list, such as
     * `ivTriangle`, keeps its layout visibility. A new item must be added here or
     * `applyVisibility` will never hide it.
     */
    private val allItems by lazy {
        listOf(
            binding.tvCopy,
            binding.vLineCopyReply,
            binding.tvReply,
            binding.vLineReplyTranslate,
            binding.tvTranslate,
            binding.vLineTranslateNext,
            binding.tvNext,
            binding.tvPrev,
            binding.vLinePrevReport,
            binding.vLineReplyReport,
            binding.tvReport,
            binding.vLineReportDelete,
            binding.tvDelete,
            binding.vLineTranslateHide,
            binding.tvTranslateHide
        )
    }

    /**
     * The first page of `TYPE_ALL`: copy, reply, translate and next. The getter builds a new set
     * on each access.
     */
    private val page1Views: Set<View>
        get() {
            return setOf(
                binding.tvCopy,
                binding.vLineCopyReply,
                binding.tvReply,
                binding.vLineReplyTranslate,
                binding.tvTranslate,
                binding.vLineTranslateNext,
                binding.tvNext,
            )
        }

    /**
     * The second page of `TYPE_ALL`: previous, report and delete.
     */
    private val page2Views: Set<View>
        get() {
            return setOf(
                binding.tvPrev,
                binding.vLinePrevReport,
                binding.tvReport,
                binding.vLineReportDelete,
                binding.tvDelete,
            )
        }

    /**
     * Shows each view in `visibleSet` and hides every other view in `allItems`. Views in the set
     * but not in `allItems` are not touched.
     */
    private fun applyVisibility(visibleSet: Set<View>) {
        allItems.forEach { view ->
            if (visibleSet.contains(view)) {
                view.visible()
            } else {
                view.gone()
            }
        }
    }

    private fun initView() {
        // Applies the pixel margin computed in `show`, so the arrow lines up with the anchor's
        // center.
        binding.ivTriangle.startMargin(trianglePosition)
        val visibleSet = when (showType) {
            TYPE_REPLY -> setOf(binding.tvReply)
            TYPE_COPY ->setOf(binding.tvCopy)
            TYPE_COPY_REPLY -> setOf(binding.tvCopy, binding.vLineCopyReply, binding.tvReply)
            // Reuses the reply-report separator as the divider between reply and delete.
            TYPE_REPLY_DELETE -> setOf(binding.tvReply, binding.vLineReplyReport, binding.tvDelete)
            TYPE_REPLY_REPORT_DELETE -> setOf(
                binding.tvReply,
                binding.vLineReplyReport,
                binding.tvReport,
                binding.vLineReportDelete,
                binding.tvDelete,
            )
            // Starts on page one. `tvNext` and `tvPrev` then swap pages without dismissing.
            TYPE_ALL -> page1Views
            TYPE_COPY_HIDE_TRANSLATE -> setOf(
                binding.tvCopy,
                binding.vLineTranslateHide,
                binding.tvTranslateHide,
            )
            TYPE_COPY_TRANSLATE-> setOf(
                binding.tvCopy,
                binding.vLineReplyTranslate,
                binding.tvTranslate
            )
            TYPE_ALL_SELF -> setOf(
                binding.tvCopy,
                binding.vLineCopyReply,
                binding.tvReply,
                binding.vLineReplyReport,
                binding.tvReport,
                binding.vLineReportDelete,
                binding.tvDelete,
            )
            else -> emptySet<View>()
        }
        // Unknown codes fall through to an empty set, which hides every item in `allItems`.
        applyVisibility(visibleSet)
    }

    /**
     * Each action click runs its callback and then dismisses, which in turn clears `isShowing`.
     * Only next and previous leave the popup open.
     */
    private fun initEvent() {
        binding.tvCopy.unifiedClick {
            copyCallback.invoke()
            dismiss()
        }
        binding.tvReply.unifiedClick {
            // The tracking event is recorded before the reply callback runs.
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_CLICK_REPLY)
            replyCallback.invoke()
            dismiss()
        }
        binding.tvTranslate.unifiedClick {
            translateCallback.invoke()
            dismiss()
        }
        binding.tvTranslateHide.unifiedClick {
            hideTranslateCallback.invoke()
            dismiss()
        }
        // Paging changes only visibility. The popup width stays at the `TYPE_ALL` width computed
        // in `show`.
        binding.tvNext.unifiedClick {
            applyVisibility(page2Views)
        }
        binding.tvPrev.unifiedClick {
            applyVisibility(page1Views)
        }
        binding.tvReport.unifiedClick {
            reportCallback.invoke()
            dismiss()
        }
        binding.tvDelete.unifiedClick {
            deleteCallback.invoke()
            dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Runs after the property initializers above. It sets the content view, then visibility, then
     * click handlers, all before `show` calls `showAsDropDown`.
     */
    init {
        contentView = binding.root
        initView()
        initEvent()
    }
}
