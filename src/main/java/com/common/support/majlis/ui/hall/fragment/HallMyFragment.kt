package com.common.support.majlis.ui.hall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.common.support.majlis.core.data.request.FindMyRoomModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.databinding.MajlisHallMyFragmentBinding
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.vm.HallActionViewModel
import com.common.support.majlis.ui.maintab.MainTabCallback
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * 大厅"我的"页：我的房间（或创建房间）与 关注 / 加入 / 最近访问 的房间列表
 */
class HallMyFragment : BaseFragment() {

    private lateinit var binding: MajlisHallMyFragmentBinding
    private val vm: HallActionViewModel by activityViewModels()
    private val saveInstanceHandle by lazy { (activity as? MainTabCallback)?.getMainTabSaveInstanceHandle() }
    private val roomTypes = listOf(HallRoomType.FOLLOWING, HallRoomType.JOINED, HallRoomType.VISITED)
    private var myRoomId = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MajlisHallMyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
        observe(vm.refreshMineMyRoom) { requestMyRoom() }
        observe(vm.refreshMine) {
            requestMyRoom()
            vm.refreshRoomType(roomTypes[binding.vpMine.currentItem])
        }
        requestMyRoom()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveInstanceHandle?.setHallMineCurSelectNavPosition(binding.vpMine.currentItem)
    }

    private fun initView() {
        binding.vpMine.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = roomTypes.size
            override fun createFragment(position: Int): Fragment =
                HallListFragment.newInstance(roomTypes[position], HallPageType.MINE)
        }
        val position = saveInstanceHandle?.getHallMineCurSelectNavPosition() ?: 0
        binding.vpMine.setCurrentItem(position, false)
        binding.layoutHeaderTab.notifyTabChanged(position)
    }

    private fun initEvent() {
        binding.layoutHeaderTab.setOnTabChangeListener { binding.vpMine.currentItem = it }
        binding.vpMine.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
            override fun onPageSelectedTrigger(position: Int) {
                binding.layoutHeaderTab.notifyTabChanged(position)
            }
        })
        binding.clMyRoom.run {
            viewCreateRoomBg.unifiedClick { openMyRoom() }
            ivMyRoom.unifiedClick { openMyRoom() }
            ivNoNet.unifiedClick { requestMyRoom() }
        }
    }

    private fun openMyRoom() {
        val activity = activity ?: return
        if (myRoomId != 0L) JumpUtil.openRoomPage(activity, myRoomId) else JumpUtil.openMyRoom(activity)
    }

    private fun requestMyRoom() {
        Request<FindMyRoomModel>(viewLifecycleOwner)
            .onSuccess { showMyRoom(it) }
            .onFailureWithIntercept { _, _ ->
                binding.clMyRoom.run {
                    groupNoNet.visible()
                    groupMyRoom.gone()
                    groupCreateRoom.gone()
                }
                true
            }
            .send { MajlisCoreEngine.manageRoomEngine.requestMyRoom() }
    }

    private fun showMyRoom(data: FindMyRoomModel) = binding.clMyRoom.run {
        groupNoNet.gone()
        val room = data.hallRoomModel
        myRoomId = room?.roomId ?: 0L
        if (room == null) {
            groupMyRoom.gone()
            groupCreateRoom.visible()
            return@run
        }
        groupCreateRoom.gone()
        groupMyRoom.visible()
        ImageUtil.setRoomAvatar(ivMyRoom, room.imageUrl)
        tvMyRoom.text = room.name
        tvOnlineCount.text = room.onlineCount.toString()
        tvRoomTag.text = room.tagContent
    }
}
