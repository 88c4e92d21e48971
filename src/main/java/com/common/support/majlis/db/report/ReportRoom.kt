/*
 * Declares the suspend operations on stored report records: single and bulk insert, delete by one
 * id or many, sourceType-filtered id and entity lookups, a per-source count, and a sendType update
 * by id.
 */
package com.common.support.majlis.db.report

import com.common.support.majlis.db.report.entity.DBReportEntity

/**
 * 上报数据库
 *
 */
interface ReportRoom {

    suspend fun insert(data: DBReportEntity): Long

    suspend fun insert(data: List<DBReportEntity>): List<Long>

    suspend fun delete(id: Long): Int

    suspend fun delete(ids: List<Long>): Int

    suspend fun getAllIdsWithLimit(sourceType: Int, limit: Int, offset: Int): List<Long>

    suspend fun getAllFailure(sourceType: Int): List<DBReportEntity>

    suspend fun getReportInfoCount(sourceType: Int): Int

    suspend fun updateSendType(id: Long, sendType: Int)

    suspend fun getAllSucceedIdsWithLimit(sourceType: Int, limit: Int, offset: Int): List<Long>
}
