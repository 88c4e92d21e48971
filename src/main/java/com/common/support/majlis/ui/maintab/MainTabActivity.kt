package com.common.support.majlis.ui.maintab

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.account.AccountCreateDialog
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.chat.ChatFragment
import com.common.support.majlis.ui.databinding.MajlisActivityMainTabBinding
import com.common.support.majlis.ui.hall.HallFragment
import com.common.support.majlis.ui.me.MeFragment
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.logD

/**
 * 主页面：大厅 / 消息 / 我的 三个Tab
 */
internal class MainTabActivity : BaseActivity(), MainTabCallback {

    companion object {
        private const val KEY_TAB = "main_tab_position"
        private const val KEY_FROM = "main_tab_from"
        private const val KEY_TARGET_ROOM_ID = "main_tab_target_room_id"
        private val FRAGMENT_TAGS = arrayOf("main_tab_hall", "main_tab_chat", "main_tab_me")

        /**
         * @param tab 0 大厅, 1 消息, 2 我的
         * @param from 打开来源（传给各Tab）
         * @param extras 传给各Tab的参数
         * @param targetRoomId 打开后进入的房间，0 则不进入
         */
        fun start(
            activity: Activity,
            tab: Int = 0,
            from: String = "",
            extras: Bundle? = null,
            targetRoomId: Long = 0L
        ) {
            val intent = Intent(activity, MainTabActivity::class.java).apply {
                extras?.let { putExtras(it) }
                putExtra(KEY_TAB, tab)
                putExtra(KEY_FROM, from)
                putExtra(KEY_TARGET_ROOM_ID, targetRoomId)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            activity.startActivity(intent)
        }
    }

    private lateinit var binding: MajlisActivityMainTabBinding
    private val saveInstanceHandle = MainTabSaveInstanceHandle()

    private var tabPosition = 0
    override val currentTabPosition: Int get() = tabPosition

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        binding = MajlisActivityMainTabBinding.inflate(layoutInflater)
        setContentView(binding.root)
        saveInstanceHandle.setSaveInstanceBundle(savedInstanceState)
        val position = saveInstanceHandle.getMainCurSelectNavPosition()
            ?: intent.getIntExtra(KEY_TAB, 0)
        setShowedViewPager(position)
        binding.mainTabView.syncText()
        binding.mainTabView.initBottomNavEvent()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = exit()
        })
        observe(MajlisCoreEngine.userEngine.childChatEngine.queryAllUnreadCount()) {
            runOnUiThread { binding.mainTabView.showUnread(it) }
        }
        if (savedInstanceState == null) openTargetRoom(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        setShowedViewPager(intent.getIntExtra(KEY_TAB, currentTabPosition))
        binding.mainTabView.bottomNavShowAnim()
        openTargetRoom(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        saveInstanceHandle.setSaveInstanceBundle(outState)
        saveInstanceHandle.setMainCurSelectNavPosition(currentTabPosition)
        super.onSaveInstanceState(outState)
    }

    private fun openTargetRoom(intent: Intent) {
        val targetRoomId = intent.getLongExtra(KEY_TARGET_ROOM_ID, 0L)
        intent.removeExtra(KEY_TARGET_ROOM_ID)
        if (MajlisConfig.getLoginUserInfo()?.getLoginResultConfig()?.isNewUserRoleWindow == true) {
            // 新用户先创建角色，创建后由弹窗进入目标房间
            AccountCreateDialog(targetRoomId).show(this)
        } else if (targetRoomId != 0L) {
            JumpUtil.openRoomPage(this, targetRoomId)
        }
    }

    /**
     * 显示第[position]个Tab，其余Tab隐藏
     */
    fun setShowedViewPager(position: Int) {
        val index = position.coerceIn(0, FRAGMENT_TAGS.size - 1)
        logD(logTag) { "show tab $index" }
        tabPosition = index
        val transaction = supportFragmentManager.beginTransaction()
        FRAGMENT_TAGS.forEachIndexed { i, tag ->
            val fragment = supportFragmentManager.findFragmentByTag(tag)
            when {
                i == index && fragment == null ->
                    transaction.add(binding.frameLayout.id, createFragment(i), tag)
                i == index -> transaction.show(fragment!!)
                fragment != null -> transaction.hide(fragment)
            }
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun createFragment(position: Int): Fragment = when (position) {
        0 -> HallFragment()
        1 -> ChatFragment()
        else -> MeFragment()
    }.apply { arguments = intent.extras?.let { Bundle(it) } }

    override fun exit() {
        if (MajlisCoreEngine.isRoomExists()) {
            MajlisUIInternal.createMinimizeAndShow(application)
        }
        MajlisUIInternal.disconnectRoomExists(DisconnectType.WINDOW_CLOSED)
    }

    override fun getMainTabSaveInstanceHandle(): MainTabSaveInstanceHandle = saveInstanceHandle
}
