/*
 * Storage-facing name for ReportRoom that adds no operations of its own.
 */
package com.common.support.majlis.db.report

interface ReportStorage : ReportRoom
