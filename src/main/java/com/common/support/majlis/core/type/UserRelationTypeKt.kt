/*
 * Adds an extension that is true only when the relation equals FRIEND; Java callers reach it
 * through the UserRelationTypeKt class.
 */
@file:JvmName("UserRelationTypeKt")

package com.common.support.majlis.core.type

fun UserRelationType.isFriend(): Boolean {
    return this == UserRelationType.FRIEND
}
