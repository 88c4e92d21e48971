/*
 * Three button looks: enabled, negative and disabled.
 */
package com.common.support.majlis.ui.type

/** 通用按钮样式 */
enum class CommonBtnStyleType {
    ENABLE,
    NEGATIVE,
    DISABLE,
}
