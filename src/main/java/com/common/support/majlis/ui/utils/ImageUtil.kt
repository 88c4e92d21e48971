/*
 * Loads images with Glide into views, into bitmaps or into the cache only, and maps app values
 * such as levels, roles, ranks and emoji ids to drawable or color resource ids. View loaders share
 * one pattern: an empty URL sets a local resource at once, a URL with a GIF suffix goes through
 * the GIF decoder, and other URLs go through the default Drawable path, with any exception
 * swallowed by runCatching. Callback loaders report success or failure through Glide request
 * listeners, and these forward the callback to runOnUiThread. The memory-level helpers turn one
 * memory level into a pixel config, a minimum sample size and a compression quality. The cache
 * check reports whether a URL is already cached and, if it is not, starts a preload so a later
 * check can succeed.
 */
package com.common.support.majlis.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.DecorateModel
import com.common.support.majlis.core.type.GiftLevelType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.ranking.RankingType
import com.common.support.majlis.ui.ranking.isRoomType
import com.common.support.majlis.ui.room.utils.RoomBackgroundCache
import com.common.support.majlis.ui.utils.ext.getBitmapWithSize
import com.common.support.majlis.ui.utils.glide.GlideRequests
import com.common.support.majlis.ui.utils.glide.ImageViewTarget
import com.common.support.majlis.ui.widget.UserAvatarFrameView
import com.common.support.majlis.ui.widget.UserDecorateView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.utilkit.MemoryUtils
import com.common.support.utils.MajlisMemoryUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.drawable
import com.common.support.utils.getDP
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.google.android.material.imageview.ShapeableImageView

/**
 * A stateless singleton: no method keeps state between calls, and every load builds a new Glide
 * request from the view or context it is given.
 */
object ImageUtil {
    @PublishedApi
    internal val logTag = ""

    /**
     * 根据当前内存水位获取合适的色彩范围
     * @return Config
     */
    fun MemoryUtils.MemoryLevel.getSuitablePreferredConfig(): Bitmap.Config {
        // Compares the first element of the level's value pair with that of MEMORY_LOW. Only
        // levels strictly above it get ARGB_8888 at 4 bytes per pixel, and MEMORY_LOW itself and
        // lower levels get RGB_565 at 2 bytes per pixel with no alpha channel, which halves bitmap
        // memory.
        return if (this.value.first > MemoryUtils.MemoryLevel.MEMORY_LOW.value.first) {
            Bitmap.Config.ARGB_8888
        } else {
            Bitmap.Config.RGB_565
        }
    }


    /**
     * 设置 Bitmap 的采样率
     * @param memoryLevel MemoryLevel
     * 正常情况是 1
     * 例如 2 是 1/2
     * 例如 4 是 1/4
     * @return Int
     */
    fun getSuitableSampleSize(memoryLevel: MemoryUtils.MemoryLevel, inSampleSize: Int): Int {
        // The second element of the level's value pair acts as a floor, so the result is the
        // larger of the two values. Example: a computed size of 1 with a floor of 2 gives 2, and a
        // computed size of 4 with a floor of 2 stays 4.
        val memoryLevelSampleSize = memoryLevel.value.second
        return if (inSampleSize < memoryLevelSampleSize) {
            memoryLevelSampleSize
        } else {
            inSampleSize
        }
    }

    /**
     * 设置 Bitmap 的质量
     * 范围是 0-100
     * @return Int
     */
    fun MemoryUtils.MemoryLevel.getSuitableQuality(): Int {
        // Gives a value in the 0–100 range of Bitmap.compress quality. Any level other than the
        // three listed, including higher-memory levels, gets full quality 100.
        return when (this) {
            MemoryUtils.MemoryLevel.MEMORY_LOW_ULTRA -> 50
            MemoryUtils.MemoryLevel.MEMORY_LOW -> 70
            MemoryUtils.MemoryLevel.MEMORY_MIDDLE -> 90
            else -> 100
        }
    }


    /**
     * 根据图片的采样率来压缩图片
     * @param memoryLevel MemoryLevel
     * @param decode 先只解码尺寸，用于计算采样率
     */
    inline fun compressBySampleSize(
        memoryLevel: MemoryUtils.MemoryLevel,
        decode: (BitmapFactory.Options) -> Unit
    ): BitmapFactory.Options {

        // A two-pass decode: the caller's lambda decodes once with these options to read bounds,
        // and the caller later decodes again with the options that are returned.
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
        // allocating pixels, so the first pass is cheap even for a large image.
        options.inJustDecodeBounds = true

        // The lambda must call a BitmapFactory decode method with these options. If it does not,
        // outWidth and outHeight keep their defaults, and the sample size is computed from them.
        decode(options)

        // Reset before returning so the caller's second decode produces real pixels instead of
        // bounds only.
        options.inJustDecodeBounds = false

        // The screen size is the target size. It is passed with the filled bounds to
        // RoomBackgroundCache.calculateInSampleSize to get the raw scale, which is then raised to
        // the memory level's floor.
        val deviceWidth = ScreenUtils.screenWidth
        val deviceHeight = ScreenUtils.screenHeight

        //计算实际缩放比例
        val scale = RoomBackgroundCache.calculateInSampleSize(options, deviceWidth, deviceHeight)

        // The pixel config is chosen only from the memory level, separately from the sample size.
        options.inPreferredConfig = memoryLevel.getSuitablePreferredConfig()

        //设置采样率
        options.inSampleSize = getSuitableSampleSize(memoryLevel, scale)

        logIOnline(logTag) {
            "compressBySampleSize, deviceWidth=$deviceWidth, deviceHeight=$deviceHeight," +
                    " scale=$scale, quality=${memoryLevel}"
        }

        // The options now hold the sample size and config, with inJustDecodeBounds false, ready
        // for the caller's real decode.
        return options
    }


    /**
     * Loads a URL into the view. Only the static branch applies imageTransform and uses
     * ImageViewTarget, and the GIF branch goes straight into the view. onCompleteAction runs only
     * on success and never on failure.
     */
    fun setImage(
        imageView: ImageView,
        imageUrl: String,
        placeholder: Int = 0,
        imageTransform: Transformation<Bitmap>? = null,
        onCompleteAction: (() -> Unit)? = null
    ) {
        runCatching {
            // An empty URL starts no request. The placeholder is set directly, and because
            // runCatching is inline this return leaves setImage itself.
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(placeholder)
                return
            }
            // A URL is treated as a GIF only by its suffix. Such URLs are decoded as GifDrawable
            // so the animation plays.
            if (ResourceSuffixType.isGifSuffix(imageUrl)) {
                val builder = Glide.with(imageView)
                    .asGif()
                    .load(imageUrl)
                    .listener(object : RequestListener<GifDrawable> {
                        // Returning false lets Glide go on with its normal failure handling, so
                        // the error drawable set below still appears.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            logE(e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable?>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Runs on success before the drawable is set, and returning false lets
                            // Glide still deliver the resource to the view.
                            onCompleteAction?.also { it() }
                            return false
                        }
                    })
                // A placeholder of 0 means none, and the same resource also serves as the error
                // drawable, so a failed load keeps showing it.
                if (placeholder != 0) {
                    builder.placeholder(placeholder).error(placeholder)
                }
                // Here the request goes into the view directly, not through ImageViewTarget as in
                // the static branch below.
                builder.into(imageView)
            } else {
                // Non-GIF URLs use the default Drawable request, which also accepts
                // transformations.
                val builder = Glide.with(imageView)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            logE(e)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable, model: Any, target: Target<Drawable?>,
                            dataSource: DataSource, isFirstResource: Boolean
                        ): Boolean {
                            onCompleteAction?.also { it() }
                            return false
                        }
                    })
                if (placeholder != 0) {
                    builder.placeholder(placeholder).error(placeholder)
                }
                // A transformation is applied only when given, for example a rounding transform
                // supplied by the caller.
                imageTransform?.also {
                    builder.transform(it)
                }
                // The result goes through ImageViewTarget wrapping the view, not straight into the
                // view.
                builder.into(ImageViewTarget(imageView))
            }
        }
    }


    /**
     * Requests a generic Drawable, not asGif, so Glide decides the decoded type from the data
     * itself. An empty URL sets the placeholder and returns with no request.
     */
    fun setGifImage(imageView: ImageView, imageUrl: String, placeholder: Int = 0, isCenterCrop: Boolean = false) {
        runCatching {
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(placeholder)
                return
            }

            val builder = Glide.with(imageView)
                .load(imageUrl)
            if (placeholder != 0) {
                builder.placeholder(placeholder).error(placeholder)
            }
            // Center crop is applied only when asked, and otherwise the view's own scale type
            // governs the display.
            if(isCenterCrop) {
                builder.centerCrop()
            }
            builder.into(imageView)
        }
    }

    /**
     * Loads a local drawable resource through Glide so it gets the same target and transformation
     * handling as a URL load.
     */
    fun setImage(
        imageView: ImageView,
        drawableId: Int,
        placeholder: Int = 0,
        error: Int = 0,
        imageTransform: Transformation<Bitmap>? = null
    ) {
        runCatching {
            val builder = Glide.with(imageView)
                .load(drawableId)
            // The error drawable is set only inside this check, so an error passed without a
            // nonzero placeholder has no effect.
            if (placeholder != 0) {
                builder.placeholder(placeholder).error(error)
            }
            imageTransform?.also {
                builder.transform(it)
            }
            builder.into(ImageViewTarget(imageView))
        }
    }

    /**
     * Loads a content or file Uri. The target flag chooses between ImageViewTarget and loading
     * straight into the view.
     */
    fun setImage(
        imageView: ImageView,
        uri: Uri,
        placeholder: Int = 0,
        error: Int = 0,
        target: Boolean = true
    ) {
        runCatching {
            val builder = Glide.with(imageView)
                .load(uri)
            if (placeholder != 0) {
                builder.placeholder(placeholder).error(error)
            }

            // Defaults to true, which means ImageViewTarget.
            if (target) {
                builder.into(ImageViewTarget(imageView))
            } else {
                builder.into(imageView)
            }
        }
    }

    /**
     * 带回调方法的加载图片
     * Gif 也可使用
     */
    fun setImageWithListener(
        imageView: ImageView,
        imageUrl: String,
        width: Int = -1,
        height: Int = width,
        onLoadFailed: (() -> Unit)? = null,
        onResourceReady: ((Drawable) -> Unit)? = null
    ) {
        // width defaults to -1 and height defaults to width, so passing only width, for example
        // 100, gives a 100x100 override.
        runCatching {
            if (ResourceSuffixType.isGifSuffix(imageUrl)) {
                var builder = Glide.with(imageView)
                    .asGif()
                    .load(imageUrl)
                // An override is applied only when both sizes are positive. Otherwise Glide sizes
                // the image from the view's layout.
                if (width > 0 && height > 0) {
                    builder = builder.override(width, height)
                }
                // A (Drawable) -> Unit callback is accepted where (GifDrawable) -> Unit is
                // expected because function types are contravariant in their parameters and
                // GifDrawable is a Drawable.
                builder.listener(getGifRequestListener(onLoadFailed, onResourceReady))
                    .into(imageView)
            } else {
                var builder = Glide.with(imageView)
                    .load(imageUrl)
                if (width > 0 && height > 0) {
                    builder = builder.override(width, height)
                }
                builder.listener(getImageRequestListener(onLoadFailed, onResourceReady))
                    .into(imageView)
            }
        }
    }

    /** Load callbacks of [setImage] with a listener; override the ones needed. */
    interface IRequestListener {
        /**
         * Both methods have empty default bodies, so implementers override only what they need.
         */
        fun onLoadFailed(e: Exception?) {}
        fun onResourceReady(resource: Drawable) {}
    }

    /**
     * Adapts the interface to the lambda form. The failure callback always receives null because
     * the lambda path does not pass the Glide exception on.
     */
    fun setImage(imageView: ImageView, imageUrl: String, listener: IRequestListener) = setImageWithListener(
        imageView, imageUrl, onLoadFailed = { listener.onLoadFailed(null) }, onResourceReady = { listener.onResourceReady(it) }
    )

    /**
     * 带回调方法的加载图片
     * Gif 也可使用
     */
    fun loadImageWithListener(
        imageView: ImageView,
        imageUrl: String,
        placeholderResId: Int = 0,
        onLoadFailed: (() -> Unit)? = null,
        onResourceReady: ((Drawable) -> Unit)? = null
    ) {
        // Loads only for the callbacks. submit() sends the result to no view, the view only ties
        // the request to its lifecycle, and with no size given the image loads at its original
        // size.
        runCatching {
            if (ResourceSuffixType.isGifSuffix(imageUrl)) {
                val builder = Glide.with(imageView)
                    .asGif()
                    .load(imageUrl)
                if (placeholderResId != 0) {
                    builder.placeholder(placeholderResId)
                }
                builder.listener(getGifRequestListener(onLoadFailed, onResourceReady))
                    .submit()
            } else {
                val builder = Glide.with(imageView)
                    .load(imageUrl)
                if (placeholderResId != 0) {
                    builder.placeholder(placeholderResId)
                }
                builder.listener(getImageRequestListener(onLoadFailed, onResourceReady))
                    .submit()
            }
        }
    }

    /**
     * Glide listener that forwards to the lambdas through the dealWith helpers. Returning false
     * keeps Glide's normal target handling.
     */
    private fun getImageRequestListener(
        onLoadFailed: (() -> Unit)?,
        onResourceReady: ((Drawable) -> Unit)?
    ) = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            // Only the fact of failure is passed on, and the GlideException is dropped.
            dealWithLoadFailed(onLoadFailed)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any?,
            target: Target<Drawable?>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            dealWithResourceReady(onResourceReady, resource)
            return false
        }
    }

    /**
     * GIF counterpart of getImageRequestListener. It forwards the typed GifDrawable to the
     * GIF-specific dispatcher.
     */
    private fun getGifRequestListener(
        onLoadFailed: (() -> Unit)?,
        onResourceReady: ((GifDrawable) -> Unit)?
    ) = object : RequestListener<GifDrawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable?>,
            isFirstResource: Boolean
        ): Boolean {
            dealWithLoadFailed(onLoadFailed)
            return false
        }

        override fun onResourceReady(
            resource: GifDrawable,
            model: Any?,
            target: Target<GifDrawable?>,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            dealWithGifResourceReady(onResourceReady, resource)
            return false
        }
    }

    /**
     * Cancels the view's pending load and releases its resource, but only when the context can
     * still take Glide calls.
     */
    fun clear(imageView: ImageView) {
        // Glide.with on a destroyed Activity throws, so the clear is skipped in that case.
        if (!imageView.context.isValidContextForGlide()) {
            return
        }
        Glide.with(imageView).clear(imageView)
    }

    /**
     * A null context is never valid. An Activity is valid only while it is neither destroyed nor
     * finishing, and any other context type counts as valid.
     */
    private fun Context?.isValidContextForGlide(): Boolean {
        if (this == null) {
            return false
        }
        if (this is Activity) {
            if (this.isDestroyed || this.isFinishing) {
                return false
            }
        }
        return true
    }

    /**
     * Does nothing when no callback is given. Otherwise the callback runs inside runOnUiThread, so
     * UI code in it needs no thread switch.
     */
    internal fun dealWithLoadFailed(
        onLoadFailed: (() -> Unit)?
    ) {
        onLoadFailed?.also {
            runOnUiThread {
                it()
            }
        }
    }

    /**
     * Same dispatch as dealWithLoadFailed, but it captures the resource so the callback receives
     * the drawable that was loaded.
     */
    internal fun dealWithResourceReady(
        onResourceReady: ((Drawable) -> Unit)?,
        resource: Drawable
    ) {
        onResourceReady?.also { onResourceReadyFirst ->
            runOnUiThread {
                onResourceReadyFirst(resource)
            }
        }
    }

    /**
     * GIF version that keeps the GifDrawable type for the callback.
     */
    internal fun dealWithGifResourceReady(
        onResourceReady: ((GifDrawable) -> Unit)?,
        resource: GifDrawable
    ) {
        onResourceReady?.also { onResourceReadyFirst ->
            runOnUiThread {
                onResourceReadyFirst(resource)
            }
        }
    }


    /**
     * 异步加载图片并获取Bitmap
     * @param view 需要加载图片的view
     * @param imageUrl String 图片URL
     * @param width Int 图片宽度
     * @param height Int 图片高度
     * @param onLoadFailed Function1<[@kotlin.ParameterName] View, Unit> 加载失败时的回调
     * @param onResourceReady Function2<[@kotlin.ParameterName] Bitmap, View, Unit> 加载成功时的回调
     */
    fun loadBitmapAsync(
        view: View,
        imageUrl: String,
        width: Int = -1,
        height: Int = width,
        onLoadFailed: (view: View) -> Unit = {},
        onResourceReady: (bitmap: Bitmap, view: View) -> Unit
    ) {
        // Delivers a decoded Bitmap through a CustomTarget instead of setting it on the view. The
        // view only scopes the request and is passed back to both callbacks.
        runCatching {
            var builder = Glide.with(view)
                .asBitmap()
                .load(imageUrl)
            // When both sizes are positive, the decode is limited to them. With the default -1,
            // CustomTarget's no-argument constructor requests the original size.
            if (width > 0 && height > 0) {
                builder = builder.apply(RequestOptions().override(width, height))
            }
            // Failures are reported only through onLoadFailed, with no error drawable involved.
            // Exceptions thrown while starting the request are swallowed by runCatching.
            builder.into(object : CustomTarget<Bitmap?>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onLoadFailed(view)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    onResourceReady(resource, view)
                }

                // The target holds no reference to the bitmap, so there is nothing to release here
                // when Glide clears the request.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // 清理回调
                }
            })
        }
    }

    /**
     * An empty URL sets the default room image directly. Otherwise the same resource serves as
     * placeholder and error drawable.
     */
    fun setRoomAvatar(
        imageView: ShapeableImageView,
        imageUrl: String,
        placeholder: Int = R.drawable.majlis_ic_room_image_default
    ) {
        runCatching {
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(placeholder)
                return
            }
            Glide.with(imageView)
                .load(imageUrl)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
        }
    }

    /**
     * isGif defaults to a check of the URL suffix but can be forced either way. size gives a
     * square override only when positive, for example 48 gives 48x48.
     */
    fun setUserAvatar(
        imageView: ShapeableImageView,
        imageUrl: String,
        isGif: Boolean = ResourceSuffixType.isGifSuffix(imageUrl),
        size: Int = -1,
        placeholderId: Int = R.drawable.majlis_ic_user_avatar_default,
        errorId: Int = placeholderId
    ) {
        runCatching {
            // An empty URL shows the error resource, not the placeholder. Both default to the same
            // drawable unless errorId is passed.
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(errorId)
                return
            }

            // Both branches end in helpers that add caching of every form and center crop, so GIF
            // and static avatars fill the view the same way.
            if (isGif) {
                var builder = Glide.with(imageView)
                    .asGif()
                    .load(imageUrl)
                    .placeholder(placeholderId)
                    .error(errorId)
                if (size > 0) {
                    builder = builder.override(size, size)
                }
                setUserAvatarGifDrawable(imageView, builder)
            } else {
                var builder = Glide.with(imageView)
                    .load(imageUrl)
                    .placeholder(placeholderId)
                    .error(errorId)
                if (size > 0) {
                    builder = builder.override(size, size)
                }
                setUserAvatarDrawable(imageView, builder)
            }
        }
    }

    /**
     * Blocks the calling thread until Glide returns a circle-cropped bitmap at its original size.
     */
    fun loadUserAvatarSync(
        context: Context,
        imageUrl: String,
        placeholderId: Int = R.drawable.majlis_ic_user_avatar_default,
        errorId: Int = placeholderId
    ): Bitmap {
        // Any exception from the blocking get, such as a failed load or an interrupted wait, drops
        // to the fallback below.
        return try {
            val bitmap = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(placeholderId)
                .error(errorId)
                .circleCrop()
                .submit()
                .get()
            bitmap
        } catch (e: Exception) {
            // The fallback converts the error drawable to a bitmap at its intrinsic size. Unlike
            // the success path, it is not circle-cropped.
            drawable(errorId)?.toBitmap()!!
        }
    }

    /**
     * Resource-id version of the avatar loader. It always uses the static Drawable path with the
     * same caching and crop.
     */
    fun setUserAvatar(
        imageView: ShapeableImageView,
        imageResId: Int,
        placeholderId: Int = R.drawable.majlis_ic_user_avatar_default,
        errorId: Int = placeholderId
    ) {
        runCatching {
            val builder = Glide.with(imageView)
                .load(imageResId)
                .placeholder(placeholderId)
                .error(errorId)
            setUserAvatarDrawable(imageView, builder)
        }
    }

    /**
     * DiskCacheStrategy.ALL caches both the source data and the transformed result, so later
     * avatar loads of the same URL and size skip download and crop.
     */
    private fun setUserAvatarDrawable(
        imageView: ShapeableImageView,
        requestBuilder: RequestBuilder<Drawable>
    ) {
        requestBuilder
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop())
            .into(imageView)
    }

    /**
     * GIF twin of setUserAvatarDrawable, with the same cache strategy and center crop on a
     * GifDrawable request.
     */
    private fun setUserAvatarGifDrawable(
        imageView: ShapeableImageView,
        requestBuilder: RequestBuilder<GifDrawable>
    ) {
        requestBuilder
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transform(CenterCrop())
            .into(imageView)
    }

    /**
     * Either an animated frame or a plain stroke border is shown, never both. The stroke width
     * defaults to 1dp.
     */
    fun showUserAvatarFrameIfHad(
        staticView: ShapeableImageView,
        dynamicView: UserAvatarFrameView,
        model: AvatarFrameModel?,
        strokeWidth: Float = 1.0f.getDP(),
        startTimer: Boolean = false,
        clearsTag: Boolean = true,
    ) {
        // A frame counts only when the model is present and reports itself effective.
        if (model != null && model.isEffective()) {
            // The stroke is zeroed so the frame view alone outlines the avatar.
            staticView.strokeWidth = 0f
            dynamicView.setFrame(model, withTimer = startTimer, clearsTag = clearsTag)
        } else {
            // With no frame, the border returns and the frame view is cleared, so a recycled view
            // does not keep an earlier user's frame.
            staticView.strokeWidth = strokeWidth
            dynamicView.clear()
        }
    }


    /**
     * staticView defaults to the dynamic view itself, so one view can serve both modes.
     */
    fun showUserDecorateIfHad(
        model: DecorateModel?,
        dynamicView: UserDecorateView,
        staticView: ImageView = dynamicView,
        startTimer: Boolean = false
    ) {
        // The animated decoration is used only for dynamic models on devices not flagged
        // low-memory. Low-memory devices fall to the static image even for dynamic models.
        if (model != null && model.isDynamic && !MajlisMemoryUtil.isLowMemoryDevice) {
            // 动态且非低内存 展示动态头像信息
            if (model != null && model.isEffective()) {
                dynamicView.visible()
                dynamicView.setFrame(model, scheduleTimer = startTimer)
            } else {
                dynamicView.setImageDrawable(null)
                dynamicView.gone()
            }
        } else {
            // 其他 展示静态头像信息
            dynamicView.clearCache()
            // Before this check the dynamic view's cache is cleared, so switching to static mode
            // drops any frames held by earlier animated use.
            if (model != null && model.isEffective()) {
                staticView.visible()
                // A null url becomes an empty string, so setImage sets placeholder 0 and starts no
                // request.
                setImage(staticView, model?.url ?: "")
            } else {
                staticView.setImageDrawable(null)
                staticView.gone()
            }
        }

    }

    /**
     * A fixed gift placeholder covers the empty, loading and failed states alike.
     */
    fun setGiftImage(imageView: ImageView, imageUrl: String) {
        runCatching {
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(R.drawable.majlis_ic_send_gift_placeholder)
                return
            }
            Glide.with(imageView)
                .load(imageUrl)
                .placeholder(R.drawable.majlis_ic_send_gift_placeholder)
                .error(R.drawable.majlis_ic_send_gift_placeholder)
                .into(imageView)
        }
    }

    /**
     * Same as setGiftImage but uses the gray placeholder for all three states.
     */
    fun setGiftMsgAreaImage(imageView: ImageView, imageUrl: String) {
        runCatching {
            if (imageUrl.isEmpty()) {
                imageView.setImageResource(R.drawable.majlis_ic_send_gift_gray_placeholder)
                return
            }
            Glide.with(imageView)
                .load(imageUrl)
                .placeholder(R.drawable.majlis_ic_send_gift_gray_placeholder)
                .error(R.drawable.majlis_ic_send_gift_gray_placeholder)
                .into(imageView)
        }
    }

    @DrawableRes
    fun getGrowthBg(
        @IntRange(
            from = 1,
            to = Int.MAX_VALUE.toLong()
        ) level: Int
    ) =
        when (level) {
            in 1..9 -> R.drawable.majlis_ic_room_member_group_growth1bg
            in 10..19 -> R.drawable.majlis_ic_room_member_group_growth2bg
            in 20..29 -> R.drawable.majlis_ic_room_member_group_growth3bg
            in 30..39 -> R.drawable.majlis_ic_room_member_group_growth4bg
            in 40..Int.MAX_VALUE -> R.drawable.majlis_ic_room_member_group_growth5bg
            else -> R.drawable.majlis_ic_room_member_group_growth1bg
        }

    /**
     * Same bucketing as getGrowthBg, returning the matching icon. For example level 40 and
     * anything above it get the fifth icon.
     */
    @DrawableRes
    fun getGrowthIcon(
        @IntRange(
            from = 1,
            to = Int.MAX_VALUE.toLong()
        ) level: Int
    ) =
        when (level) {
            in 1..9 -> R.drawable.majlis_ic_room_member_group_growth1icon
            in 10..19 -> R.drawable.majlis_ic_room_member_group_growth2icon
            in 20..29 -> R.drawable.majlis_ic_room_member_group_growth3icon
            in 30..39 -> R.drawable.majlis_ic_room_member_group_growth4icon
            in 40..Int.MAX_VALUE -> R.drawable.majlis_ic_room_member_group_growth5icon
            else -> R.drawable.majlis_ic_room_member_group_growth1icon
        }

    /**
     * Room types other than the four listed return 0, which is never a valid resource id.
     */
    @DrawableRes
    fun getRoomTypeRes(roomType: RoomType): Int {
        return when (roomType) {
            RoomType.SUPERIOR -> R.drawable.majlis_ic_room_type_superior
            RoomType.DELUXE -> R.drawable.majlis_ic_room_type_deluxe
            RoomType.PREMIER -> R.drawable.majlis_ic_room_type_premier
            RoomType.UNPARALLELED -> R.drawable.majlis_ic_room_type_unparalleled
            else -> 0
        }
    }

    /**
     * Returns 0 for any role other than owner, manager and member.
     */
    @DrawableRes
    fun getUserRoleTypeRes(roleType: RoomRoleType): Int {
        return when (roleType) {
            RoomRoleType.OWNER -> R.drawable.majlis_ic_room_room_role_owner
            RoomRoleType.MANAGER -> R.drawable.majlis_ic_room_room_role_admin
            RoomRoleType.MEMBER -> R.drawable.majlis_ic_room_room_role_member
            else -> 0
        }
    }

    /**
     * Same role mapping as getUserRoleTypeRes but with the business-card drawables, and 0 for
     * other roles.
     */
    @DrawableRes
    fun getBusinessCardUserRoleTypeRes(roleType: RoomRoleType): Int {
        return when (roleType) {
            RoomRoleType.OWNER -> R.drawable.majlis_ic_businesscard_user_role_owner
            RoomRoleType.MANAGER -> R.drawable.majlis_ic_businesscard_user_role_admin
            RoomRoleType.MEMBER -> R.drawable.majlis_ic_businesscard_user_role_member
            else -> 0
        }
    }

    /**
     * Any sex value other than male or female maps to the unknown icon, so a valid drawable always
     * comes back.
     */
    @DrawableRes
    fun getSexRes(sexType: SexType): Int {
        return when (sexType) {
            SexType.MALE -> R.drawable.majlis_ic_sex_male
            SexType.FEMALE -> R.drawable.majlis_ic_sex_female
            else -> R.drawable.majlis_ic_sex_unknown
        }
    }

    /**
     * Ranks are 1-based: ranks 1 to 3 get their own stroke colors, 4 to 10 share a default color,
     * and 0, negative ranks or ranks above 10 get 0.
     */
    @ColorRes
    fun getContributeRankStrokeColor(rank: Int): Int {
        return when (rank) {
            1 -> R.color.majlis_room_contribute_text_stroke_top1
            2 -> R.color.majlis_room_contribute_text_stroke_top2
            3 -> R.color.majlis_room_contribute_text_stroke_top3
            in 4..10 -> R.color.majlis_room_contribute_text_stroke_default
            else -> 0
        }
    }

    /**
     * Maps one digit character to its image, so a number has to be passed one character at a time.
     * Any non-digit returns 0.
     */
    @DrawableRes
    fun getGiftQuantityRes(number: Char): Int {
        return when (number) {
            '0' -> R.drawable.majlis_ic_gift_quantity_0
            '1' -> R.drawable.majlis_ic_gift_quantity_1
            '2' -> R.drawable.majlis_ic_gift_quantity_2
            '3' -> R.drawable.majlis_ic_gift_quantity_3
            '4' -> R.drawable.majlis_ic_gift_quantity_4
            '5' -> R.drawable.majlis_ic_gift_quantity_5
            '6' -> R.drawable.majlis_ic_gift_quantity_6
            '7' -> R.drawable.majlis_ic_gift_quantity_7
            '8' -> R.drawable.majlis_ic_gift_quantity_8
            '9' -> R.drawable.majlis_ic_gift_quantity_9
            else -> 0
        }
    }

    /**
     * Maps emoji ids, grouped by prefix as the inline comments show, to drawables. Any id not
     * listed returns 0.
     */
    @DrawableRes
    fun getMicEmojiRes(id: Long): Int {
        return when (id) {
            // 10.X - 默认表情
            10001L -> R.drawable.majlis_mic_emoji_default_blow_kiss
            10002L -> R.drawable.majlis_mic_emoji_default_angry
            10003L -> R.drawable.majlis_mic_emoji_default_shocked
            10004L -> R.drawable.majlis_mic_emoji_default_cry
            10005L -> R.drawable.majlis_mic_emoji_default_like
            10006L -> R.drawable.majlis_mic_emoji_default_clap
            10007L -> R.drawable.majlis_mic_emoji_default_dizzy
            10008L -> R.drawable.majlis_mic_emoji_default_lol

            10009L -> R.drawable.majlis_mic_emoji_default_gift_me
            10010L -> R.drawable.majlis_mic_emoji_default_grin
            10011L -> R.drawable.majlis_mic_emoji_default_sleep
            10012L -> R.drawable.majlis_mic_emoji_default_thinking
            10013L -> R.drawable.majlis_mic_emoji_default_chuckle
            10014L -> R.drawable.majlis_mic_emoji_default_wink
            10015L -> R.drawable.majlis_mic_emoji_default_left_kiss

            // 99.10X - 表情游戏
            9910001L -> R.drawable.majlis_mic_emoji_default_mora
            9910002L -> R.drawable.majlis_mic_emoji_default_dice
            9910003L -> R.drawable.majlis_mic_emoji_default_coin
            9910004L -> R.drawable.majlis_mic_emoji_default_excellent


            // 20.X - 房间成员表情
            20001L -> R.drawable.majlis_ic_emoji_member_like
            20002L -> R.drawable.majlis_ic_emoji_member_joy
            20003L -> R.drawable.majlis_ic_emoji_member_heart
            20004L -> R.drawable.majlis_ic_emoji_member_punching
            20005L -> R.drawable.majlis_ic_emoji_member_smirking
            20006L -> R.drawable.majlis_ic_emoji_member_speechless
            20007L -> R.drawable.majlis_ic_emoji_member_dancing
            20008L -> R.drawable.majlis_ic_emoji_member_awkward

            // 30.X - VIP 表情
            30001L -> R.drawable.majlis_ic_emoji_vip_greeting
            30002L -> R.drawable.majlis_ic_emoji_vip_surprising
            30003L -> R.drawable.majlis_ic_emoji_vip_laughing
            30004L -> R.drawable.majlis_ic_emoji_vip_airkissing
            30005L -> R.drawable.majlis_ic_emoji_vip_celebrating
            30006L -> R.drawable.majlis_ic_emoji_vip_crying
            30007L -> R.drawable.majlis_ic_emoji_vip_rage
            30008L -> R.drawable.majlis_ic_emoji_vip_clapping
            else -> 0
        }
    }


    /**
     * Frames are 1-based while drawable suffixes are 0-based: frame 1 maps to _0 and frame 3 to
     * _2.
     */
    @DrawableRes
    private fun getEmojiMoraRes(frame: Int): Int {
        return when (frame) {
            1 -> R.drawable.majlis_mic_emoji_default_anim_mora_0
            2 -> R.drawable.majlis_mic_emoji_default_anim_mora_1
            3 -> R.drawable.majlis_mic_emoji_default_anim_mora_2
            else -> 0
        }
    }

    /**
     * A dice result of 6 maps to anim_dice_5. Results outside 1..6 return 0.
     */
    @DrawableRes
    private fun getEmojiDiceRes(frame: Int): Int {
        return when (frame) {
            1 -> R.drawable.majlis_mic_emoji_default_anim_dice_0
            2 -> R.drawable.majlis_mic_emoji_default_anim_dice_1
            3 -> R.drawable.majlis_mic_emoji_default_anim_dice_2
            4 -> R.drawable.majlis_mic_emoji_default_anim_dice_3
            5 -> R.drawable.majlis_mic_emoji_default_anim_dice_4
            6 -> R.drawable.majlis_mic_emoji_default_anim_dice_5
            else -> 0
        }
    }

    /**
     * Only results 1 and 2 have frames, and any other value returns 0.
     */
    @DrawableRes
    private fun getEmojiCoinRes(frame: Int): Int {
        return when (frame) {
            1 -> R.drawable.majlis_mic_emoji_default_anim_coin_0
            2 -> R.drawable.majlis_mic_emoji_default_anim_coin_1
            else -> 0
        }
    }


    /**
     * Gift levels other than the three listed get 0.
     */
    @DrawableRes
    fun getGiftWallBg(level: GiftLevelType): Int {
        return when (level) {
            GiftLevelType.LEVEL_1 -> R.drawable.majlis_ic_gift_wall_bg_level1
            GiftLevelType.LEVEL_2 -> R.drawable.majlis_ic_gift_wall_bg_level2
            GiftLevelType.LEVEL_3 -> R.drawable.majlis_ic_gift_wall_bg_level3
            else -> 0
        }
    }

    /**
     * Same level mapping as getGiftWallBg but for badges.
     */
    @DrawableRes
    fun getGiftWallBadge(level: GiftLevelType): Int {
        return when (level) {
            GiftLevelType.LEVEL_1 -> R.drawable.majlis_ic_gift_wall_badge_level1
            GiftLevelType.LEVEL_2 -> R.drawable.majlis_ic_gift_wall_badge_level2
            GiftLevelType.LEVEL_3 -> R.drawable.majlis_ic_gift_wall_badge_level3
            else -> 0
        }
    }

    /**
     * Only the three game emoji ids that also appear in getMicEmojiRes have result frames. The
     * fourth game id, 9910004, and all others return 0.
     */
    @DrawableRes
    fun getEmojiResultRes(id: Long, resultNumber: Int): Int {
        return when (id) {
            9910001L -> getEmojiMoraRes(resultNumber)
            9910002L -> getEmojiDiceRes(resultNumber)
            9910003L -> getEmojiCoinRes(resultNumber)
            else -> 0
        }
    }

    /**
     * Starts a fetch that fills the memory and disk caches without a target. Nothing reports when
     * it finishes or fails.
     */
    fun preloadUrl(context: Context, imageUrl: String) {
        Glide.with(context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .preload()
    }


    /**
     * Only the exact ratios 3, 5, 7, 9 and 12 have flags. For example 4 or 10 returns 0.
     */
    @DrawableRes
    fun getVipRechargeRatioFlagRes(ratio: Long): Int {
        return when (ratio) {
            3L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_3
            5L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_5
            7L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_7
            9L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_9
            12L -> R.drawable.majlis_ic_wallet_vip_ratio_flag_12

            else -> 0
        }
    }

    /**
     * Buckets of ten from 1 to 99: for example 57 gives level_6. Levels 0, negative or 100 and
     * above fall back to the first icon.
     */
    @DrawableRes
    fun getUserLevelIconRes(level: Long): Int {
        return when (level) {
            in 1..9 -> R.drawable.majlis_ic_user_level_1
            in 10..19 -> R.drawable.majlis_ic_user_level_2
            in 20..29 -> R.drawable.majlis_ic_user_level_3
            in 30..39 -> R.drawable.majlis_ic_user_level_4
            in 40..49 -> R.drawable.majlis_ic_user_level_5
            in 50..59 -> R.drawable.majlis_ic_user_level_6
            in 60..69 -> R.drawable.majlis_ic_user_level_7
            in 70..79 -> R.drawable.majlis_ic_user_level_8
            in 80..89 -> R.drawable.majlis_ic_user_level_9
            in 90..99 -> R.drawable.majlis_ic_user_level_10
            else -> R.drawable.majlis_ic_user_level_1
        }
    }

    /**
     * Uses the same buckets and fallback as getUserLevelIconRes, so an icon and its stroke color
     * always come from the same tier.
     */
    @ColorRes
    fun getUserLevelStrokeRes(level: Long): Int {
        return when (level) {
            in 1..9 -> R.color.majlis_user_level_1
            in 10..19 -> R.color.majlis_user_level_2
            in 20..29 -> R.color.majlis_user_level_3
            in 30..39 -> R.color.majlis_user_level_4
            in 40..49 -> R.color.majlis_user_level_5
            in 50..59 -> R.color.majlis_user_level_6
            in 60..69 -> R.color.majlis_user_level_7
            in 70..79 -> R.color.majlis_user_level_8
            in 80..89 -> R.color.majlis_user_level_9
            in 90..99 -> R.color.majlis_user_level_10
            else -> R.color.majlis_user_level_1
        }
    }

    /**
     * Room levels use the same ten buckets: for example 99 gives level_10, and 100 falls back to
     * level_1.
     */
    @DrawableRes
    fun getRoomLevelIconRes(level: Int): Int {
        return when (level) {
            in 1..9 -> R.drawable.majlis_ic_room_level_1
            in 10..19 -> R.drawable.majlis_ic_room_level_2
            in 20..29 -> R.drawable.majlis_ic_room_level_3
            in 30..39 -> R.drawable.majlis_ic_room_level_4
            in 40..49 -> R.drawable.majlis_ic_room_level_5
            in 50..59 -> R.drawable.majlis_ic_room_level_6
            in 60..69 -> R.drawable.majlis_ic_room_level_7
            in 70..79 -> R.drawable.majlis_ic_room_level_8
            in 80..89 -> R.drawable.majlis_ic_room_level_9
            in 90..99 -> R.drawable.majlis_ic_room_level_10
            else -> R.drawable.majlis_ic_room_level_1
        }
    }

    @DrawableRes
    fun getWalletDiamondRes(sort: Int): Int {
        return when (sort) {
            1001 -> R.drawable.majlis_ic_wallet_diamond1
            1002 -> R.drawable.majlis_ic_wallet_diamond2
            1003 -> R.drawable.majlis_ic_wallet_diamond3
            1004 -> R.drawable.majlis_ic_wallet_diamond4
            1005 -> R.drawable.majlis_ic_wallet_diamond5
            1006 -> R.drawable.majlis_ic_wallet_diamond6
            else -> R.color.majlis_00000000
        }
    }

    /**
     * Only positions 0, 3 and 5 carry a tag, and other positions get the color resource.
     */
    @DrawableRes
    fun getWalletDiamondTagRes(position: Int): Int {
        return when (position) {
            0 -> R.drawable.majlis_ic_wallet_tag_hot
            3 -> R.drawable.majlis_ic_wallet_tag_popular
            5 -> R.drawable.majlis_ic_wallet_tag_best
            else -> R.color.majlis_00000000
        }
    }

    /**
     * Chooses the divider piece by column: position % spanCount gives the column. For example
     * spanCount 3 and position 5 give column 2, the last column, so the end piece in left-to-right
     * layout.
     */
    @DrawableRes
    fun getItemDivideRes(spanCount: Int, position: Int): Int {
        // spanCount must be positive because a zero divisor throws ArithmeticException. With
        // spanCount 1 every position is column 0, so the first branch always wins.
        return when (position % spanCount) {
            // In right-to-left layout the first column sits at the visual end, so start and end
            // pieces swap.
            0 -> if (isRtlLayout()) R.drawable.majlis_ic_item_divider_end else R.drawable.majlis_ic_item_divider_start
            spanCount - 1 -> if (isRtlLayout()) R.drawable.majlis_ic_item_divider_start else R.drawable.majlis_ic_item_divider_end
            else -> R.drawable.majlis_ic_item_divider_middle
        }
    }

    /**
     * Unlike the other mappers, an unknown coin type gives null rather than 0, so callers must
     * handle null.
     */
    @DrawableRes
    fun getCoinType(coinType: Int): Int? {
        return when (coinType) {
            1 -> R.drawable.majlis_ic_wallet_gold
            2 -> R.drawable.majlis_ic_wallet_diamond
            else -> null
        }
    }

    /**
     * index is 0-based, so 0 to 2 are the top three. Room rankings and user rankings use separate
     * stroke sets, and other indexes get a color resource.
     */
    @DrawableRes
    fun getRankingAvatarStroke(index: Int, type: RankingType): Int {
        return when (index) {
            0 -> {
                if (type.isRoomType()) {
                    R.drawable.majlis_ic_ranking_room_avatar_stroke_top1
                } else {
                    R.drawable.majlis_ic_ranking_user_avatar_stroke_top1
                }
            }
            1 -> {
                if (type.isRoomType()) {
                    R.drawable.majlis_ic_ranking_room_avatar_stroke_top2
                } else {
                    R.drawable.majlis_ic_ranking_user_avatar_stroke_top2
                }
            }
            2 -> {
                if (type.isRoomType()) {
                    R.drawable.majlis_ic_ranking_room_avatar_stroke_top3
                } else {
                    R.drawable.majlis_ic_ranking_user_avatar_stroke_top3
                }
            }
            else -> R.color.majlis_00000000
        }
    }


    /**
     * When getBitmapWithSize returns null, a blank ARGB_8888 bitmap is returned instead. Its sides
     * are clamped to at least 1 because Bitmap.createBitmap rejects zero or negative sizes, for
     * example size 0 gives 1x1.
     */
    fun getDiamondBitmap(context: Context, size: Int): Bitmap {
        return getBitmapWithSize(
            context,
            R.drawable.majlis_ic_wallet_diamond,
            size,
            size
        ) ?: Bitmap.createBitmap(size.coerceAtLeast(1), size.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    }

    /**
     * 检查图片是否已经缓存，如果没有进行缓存预加载
     * @param context Context
     * @param imageUrl String
     * @param onResult 是否已缓存的回调，空地址时为 false
     */
    fun checkIsCachedElsePreload(
        context: Context,
        imageUrl: String,
        onResult: (Boolean) -> Unit
    ) {
        // An empty URL answers false at once and synchronously. Non-empty URLs answer later from a
        // Glide listener.
        if (imageUrl.isEmpty()) {
            return onResult(false)
        }
        // SVGA URLs need the custom SVGA request type, and all other URLs go through the plain
        // Drawable check.
        if (ResourceSuffixType.isSvgaSuffix(imageUrl)) {
            return checkSVGAIsCachedElsePreload(context, imageUrl, onResult)
        }
        return checkImageIsCachedElsePreload(context, imageUrl, onResult)
    }

    /**
     * Probes the cache with onlyRetrieveFromCache(true), which makes Glide fail the request
     * instead of fetching when the image is not cached.
     */
    private fun checkImageIsCachedElsePreload(
        context: Context,
        imageUrl: String,
        onResult: (Boolean) -> Unit
    ) {
        Glide.with(context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // A failure here may mean only that nothing is cached, but a real decode error
                    // also lands here. Either way the caller hears false and a normal network
                    // preload starts.
                    logE(logTag, e)
                    onResult(false)
                    // 未缓存 则预加载
                    Glide.with(context)
                        .load(imageUrl)
                        .preload()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the result as handled. The preload target needs nothing
                    // anyway.
                    onResult(true)
                    return true
                }
            })
            .onlyRetrieveFromCache(true)
            .preload()
    }

    /**
     * SVGA version of the cache probe. The cast needs Glide.with to return the app's generated
     * request manager, and any exception, including a failed cast, is swallowed by runCatching, so
     * onResult may then never be called.
     */
    private fun checkSVGAIsCachedElsePreload(
        context: Context,
        imageUrl: String,
        onResult: (Boolean) -> Unit
    ) {
        logD(logTag) { "checkSVGAIsCachedElsePreload, imageUrl=$imageUrl" }
        runCatching {
            (Glide.with(context) as GlideRequests).asSVGAResource()
                .load(imageUrl)
                .setSVGATag(imageUrl)
                .listener(object : RequestListener<SVGADrawableResource?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<SVGADrawableResource?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On a miss, preloadSVGAUrl runs with its defaults: memory cache on and
                        // normal priority.
                        logE(logTag, e)
                        onResult(false)
                        // 未缓存 则预加载
                        preloadSVGAUrl(context, imageUrl)
                        return false
                    }

                    override fun onResourceReady(
                        resource: SVGADrawableResource?,
                        model: Any,
                        target: Target<SVGADrawableResource?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning true ends the probe once a cached SVGA resource is found.
                        onResult(true)
                        return true
                    }
                })
                .onlyRetrieveFromCache(true)
                .preload()
        }
    }


    /**
     * 专用于预加载 svga 资源
     */
    fun preloadSVGAUrl(
        context: Context,
        imageUrl: String,
        isSkipMemoryCache:Boolean = false,
        priority: Priority = Priority.NORMAL
    ) {
        // Fetches an SVGA into the cache with no target. The SVGA tag is set to the URL, priority
        // orders it against other loads, and isSkipMemoryCache set to true keeps the result out of
        // the memory cache.
        runCatching {
            (Glide.with(context) as GlideRequests).asSVGAResource()
                .load(imageUrl)
                .priority(priority)
                .setSVGATag(imageUrl)
                .skipMemoryCache(isSkipMemoryCache)
                .preload()
        }
    }
}
