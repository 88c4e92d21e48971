/*
 * Dialog fragment base that fills the whole screen and shows content built from a view binding.
 * onDialogConfig sets match_parent width and height, uses short-edge cutout mode on Android P and
 * later, hides the system bars through SystemBarUtil, and lets the user cancel by back press or
 * outside touch. createView gets the binding from the subclass, stores it, and returns its root.
 */
package com.common.support.majlis.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.common.support.utils.SystemBarUtil

abstract class BaseFullScreenDialogFragment<T : ViewBinding> : BaseDialogFragment() {
    /**
     * Lateinit, assigned only in createView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        protected set

    override fun onDialogConfig() {
        dialog?.let { d ->
            d.window?.let { w ->
                w.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                w.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                // Reassigning the attributes pushes the changed width and height to the window.
                w.attributes = w.attributes

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    w.attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }


                // 全面屏显示(无标题栏和导航栏)
                SystemBarUtil.fullScreenForDialog(w)
            }
            d.setCanceledOnTouchOutside(true)
            d.setCancelable(true)

        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createContentView(inflater, container)
        return binding.root
    }

    /**
     * The subclass inflates its layout here, and the returned binding becomes binding.
     */
    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): T
}
