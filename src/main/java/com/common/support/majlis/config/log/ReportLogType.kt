/*
 * Levels of reported logs, and INFO is the only one defined here.
 */
package com.common.support.majlis.config.log

/** 上报日志的级别 */
enum class ReportLogType {
    INFO,
}
