/*
 * Loads one click sound from the app assets into a SoundPool and plays it on request. init must
 * run before play, and soundID 0 stands for no usable sound. After release the pool is null, so
 * later play calls do nothing.
 */
package com.common.support.majlis.ui.music

import android.content.Context
import android.media.SoundPool

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine

import ijiami_majlis.s.s.s

/**
 * @desc 点击音效管理器
 */
internal class ClickSoundManager {

    private var soundPool: SoundPool? = null
    private var soundID = 0

    fun init(context: Context) {
        soundPool = SoundPool.Builder()
            .build()

        // Any exception while opening or loading the asset leaves soundID at 0, which play treats
        // as no sound.
        soundID = try {
            val afd = context.assets.openFd(s.d(byteArrayOf(), ""))
            val soundID = soundPool?.load(afd, 1) ?: 0
            afd.close()
            soundID
        } catch (e: Exception) {
            0
        }
    }

    fun play() {
        // The sound plays only when MajlisConfig allows click sounds and MajlisCoreEngine reports
        // that no room exists.
        if (MajlisConfig.isAllowClickSoundEffect && !MajlisCoreEngine.isRoomExists && soundID != 0) {
            soundPool?.stop(soundID)
            soundPool?.play(soundID, /*leftVolume=*/1f, /*rightVolume=*/1f, /*priority=*/0, /*loop=*/0, /*rate=*/1f)
        }
    }

    fun release() {
        soundPool?.release()
        soundPool = null
    }

}
