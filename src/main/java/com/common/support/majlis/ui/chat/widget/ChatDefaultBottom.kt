/*
 * Input bar variant for every conversation type except SINGLE; each hook is empty, so it adds no
 * behaviour of its own.
 */
package com.common.support.majlis.ui.chat.widget

/**
 * 普通消息
 */
class ChatDefaultBottom(private val host: ChatDetailBottomView) : ChatBottomProxy {
    override fun initView() {

    }

    override fun initData() {

    }

    override fun initEvent() {

    }
}
