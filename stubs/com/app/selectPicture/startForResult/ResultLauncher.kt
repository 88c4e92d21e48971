// Stand-in helper of the in-house picture picker (package com.app.selectPicture.startForResult): starts a system screen for a result through the activity's result registry, at any point of its lifecycle.
package com.app.selectPicture.startForResult

import android.content.ActivityNotFoundException
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

internal object ResultLauncher {
    /** [onResult] gets the screen's answer, or [missing] when no app on the device handles the request. */
    fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, missing: O, onResult: (O) -> Unit) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("select_picture_" + System.nanoTime(), contract) {
            launcher.unregister()
            onResult(it)
        }
        try {
            launcher.launch(input)
        } catch (e: ActivityNotFoundException) {
            launcher.unregister()
            onResult(missing)
        }
    }
}
