/*
 * Puts the window into full screen, sets its layout, and calls finish within the same onCreate, so
 * the activity closes right after creation.
 */
package com.common.support.majlis.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.common.support.utils.SystemBarUtil

/**
 * 全屏显示后立即关闭的中转页面
 */
internal class LaunchInNotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtil.fullScreenForActivity(window)
        // Full screen is applied again on each system UI visibility change, so bars shown
        // meanwhile are hidden again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            SystemBarUtil.fullScreenForActivity(window)
        }
        setContentView(R.layout.activity_launch_in_notification)
        // 直接finish
        finish()
    }
}
