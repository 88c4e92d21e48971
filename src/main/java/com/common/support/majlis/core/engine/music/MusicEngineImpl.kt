/*
 * Plays the user's music list through the RTC layer's music mixing and keeps that list in storage.
 * The list lives in a StateFlow loaded newest first from MusicStorage, and each add or delete
 * writes to both storage and the flow. Play state, current track and progress are flows fed by the
 * play calls and by RTCEventListener callbacks. The engine registers itself for those callbacks on
 * creation and unregisters in destroy. When a track ends, onMusicPlayComplete starts either the
 * same track or the next one, by loop mode. Without a room database, the list lives only in memory
 * and the volume falls back to 50.
 */
package com.common.support.majlis.core.engine.music

import android.content.Context
import android.os.Environment
import android.provider.MediaStore

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.engine.BaseEngine
import com.common.support.majlis.core.engine.BaseEngineImpl
import com.common.support.majlis.core.type.MusicLoopModeType
import com.common.support.majlis.core.type.MusicPlayStateType
import com.common.support.majlis.core.utils.catchDB
import com.common.support.majlis.db.MajlisDB
import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.db.music.MusicStorage
import com.common.support.majlis.db.music.MusicStorageImpl
import com.common.support.rtc.listener.RTCEventListener
import com.common.support.rtc.operation.RTCOperation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The engine is its own RTC listener, so the progress, completion and error callbacks below drive
 * its state.
 */
internal class MusicEngineImpl(
    private val rtc: RTCOperation,
    override val parentEngine: BaseEngine? = null,
    override val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseEngineImpl(), MusicEngine, RTCEventListener {

    /**
     * Built on first use; it is null when MajlisDB has no room database. Every storage call below
     * then does nothing or falls back to a default.
     */
    private val storage: MusicStorage? by lazy {
        val db = MajlisDB.roomDBManager ?: return@lazy null
        MusicStorageImpl(db, MMKVManager(MajlisCoreInternal.application, MajlisConfig.getUserId()))
    }
    /**
     * Loaded once at construction, with a null query result becoming an empty list. The newest
     * insertTime comes first, which matches addMusic putting new tracks at the head.
     */
    private val list = MutableStateFlow(catchDB { storage?.queryAll() }.orEmpty().map { MusicModel(it) }.sortedByDescending { it.insertTime })
    private val state = MutableStateFlow(MusicPlayStateType.NO_PLAY)
    private val current = MutableStateFlow<MusicModel?>(null)
    /**
     * With extraBufferCapacity 8, tryEmit in onMusicPlayProgressChange succeeds without suspending
     * while up to 8 values wait for slow collectors. Beyond that, tryEmit fails and the value is
     * lost; with no collector, values are simply dropped.
     */
    private val progress = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    @Volatile private var loopMode = MusicLoopModeType.ALL

    init {
        rtc.addEventListener(this)
    }

    override val playList: List<MusicModel> get() = list.value
    override val playListFlow: Flow<List<MusicModel>> = list.asStateFlow()
    override val playState: MusicPlayStateType get() = state.value
    override fun playStateFlow(): Flow<MusicPlayStateType> = state.asStateFlow()

    override fun searchLocalMusic(context: Context): List<MusicModel> {
        val columns = arrayOf(
            MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.DATA
        )
        // The seven getters follow the order of columns. A null cursor gives an empty list, and
        // use closes the cursor when done.
        val found = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)?.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                MusicModel(it.getLong(0), it.getString(1), it.getLong(2), it.getString(3), it.getString(4), it.getString(5), it.getString(6))
            }.toList()
        }.orEmpty()
        // files that the media store has not indexed, in the public music folder
        val files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).listFiles().orEmpty()
            .filter { it.isFile && it.extension.lowercase() in AUDIO && found.none { m -> m.path == it.path } }
            .map { MusicModel(it.path.hashCode().toLong(), it.nameWithoutExtension, 0, null, it.name, "audio/${it.extension}", it.path) }
        // Indexed tracks come first. The extra files use their path's hashCode as id and 0 as
        // duration. A missing music folder makes listFiles return null, which orEmpty turns into
        // no extra files.
        return found + files
    }

    /**
     * Searches only the play list, not the device, matching display name or artist without regard
     * to case. An empty keyword matches every track.
     */
    override fun searchMusicByKeyword(keyword: String): List<MusicModel> =
        playList.filter { it.displayName.orEmpty().contains(keyword, true) || it.artist.orEmpty().contains(keyword, true) }

    override fun addMusic(music: MusicModel) {
        val now = System.currentTimeMillis()
        catchDB { storage?.insert(music.createDBMusicEntity(now)) }
        // Re-adding an id moves that track to the head with the new insert time instead of
        // duplicating it. For example, list [B, A] plus A gives [A, B].
        list.value = listOf(music.copy(insertTime = now)) + playList.filter { it.id != music.id }
    }

    override fun deleteMusic(musics: List<MusicModel>) {
        catchDB { storage?.delete(musics.map { it.transformDBMusicEntity() }) }
        val ids = musics.map { it.id }.toSet()
        // Matches by id only, so any entry with one of those ids is removed.
        list.value = playList.filter { it.id !in ids }
    }

    override fun getCurrentPlayMusic(): MusicModel? = current.value

    override fun getNextPlayMusic(): MusicModel? = step(1)

    /**
     * Moves offset places around the list from the current track, wrapping both ways. With 3
     * tracks and the current one at index 2, step(1) gives index 0 and step(-1) gives index 1.
     */
    private fun step(offset: Int): MusicModel? {
        val all = playList.takeIf { it.isNotEmpty() } ?: return null
        // With nothing current, or a current track no longer listed, index is -1. Then step(1)
        // gives the first track and step(-1) gives floorMod(-2, size), the second from last (index
        // 0 for a one-track list).
        val index = all.indexOfFirst { it.id == current.value?.id }
        return all[Math.floorMod(index + offset, all.size)]
    }

    override fun currentMusicFlow(): Flow<MusicModel?> = current.asStateFlow()

    override fun getCurrentMusicProgress(): Int = rtc.getMusicProgressInMillis()

    override fun currentMusicPlayProgressFlow(): Flow<Int> = progress.asSharedFlow()

    override fun setCurrentMusicProgress(progressInMillis: Int) {
        rtc.setCurrentMusicProgress(progressInMillis)
    }

    override fun getCurrentLoopMode(): MusicLoopModeType = loopMode

    override fun setCurrentLoopMode(mode: MusicLoopModeType) {
        loopMode = mode
    }

    private fun start(music: MusicModel?, fromMillis: Int) {
        // A null music or a null path returns here, leaving current, state and the RTC player
        // untouched.
        music?.path ?: return
        // current is set before startMusic, so a failed start still leaves this track current,
        // with state NO_PLAY.
        current.value = music
        val code = rtc.startMusic(music.path, false, false, 1, fromMillis)
        // Only a return code of 0 counts as playing; any other code gives NO_PLAY.
        state.value = if (code == 0) MusicPlayStateType.PLAYING else MusicPlayStateType.NO_PLAY
        // The saved volume is applied on each start, so a volume set with save=false lasts only
        // until the next track starts.
        rtc.adjustMusicVolume(requestVolume())
    }

    /**
     * play does not resume; it always restarts through startMusic from progress. With nothing
     * current, it starts the first track of the list.
     */
    override fun play(progress: Int) = start(current.value ?: playList.firstOrNull(), progress)

    override fun pausePlay() {
        // State changes only when RTC returns 0; on any other code it stays as it was. resumePlay
        // follows the same rule.
        if (rtc.pauseMusic() == 0) state.value = MusicPlayStateType.PAUSING
    }

    override fun resumePlay() {
        if (rtc.resumeMusic() == 0) state.value = MusicPlayStateType.PLAYING
    }

    override fun stopPlay() {
        rtc.stopMusic()
        // After stopping, nothing is current, so the next play starts from the first track of the
        // list.
        current.value = null
        state.value = MusicPlayStateType.NO_PLAY
    }

    override fun playPrevious() = start(step(-1), 0)

    override fun playNext() = start(step(1), 0)

    /**
     * Returns the saved volume, with 50 as the default when none is saved or there is no storage.
     */
    override fun requestVolume(): Int = storage?.queryVolume(DEFAULT_VOLUME) ?: DEFAULT_VOLUME

    override fun updateVolume(volume: Int, save: Boolean) {
        rtc.adjustMusicVolume(volume)
        // Storage keeps the volume only when save is true; otherwise the change lasts only in the
        // RTC player.
        if (save) storage?.saveVolume(volume)
    }

    override fun onMusicPlayProgressChange(currentProgressInMillis: Int) {
        progress.tryEmit(currentProgressInMillis)
    }

    override fun onMusicPlayComplete() {
        state.value = MusicPlayStateType.PLAY_ENDED
        // SINGLE repeats the current track, and any other mode moves to the next one with
        // wrap-around. If there is no current track under SINGLE, or the list is empty, start
        // returns and the state stays PLAY_ENDED.
        start(if (loopMode == MusicLoopModeType.SINGLE) current.value else step(1), 0)
    }

    override fun onMusicPlayError() {
        // current is kept, so a later play retries the same track.
        state.value = MusicPlayStateType.NO_PLAY
    }

    override fun destroy() {
        // The engine unregisters before stopping, so any callback that stopMusic triggers no
        // longer reaches it.
        rtc.removeEventListener(this)
        rtc.stopMusic()
        super.destroy()
    }

    private companion object {
        const val DEFAULT_VOLUME = 50
        val AUDIO = setOf("mp3", "m4a", "aac", "wav", "ogg", "flac")
    }
}
