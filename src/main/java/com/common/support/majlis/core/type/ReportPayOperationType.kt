/*
 * Four plain payment report operations, from a goods click to an activity being destroyed.
 */
package com.common.support.majlis.core.type

enum class ReportPayOperationType {
    GOODS_CLICK,
    APP_BACKGROUND,
    APP_FOREGROUND,
    ACTIVITY_DESTROY,
}
