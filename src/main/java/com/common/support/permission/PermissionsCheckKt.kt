@file:JvmName("PermissionsCheckKt")

package com.common.support.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.atomic.AtomicInteger

/** A pending permission request, given to a rationale so it can go on or stop. */
interface PermissionRequest {
    fun proceed()
    fun cancel()
}

private val requestKeys = AtomicInteger()

/**
 * Runs [onGrant] once [permissions] are granted, asking for them if needed. A rationale goes to
 * [onShowRationale] first, which calls proceed() or cancel(); a refusal calls [onDenied], or
 * [onNeverAskAgain] when the system will no longer ask.
 */
fun FragmentActivity.withPermissionsCheck(
    vararg permissions: String,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    onGrant: () -> Unit
) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        onGrant()
        return
    }
    val activity = this
    val ask = {
        val key = "withPermissionsCheck#${requestKeys.incrementAndGet()}"
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            when {
                result.isNotEmpty() && result.values.all { it } -> onGrant()
                !PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions) -> onNeverAskAgain?.invoke()
                else -> onDenied?.invoke()
            }
        }
        launcher.launch(arrayOf(*permissions))
    }
    if (onShowRationale != null && PermissionUtils.shouldShowRequestPermissionRationale(this, *permissions)) {
        onShowRationale(object : PermissionRequest {
            override fun proceed() = ask()
            override fun cancel() {
                onDenied?.invoke()
            }
        })
    } else {
        ask()
    }
}
