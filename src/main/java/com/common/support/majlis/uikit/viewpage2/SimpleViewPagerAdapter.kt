/*
 * Feeds ViewPager2 pages from a list of fragment factories, and each page's fragment is only built
 * when FragmentStateAdapter asks for it. Item ids are the factories' hash codes, so the adapter
 * can tell which pages still exist after the list changes.
 */
package com.common.support.majlis.uikit.viewpage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Viewpager pageradapter
 *
 */
internal class SimpleViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val mFragmentList = mutableListOf<() -> Fragment>()

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return this.mFragmentList[position].invoke()
    }

    fun add(fragment: () -> Fragment): SimpleViewPagerAdapter {
        this.mFragmentList.add(fragment)
        return this
    }

    fun add(fragmentList: List<() -> Fragment>): SimpleViewPagerAdapter {
        this.mFragmentList.addAll(fragmentList)
        return this
    }

    /**
     * No notifyDataSetChanged is issued here, so the pager only sees the new list after the caller
     * notifies it.
     */
    fun set(fragmentList: List<() -> Fragment>): SimpleViewPagerAdapter {
        this.mFragmentList.clear()
        this.mFragmentList.addAll(fragmentList)
        return this
    }

    override fun getItemId(position: Int): Long {
        return mFragmentList[position].hashCode().toLong()
    }

    /**
     * Scans the list with the same hashCode scheme as getItemId; FragmentStateAdapter uses this to
     * decide which fragments to keep.
     */
    override fun containsItem(itemId: Long): Boolean {
        return mFragmentList.find { it.hashCode().toLong() == itemId } != null
    }
}
