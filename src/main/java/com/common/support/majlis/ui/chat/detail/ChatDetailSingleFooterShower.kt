/*
 * Callback that passes a response code to the chat screen's showFooterView.
 */
package com.common.support.majlis.ui.chat.detail

/**
 * 按返回码显示底部 footer
 */
internal class ChatDetailSingleFooterShower(
    private val single: ChatDetailSingle,
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        single.showFooterView(p1)
    }

}
