package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.type.EmojiType

/**
 * 表情信息数据模型
 * @property id Long 表情id
 * @property memberLevelLimit Int 限制级别
 * @property type 类型 EmojiType
 * @property disable Boolean 是否不可用
 */
data class EmojiModel(
    /*表情id*/
    val id: Long,
    /*限制级别*/
    val memberLevelLimit: Int = 0,
    /*类型 EmojiType*/
    val type: EmojiType,
    /*是否不可用*/
    var disable: Boolean = false
) {

    /**
     * 是否存在结果数据
     * @return Boolean true 存在 false 不存在
     */
    fun hasResult() = id == 9910001L || id == 9910002L || id == 9910003L

}
