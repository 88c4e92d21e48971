package com.common.support.partition;

/**
 * An entry of a partitioned list; its partition type picks the partition that shows it.
 * Java, so Kotlin code can read it as the property {@code partitionType}.
 */
public interface IPartitionBean {
    int getPartitionType();
}
