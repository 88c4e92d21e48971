/*
 * Maps each sex to the integer it carries in value.
 */
package com.common.support.majlis.config.user

enum class SexType(val value: Int) {
    UNSPECIFIED(0),
    MALE(1),
    FEMALE(2),
}
