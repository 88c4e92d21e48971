/*
 * Keeps the last window offsets and orientation between MinimizeWindow instances.
 */
package com.common.support.majlis.uikit.minimize.impl

internal object MinimizeWindowObject {
    var lastX = 0f
    var lastY = 0f
    var lastIsLandscape = false
}
