/*
 * Declares the operations a bottom navigation view handler must provide.
 */
package com.common.support.majlis.ui.room

interface MainTabBottomViewHandler {
    fun initBottomNavEvent()
    fun syncText()
    fun ivPointVisibleIfElseGone(status: Boolean)
    fun showUnread(unread: Int)
    fun bottomNavShowAnim()
    fun bottomNavHideAnim()
}
