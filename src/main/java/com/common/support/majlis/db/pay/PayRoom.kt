/*
 * Declares the pay-record operations: insert, update, delete by entity, order number or expiry
 * time, and the queries.
 */
package com.common.support.majlis.db.pay

import com.common.support.majlis.db.pay.entity.DBPayEntity

interface PayRoom {

    fun insert(data: DBPayEntity)

    fun update(data: DBPayEntity)

    fun update(orderNum: String, isConsumed: Boolean)

    fun delete(data: DBPayEntity)

    fun delete(orderNum: String)

    fun delete(expiredTime: Long)

    fun deleteAll()

    fun query(orderNum: String): DBPayEntity?

    fun queryAll(): List<DBPayEntity>

    fun queryCount(): Int
}
