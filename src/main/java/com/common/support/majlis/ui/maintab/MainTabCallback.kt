/*
 * Internal contract exposing exit, the current tab position, and a MainTabSaveInstanceHandle.
 */
package com.common.support.majlis.ui.maintab

internal interface MainTabCallback {
    fun exit()
    /**
     * 获取当前Tab位置
     */
    val currentTabPosition: Int

    fun getMainTabSaveInstanceHandle():MainTabSaveInstanceHandle
}
