/*
 * Implements PayStorage by passing each call and its arguments unchanged to the PayRoomImpl taken
 * from the RoomDBManager's database. It adds no checks, caching or threading of its own, so any
 * such behaviour comes from the DAO.
 */
package com.common.support.majlis.db.pay

import com.common.support.majlis.db.database.room.RoomDBManager
import com.common.support.majlis.db.pay.entity.DBPayEntity

class PayStorageImpl(roomDBManager: RoomDBManager) : PayStorage {
    /**
     * Fetched once at construction, so roomDBManager.db must already be usable when this class is
     * created; the manager itself is not kept.
     */
    private val payDao: PayRoomImpl = roomDBManager.db.payDao()

    override fun insert(data: DBPayEntity) {
        payDao.insert(data)
    }

    override fun update(data: DBPayEntity) {
        payDao.update(data)
    }

    override fun update(orderNum: String, isConsumed: Boolean) {
        payDao.update(orderNum, isConsumed)
    }

    override fun delete(data: DBPayEntity) {
        payDao.delete(data)
    }

    override fun delete(orderNum: String) {
        payDao.delete(orderNum)
    }

    override fun delete(expiredTime: Long) {
        payDao.delete(expiredTime)
    }

    override fun deleteAll() {
        payDao.deleteAll()
    }

    override fun query(orderNum: String): DBPayEntity? {
        return payDao.query(orderNum)
    }

    override fun queryAll(): List<DBPayEntity> {
        // The list is returned exactly as the DAO produced it.
        return payDao.queryAll()
    }

    override fun queryCount(): Int {
        return payDao.queryCount()
    }
}
