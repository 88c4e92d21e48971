/*
 * Shows backpack gifts in a four-column grid and sends the chosen one to the preselected user. The
 * init block inflates the layout, fills the user strip and starts one list request, and the
 * response decides whether the content, empty or network-error group shows. Binding row 0 selects
 * it while nothing is selected, and later taps move the highlight. send() needs both a user and a
 * selected gift. Outside a room it only reports through onSend and then onRefresh. In a room it
 * first sends one gift through the room's gift engine and reports only on success.
 */
package com.common.support.majlis.ui.backpack

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.common.support.majlis.core.data.request.BackpackGiftItemModel
import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.data.request.SendGiftInRoomRespModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.resp.RespCode
import com.common.support.majlis.core.type.SendGiftFromType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemBackpackGiftBinding
import com.common.support.majlis.ui.databinding.MajlisViewBackpackBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 礼物面板中的背包页：列出背包礼物，选中后送给 [selectedUser]
 * @param onBack 返回礼物面板
 * @param onRefresh 送出后回到礼物面板并刷新
 * @param onSend 送出的用户id、礼物、数量（私聊场景由它发出礼物消息）
 */
class BackpackView(
    private val activity: FragmentActivity,
    private val scene: TrackCommonScene,
    private val selectedUser: BottomUserModel?,
    private val onBack: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onSend: (Long, GiftModel, Int) -> Unit,
) : ConstraintLayout(activity, null, 0) {

    private val backpackEngine = MajlisCoreEngine.createBackpackEngine(scene)
    private val binding: MajlisViewBackpackBinding
    /**
     * The highlighted row view and its item. Both stay null until row 0 binds or a row is tapped,
     * and send() returns early while selectedItem has no gift data.
     */
    private var selectedView: View? = null
    private var selectedItem: BackpackGiftItemModel? = null

    private val adapter = CommonAdapter<BackpackGiftItemModel, MajlisRecyclerItemBackpackGiftBinding>(
        { group, _ -> MajlisRecyclerItemBackpackGiftBinding.inflate(LayoutInflater.from(context), group, false) },
        { holder, item, position ->
            val itemBinding = holder.itemBinding
            val gift = item.data
            itemBinding.tvName.text = gift?.name ?: ""
            itemBinding.tvPrice.text = "${gift?.price ?: 0}"
            // Quantity badge: 0 hides it, 7 shows "7" and 150 shows "99+".
            itemBinding.tvQuantity.isVisible = item.quantity > 0
            itemBinding.tvQuantity.text = if (item.quantity > 99) "99+" else "${item.quantity}"
            itemBinding.tvNew.isVisible = item.isNew
            ImageUtil.setImage(itemBinding.ivImage, gift?.imageUrl ?: "")
            // Auto-selects the first row only while no row has been selected, so rebinding row 0
            // later does not override the user's choice.
            if (position == 0 && selectedView == null) onItemClick(itemBinding.root, item)
        },
        onItemClick = { view, item, _ -> onItemClick(view, item) }
    )

    init {
        val view = inflate(context, R.layout.majlis_view_backpack, this)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. They apply to this view,
        // because inflate with this as root returns this.
        view.layoutParams = LayoutParams(-1, -2)
        binding = MajlisViewBackpackBinding.bind(view)
        binding.ivBack.rotationYRtlIf180Else0()
        binding.rvData.layoutManager = GridLayoutManager(context, 4)
        binding.rvData.adapter = adapter
        // Shows 1, the fixed quantity that send() passes on every path.
        binding.layoutSend.tvQuantity.text = "1"
        binding.layoutUser.tvUser.text = selectedUser?.nickname ?: ""
        selectedUser?.let { ImageUtil.setUserAvatar(binding.layoutUser.ivAvatar, it.avatarUrl) }
        binding.ivBack.setOnClickListener { onBack() }
        binding.layoutSend.tvSend.unifiedClick { send() }
        requestData()
    }

    private fun requestData() {
        Request<List<BackpackGiftItemModel>>(activity)
            .onSuccess { list ->
                val gifts = list.filter { it.data != null && it.quantity > 0 }
                binding.groupNetworkError.gone()
                if (gifts.isEmpty()) {
                    binding.groupContent.gone()
                    binding.groupEmpty.visible()
                } else {
                    binding.groupEmpty.gone()
                    binding.groupContent.visible()
                    adapter.setDataAndNotify(gifts)
                }
            }
            .onFailure { code, _ ->
                if (RespCode.isNetworkError(code)) {
                    binding.groupEmpty.gone()
                    binding.groupContent.gone()
                    binding.groupNetworkError.visible()
                }
            }
            .send { backpackEngine.requestBackpackGiftList() }
    }

    private fun onItemClick(view: View, item: BackpackGiftItemModel) {
        // Hides the previous row's view_bg before showing the new one, keeping one row marked.
        selectedView?.findViewById<View>(R.id.view_bg)?.gone()
        selectedView = view
        view.findViewById<View>(R.id.view_bg)?.visible()
        selectedItem = item
    }

    private fun send() {
        // Without a target user the tap only shows a toast.
        val user = selectedUser ?: run {
            toastRes(R.string.majlis_gift_select_user_tip)
            return
        }
        val gift = selectedItem?.data ?: return
        // Outside a room no request is made here; the caller receives the user id, the gift and 1,
        // and handles the sending.
        if (scene != TrackCommonScene.ROOM) {
            onSend(user.userId, gift, 1)
            onRefresh()
            return
        }
        val giftEngine = MajlisCoreEngine.roomEngine?.childGiftEngine ?: return
        // Disabled while the room request runs so repeated taps cannot start a second one.
        // onFinally re-enables it on success and on failure.
        binding.layoutSend.tvSend.isEnabled = false
        Request<SendGiftInRoomRespModel>(activity)
            .onSuccess {
                onSend(user.userId, gift, 1)
                onRefresh()
            }
            .onFinally { binding.layoutSend.tvSend.isEnabled = true }
            .send {
                // The target flags are checked in order, so an all-on-mic user wins over
                // all-in-room, and anything else sends to that one user id.
                when {
                    user.isAllOnMic -> giftEngine.sendGiftAllOnMic(gift.id, 1)
                    user.isAllInRoom -> giftEngine.sendGiftAllInRoom(gift.id, 1)
                    else -> giftEngine.sendGiftInRoom(user.userId, gift, 1, SendGiftFromType.OTHER)
                }
            }
    }
}
