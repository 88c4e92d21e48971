/*
 * Provides an abstract dialog fragment that guards showing against finishing activities, duplicate
 * adds and exceptions, and sets up a full-screen, titleless window before subclasses build their
 * view. onCreate applies locale and style. The final onCreateView runs the window setup and then
 * hands off to createView. onViewCreated installs the show listener that publishes DIALOG_SHOWING
 * and runs the optional callback, while onDismiss publishes DIALOG_DISMISS and runs the dismiss
 * listener. The top-level showDialog obtains or reflectively builds an instance of a reified
 * subtype, copies arguments into it and shows it tagged with its simple class name.
 */
package com.common.support.majlis.ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.utils.LocaleUtil
import com.common.support.utils.Quadruple
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.catchException
import com.common.support.utils.catchExceptionWithResult
import com.common.support.utils.safeToFloat
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.removeSelfFromParent

import ijiami_majlis.s.s.s
import androidx.lifecycle.Lifecycle
import com.common.support.majlis.config.MajlisConfig

/**
 * Subclasses must implement onDialogConfig, which runs last in window setup, and can override
 * isInitialized to refuse view creation.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * Read from the runtime class, so each subclass logs under its own name.
     */
    val logTag: String = javaClass.simpleName ?: ""
    private var mDismissListener: (() -> Unit)? = null
    private var onShowCallback: (() -> Unit)? = null

    /**
     * Once a view lifecycle owner exists and the fragment shows as a dialog, the view is detached
     * from any previous parent before the dialog takes it as content; a null owner, sent when the
     * view is destroyed, is ignored.
     */
    private val observer = Observer<LifecycleOwner?> { owner ->
        if (null != owner && showsDialog) {
            view?.removeSelfFromParent()
        }
    }

    /**
     * False both before the dialog exists and after it is dismissed.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun setDismissListener(listener: () -> Unit) {
        mDismissListener = listener
    }

    fun setOnShowCallback(callback: () -> Unit) {
        onShowCallback = callback
    }

    override fun onAttach(context: Context) {
        // Registered without a lifecycle owner, so the matching removal in onDetach is what ends
        // the observation.
        viewLifecycleOwnerLiveData.observeForever(observer)
        super.onAttach(context)
    }

    override fun onDetach() {
        viewLifecycleOwnerLiveData.removeObserver(observer)
        super.onDetach()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (MajlisCore.isInSDKPage() &&
            MajlisUIInternal.isInitialized
        ) {
            LocaleUtil.updateLanguage(this.context)
        }
    }

    /**
     * The locale is updated before super.onCreate so resources read afterwards use it, but only
     * inside an SDK page with the UI initialized.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (MajlisCore.isInSDKPage() &&
            MajlisUIInternal.isInitialized
        ) {
            LocaleUtil.updateLanguage(this.context)
        }
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, hence here.
        setStyle(DialogFragment.STYLE_NORMAL, dialogStyle())
        retainInstance = true
    }

    @Deprecated("onCreateView is deprecated and has been replaced by createView")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // When the subclass reports it is not initialized, the fragment dismisses itself and
        // supplies no view.
        if (!isInitialized()) {
            catchException { super.dismiss() }
            return null
        }

        // requestFeature inside the setup only works before content is set, so it must run before
        // createView.
        configOnCreateView()
        return createView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The window gets SystemBarUtil.focusNotAle until it shows, then the show listener clears
        // it; if the dialog or window is null no listener is set and onShow never runs.
        if (hideSystemBars()) {
            val dialog = dialog ?: return
            val window = dialog.window ?: return
            SystemBarUtil.focusNotAle(window)
            dialog.setOnShowListener {
                SystemBarUtil.clearFocusNotAle(window)
                onShow()
            }
        } else {
            dialog?.setOnShowListener { onShow() }
        }
    }

    /**
     * False when no activity is attached.
     */
    private fun checkActivityLifeStatus(): Boolean {
        return activity?.isFinishing == true || activity?.isDestroyed == true
    }

    /**
     * super.onStart runs inside catchException, paired with a block that dismisses allowing state
     * loss.
     */
    override fun onStart() {
        catchException(
            { dismissAllowingStateLossSafely() },
            { super.onStart() }
        )
    }

    internal fun fullScreenForDialog() {
        val window = dialog?.window ?: return
        SystemBarUtil.fullScreenForDialog(window)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Notification and listener run after the framework's own dismissal handling.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        NotificationPublisher.publishNotification(NotificationEvent.DIALOG_DISMISS, this)
        mDismissListener?.invoke()
    }

    /**
     * Overrides that skip super also skip the notification and the show callback.
     */
    open fun onShow() {
        NotificationPublisher.publishNotification(NotificationEvent.DIALOG_SHOWING, this)
        onShowCallback?.invoke()
    }

    open fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager)
    }

    /**
     * Uses the fragment's current tag, which is null for an instance never added.
     */
    open fun show(manager: FragmentManager) {
        show(manager, this.tag)
    }

    /**
     * Does nothing when the activity is finishing, the fragment is already added or visible, or
     * the manager already holds a fragment with this tag; showing the same dialog class twice via
     * showDialog therefore adds it once.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        catchException(
            { dismissAllowingStateLossSafely() },
            {
                if (checkActivityLifeStatus()) return@catchException

                if (isAdded ||
                    isVisible ||
                    manager.findFragmentByTag(tag) != null
                ) {
                } else {
                    super.show(manager, tag)
                }
            }
        )
    }

    /**
     * Returns -1 instead of a back-stack id whenever the show is skipped; with no manager here
     * there is no tag lookup.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return catchExceptionWithResult(
            { dismissAllowingStateLossSafely(); -1 },
            {
                if (checkActivityLifeStatus()) return@catchExceptionWithResult -1
                if (isAdded ||
                    isVisible
                ) {
                } else {
                    return@catchExceptionWithResult super.show(transaction, tag)
                }
                -1
            }
        )
    }

    /**
     * Same guards as show, but commits synchronously.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        catchException(
            { dismissAllowingStateLossSafely() },
            {
                if (checkActivityLifeStatus()) return@catchException

                if (isAdded ||
                    isVisible ||
                    manager.findFragmentByTag(tag) != null
                ) {
                } else {
                    super.showNow(manager, tag)
                }
            }
        )
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun dialogStyle(): Int {
        return R.style.majlis_dialog_transparent
    }

    open fun windowBackgroundDrawableResource(): Int {
        return R.color.majlis_common_dialog_window_bg
    }

    /**
     * Values are left, top, right, bottom, applied as decor view padding.
     */
    open fun windowPadding(context: Context): Quadruple<Int, Int, Int, Int> {
        return Quadruple(0, 0, 0, 0)
    }

    open fun windowAnimation(): Int {
        return 0
    }

    open fun hideSystemBars(): Boolean = true

    /**
     * Parsed from a string resource; falls back to 0.5 if it is not a valid float.
     */
    open fun dimAmount(): Float {
        return resources.getString(R.string.majlis_dimen_dialog_alpha).safeToFloat(0.5f)
    }

    /**
     * Must be called after the dialog exists; ACTION_DOWN on the decor view hides the keyboard for
     * the currently focused view, and returning false lets the touch continue to other handlers.
     */
    protected fun hideKeyboradOnNoFocused() {
        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.decorView?.setOnTouchListener { _, event ->
                    val imm = activity?.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager?
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        // Reads the dialog at touch time rather than the one captured when the
                        // listener was installed.
                        this@BaseDialogFragment.dialog?.currentFocus?.let { focusedView ->
                            focusedView.windowToken?.let {
                                imm?.hideSoftInputFromWindow(it, 0)
                            }
                        }
                    }
                    false
                }
            }
        }
    }

    private fun configOnCreateView() {
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(windowBackgroundDrawableResource())
            this.context.let { context ->
                windowPadding(context).let { (left, top, right, bottom) ->
                    decorView.setPadding(left, top, right, bottom)
                }
            }
            // Pulled from the overridable hook so subclasses can change the dim without rewriting
            // setup.
            attributes.dimAmount = this@BaseDialogFragment.dimAmount()
            attributes.apply {
                // API 30 and up gets ALWAYS, API 28–29 gets SHORT_EDGES, and older devices keep
                // the default cutout mode.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                    } else {
                        layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                }
                // Immersive sticky mode keeps the status and navigation bars hidden, letting them
                // reappear only briefly after a swipe.
                systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }.let {
                // Assigning attributes back pushes the edited parameters to the window.
                attributes = it
            }
        }
        // Runs last so subclass configuration can override any of the defaults above.
        onDialogConfig()
    }

    abstract fun onDialogConfig()

    open fun isInitialized(): Boolean {
        return true
    }

}

/**
 * Returns null without creating anything unless the activity is at least RESUMED and not finishing
 * or destroyed; a call from onCreate, where the state is still CREATED, gets null.
 */
inline fun <reified T : BaseDialogFragment> showDialog(
    activity: FragmentActivity,
    showNow: Boolean = false,
    args: Bundle? = null,
    noinline dialogInstanceProvider: (() -> T?)? = null
): T? {
    if (activity.isDestroyed
        || activity.isFinishing
        || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    ) return null

    // Without a provider the dialog is created by reflection; release builds swallow failures
    val fragment: T? = dialogInstanceProvider?.invoke() ?: if (MajlisConfig.isRelease) {
        try {
            T::class.java.getDeclaredConstructor().newInstance()
        } catch (th: Throwable) {
            null
        }
    } else {
        // Outside release builds, a missing or inaccessible no-argument constructor throws to the
        // caller.
        T::class.java.getDeclaredConstructor().newInstance()
    }
    // Always replaces any arguments the provider set with a new Bundle holding only a copy of
    // args.
    fragment?.arguments = Bundle().also {
        args?.let { bd ->
            it.putAll(bd)
        }
    }

    fragment?.let {
        // The class name as tag makes a second showDialog of the same type a no-op while the first
        // is still in the manager.
        val tag = T::class.java.simpleName
        val fm = activity.supportFragmentManager
        if (showNow) {
            it.showNow(fm, tag)
        } else {
            it.show(fm, tag)
        }
    }
    // Returned even when show skipped it as a duplicate.
    return fragment
}
