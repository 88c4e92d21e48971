/*
 * Single-method callback that receives an integer type through changeFragment.
 */
package com.common.support.majlis.ui.maintab

interface ChatTabListener {
    fun changeFragment(type: Int)
}
