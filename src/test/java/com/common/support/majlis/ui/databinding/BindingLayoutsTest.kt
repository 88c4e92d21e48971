/*
 * Finds each generated binding by listing the *Binding.java sources in the main databinding
 * directory, loads the class by name and calls the static inflate with the fewest parameters.
 * Failures are collected as one line per binding instead of stopping at the first one. The SDK is
 * initialised and a themed context is built before any inflation. One assertion at the end reports
 * every failure together.
 */
package com.common.support.majlis.ui.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.common.support.majlis.config.InitConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Inflates every checked-in view binding's layout through its own inflate(), so a missing view or a wrong class fails. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The SDK is initialised before any layout is inflated, so views built from the layouts
        // find it set up.
        MajlisCore.init(app, InitConfig(1, "1.0", "test-device", "test-key"))
        val context = ContextThemeWrapper(app, R.style.MajlisAppTheme)
        val inflater = LayoutInflater.from(context)
        // list() gives null when the directory is missing, and the !! then fails the test at once.
        val names = File("src/main/java/com/common/support/majlis/ui/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }.sorted()
        val failures = names.mapNotNull { name ->
            val type = Class.forName("com.common.support.majlis.ui.databinding.$name")
            // The fewest-parameter overload is inflate(inflater) for ordinary bindings and
            // inflate(inflater, parent) for merge bindings, which have no one-argument form.
            val inflate = type.methods.filter { it.name == "inflate" }.minByOrNull { it.parameterTypes.size }
                ?: return@mapNotNull "$name: no inflate"
            try {
                // a <merge> layout's binding takes only (inflater, parent)
                if (inflate.parameterTypes.size == 1) inflate.invoke(null, inflater)
                else inflate.invoke(null, inflater, FrameLayout(context))
                null
            } catch (e: InvocationTargetException) {
                // Reflection wraps the layout's exception, so the cause chain is followed to its
                // end to report the root error, and the first frame in a com. class points near
                // the failing view.
                val cause = generateSequence(e.targetException) { it.cause }.last()
                "$name: $cause at ${cause.stackTrace.firstOrNull { it.className.startsWith("com.") }}"
            }
        }
        // The joined failures are the assertion message, so every broken binding shows up in a
        // single run.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }
}
