/*
 * Forwards every ReportRoom call to a report DAO fetched once at construction.
 */
package com.common.support.majlis.db.report

import com.common.support.majlis.db.database.room.RoomDBManager

class ReportStorageImpl(roomDBManager: RoomDBManager) : ReportStorage,
    ReportRoom by roomDBManager.db.reportDao()
