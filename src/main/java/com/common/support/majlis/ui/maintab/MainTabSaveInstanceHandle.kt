package com.common.support.majlis.ui.maintab

import android.os.Bundle

import ijiami_majlis.s.s.s

/**
 * Main Tab 中的状态保存与恢复Handle
 */
class MainTabSaveInstanceHandle {
    private var bundle: Bundle? = null

    fun setSaveInstanceBundle(bundle: Bundle?) {
        this.bundle = bundle
    }

    /**
     * 保存Main Tab 当前选择Item 索引
     */
    fun setMainCurSelectNavPosition(position: Int) = bundle?.run {
        this.putInt(s.d(byteArrayOf(), ""), position)
    }

    /**
     *
     * 获取Main Tab 当前选择Item 索引
     */
    fun getMainCurSelectNavPosition() = bundle?.getInt(s.d(byteArrayOf(), ""))

    /**
     * 保存Chat Tab 当前选择Item 索引
     */
    fun setChatCurSelectNavPosition(position: Int) = bundle?.run {
        this.putInt(s.d(byteArrayOf(), ""), position)
    }

    /**
     *
     * 获取Chat Tab 当前选择Item 索引
     */
    fun getChatCurSelectNavPosition() = bundle?.getInt(s.d(byteArrayOf(), ""))

    /**
     * 保存Hall Tab 当前选择Item 索引
     */
    fun setHallCurSelectNavPosition(position: Int) = bundle?.run {
        this.putInt(s.d(byteArrayOf(), ""), position)
    }

    /**
     *
     * 获取Hall Tab 当前选择Item 索引
     */
    fun getHallCurSelectNavPosition() = bundle?.getInt(s.d(byteArrayOf(), ""))

    /**
     * 保存Hall-Mine Tab 当前选择Item 索引
     */
    fun setHallMineCurSelectNavPosition(position: Int) = bundle?.run {
        this.putInt(s.d(byteArrayOf(), ""), position)
    }

    /**
     *
     * 获取Hall-Mine Tab 当前选择Item 索引
     */
    fun getHallMineCurSelectNavPosition() = bundle?.getInt(s.d(byteArrayOf(), ""))
}
