/*
 * Parcelable report target: a required id plus display text fields that default to empty strings.
 */
package com.common.support.majlis.ui.room.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportModel(val id: Long, val image: String = "", val name: String = "", val announcement: String = "", val clubName: String = "",val msgListInfo: String = "") :
    Parcelable
