/*
 * Restates every ReportRoom operation with documentation, leaving each one abstract, so an
 * implementer still supplies all the bodies. All are suspend functions and must be called from a
 * coroutine. Writes go through insert, delete and updateSendType, while reads filter by
 * sourceType: the id queries take limit and offset, and getAllFailure returns whole entities.
 */
package com.common.support.majlis.db.report

import com.common.support.majlis.db.report.entity.DBReportEntity

interface ReportRoomImpl : ReportRoom {
    /**
     * 插入数据，一条
     */
    override suspend fun insert(data: DBReportEntity): Long

    /**
     * 插入数据，多条
     */
    override suspend fun insert(data: List<DBReportEntity>): List<Long>

    /**
     * 根据id删除上报数据
     */
    override suspend fun delete(id: Long): Int

    /**
     * 根据id集合删除上报数据
     */
    override suspend fun delete(ids: List<Long>): Int

    /**
     * 根据来源过滤查询上报集合
     */
    override suspend fun getAllIdsWithLimit(
        sourceType: Int,
        limit: Int,
        offset: Int
    ): List<Long>

    /**
     * 根据来源过滤查询上报集合
     */
    override suspend fun getAllFailure(sourceType: Int): List<DBReportEntity>

    override suspend fun getReportInfoCount(sourceType: Int): Int

    /**
     * 根据id修改发送状态
     *
     * @param id 上报记录id
     * @param sendType 上报状态
     */
    override suspend fun updateSendType(id: Long, sendType: Int)

    /**
     * 根据来源过滤查询上报集合
     */
    override suspend fun getAllSucceedIdsWithLimit(
        sourceType: Int,
        limit: Int,
        offset: Int
    ): List<Long>
}
