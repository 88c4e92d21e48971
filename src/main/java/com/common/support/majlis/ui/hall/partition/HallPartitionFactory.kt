/*
 * Turns a partition bean into the hall list section that renders it, by matching
 * bean.partitionType against the value of each HallPartitionType. Every matched type gets a new
 * instance that shares the same context and callback.
 */
package com.common.support.majlis.ui.hall.partition

import android.content.Context
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.banner.BannerPartition
import com.common.support.majlis.ui.hall.partition.explore.CountryPartition
import com.common.support.majlis.ui.hall.partition.member_gift.MemberGiftPartition
import com.common.support.majlis.ui.hall.partition.no_followed.NoFollowedPartition
import com.common.support.majlis.ui.hall.partition.room.RoomPartition
import com.common.support.partition.BasePartition
import com.common.support.partition.IPartitionBean

object HallPartitionFactory {

    /**
     * Returns null for any partitionType not listed below, so callers must skip or handle beans of
     * unknown type rather than assume a partition exists.
     */
    fun createPartition(
        context: Context,
        bean: IPartitionBean,
        callback: HallPartitionCallback
    ): BasePartition<HallDataEntity>? = when (bean.partitionType) {
        HallPartitionType.ROOM.value -> RoomPartition(context, callback)
        HallPartitionType.BANNER.value -> BannerPartition(context, callback)
        HallPartitionType.NO_FOLLOWED.value -> NoFollowedPartition(context, callback)
        HallPartitionType.MEMBER_GIFT.value -> MemberGiftPartition(context, callback)
        HallPartitionType.COUNTRY.value -> CountryPartition(context, callback)
        else -> null
    }
}
