/*
 * Attaches a SimpleViewPagerAdapter to a ViewPager2 using either an activity's or a fragment's
 * FragmentManager and lifecycle. It also finds the pages' fragments afterwards. Lookups rely on
 * FragmentStateAdapter tagging each fragment "f" plus its item id, which here is the factory's
 * hashCode.
 */
package com.common.support.majlis.uikit.viewpage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

/** viewpager2 pageradapter */
fun ViewPager2.bindAdapter(activity: FragmentActivity, vararg fragments: () -> Fragment) {
    // With saving off, the pager's state is not written to or restored from saved instance state.
    this.isSaveEnabled = false
    this.adapter =
        SimpleViewPagerAdapter(activity.supportFragmentManager, activity.lifecycle).apply {
            fragments.forEach {
                this.add(it)
            }
        }
}

/** viewpager2 pageradapter */
fun ViewPager2.bindAdapter(fragment: Fragment, vararg fragments: () -> Fragment) {
    this.isSaveEnabled = false
    this.adapter =
        SimpleViewPagerAdapter(fragment.childFragmentManager, fragment.lifecycle).apply {
            fragments.forEach {
                this.add(it)
            }
        }
}

/**
 * gettingviewpagerfragment
 */
fun ViewPager2.getVp2Fragment(fragmentManager: FragmentManager, index: Int): Fragment? {
    // Gives null when no adapter is set or that page's fragment has not been created yet.
    return fragmentManager.findFragmentByTag("f${this.adapter?.getItemId(index)}")
}

/**
 * gettingviewpagerallfragment
 */
fun <T : Fragment> getVp2AllFragment(fragmentManager: FragmentManager, vp2: ViewPager2): List<T> {
    val result = arrayListOf<T>()
    var size = vp2.adapter?.itemCount ?: 0
    if (size == 0) return result
    (0 until size).forEach { index ->
        (fragmentManager.findFragmentByTag("f${vp2.adapter?.getItemId(index)}") as? T)?.also {
            result.add(it)
        }
    }
    return result
}
