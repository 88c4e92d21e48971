package com.common.support.majlis.ui.hall.config

/** 大厅列表分区类型，value 为 IPartitionBean.partitionType */
enum class HallPartitionType(val value: Int) {
    ROOM(0),
    BANNER(1),
    NO_FOLLOWED(2),
    MEMBER_GIFT(3),
    COUNTRY(4),
}
