/*
 * Single-method callback that receives an integer type through changeFragment.
 */
package com.common.support.majlis.ui.maintab

interface HallTabListener {
    fun changeFragment(type: Int)
}
