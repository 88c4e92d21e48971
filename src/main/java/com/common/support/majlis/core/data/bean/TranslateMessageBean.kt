package com.common.support.majlis.core.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * data bean 对象
 *
 */
@Parcelize
data class TranslateMessageBean(
    /**
     * 是否已经翻译
     */
    var isTranslated: Boolean = true,

    /**
     * 翻译的内容
     */
    var translateContent: String = "",
    /**
     * 是否显示翻译,true：显示；false：不显示
     */
    var isShow: Boolean = true,
) : Parcelable
