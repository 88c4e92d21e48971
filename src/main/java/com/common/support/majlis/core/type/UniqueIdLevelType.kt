/*
 * Level codes: NONE is 0, and LEVEL_1 to LEVEL_3 carry 1 to 3.
 */
package com.common.support.majlis.core.type

/** 靓号等级，取值同服务端 prettyLevel */
enum class UniqueIdLevelType(val value: Int) {
    NONE(0),
    LEVEL_1(1),
    LEVEL_2(2),
    LEVEL_3(3),
}
