/*
 * Shows the passport entry as a ConstraintLayout and opens the passport web page when it is
 * clicked. On construction it reads pass_from, inflates its binding and draws the current status.
 * On the first attach it starts coroutines in the view tree's lifecycle scope. One requests
 * entrance data, and the others, while resumed, redraw on each status emission and merge level
 * updates back into that status. A click checks the frozen wallet and the network, disables the
 * view, requests entrance data, then updates the view and opens the page.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.passport.PassEngine
import com.common.support.majlis.core.engine.passport.passportLevelFlowImpl
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewPassBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PassItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val FROM_ROOM = 0
        const val FROM_HALL = 1
    }

    /**
     * compareAndSet succeeds only on the first attach, so a detach and re-attach does not launch a
     * second set of collectors.
     */
    private val initTag = AtomicBoolean(false)
    /**
     * The message shows only for FROM_ROOM (0), which is also the value used when the attribute is
     * absent.
     */
    private val showPassMsg: Boolean
        get() = from == FROM_ROOM
    internal val passEngine: PassEngine by lazy {
        MajlisCoreEngine.passEngine
    }
    private val from: Int
    private var binding: MajlisViewPassBinding

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.PassItemView
        ).apply {
            from = getInteger(R.styleable.PassItemView_pass_from, 0)
        }.recycle()
        // Passing this as the parent adds the inflated views directly into this layout.
        binding = MajlisViewPassBinding.inflate(LayoutInflater.from(context), this)
        binding.passMsg.isVisible = showPassMsg
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (initTag.compareAndSet(false, true)) {
            binds()
        }
    }

    private fun initView() {
        updateUI(passEngine.passportStatusFlow().value)
        unifiedClick {
            val ctx = it.context
            // 钱包被冻结时只弹出提示
            if (ctx is FragmentActivity && MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                FrozenBalanceDialogUtil.showTipDialog(ctx)
                return@unifiedClick
            }
            if (!NetworkUtils.isConnected()) {
                R.string.majlis_common_network_error.toastRes()
                return@unifiedClick
            }
            val lifecycleOwner = findViewTreeLifecycleOwner() ?: return@unifiedClick
            // The view stays disabled until onFinally runs on success or failure, so repeated taps
            // cannot stack requests.
            isEnabled = false
            // On failure the page still opens with whatever link passEngine already holds.
            Request<PassportEntranceModel>(lifecycleScope = lifecycleOwner.lifecycleScope)
                .onSuccess {
                    updateUI(it)
                    // A preparing pass also hides the whole view in updateUI, so only a toast is
                    // shown and no page opens.
                    if (it.isNewPassPreparing) {
                        ToastUtils.safeShowToast(R.string.majlis_401971.string())
                        return@onSuccess
                    }
                    openPassport(ctx)
                }.onFailure { _, _ ->
                    openPassport(ctx)
                }.onFinally {
                    isEnabled = true
                }.send { passEngine.requestPassportEntrance() }
            // Tracking runs on every click that passes the frozen, network and lifecycle-owner
            // checks, whatever the request's outcome.
            MajlisCoreEngine.trackEventEngine.trackPassportVisitEvent(from)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.PASS_TASK_CLICK)
        }
    }

    internal fun openPassport(ctx: Context) {
        // When passEngine returns a null URL, nothing is started.
        passEngine.openPassport(ctx)?.let { url -> MajlisWebActivity.Builder(ctx, url).start() }
    }

    private fun binds() {
        findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
            lifecycleOwner.lifecycleScope.launch {
                // 1s delay after attached to window
                if (from == FROM_ROOM) {
                    // Room entries wait one second before requesting and hall entries request at
                    // once; either way the request is skipped while MajlisCore is not connected.
                    delay(1000)
                }
                if (MajlisCore.isConnected()) {
                    passEngine.requestPassportEntrance()
                }
            }
            // collect enter info
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    passEngine.passportStatusFlow().collect { model -> updateUI(model) }
                }
            }
            // collect level info
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // Each level model is merged into the latest status; for example, isNewReward
                    // true gives status 1L and isNewPass false gives 0. updatePassportStatus then
                    // lets the status collector above redraw the view.
                    passportLevelFlowImpl().collect { model ->
                        val status = passEngine.passportStatusFlow().value.copy(
                            link = model.url,
                            status = if (model.isNewReward) 1L else 0L,
                            isNewPass = if (model.isNewPass) 1 else 0
                        )
                        passEngine.updatePassportStatus(status)
                    }
                }
            }
        }
    }

    internal fun updateUI(model: PassportEntranceModel) {
        // The whole view hides when there is no link or a new pass is preparing.
        isVisible = model.hasLink && !model.isNewPassPreparing
        binding.passAction.isVisible = model.hasActionStatus && !model.isNewPassPreparing
        // The message and the action are never shown together: the message appears only in room
        // mode when there is no action status.
        binding.passMsg.isVisible =
            showPassMsg && !model.hasActionStatus && !model.isNewPassPreparing
        if (model.hasActionStatus && !model.isNewPassPreparing) {
            // A zero resource id leaves the previous action text in place.
            if (model.getActionRes() != 0) {
                binding.passAction.text = model.getActionRes().string()
            }
        }
    }
}
