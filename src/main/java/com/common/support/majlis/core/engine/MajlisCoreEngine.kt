/*
 * Holds engines with three lifetimes. App-wide engines are lazy singletons. The user engine is
 * built under this object's lock for the id in MajlisConfig, and connect drops it on a new user id
 * while disconnect drops it outright. The room history storage is rebuilt on every connect. The
 * room engine is swapped through replaceRoomEngine, which destroys the old one, and screen engines
 * are tied to a Lifecycle and destroyed on its ON_DESTROY.
 */
package com.common.support.majlis.core.engine

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.majlis.core.engine.backpack.BackpackEngine
import com.common.support.majlis.core.engine.backpack.BackpackEngineImpl
import com.common.support.majlis.core.engine.config.ConfigEngine
import com.common.support.majlis.core.engine.config.ConfigEngineImpl
import com.common.support.majlis.core.engine.country.CountryEngine
import com.common.support.majlis.core.engine.country.CountryEngineImpl
import com.common.support.majlis.core.engine.customexception.CustomExceptionEngine
import com.common.support.majlis.core.engine.customexception.CustomExceptionEngineImpl
import com.common.support.majlis.core.engine.hall.HallEngine
import com.common.support.majlis.core.engine.hall.HallEngineImpl
import com.common.support.majlis.core.engine.passport.PassEngine
import com.common.support.majlis.core.engine.passport.PassEngineImpl
import com.common.support.majlis.core.engine.ranking.RankingEngine
import com.common.support.majlis.core.engine.ranking.RankingEngineImpl
import com.common.support.majlis.core.engine.report.ReportEngine
import com.common.support.majlis.core.engine.report.ReportEngineImpl
import com.common.support.majlis.core.engine.room.ManageRoomEngine
import com.common.support.majlis.core.engine.room.ManageRoomEngineImpl
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.search.SearchEngine
import com.common.support.majlis.core.engine.search.SearchEngineImpl
import com.common.support.majlis.core.engine.system.SystemEngine
import com.common.support.majlis.core.engine.system.SystemEngineImpl
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.engine.track.TrackEventEngineImpl
import com.common.support.majlis.core.engine.translate.TranslateEngine
import com.common.support.majlis.core.engine.translate.TranslateEngineImpl
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.engine.user.UserEngineImpl
import com.common.support.majlis.core.type.HallRoomType
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.db.database.mmkv.MMKVManager
import com.common.support.majlis.db.room.RoomStorage
import com.common.support.majlis.db.room.RoomStorageImpl

/**
 * The registry of engines. App-wide engines live as long as the SDK; the user engine and the storages belong to
 * the logged-in user; the room engine exists only while the user is in a room (see [ManageRoomEngine]); the
 * create* functions make engines that end with the given lifecycle. Engines of other packages are made as
 * `UserEngineImpl(userId: Long)` (user) and `BackpackEngineImpl(scene: TrackCommonScene)` (backpack).
 */
object MajlisCoreEngine {

    /**
     * Each lazy engine is built once on first read and kept for the process; none is destroyed
     * here. JvmName lets the property getter coexist with the explicit getX() function below.
     */
    @get:JvmName("customExceptionEngineValue")
    val customExceptionEngine: CustomExceptionEngine by lazy { CustomExceptionEngineImpl() }

    @get:JvmName("trackEventEngineValue")
    val trackEventEngine: TrackEventEngine by lazy { TrackEventEngineImpl() }

    @get:JvmName("configEngineValue")
    val configEngine: ConfigEngine by lazy { ConfigEngineImpl() }

    @get:JvmName("manageRoomEngineValue")
    val manageRoomEngine: ManageRoomEngine by lazy { ManageRoomEngineImpl() }

    /**
     * These two have no explicit getX() function, so their getters need no JvmName.
     */
    val translateEngine: TranslateEngine by lazy { TranslateEngineImpl() }

    val passEngine: PassEngine by lazy { PassEngineImpl() }

    fun getTrackEventEngine(): TrackEventEngine = trackEventEngine

    fun getConfigEngine(): ConfigEngine = configEngine

    fun getManageRoomEngine(): ManageRoomEngine = manageRoomEngine

    // ---------------------------------------------------------------- the logged-in user

    private var currentUserEngine: UserEngine? = null
    /**
     * The user id that currentUserEngine was built for, 0 when there is none. connect compares it
     * to decide whether to drop the engine.
     */
    private var currentUserId = 0L

    /** The engine of the logged-in user ([connect] replaces it when another user logs in). */
    val userEngine: UserEngine
        /**
         * The lock keeps two threads from each building an engine. The id comes from MajlisConfig
         * at creation, so a read before the config holds the new user id builds an engine for
         * whatever id it holds then.
         */
        @JvmName("userEngineValue") get() = synchronized(this) {
            currentUserEngine ?: UserEngineImpl(MajlisConfig.getUserId()).also {
                currentUserEngine = it
                currentUserId = MajlisConfig.getUserId()
            }
        }

    fun getUserEngine(): UserEngine = userEngine

    /**
     * Volatile because it is written under the lock but read without it.
     */
    @Volatile
    var roomHistoryStorage: RoomStorage? = null
        @JvmName("roomHistoryStorageValue") get
        private set

    fun getRoomHistoryStorage(): RoomStorage? = roomHistoryStorage

    /**
     * Example: after an engine was built for user 5, connect(5) keeps it and connect(7) destroys
     * it, so the next userEngine read builds a new one. The storage is replaced on every call,
     * even for the same user, and becomes null if no application was stored.
     */
    internal fun connect(userId: Long): Unit = synchronized(this) {
        if (currentUserId != userId) {
            currentUserEngine?.destroy()
            currentUserEngine = null
        }
        roomHistoryStorage = MajlisCoreInternal.applicationOrNull?.let { RoomStorageImpl(MMKVManager(it, userId)) }
    }

    /**
     * replaceRoomEngine takes the same lock again, which synchronized allows, so the room engine
     * is destroyed here too. The id is reset to 0 so the next connect starts with no engine.
     */
    internal fun disconnect(): Unit = synchronized(this) {
        replaceRoomEngine(null)
        currentUserEngine?.destroy()
        currentUserEngine = null
        currentUserId = 0L
        roomHistoryStorage = null
    }

    // ---------------------------------------------------------------- the room

    /** The engine of the room the user is in, null outside a room. */
    @Volatile
    var roomEngine: RoomEngine? = null
        @JvmName("roomEngineValue") get
        private set

    fun getRoomEngine(): RoomEngine? = roomEngine

    /**
     * Throws IllegalStateException when no room engine is set.
     */
    fun requireRoomEngine(): RoomEngine = checkNotNull(roomEngine)

    val isRoomExists: Boolean
        @JvmName("isRoomExistsValue") get() = roomEngine != null

    fun isRoomExists(): Boolean = isRoomExists

    /** Puts [engine] in place of the current room engine, which is destroyed. */
    internal fun replaceRoomEngine(engine: RoomEngine?) {
        // Swaps under the lock but destroys outside it, so a slow destroy does not hold the lock.
        // The exception is a call from disconnect, which already holds it.
        val old = synchronized(this) { roomEngine.also { roomEngine = engine } }
        // Passing the current engine again changes nothing. Passing null clears the slot and
        // destroys the old engine.
        if (old != null && old !== engine) old.destroy()
    }

    // ---------------------------------------------------------------- engines of a screen

    fun createTrackEventEngine(): TrackEventEngine = TrackEventEngineImpl()

    /**
     * Each create call returns a new engine. Those that take a Lifecycle are destroyed when it
     * reaches ON_DESTROY.
     */
    fun createSystemEngine(lifecycle: Lifecycle): SystemEngine = SystemEngineImpl().endWith(lifecycle)

    fun createCountryEngine(lifecycle: Lifecycle): CountryEngine = CountryEngineImpl().endWith(lifecycle)

    fun createHallEngine(hallRoomType: HallRoomType, countryId: Int, lifecycle: Lifecycle): HallEngine =
        HallEngineImpl(hallRoomType, countryId).endWith(lifecycle)

    fun createRankingEngine(lifecycle: Lifecycle): RankingEngine = RankingEngineImpl().endWith(lifecycle)

    fun createReportEngine(lifecycle: Lifecycle): ReportEngine = ReportEngineImpl().endWith(lifecycle)

    fun createSearchEngine(lifecycle: Lifecycle): SearchEngine = SearchEngineImpl().endWith(lifecycle)

    /**
     * Backpack and track engines get no lifecycle, so only the caller's destroy call cancels their
     * scope.
     */
    fun createBackpackEngine(scene: TrackCommonScene): BackpackEngine = BackpackEngineImpl(scene)

    /**
     * Returns a new chat-scene engine on every call, not a shared one.
     */
    fun getBackpackEngine(): BackpackEngine = createBackpackEngine(TrackCommonScene.CHAT)

    /**
     * Returns the engine at once. From another thread the observer is posted to the main thread,
     * so it is registered after this returns.
     */
    private fun <T : BaseEngine> T.endWith(lifecycle: Lifecycle): T = also { engine ->
        val observe = {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) engine.destroy()
            })
        }
        // a lifecycle takes observers on the main thread only
        if (Looper.myLooper() == Looper.getMainLooper()) observe() else Handler(Looper.getMainLooper()).post { observe() }
    }
}
