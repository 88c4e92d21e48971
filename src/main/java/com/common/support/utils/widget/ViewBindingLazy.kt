/*
 * Creates an activity's view binding on first read and reuses it afterwards. The binding class's
 * factory method that takes a LayoutInflater is looked up and invoked by reflection with the
 * activity's inflater.
 */
package com.common.support.utils.widget

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding
import ijiami_majlis.s.s.s
import kotlin.reflect.KClass

class ViewBindingLazy<VB : ViewBinding>(
    private val viewModelClass: KClass<VB>,
    private val context: ComponentActivity
) : Lazy<VB> {

    private var cached: VB? = null


    override val value: VB
        get() {
            // The binding is created once by reflection on first access
            if (cached == null) {
                // The receiver is null, so the looked-up method must be static; a missing method
                // or a failing call throws from this getter.
                cached = viewModelClass.java.getMethod(s.d(byteArrayOf(), ""), LayoutInflater::class.java).invoke(
                    null,
                    context.layoutInflater
                ) as VB
            }
            return cached!!
        }

    override fun isInitialized() = cached != null
}
