/*
 * Extends FriendRoom without adding members; FriendStorageImpl implements it.
 */
package com.common.support.majlis.db.friend

interface FriendStorage : FriendRoom
