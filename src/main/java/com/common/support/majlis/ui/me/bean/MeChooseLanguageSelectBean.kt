/*
 * Pairs a LanguageType with a mutable selection flag that starts unselected.
 */
package com.common.support.majlis.ui.me.bean

import com.common.support.majlis.config.language.LanguageType

data class MeChooseLanguageSelectBean(

    val language: LanguageType,
    var isSelect: Boolean = false,

)
