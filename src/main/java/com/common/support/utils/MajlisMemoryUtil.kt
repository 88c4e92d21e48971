/*
 * Reads total and available RAM and the app's heap limit when fetchTotalMemory is called, and
 * keeps them in properties only this object can set. From these it derives the low-memory flag
 * that isDynamic and getAnimationUrl use to switch off effects. Until the first fetch every value
 * is zero and the flag is false.
 */
package com.common.support.utils

import android.app.ActivityManager
import android.content.Context

import ijiami_majlis.s.s.s

import com.common.support.majlis.core.utils.logD

object MajlisMemoryUtil {

    private val logTag = s.d(byteArrayOf(),"")
    var memory = 0f//设备内存
        private set
    var availMemory = 0f//设备可用内存
        private set
    var maxRuntimeMemory = 0//单个应用的最大堆内存
        private set
    var isLowMemoryDevice:Boolean = false//是否为低内存设备
        private set

    fun fetchTotalMemory(context: Context){
        val activityManager = context.getSystemService(s.d(byteArrayOf(),"")) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Bytes divided by 1024³ give gigabytes as a float, e.g. 4294967296 bytes → 4.0.
        availMemory = memoryInfo.availMem / (1024 * 1024 * 1024f)
        memory = memoryInfo.totalMem / (1024 * 1024 * 1024f)

        val totalRuntimeMemory = Runtime.getRuntime().maxMemory()/ 1024/1024
        //只采用大于100M的堆内存值
        if(totalRuntimeMemory > 100){
            maxRuntimeMemory = totalRuntimeMemory.toInt()
        }

        isLowMemoryDevice = when{
          memory <= 4 -> true
          // A heap of 100 MB or less is never stored, so maxRuntimeMemory keeps its earlier value
          // (zero on the first fetch) and cannot trip this branch.
          maxRuntimeMemory in 1..299 -> true
          else -> false
        }
        logD(tag = logTag) { s.d(byteArrayOf(),"") + memory+s.d(byteArrayOf(),"")+ availMemory + s.d(byteArrayOf(),"") + totalRuntimeMemory + s.d(byteArrayOf(),"") + isLowMemoryDevice + " " }
    }

    /**
     * 低内存设备上关闭动态效果
     */
    fun isDynamic(isDynamic:Boolean):Boolean{
        return isDynamic && !isLowMemoryDevice

    }

    /**
     * 获取动画的标识
     */
    fun getAnimationUrl(animationUrl:String):String{
        return  if(isLowMemoryDevice) "" else animationUrl
    }

}
