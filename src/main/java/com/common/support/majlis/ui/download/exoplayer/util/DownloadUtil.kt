/*
 * Lazily builds and shares the ExoPlayer download stack as process-wide singletons: an
 * OkHttp-backed HTTP factory, a read-only cache reader for playback, the DownloadManager with its
 * database provider, a notification helper and a WorkManager scheduler. Each getter is
 * synchronized and builds its object on first call, so later calls get the same instance until
 * release() clears the manager, scheduler and helper. Add, stop and remove requests reach
 * ExoDownloadService as intents keyed by the URL, which serves as both download id and URI.
 * Lookups read either the manager's in-memory list or its persistent index.
 */
package com.common.support.majlis.ui.download.exoplayer.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.download.HttpService
import com.common.support.majlis.ui.download.exoplayer.cache.CacheHelper
import com.common.support.majlis.ui.download.exoplayer.service.ExoDownloadService
import com.common.support.majlis.ui.utils.logE
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import ijiami_majlis.s.s.s
import java.io.File
import java.io.IOException
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/**
 * The object keeps objects built from a Context, such as the DownloadManager and the notification
 * helper, in static fields.
 */
@SuppressLint("StaticFieldLeak")
object DownloadUtil {

    @JvmField
    val DOWNLOAD_NOTIFICATION_CHANNEL_ID: String = s.d(byteArrayOf(), "")

    /**
     * Being internal, other code in the module can read or replace this field without taking the
     * lock that the getter holds.
     */
    internal var httpDataSourceFactory: HttpDataSource.Factory? = null

    private var databaseProvider: DatabaseProvider? = null
    private var downloadManager: DownloadManager? = null
    private var dataSourceFactory: DataSource.Factory? = null
    private var downloadNotificationHelper: DownloadNotificationHelper? = null
    private var workManagerScheduler: WorkManagerScheduler? = null


    /**
     * The CookieManager is installed as the JVM-wide default handler only when the factory is
     * first built. ACCEPT_ORIGINAL_SERVER keeps a cookie only when its domain matches the host
     * that sent it.
     */
    @Synchronized
    fun getHttpDataSourceFactory(): HttpDataSource.Factory {
        if (httpDataSourceFactory == null) {
            val cookieManager = CookieManager()
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            CookieHandler.setDefault(cookieManager)
            httpDataSourceFactory =  OkHttpDataSource.Factory(HttpService.defaultClient)
            return httpDataSourceFactory!!
        }
        return httpDataSourceFactory!!
    }


    @Synchronized
    fun getDataSourceFactory(context: Context): DataSource.Factory {
        if (dataSourceFactory == null) {
            val upstreamFactory =
                DefaultDataSource.Factory(context, getHttpDataSourceFactory())
            dataSourceFactory =
                buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache())
            return dataSourceFactory!!

        }
        return dataSourceFactory!!
    }


    @Synchronized
    @JvmStatic
    fun getDownloadNotificationHelper(context: Context): DownloadNotificationHelper {
        if (downloadNotificationHelper == null)
            downloadNotificationHelper =
                DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID)
        return downloadNotificationHelper!!
    }


    /**
     * The manager reads and writes the same cache that playback uses and fetches through the
     * shared HTTP factory. Its download tasks run on the IO dispatcher's executor. After
     * release(), the next call builds a new manager that reuses the kept database provider.
     */
    @Synchronized
    @JvmStatic
    fun getDownloadManager(
        ctx: Context = MajlisUIInternal.application
    ): DownloadManager {
        if (downloadManager == null) {
            downloadManager = DownloadManager(
                    ctx,
                    getDatabaseProvider(ctx),
                    getDownloadCache(),
                    getHttpDataSourceFactory(),
                    Dispatchers.IO.asExecutor()
                )
            return downloadManager!!
        }
        return downloadManager!!
    }




    @Synchronized
    @JvmStatic
    fun getWorkManagerScheduler(
        ctx: Context = MajlisUIInternal.application
    ): WorkManagerScheduler {
        if (workManagerScheduler == null)
            workManagerScheduler = WorkManagerScheduler(ctx, s.d(byteArrayOf(), ""))
        return workManagerScheduler!!
    }


    /**
     * The scheduler and the manager are each released in their own try block, so a throw from one
     * does not skip the other. Each finally block always clears its field, so the next getter call
     * rebuilds it.
     */
    @Synchronized
    fun release() {
        downloadNotificationHelper = null
        try {
            workManagerScheduler?.cancel()
        } catch (e: Throwable) {
            logE(logTag, e)
        } finally {
            workManagerScheduler = null
        }

        try {
            downloadManager?.release()
        } catch (e: Throwable) {
            logE(logTag, e)
        } finally {
            downloadManager = null
        }
    }


    @Synchronized
    private fun getDownloadCache(): Cache = CacheHelper.cache


    @Synchronized
    private fun getDatabaseProvider(context: Context): DatabaseProvider {
        if (databaseProvider == null) {
            databaseProvider = StandaloneDatabaseProvider(context)
            return databaseProvider!!
        }
        return databaseProvider!!
    }


    @Synchronized
    private fun getDownloadDirectory( ): File? {
        return CacheHelper.cacheDirectory
    }


    /**
     * A null write sink makes the cache read-only: cache hits are served from downloaded data, and
     * misses stream from upstream without being stored. FLAG_IGNORE_CACHE_ON_ERROR makes a read
     * fall back to upstream when reading the cache fails.
     */
    private fun buildReadOnlyCacheDataSource(
        upstreamFactory: DataSource.Factory, cache: Cache
    ): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }


    /**
     * An empty URL is ignored without any message. Because the URL is the request id, the same
     * string later identifies this download for stop, remove and lookup. Any exception thrown
     * while sending to the service is logged, not propagated.
     */
    fun sendAddDownload(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        kotlin.runCatching {
            DownloadService.sendAddDownload(
                MajlisUIInternal.application,
                ExoDownloadService::class.java,
                DownloadRequest.Builder(url, Uri.parse(url)).build(),
                false
            )
        }.onFailure {
            logE(s.d(byteArrayOf(), ""), it)
        }
    }

    /**
     * Passing Download.STATE_STOPPED as the stop reason gives the download a reason other than
     * STOP_REASON_NONE. That holds it stopped until the reason is cleared.
     */
    fun sendSetStopReason(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        kotlin.runCatching {
            DownloadService.sendSetStopReason(
                MajlisUIInternal.application,
                ExoDownloadService::class.java,
                url,
                Download.STATE_STOPPED,
                false
            )
        }.onFailure {
            logE(s.d(byteArrayOf(), ""), it)
        }
    }

    /**
     * Removal deletes the cached data and the index entry for the id equal to this URL.
     */
    fun sendRemoveDownload(url: String) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        kotlin.runCatching {
            DownloadService.sendRemoveDownload(
                MajlisUIInternal.application,
                ExoDownloadService::class.java,
                url,
                false
            )
        }.onFailure {
            logE(s.d(byteArrayOf(), ""), it)
        }
    }

    /**
     * Queries the persistent download index rather than the in-memory list, so completed and
     * failed downloads are found too. This is a database read and can throw IOException.
     */
    @Throws(IOException::class)
    fun getDownloadForDB(url: String): Download? = getDownloadManager().downloadIndex.getDownload(url)


    /**
     * Scans currentDownloads linearly for an id equal to the URL. Completed and failed downloads
     * are not in that list, so they give null here.
     */
    fun getDownload(url: String): Download? {
        for (download in getDownloadManager().currentDownloads) {
            if (download.request.id == url) {
                return download
            }
        }
        return null
    }


    fun getDownloads(): List<Download> {
        return getDownloadManager().currentDownloads
    }


    /**
     * Only an HTTP 403 response counts as a missing file. For example, a 404 response or a network
     * IOException returns false.
     */
    fun urlFileNotExist(exception: Exception): Boolean {
        if (exception is HttpDataSource.InvalidResponseCodeException) {
            if (exception.responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                return true
            }
        }
        return false
    }


    private val logTag: String = ""

}
