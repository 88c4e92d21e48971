/*
 * Bottom sheet that lists candidate users by avatar and nickname, hands the tapped user to
 * onSelectUser and then dismisses itself. The three-argument constructor stores the host activity,
 * the list and the callback. onViewCreated then builds a vertical list over them and sets a root
 * click that also dismisses. Background dimming is removed when the dialog is configured.
 */
package com.common.support.majlis.ui.room.avatarframe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.base.BaseBottomDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogSendAvatarFrameChangeUserBinding
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemSendGiftUserBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.widget.unifiedClick

class AvatarFrameUserDialog : BaseBottomDialogFragment<MajlisDialogSendAvatarFrameChangeUserBinding> {

    private lateinit var hostActivity: FragmentActivity
    private lateinit var userList: List<BottomUserModel>

    private lateinit var onSelectUser: (BottomUserModel) -> Unit

    /**
     * The no-argument constructor leaves every lateinit field unset, as when the framework
     * recreates the fragment, so isInitialized reports false.
     */
    constructor() : super()

    constructor(
        hostActivity: FragmentActivity,
        userList: List<BottomUserModel>,
        onSelectUser: (BottomUserModel) -> Unit,
    ) : this() {
        this.hostActivity = hostActivity
        this.userList = userList
        this.onSelectUser = onSelectUser
    }

    /**
     * Created during construction, before the secondary constructor body runs. Its lambdas read
     * hostActivity and onSelectUser only when they are invoked, after those fields are set.
     */
    private val userAdapter =
        CommonAdapter<BottomUserModel, MajlisRecyclerItemSendGiftUserBinding>(
            onCreateViewBinding = { parent, _ ->
                MajlisRecyclerItemSendGiftUserBinding.inflate(
                    LayoutInflater.from(
                        hostActivity
                    ), parent, false
                )
            },

            onBindViewHolder = { viewHolder, item, position ->
                with(viewHolder.itemBinding) {
                    item.showAvatar(ivAvatar)
                    tvName.text = item.nickname
                }
            },

            onItemClick = { _, item, _ ->
                onSelectUser(item)
                dismiss()
            }
        )

    /**
     * Only the three-argument constructor sets hostActivity, and it sets userList and onSelectUser
     * with it, so this one check covers all three.
     */
    override fun isInitialized(): Boolean {
        return this::hostActivity.isInitialized
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    private fun initView() = with(binding) {
        rvUser.layoutManager =
            LinearLayoutManager(hostActivity).also {
                it.orientation = RecyclerView.VERTICAL
            }

        rvUser.adapter = userAdapter

        userAdapter.setDataAndNotify(userList)
    }

    private fun initEvent() {
        // Tapping the root view closes the dialog without calling onSelectUser.
        binding.root.unifiedClick(isGlobal = false) {
            dismiss()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogSendAvatarFrameChangeUserBinding {
        return MajlisDialogSendAvatarFrameChangeUserBinding.inflate(inflater, container, false)
    }

    override fun onDialogConfig() {
        super.onDialogConfig()
        // Runs after the base configuration, so any dim flag it set is cleared and the screen
        // behind stays undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }


}
