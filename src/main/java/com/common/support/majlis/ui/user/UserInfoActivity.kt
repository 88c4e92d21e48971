/*
 * Shows a user's profile screen. The launching intent supplies a user id and a source tag, and the
 * id decides whether the profile is the viewer's own. onCreateSafely reads these values first,
 * then sizes the layout, then wires observers, because both later steps read isSelf and userId.
 * Each resume asks the view model for fresh user info, and a non-zero networkStatus then fills the
 * basic, grade, social, achievement and bottom sections; a room-destroy event triggers another
 * fetch after a short delay.
 */
package com.common.support.majlis.ui.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityUserinfoBinding
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.utils.ext.observeWhenResumed
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.ViewBindingLazy
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.setHeight
import com.safedk.android.utils.Logger
import ijiami_majlis.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity() {

    companion object {
        internal val logTag = ""

        @JvmField
        val INTENT_KEY_USER_ID = s.d(byteArrayOf(), "")
        @JvmField
        val INTENT_KEY_SOURCE = s.d(byteArrayOf(), "")

        @JvmField
        val SOURCE_RANK = s.d(byteArrayOf(), "")
        @JvmField
        val SOURCE_DEFAULT = s.d(byteArrayOf(), "")

        /**
         * Puts the id and source into the intent as extras and launches through the wrapper below,
         * so a null intent is dropped instead of being started.
         */
        fun start(activity: Activity, userId: Long, source: String = s.d(byteArrayOf(), "")) {
            val intent = Intent(activity, UserInfoActivity::class.java)
            intent.putExtra(s.d(byteArrayOf(), ""), userId)
            intent.putExtra(s.d(byteArrayOf(), ""), source)
            safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity, intent)
        }

        // Logs the launch, then starts the activity unless the intent is missing
        @JvmStatic
        fun safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(activity: Activity, intent: Intent?) {
            Logger.d("")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }


    }

    internal var source = s.d(byteArrayOf(), "")
    /**
     * Stays 0 until initData reads the extra, and 0 is also the fallback when the intent carries
     * no id.
     */
    var userId = 0L
    private val binding: MajlisActivityUserinfoBinding by ViewBindingLazy(MajlisActivityUserinfoBinding::class, this)
    /**
     * Created in onCreateSafely before initData, because observeData hands it to the basic
     * section.
     */
    lateinit var avatarUpload: MajlisImageUploadUtils
    var isSelf = false


    /**
     * Built on first access, which happens in initData.
     */
    internal val viewModel: UserInfoViewModel by lazy { UserInfoViewModel() }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)

        avatarUpload = MajlisImageUploadUtils(this)
        // Must run before initView and initObserve, since both branch on isSelf and it is only set
        // here.
        initData()
        initView()
        initObserve()
    }

    private fun initObserve() {
        binding.run {
            observeData(this)
            userInfoBasic.initObserver(this@UserInfoActivity)

            userInfoAchieve.initObserver(
                this@UserInfoActivity, viewModel,
                isSelf
            )
            userInfoAchieve.initRequest(this@UserInfoActivity, isSelf)
            // The bottom section is tied to another user's profile through !isSelf, and its
            // observer also gets userId and source.
            userInfoBottomFun.invokeAfterVisible(!isSelf) {
                it.initObserver(this@UserInfoActivity, viewModel, userId, source)
            }
        }

    }

    private fun initData() {
        userId = intent.getLongExtra(INTENT_KEY_USER_ID, 0)
        // A missing source extra falls back to SOURCE_DEFAULT.
        source = intent.getStringExtra(INTENT_KEY_SOURCE) ?: SOURCE_DEFAULT

        // Example: if MajlisConfig.userId is 42 and the intent passes 42, isSelf is true, the
        // spacer gets 24 dp, the grade section gets the true flag and the bottom section gets
        // false.
        isSelf = userId == MajlisConfig.userId
        viewModel.init(userId)
        viewModel.initObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen fetches the profile again.
        viewModel.requestUserInfo(this)

    }

    private fun observeData(binding: MajlisActivityUserinfoBinding) {
        observeWhenResumed(viewModel.networkStatus) {
            // A zero status leaves the sections untouched, and any other value, positive or
            // negative, binds all of them again.
            if (it != 0) {
                binding.run {
                    userInfoBasic.initData(source, viewModel, isSelf, avatarUpload)
                    userInfoGrade.invokeAfterVisible(isSelf) {
                        it.initData(viewModel)
                    }
                    userInfoSocial.initData(viewModel, isSelf)
                    userInfoAchieve.initData(
                        this@UserInfoActivity,
                        viewModel,
                        isSelf
                    )
                    userInfoBottomFun.invokeAfterVisible(!isSelf) {
                        it.initData(viewModel, userId, source
                        )
                    }
                }

            }
        }

        // When the current room is destroyed, waits 500 ms before fetching again; the coroutine
        // belongs to lifecycleScope, so it is cancelled if the activity is destroyed first.
        observe(MajlisCoreEngine.manageRoomEngine.destroyCurrentRoomFlow()) {
            lifecycleScope.launch {
                delay(500)
                viewModel.requestUserInfo(this@UserInfoActivity)
            }
        }
    }

    private fun initView() {
        binding.run {
            spaceUserinfo.setHeight((if (isSelf) 24 else 0).getDP())
            ivClose.unifiedClick {
                finish()
            }
        }
    }


}
