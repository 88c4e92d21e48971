/*
 * Drives the SDK as a host game would inside a Robolectric test. run starts StandInServer, sets up
 * GameActivity as UnityPlayer.currentActivity, and then calls the bridge's init and panel methods
 * in order, each through step, so a failure is printed and the next call still runs. drive then
 * plays the system, idling the main looper and building each activity the SDK starts. show prints
 * the texts of the newest unfinished activity and saves a screenshot. The started list is shared
 * by run, drive and show, and the server is stopped in finally whatever happens.
 */
package host

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.unity3d.player.UnityPlayer
import com.ygtech.tod.ygapi.MyApplication
import garbeTix.YllGameSDKBridgeLogic
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.server.StandInServer
import java.io.File

/**
 * The host game's part, and no more: starts the server stand-in, then plays the Unity game under Robolectric
 * (an Application and an Activity) calling the bridge in the game's order, and prints what the SDK shows.
 * Run: mvn -B test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false [-Dexample.roomId=<id>]
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostExample.GameApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostExample {

    class GameApplication : MyApplication()

    /**
     * An empty activity that the bridge receives through UnityPlayer.currentActivity.
     */
    class GameActivity : Activity()

    /**
     * Every controller built so far, in start order; show takes the last one that is not
     * finishing.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Test
    fun run() {
        val server = StandInServer.start()
        try {
            val game = Robolectric.buildActivity(GameActivity::class.java).setup()
            started.add(game)
            UnityPlayer.currentActivity = game.get()
            step("InitFromUnity") { YllGameSDKBridgeLogic.InitFromUnity("MajlisManager") }
            step("InitLogUtil") { YllGameSDKBridgeLogic.InitLogUtil(true) }
            step("InitSDK") { YllGameSDKBridgeLogic.InitSDK(MyApplication.getApplication()) }
            step("InitMajlis") { YllGameSDKBridgeLogic.InitMajlis(3, "google", "1.0", "host-example") }
            val userJson = server.userJson("10001", "Host player")
            // A missing or unparseable property, e.g. "abc", opens the plain panel; "42" opens by
            // target id 42.
            val roomId = System.getProperty("example.roomId")?.toLongOrNull()
            step(if (roomId == null) "OpenMajlisPanel" else "OpenMajlisPanelByTargetID($roomId)") {
                if (roomId == null) YllGameSDKBridgeLogic.OpenMajlisPanel(userJson)
                else YllGameSDKBridgeLogic.OpenMajlisPanelByTargetID(userJson, roomId)
            }
            // Gives the SDK up to 20 s in total to start activities.
            drive(20_000)
            show()
            println("UnitySendMessage: ${UnityPlayer.sentMessages()}")
        } finally {
            server.stop()
        }
    }

    /**
     * Catches Throwable, so errors are printed too, with the first stack frame from a com.common
     * class, or null if there is none.
     */
    private fun step(name: String, call: () -> Unit) {
        try {
            call()
            println("game -> $name")
        } catch (e: Throwable) {
            println("game -> $name stopped: $e at ${e.stackTrace.firstOrNull { it.className.startsWith("com.common") }}")
        }
    }

    /** Plays the system's part: runs the main looper and starts each activity the SDK asks for, until it settles. */
    private fun drive(millis: Long) {
        val app = shadowOf(MyApplication.getApplication())
        val end = System.currentTimeMillis() + millis
        var quietSince = System.currentTimeMillis()
        // The loop ends after millis in total or after 4 s without a new activity; each start
        // resets quietSince, so a chain of starts keeps it running up to the overall limit.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 4_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = app.nextStartedActivity
            // nextStartedActivity removes the intent it returns, so intents without an explicit
            // component are dropped here.
            if (intent?.component != null) {
                println("system -> start ${intent.component!!.className}")
                try {
                    @Suppress("UNCHECKED_CAST")
                    val type = Class.forName(intent.component!!.className) as Class<out Activity>
                    // The activity is built with the intent that started it, so it sees that
                    // intent's extras.
                    started.add(Robolectric.buildActivity(type, intent).setup())
                } catch (e: Throwable) {
                    println("system -> ${intent.component!!.className} failed: $e")
                }
                quietSince = System.currentTimeMillis()
            }
            Thread.sleep(50)
        }
    }

    private fun show() {
        // Returns without printing anything when every started activity is finishing.
        val top = started.lastOrNull { !it.get().isFinishing }?.get() ?: return
        println("resumed activity: ${top.javaClass.name}")
        val root = top.window.decorView
        texts(root).forEach { println("  text: $it") }
        try {
            // Measuring and laying out at 1080x1920 matches the bitmap's size; any failure here
            // only prints a message.
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // Resolved against the working directory.
            val file = File("target/host-example.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        } catch (e: Throwable) {
            println("screenshot: not taken ($e)")
        }
    }

    /**
     * Depth-first over shown views: a hidden view hides its whole subtree, each TextView with
     * non-blank text gives one entry, and other leaves give none.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
