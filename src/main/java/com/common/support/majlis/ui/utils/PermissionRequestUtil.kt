/*
 * Runtime permission requests here go through up to three steps: an explanation dialog, then the
 * system request, then a dialog that opens this app's settings page after a never-ask-again
 * answer. Each public request method chooses permission names and message strings, often by
 * Build.VERSION.SDK_INT, and passes them to requestPermission. If the permissions are already
 * held, requestPermission calls grant at once. Accepting the explanation dialog runs
 * requestPermissionNow, whose withPermissionsCheck callbacks choose between grant, the optional
 * onDenied and the settings dialog. The only stored state is a timestamp in MMKVManager that
 * limits the notification request to once per day.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.content.PermissionChecker
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.permission.PermissionUtils
import com.common.support.permission.withPermissionsCheck
import com.common.support.utils.AppUtil
import com.common.support.utils.string
import com.safedk.android.utils.Logger
import ijiami_majlis.s.s.s
import java.util.Date

object PermissionRequestUtil {

    /**
     * Key under which the last notification request time is stored in MMKVManager; it is read and
     * written only by requestNotificationPermissionInternal.
     */
    private val KEY_REQUEST_NOTIFICATION_PERMISSION_TIME = s.d(byteArrayOf(), "")

    /**
     * 打开本应用的系统设置页
     */
    fun openPermissionSettingActivity(context: Context) {
        // Any exception from building or launching the settings intent is caught and printed, so
        // callers, including the settings-dialog button, never see it.
        try {
            val intent = Intent()
            // NEW_TASK lets the launch work from a plain Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = s.d(byteArrayOf(), "")
            // The URI is built from a scheme, this app's package name and a null fragment, so the
            // settings page opened is the one for this app.
            val data = Uri.fromParts(
                s.d(byteArrayOf(), ""),
                context.packageName,
                null
            )
            intent.data = data
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The content is passed as a ready string, while the title is a resource id. accept is wired
     * only to the right button, and no left button is set here.
     */
    fun showPermissionAccessRequestDialog(
        activity: FragmentActivity,
        titleRes: Int,
        content: String,
        accept: () -> Unit
    ) {
        TipsDialog.Builder()
            .setTitleRes(titleRes)
            .setContent(content)
            .setRightBtn(string(R.string.majlis_permission_allow)) {
                accept.invoke()
            }
            .buildAndShow(activity)
    }

    /**
     * The right button opens this app's settings page. The left button only carries the cancel
     * text and has no action attached.
     */
    private fun showPermissionDeniedDialog(activity: FragmentActivity, content: String) {
        TipsDialog.Builder()
            .setContent(content)
            .setRightBtn(string(R.string.majlis_permission_setting)) {
                openPermissionSettingActivity(activity)
            }
            .setLeftBtn(string(R.string.majlis_permission_cancel))
            .buildAndShow(activity)
    }

    /**
     * The denied text is formatted with the app name from AppUtil, while the rationale text is a
     * plain resource string.
     */
    fun requestAudioPermission(activity: FragmentActivity, grant: () -> Unit) {
        requestPermission(
            activity = activity,
            showRationaleTitleRes = R.string.majlis_permission_enable_microphone,
            showRationaleContent = string(R.string.majlis_permission_enable_microphone_tip),
            permissionDeniedContent = activity.getString(R.string.majlis_permission_setting_microphone, AppUtil.getAppName(activity)),
            permissions = arrayOf(
                s.d(byteArrayOf(), "")
            ),
            grant = grant
        )
    }

    /**
     * 【音乐存储权限获取】
     */
    fun requestMusicStoragePermission(activity: FragmentActivity, grant: () -> Unit) {
        // From TIRAMISU (API 33) one permission is requested; on SDK 32, for example, the else
        // branch requests two. Both branches use the same dialog texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(
                activity = activity,
                showRationaleTitleRes = R.string.majlis_permission_enable_storage,
                showRationaleContent = string(R.string.majlis_permission_enable_storage_tip),
                permissionDeniedContent = string(R.string.majlis_permission_setting_storage),
                permissions = arrayOf(
                    s.d(byteArrayOf(), "")
                ),
                grant = grant
            )
        } else {
            requestPermission(
                activity = activity,
                showRationaleTitleRes = R.string.majlis_permission_enable_storage,
                showRationaleContent = string(R.string.majlis_permission_enable_storage_tip),
                permissionDeniedContent = string(R.string.majlis_permission_setting_storage),
                permissions = arrayOf(
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), "")
                ),
                grant = grant
            )
        }
    }

    /**
     * 【存储获取】
     */
    fun requestStoragePermission(activity: FragmentActivity, grant: () -> Unit) {
        // This requests the same two permissions on every SDK version, unlike the music and album
        // variants, which switch by version.
        requestPermission(
            activity = activity,
            showRationaleTitleRes = R.string.majlis_permission_enable_storage,
            showRationaleContent = string(R.string.majlis_permission_enable_storage_tip),
            permissionDeniedContent = string(R.string.majlis_permission_setting_storage),
            permissions = arrayOf(
                s.d(byteArrayOf(), ""),
                s.d(byteArrayOf(), "")
            ),
            grant = grant
        )
    }


    /**
     * 【相册存储权限获取】
     * 按系统版本（34 及以上、33、33 以下）分别申请不同的权限
     */
    fun requestAlbumStoragePermission(activity: FragmentActivity, grant: () -> Unit) {
        // Worked example: SDK 34 enters this branch, SDK 33 the next one, and SDK 32 the last one,
        // which requests two permissions.
        if (Build.VERSION.SDK_INT >= 34) {
            val permDesContent = activity.getString(R.string.majlis_permission_setting_photo, AppUtil.getAppName(activity))
            // When the permission checked here is already granted, the explanation dialog is
            // skipped and the system request goes out directly. Its onDenied also calls grant, so
            // the caller goes on after either a grant or a plain denial; never-ask-again still
            // shows the settings dialog.
            if (PermissionChecker.checkSelfPermission(activity, s.d(byteArrayOf(), "")) == PermissionChecker.PERMISSION_GRANTED) {
                requestPermissionNow(
                    activity = activity,
                    permissions = arrayOf(
                        s.d(byteArrayOf(), "")
                    ),
                    permissionDeniedContent = permDesContent,
                    onDenied = {
                        grant.invoke()
                    },
                    grant = grant
                )
            } else {
                // Otherwise the usual explanation-first flow runs with one permission and no
                // onDenied.
                requestPermission(
                    activity = activity,
                    showRationaleTitleRes = R.string.majlis_permission_enable_storage,
                    showRationaleContent = string(R.string.majlis_permission_enable_storage_tip),
                    permissionDeniedContent = permDesContent,
                    permissions = arrayOf(s.d(byteArrayOf(), "")),
                    grant = grant
                )
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            // Exactly API 33 requests one permission; the denied text names the app.
            requestPermission(
                activity = activity,
                showRationaleTitleRes = R.string.majlis_permission_enable_storage,
                showRationaleContent = string(R.string.majlis_permission_enable_storage_tip),
                permissionDeniedContent = activity.getString(R.string.majlis_permission_setting_photo, AppUtil.getAppName(activity)),
                permissions = arrayOf(
                    s.d(byteArrayOf(), "")
                ),
                grant = grant
            )
        } else {
            requestPermission(
                activity = activity,
                showRationaleTitleRes = R.string.majlis_permission_enable_storage,
                showRationaleContent = string(R.string.majlis_permission_enable_storage_tip),
                permissionDeniedContent = activity.getString(R.string.majlis_permission_setting_photo, AppUtil.getAppName(activity)),
                permissions = arrayOf(
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), "")
                ),
                grant = grant
            )
        }
    }

    /**
     * 【相机权限获取】
     * Android 8 : API 26
     * Android 9 : API 28
     * Android 10: API 29
     * Android 11: API 30
     * Android 12: API 31
     * Android 13: API 33
     * Android 14: API 34
     */
    fun requestCameraPermission(activity: FragmentActivity, grant: () -> Unit) {
        // Q is API 29. SDK 29 and above request one permission, while SDK 28 falls to the else
        // branch, which requests three and uses the combined camera-and-storage texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermission(
                activity = activity,
                showRationaleTitleRes = R.string.majlis_permission_enable_camera,
                showRationaleContent = string(R.string.majlis_permission_enable_camera_tip),
                permissionDeniedContent = activity.getString(R.string.majlis_permission_setting_camera, AppUtil.getAppName(activity)),
                permissions = arrayOf(
                    s.d(byteArrayOf(), "")
                ),
                grant = grant
            )
        } else {
            requestPermission(
                activity = activity,
                showRationaleTitleRes = R.string.majlis_permission_enable_camera_and_storage,
                showRationaleContent = string(R.string.majlis_permission_enable_camera_and_storage_tip),
                permissionDeniedContent = activity.getString(R.string.majlis_permission_setting_camera_and_storage, AppUtil.getAppName(activity)),
                permissions = arrayOf(
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), ""),
                    s.d(byteArrayOf(), "")
                ),
                grant = grant
            )
        }
    }

    /**
     * 【通知权限获取】
     * Android 13 以下直接回调授权，Android 13 及以上走权限申请
     */
    fun requestNotificationPermission(activity: FragmentActivity, grant: () -> Unit) {
        val sdkInt = Build.VERSION.SDK_INT
        when {
            sdkInt < Build.VERSION_CODES.TIRAMISU -> {
                grant.invoke()
            }

            // Together with the first branch this covers every SDK value, so exactly one branch
            // runs.
            Build.VERSION_CODES.TIRAMISU <= sdkInt -> {
                requestNotificationPermissionInternal(activity, grant)
            }
        }
    }

    /**
     * Reached only on API 33 and above. Whatever the permission state, grant is either called once
     * or not at all.
     */
    private fun requestNotificationPermissionInternal(activity: FragmentActivity, grant: () -> Unit) {
        val hasPermission = PermissionUtils.hasSelfPermissions(
            activity, s.d(byteArrayOf(), "")
        )

        if (hasPermission) {
            grant.invoke()
            return
        }

        // 每天最多申请一次
        val requestTime = MMKVManager.get().get(KEY_REQUEST_NOTIFICATION_PERMISSION_TIME, 0L)
        // When isToday holds for the stored time, the method returns without calling grant, so the
        // caller gets no callback for this request.
        if (Date(requestTime).isToday()) {
            return
        }
        // The time is saved before any dialog appears, so the daily limit counts from this attempt
        // even if the user then declines.
        MMKVManager.get().save(KEY_REQUEST_NOTIFICATION_PERMISSION_TIME, System.currentTimeMillis())

        requestPermission(
            activity = activity,
            showRationaleTitleRes = R.string.majlis_permission_enable_notification,
            showRationaleContent = activity.getString(R.string.majlis_permission_enable_notification_tip, AppUtil.getAppName(activity)),
            permissionDeniedContent = activity.getString(R.string.majlis_permission_setting_notification, AppUtil.getAppName(activity)),
            permissions = arrayOf(s.d(byteArrayOf(), "")),
            grant = grant
        )
    }

    /**
     * @param activity            : activity
     * @param permissions         : 权限，从 android.Manifest.permission 里面去获取
     * @param permissionDeniedContent  : 当没有权限的时候并且点击了拒绝不再询问的最后弹窗文案
     * @param showRationaleTitleRes    : 权限展示原因的文案
     * @param showRationaleContent     : 权限展示原因的文案描述
     * @param onDenied:           : 权限回调，点击拒绝
     * @param grant:              : 权限回调，同意
     */
    fun requestPermission(
        activity: FragmentActivity,
        @StringRes showRationaleTitleRes: Int,
        showRationaleContent: String,
        permissionDeniedContent: String,
        permissions: Array<String>,
        onDenied: (() -> Unit)? = null,
        grant: () -> Unit
    ) {
        // When PermissionUtils reports the listed permissions as held, grant runs at once and
        // neither dialog is shown.
        val hasPermission = PermissionUtils.hasSelfPermissions(activity, *permissions.copyOf())
        if (hasPermission) {
            grant.invoke()
            return
        }

        showPermissionAccessRequestDialog(
            activity = activity,
            titleRes = showRationaleTitleRes,
            content = showRationaleContent
        ) {
            // This runs only after the user accepts the explanation dialog. The caller's onDenied
            // may be null, and the wrapping lambda then does nothing.
            requestPermissionNow(
                activity = activity,
                permissions = permissions,
                permissionDeniedContent = permissionDeniedContent,
                onDenied = { onDenied?.invoke() },
                grant = grant
            )
        }
    }

    private fun requestPermissionNow(
        activity: FragmentActivity, permissions: Array<String>, permissionDeniedContent: String,
        onDenied: (() -> Unit)? = null, grant: () -> Unit
    ) {
        // Local to each call, so it starts true every time; it becomes false only when
        // onShowRationale fires during this request.
        var needShowRationale = true
        // onShowRationale continues the request at once through proceed instead of showing another
        // explanation. onNeverAskAgain does not call onDenied, so a caller only hears about that
        // outcome through the settings dialog.
        activity.withPermissionsCheck(
            *permissions, onShowRationale = {
                needShowRationale = false
                it.proceed()
            }, onDenied = {
                onDenied?.invoke()
            }, onNeverAskAgain = {
                // 本次已展示过原因说明时，不再弹出去设置的提示
                if (needShowRationale) {
                    showPermissionDeniedDialog(activity, permissionDeniedContent)
                }
            }, onGrant = {
                grant.invoke()
            }
        )
    }

    /**
     * 是否已有麦克风权限
     */
    fun checkMicrophonePermission(
        activity: FragmentActivity,
    ): Boolean {
        // Only checks the current state; it shows no dialog and makes no request.
        val permission =
            PermissionUtils.hasSelfPermissions(activity, s.d(byteArrayOf(), ""))
        return permission
    }

    /**
     * SafeDK 对 startActivity 的包装
     */
    @JvmStatic
    fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
        Logger.d("")
        // A null intent returns without starting anything. Otherwise the Context starts the intent
        // directly, and any exception goes up to the caller, which in
        // openPermissionSettingActivity is caught there.
        if (intent == null) {
            return
        }
        context.startActivity(intent)
    }
}
