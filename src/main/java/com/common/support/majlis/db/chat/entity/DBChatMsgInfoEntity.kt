/*
 * Content of one chat message: text, title, an optional hyperlink, an optional image with its
 * size, and an optional translation.
 */
package com.common.support.majlis.db.chat.entity

import com.common.support.majlis.core.data.bean.TranslateMessageBean

/**
 * translateMessageBean is the only var, and it is part of equality and hashing, so reassigning it
 * changes the hash of an instance already placed in a hash-based collection.
 */
data class DBChatMsgInfoEntity(
    /**
     * 消息类型
     * */
    val msgType: Int,

    /**
     * 消息标题
     * */
    val title: String,

    /**
     * 文字消息内容
     * */
    val content: String,

    /**
     * 消息接收时间
     * */
    val sendTime: Long,

    /**
     * 如果消息里有超链接 则需要再独立出来存一套内容
     * */
    val hrefContent: String,

    /**
     * 如果消息里有超链接 则需要再独立出来存一套内容
     * */
    val hrefUrl: String,

    /**
     * 如果消息里有超链接 则需要再独立出来存一套内容
     * */
    val hrefColor: String,

    /**
     * 消息里图片的url
     * */
    val imgUrl: String,

    /**
     * 如果消息里有图片 则需要保存图片的大小
     * */
    val imgWidth: Int,

    /**
     * 如果消息里有图片 则需要保存图片的大小
     * */
    val imgHeight: Int,


    /**
     * 如果消息里有翻译需要显示 则需要保存翻译的内容
     * */
    var translateMessageBean: TranslateMessageBean? = null
) {
    companion object {
        /**
         * Builds a blank instance with numbers set to 0, strings empty and no translation, for use
         * only inside this module.
         */
        internal fun createDefault() = DBChatMsgInfoEntity(
            msgType = 0,
            title = "",
            content = "",
            sendTime = 0,
            hrefContent = "",
            hrefUrl = "",
            hrefColor = "",
            imgUrl = "",
            imgWidth = 0,
            imgHeight = 0,
        )
    }
}
