package com.common.support.majlis.ui.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.common.support.majlis.config.MajlisConfig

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
        T::class.java.getDeclaredConstructor().newInstance()
    }
    fragment?.arguments = Bundle().also {
        args?.let { bd ->
            it.putAll(bd)
        }
    }

    fragment?.let {
        val tag = T::class.java.simpleName
        val fm = activity.supportFragmentManager
        if (showNow) {
            it.showNow(fm, tag)
        } else {
            it.show(fm, tag)
        }
    }
    return fragment
}
