package com.common.support.majlis.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.pay.MajlisPaySDK
import com.common.support.majlis.uikit.MajlisUIKit
import com.common.support.utils.widget.ViewBindingLazy
import kotlin.reflect.KClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * Test helper: the SDK started as the game starts it (MajlisKit.init, then MajlisKit.open from a host activity)
 * against a server stand-in, with the system's part played here: the main looper is run and each activity the SDK
 * asks for is started.
 */
class SdkFixture(appUserId: String = "10001") : AutoCloseable {

    class HostActivity : Activity()

    val app: Application = ApplicationProvider.getApplicationContext()
    val server: StandInServer = StandInServer.start()
    val started = mutableListOf<ActivityController<out Activity>>()
    val errors = mutableListOf<String>()

    init {
        val config = InitConfig(3, "1.0", "test-device", "test")
        try {
            MajlisKit.init(app, config)
        } catch (e: NullPointerException) {
            // MajlisKit.init stops at MajlisMemoryUtil.fetchTotalMemory (a system service under a hidden name). Its
            // next steps, in its order; System.loadLibrary takes a hidden name and is left out (DebugToolUtils.init
            // after it does nothing).
            MajlisCore.init(app, config)
            MajlisPaySDK.init(app)
            MajlisUIKit.init(app) { false }
            MajlisUIInternal.init(app)
        }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        MajlisKit.open(host, server.userJson(appUserId, "Player $appUserId"), null, object : MajlisKitErrorCallback {
            override fun onErrorListener(errorType: ErrorType, msg: String?) {
                errors += "$errorType $msg"
            }
        })
        check(errors.isEmpty()) { errors.toString() }
        await("SDK links authorised") { MajlisKit.isConnectSuccess() }
    }

    /** The newest started activity that is not finishing. */
    val top: Activity get() = started.last { !it.get().isFinishing }.get()

    /** Plays the system until [condition] holds (or fails after [millis]). */
    fun await(what: String, millis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            drive()
            if (runCatching(condition).getOrDefault(false)) return
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(20)
        }
    }

    /** Waits until the SDK has started an activity of type [T] and returns it. */
    inline fun <reified T : Activity> awaitActivity(): T {
        await("${T::class.java.simpleName} started") { started.any { it.get() is T && !it.get().isFinishing } }
        return started.last { it.get() is T }.get() as T
    }

    /** Waits until the SDK has started an activity of type [T] (it may have finished since) and returns it. */
    inline fun <reified T : Activity> awaitStarted(): T {
        await("${T::class.java.simpleName} started") { started.any { it.get() is T } }
        return started.last { it.get() is T }.get() as T
    }

    /** Runs the main looper once and starts the activities asked for since. */
    fun drive() {
        shadowOf(Looper.getMainLooper()).idle()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            val name = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            started += Robolectric.buildActivity(Class.forName(name) as Class<out Activity>, intent).also { fillBindings(it.get(), it.get()) }.setup()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The roots shown, newest first: the popup window, the dialogs, then the newest screen. */
    fun roots(): List<View> = listOfNotNull(shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView) +
        ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } + top.window.decorView

    /** The texts shown in all [roots]. */
    fun texts(): List<String> = roots().flatMap { texts(it) }

    private fun shown(match: (View) -> Boolean): View? = roots().flatMap(::views).firstOrNull { it.isShown && match(it) }

    /** The shown view [id] of the newest root that has it. */
    fun <T : View> view(id: Int): T {
        await("view ${app.resources.getResourceEntryName(id)} shown") { shown { it.id == id } != null }
        @Suppress("UNCHECKED_CAST") return shown { it.id == id } as T
    }

    /** Clicks view [id] (past the 500 ms guard of unifiedClick) and plays the system's part. */
    fun click(id: Int) = click(view<View>(id))

    /** Clicks the shown text [text] (or the row holding it). */
    fun clickText(text: String) {
        await("\"$text\" shown") { shown { it is TextView && it.text?.toString() == text } != null }
        val textView = shown { it is TextView && it.text?.toString() == text }!!
        click(generateSequence(textView) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: textView)
    }

    fun click(view: View) {
        Thread.sleep(510)
        view.performClick()
        drive()
    }

    /** Starts [cls] with [intent] as the system would, past the ViewBindingLazy stop ([fillBindings]). */
    fun <A : Activity> launch(cls: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(cls, intent)
        fillBindings(controller.get(), controller.get())
        started += controller.setup()
        drive()
        return controller.get()
    }

    /** Ends [controller]'s activity as the system ends a page it needs the memory of, then starts it again from its saved state. */
    fun restore(controller: ActivityController<out Activity>): Activity {
        val state = Bundle()
        controller.pause().stop().saveInstanceState(state).destroy()
        val again = Robolectric.buildActivity(controller.get().javaClass, controller.get().intent)
        fillBindings(again.get(), again.get())
        started += again.setup(state)
        drive()
        return again.get()
    }

    override fun close() {
        runCatching { MajlisCore.disconnect() }
        server.stop()
    }
}

/**
 * Past the ViewBindingLazy stop (its inflate method's name is hidden): each binding delegate of [owner] that is
 * not yet filled gets its binding class's inflate(LayoutInflater) result for [activity], as the delegate would.
 */
fun fillBindings(owner: Any, activity: Activity) {
    generateSequence<Class<*>>(owner.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
        .filter { it.name.endsWith("\$delegate") }
        .forEach { field ->
            field.isAccessible = true
            val lazy = field.get(owner) as? ViewBindingLazy<*> ?: return@forEach
            if (lazy.isInitialized()) return@forEach
            val bindingClass = ViewBindingLazy::class.java.getDeclaredField("viewModelClass").apply { isAccessible = true }
                .get(lazy) as KClass<*>
            val binding = bindingClass.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater)
            ViewBindingLazy::class.java.getDeclaredField("cached").apply { isAccessible = true }.set(lazy, binding)
        }
}

/** [v] and all views under it. */
fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/** The texts shown under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts(): List<String> = texts(window.decorView)
