/*
 * Shows a picture chat message in a room message row, on top of the user header that
 * UserMsgViewGroup draws. showData stores the model and resets the image area to a placeholder
 * with a loading animation. It then passes the model to updatePicture, which loads the image on
 * SUCCESS or shows the error icon on SEND_FAIL. A long press opens a reply/report/delete popup,
 * and two adapter flows let the list close that popup or the report dialog from outside. Preview,
 * long press and swipe-to-reply all do nothing until the message state is SUCCESS.
 */
package com.common.support.majlis.ui.room.msg.view

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.PictureMsgStateType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPictureBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.PictureMsgUtils
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.preview.MajlisImagePreviewUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_majlis.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

internal class PictureMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgPictureBinding>(activity) {

    private val tag = ""

    /**
     * Holds the model from the latest showData call; the connection observer, click handlers,
     * moveEnd and getMoveIntercepted all read this field, so rebinding a recycled row changes what
     * they act on.
     */
    private lateinit var data: PictureMsgModel
    private lateinit var popupWindow: RoomMsgOperationPopupWindow
    /**
     * The dialog is held weakly, so get() can return null once it is gone; the dismiss collector
     * handles that with a safe call.
     */
    private lateinit var reportDialog: WeakReference<ReportDialog>

    init {
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                // Only true emissions dismiss anything, and the isInitialized check covers rows
                // that have never been long-pressed.
                if (!it) return@collect
                if (::popupWindow.isInitialized) popupWindow.dismissSafely()
            }
        }
        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (!it) return@collect
                if (::reportDialog.isInitialized) reportDialog.get()?.dismissSafely()
            }
        }
        // Skip the state present at subscription; only react to later changes.
        activity.observe(MajlisCore.roomConnectionStateFlow().drop(1)) {
            // For example, a DISCONNECTED event while the row is SENDING or UPLOADING swaps the
            // placeholder for the error icon; rows already SUCCESS or SEND_FAIL are left alone.
            if (it == ConnectionStateType.DISCONNECTED &&
                (data.state == PictureMsgStateType.SENDING || data.state == PictureMsgStateType.UPLOADING)
            ) {
                showErrorView()
            }
        }
    }

    fun showData(data: PictureMsgModel) {
        logD(tag) { s.d(byteArrayOf(), "") + data + s.d(byteArrayOf(), "") + data.sendPictureModel.imageUrl }
        this.data = data
        showUserData(data)
        contentBinding.apply {
            // Rows are recycled, so the old drawable is cleared first; without this the previous
            // message's picture would stay visible until the new load finishes.
            ivPicture.setImageDrawable(null)
            groupDefault.visible()
            ivDefault.setImageResource(R.drawable.majlis_ic_room_msg_image_default)
            ivLoading.apply {
                visible()
                setAnimation(s.d(byteArrayOf(), ""))
            }
            // The view is sized from the picture model, with 120 dp passed in as the size
            // argument, before loading, so the placeholder already has the final footprint.
            PictureMsgUtils.resizePictureImageView(ivPicture, data.sendPictureModel, getDP(120))

            updatePicture(data)

            ivPicture.unifiedClick {
                // Taps before SUCCESS are ignored, so no preview opens for an image that is not
                // yet sent.
                if (data.state != PictureMsgStateType.SUCCESS) return@unifiedClick
                MajlisImagePreviewUtils.showPreviewImage(activity, it, data.sendPictureModel.imageUrl, true)
            }
            ivPicture.setOnLongClickListener {
                // Returns true even when ignored, so the long press is always consumed here.
                if (data.state != PictureMsgStateType.SUCCESS) return@setOnLongClickListener true
                msgAdapter.msgLongClick(data.id)
                // The popup opens from a delayed post through the adapter, and swiping is blocked
                // while it is open; the dismiss listener below clears both the swipe block and the
                // adapter's showing flag.
                msgAdapter.postDelayed {
                    setMoveIntercepted(true)
                    msgAdapter.hasPopupWindowShowing = true
                    popupWindow = RoomMsgOperationPopupWindow.showReplyReportDelete(ivPicture,
                        hasBubble = false,
                        actionReply = {
                            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.sendPictureModel)
                        },
                        actionReport = {
                            if (data.srcUser.id == MajlisConfig.userId) {
                                // Reporting your own message is refused with a toast and no dialog
                                // opens.
                                toastRes(R.string.majlis_room_msg_report_cannot_self)
                                return@showReplyReportDelete
                            }
                            reportDialog = WeakReference(
                                RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(activity, msgAdapter, data.id)
                            )
                        },
                        actionDelete = {
                            RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
                        },
                    ).also {
                        it.setOnDismissListener {
                            setMoveIntercepted(false)
                            msgAdapter.hasPopupWindowShowing = false
                        }
                    }
                }
                true
            }
        }
    }

    private fun setImage(binding: MajlisRecyclerItemRoomMsgPictureBinding, data: PictureMsgModel) {
        // On success, the loading animation and the placeholder group are hidden; on failure,
        // showErrorView keeps the group visible and swaps in the error icon.
        ImageUtil.setImageWithListener(binding.ivPicture,
            data.sendPictureModel.imageUrl,
            onLoadFailed = {
                showErrorView()
            }) {
            binding.apply {
                ivLoading.clear()
                ivLoading.gone()
                groupDefault.gone()
            }
        }
    }

    private fun showErrorView() {
        contentBinding.apply {
            // Only the animation is stopped and hidden, and groupDefault stays visible so
            // ivDefault can show the error drawable.
            ivLoading.clear()
            ivLoading.gone()
            ivDefault.setImageResource(R.drawable.majlis_ic_room_msg_image_error)
        }
    }

    override fun moveEnd(moveX: Float) {
        super.moveEnd(moveX)
        // Swipe-to-reply works only for delivered pictures, and the reply is saved and started
        // only when a room engine exists.
        if (data.state != PictureMsgStateType.SUCCESS) return
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendPictureModel)
        }
    }

    override fun getMoveIntercepted(): Boolean {
        // Blocks swiping until a model is bound and its state is SUCCESS; for example, a row still
        // UPLOADING returns true.
        return !::data.isInitialized || data.state != PictureMsgStateType.SUCCESS
    }

    override fun createContentView(layoutInflater: LayoutInflater): MajlisRecyclerItemRoomMsgPictureBinding {
        return MajlisRecyclerItemRoomMsgPictureBinding.inflate(layoutInflater)
    }

    fun updatePicture(newData: PictureMsgModel) {
        logD(tag) {
            s.d(byteArrayOf(), "") + newData + s.d(byteArrayOf(), "") + data +
                s.d(byteArrayOf(), "") + data.sendPictureModel.imageUrl
        }
        // Other states, such as SENDING or UPLOADING, leave the placeholder and loading animation
        // from showData unchanged. Swiping is unblocked only once the state is SUCCESS.
        if (newData.state == PictureMsgStateType.SUCCESS) {
            setImage(contentBinding, newData)
            setMoveIntercepted(false)
        } else if (newData.state == PictureMsgStateType.SEND_FAIL) {
            showErrorView()
        }
    }
}
