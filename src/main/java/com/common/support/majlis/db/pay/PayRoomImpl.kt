/*
 * Redeclares every PayRoom operation with the same signature. PayStorageImpl gets an instance of
 * this interface from roomDBManager.db.payDao() and forwards all calls to it.
 */
package com.common.support.majlis.db.pay

import com.common.support.majlis.db.pay.entity.DBPayEntity

interface PayRoomImpl : PayRoom {
    override fun insert(data: DBPayEntity)

    override fun update(data: DBPayEntity)

    override fun update(orderNum: String, isConsumed: Boolean)

    override fun delete(data: DBPayEntity)

    override fun delete(orderNum: String)

    override fun delete(expiredTime: Long)

    override fun deleteAll()

    override fun query(orderNum: String): DBPayEntity?

    override fun queryAll(): List<DBPayEntity>

    override fun queryCount(): Int
}
