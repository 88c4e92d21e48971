package com.common.support.majlis.utilkit

import android.app.ActivityManager
import android.content.Context

object MemoryUtils {

    /** How much memory is free; [value] is (rank, smallest bitmap sample size to use). */
    enum class MemoryLevel(val value: Pair<Int, Int>) {
        MEMORY_LOW_ULTRA(0 to 4),
        MEMORY_LOW(1 to 2),
        MEMORY_MIDDLE(2 to 1),
        MEMORY_HIGH(3 to 1),
    }

    fun getAvailableMemory(context: Context): ActivityManager.MemoryInfo {
        val memoryInfo = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(memoryInfo)
        return memoryInfo
    }

    /** From the share of memory still free: under 10 % low-ultra, 20 % low, 40 % middle. */
    fun getMemoryLevel(memoryInfo: ActivityManager.MemoryInfo): MemoryLevel {
        if (memoryInfo.lowMemory) return MemoryLevel.MEMORY_LOW_ULTRA
        if (memoryInfo.totalMem <= 0L) return MemoryLevel.MEMORY_HIGH
        val free = memoryInfo.availMem.toDouble() / memoryInfo.totalMem
        return when {
            free < 0.1 -> MemoryLevel.MEMORY_LOW_ULTRA
            free < 0.2 -> MemoryLevel.MEMORY_LOW
            free < 0.4 -> MemoryLevel.MEMORY_MIDDLE
            else -> MemoryLevel.MEMORY_HIGH
        }
    }
}
