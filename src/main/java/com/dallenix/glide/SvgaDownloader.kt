/*
 * Fetches SVGA files in advance on one background thread by submitting a Glide request for each
 * URL and waiting for it to finish. The loaded resource is thrown away, so only the load's side
 * effects remain. Calls queue in order, so one slow download holds up the URLs after it.
 */
package com.dallenix.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.FutureTarget
import com.common.support.majlis.ui.utils.glide.GlideRequests

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object SvgaDownloader {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    fun downloadSvga(context: Context, url: String) {
        executor.execute {
            // Tagging with the URL makes the decoder key the parse by URL rather than by
            // timestamp, and the memory cache is bypassed.
            try {
                // 从 Glide 下载 SVGA 文件并缓存到磁盘
                val svgaResourceFuture: FutureTarget<SVGAResource> = (Glide.with(context) as GlideRequests).asSVGAResource()
                    .load(url)
                    .priority(Priority.LOW)
                    .setSVGATag(url)
                    .skipMemoryCache(true)
                    .submit()
                // get() blocks this worker until the load ends; a failure is printed and the next
                // queued URL proceeds.
                try {
                    // 阻塞等待加载完成
                    val svgaResource: SVGAResource = svgaResourceFuture.get()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }
}
