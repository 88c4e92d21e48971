/*
 * Hooks the chat input bar delegates to; the gift, emoji and observe hooks do nothing unless
 * overridden.
 */
package com.common.support.majlis.ui.chat.widget

interface ChatBottomProxy {
    fun showGiftDialog(giftId: Long = 0, num: Long = -1) {

    }

    fun hideEmoji(){

    }

    fun initView()

    fun initData()

    fun initEvent()

    fun initObserve() {

    }

}
