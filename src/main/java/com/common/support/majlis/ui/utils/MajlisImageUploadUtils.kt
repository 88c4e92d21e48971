/*
 * Drives image picking and uploading for one BaseActivity. Each public entry point stores an
 * upload type and an optional success callback, then starts a camera capture, an album pick, or a
 * dialog that lets the user choose between them. A picked or captured image may be cropped first.
 * uploadPic then sends it through a lazily created upload engine and passes the server URL on
 * according to the stored type: the user or room avatar request, the room picture-message engine,
 * or the caller's callback. A screen wake lock taken while picking in a room and the upload engine
 * are released when the activity's lifecycle reaches onDestroy.
 */
package com.common.support.majlis.ui.utils

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.app.selectPicture.PictureTakeAndClipUtils
import com.app.selectPicture.SelectImage
import com.app.selectPicture.UIConfig
import com.app.selectPicture.activity.PhotoPickerProxyActivity
import com.app.selectPicture.model.SelectImageData
import com.app.selectPicture.startForResult.StartActivityForResultManagerCallback
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.upload.UploadFileEngine
import com.common.support.majlis.core.engine.upload.UploadFileEngineImpl
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.type.CommonBtnStyleType
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.LocaleUtil
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.ToastUtils
import com.yalantis.ucrop.util.MimeType
import ijiami_majlis.s.s.s
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 上传图片真正的逻辑写这里
 */
class MajlisImageUploadUtils(private val activity: BaseActivity) {

    companion object {
        /**
         * 1024 * 5 gives 5120, declared as a Long so it matches the maxImageKB parameters used by
         * the entry points below.
         */
        const val IMAGE_MAX_KB = 1024 * 5L

        /**
         * Sets up the picture selection library for the whole application with themed colors,
         * icons, font and text sizes, then installs the image loader, toast handler and current
         * language.
         */
        fun initImageSelect(context: Application) {
            try {
                SelectImage.init(
                    context,
                    UIConfig.ConfigBuilder()
                        .commonTextColor(ContextCompat.getColor(context,  R.color.majlis_FF303133))
                        .commonDisableTextColor(ContextCompat.getColor(context, R.color.select_picture_color_FF000000))
                        .commonPageBgColor(ContextCompat.getColor(context,  R.color.majlis_FFFFFFFF))
                        .titleBgColor(ContextCompat.getColor(context, R.color.majlis_FFFFFFFF))
                        .previewTitleLeftIcon(R.drawable.majlis_ic_select_picture_back)
                        .previewTitleRightIcon(R.drawable.majlis_ic_select_picture_crop_done)
                        .titleLeftIcon(R.drawable.majlis_ic_select_picture_back)
                        .titleArrow(ContextCompat.getDrawable(context,  R.drawable.majlis_ic_select_picture_arrow_up),
                            ContextCompat.getDrawable(context,  R.drawable.majlis_ic_select_picture_arrow_down))
                        .albumTextColor(ContextCompat.getColor(context,  R.color.majlis_FF303133))
                        .albumDividerColor(ContextCompat.getColor(context,  R.color.majlis_select_picture_album_divider))
                        .albumTextSize(getDP(17f))
                        .cropTitleLeftIcon(R.drawable.majlis_ic_select_picture_back)
                        .cropTitleRightIcon(R.drawable.majlis_ic_select_picture_crop_done)
                        .cropBgColor(ContextCompat.getColor(context,  R.color.majlis_FFFFFFFF))
                        .cropFrameColor(ContextCompat.getColor(context,  R.color.majlis_FFFFFFFF))
                        .cropDimmedLayerColor(ContextCompat.getColor(context,  R.color.majlis_80000000))
                        .immersive(true)
                        .showLine(false)
                        .selectPictureTextSize(getDP(18f))
                        .font(R.font.majlis_default)
                        .cameraIcon(R.drawable.majlis_ic_select_picture_camera_placeholder)
                        .imagePlaceholderIcon(R.drawable.majlis_ic_select_picture_album_placeholder)
                        .build()
                )
                // Album thumbnails are loaded through ImageUtil, showing the album placeholder
                // until the image arrives.
                SelectImage.setImageEngine { _, uri, imageView ->
                    ImageUtil.setImage(imageView, uri, R.drawable.majlis_ic_select_picture_album_placeholder)
                }
                SelectImage.setToastEngine(ToastUtils::safeShowToast)
                SelectImage.setLanguage(LocaleUtil.getLanguage())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block also runs after a successful setup, so it acts only when the
                // library still has no UI config, for example because building the themed config
                // threw. In that case it falls back to the library's default init and applies the
                // language again.
                if (SelectImage.uiConfig() == null) {
                    SelectImage.init(context)
                    SelectImage.setLanguage(LocaleUtil.getLanguage())
                }
            }
        }
    }

    private val logTag = ""
    /**
     * Every public entry point assigns this before picking starts. uploadPic reads it in both its
     * success and failure handlers, so reaching uploadPic any other way would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var uploadType: UploadType
    /**
     * Invoked only in uploadPic's fallback branch, that is, for upload types other than the two
     * avatar types and ROOM_SEND_PICTURE.
     */
    private var uploadToServer: ((url: String, uri: Uri) -> Unit)? = null
    /**
     * The lazy delegate is kept so destroy can ask isInitialized and avoid creating an engine just
     * to destroy it when nothing was ever uploaded.
     */
    private val delegate = lazy { UploadFileEngineImpl() }
    private val uploadFileEngine: UploadFileEngine get() = delegate.value

    //禁止待机锁
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Registered at construction, so the engine and any wake lock are released when the owning
     * activity is destroyed, without the caller having to remember to do it.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroy()
            }
        })
    }

    /**
     * 用来选择上传图片的方式
     * @param enableGif Boolean
     * @param uploadToServer ((url: String, uri: Uri) -> Unit)?  图片上传成功之后的逻辑
     */
    fun selectUploadImage(
        uploadType: UploadType,
        enableGif: Boolean = false,
        maxImageKB: Long = 0L,
        uploadToServer: ((url: String, uri: Uri) -> Unit)? = null
    ) {
        // The state goes into fields rather than parameters because the dialog buttons and the
        // asynchronous pick and upload callbacks read it later.
        this.uploadType = uploadType
        this.uploadToServer = uploadToServer
        selectUploadImage(enableGif, maxImageKB)
    }

    /**
     * 从相册选择图片并上传
     *
     * @param uploadType UploadType
     * @param enableGif Boolean
     * @param maxImageKB Long
     * @param isClipPhoto Boolean
     * @param uploadToServer ((url: String, uri: Uri) -> Unit)?
     */
    fun startUploadAlbumImage(
        uploadType: UploadType,
        enableGif: Boolean = false,
        maxImageKB: Long = 0L,
        isClipPhoto: Boolean = true,
        uploadToServer: ((url: String, uri: Uri) -> Unit)? = null
    ) {
        this.uploadType = uploadType
        this.uploadToServer = uploadToServer
        // isClipPhoto defaults to true, so album images go to the crop screen unless they are
        // GIFs.
        startUploadAlbumImageInternal(enableGif, maxImageKB, isClipPhoto)
    }

    /**
     * 拍照并上传
     *
     * @param uploadType UploadType
     * @param uploadToServer ((url: String, uri: Uri) -> Unit)?
     */
    fun startUploadCameraImage(
        uploadType: UploadType,
        uploadToServer: ((url: String, uri: Uri) -> Unit)? = null
    ) {
        this.uploadType = uploadType
        this.uploadToServer = uploadToServer
        // Calls the private overload, which reads the fields just set; camera captures are always
        // cropped.
        startUploadCameraImage()
    }

    /**
     * 房间内发送图片消息
     * {
     * [onGiveUp] 用户放弃
     * [omImageSelected] 当用户选择完图片之后
     * }
     */
    fun startUploadRoomMsgPicture(
        maxImageKB: Long = 0L,
        onGiveUp: (() -> Unit)? = null,
        omImageSelected: ((msgId: Long, msgLocalUri: Uri) -> Unit)? = null
    ) {
        // The callback is cleared because uploadPic sends this type to the room message engine
        // instead. The pick skips cropping and the loading dialog, and omImageSelected receives
        // the local id and URI before the upload begins.
        this.uploadType = UploadType.ROOM_SEND_PICTURE
        this.uploadToServer = null
        startUploadAlbumImageInternal(false, maxImageKB, false, false, onGiveUp, omImageSelected)
    }

    /**
     * 上传图片到服务器,App业务逻辑写这里
     */
    private fun uploadUserAvatarToServerProvider(url: String) {
        // Sends the uploaded URL as the new user avatar. On success it shows the upload-success
        // toast; on failure it falls back to the default failure message.
        val userEngine = MajlisCoreEngine.getUserEngine()
        Request<Unit>(activity)
            .onSuccessWithDataNull {
                toastRes(R.string.majlis_room_settings_upload_success)
            }
            .setDefaultFailureMessage(R.string.majlis_room_settings_upload_fail)
            .onFailureWithIntercept { code, msg ->
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
                // For code 411105 the server message is shown in a dialog. The lambda returns true
                // only for that code, which marks the failure as intercepted; any other code
                // returns false.
                if (code == 411105) {
                    TipsDialog.Builder()
                        .setContent(msg)
                        .setOkBtn {}
                        .buildAndShow(activity)
                }
                code == 411105
            }
            .onFinally {
                // This dismisses the loading dialog that uploadPic opened, because the avatar
                // branches of uploadPic leave it showing until this request finishes.
                activity.dismissLoading()
            }.send { userEngine.modifyUserAvatar(url) }
    }

    /**
     * 上传图片到服务器,App业务逻辑写这里,需要自己处理的逻辑要写这里
     * @param url String
     */
    private fun uploadRoomAvatarToServerProvider(url: String) {
        val roomEngine = MajlisCoreEngine.getRoomEngine()
        // With no room engine no Request is sent and its onFinally never runs, so the loading
        // dialog is dismissed here instead.
        if (roomEngine == null) {
            activity.dismissLoading()
            return
        }
        Request<Unit>(activity)
            .onSuccessWithDataNull {
                toastRes(R.string.majlis_room_settings_upload_success)
            }
            .setDefaultFailureMessage(R.string.majlis_room_settings_upload_fail)
            .onFailureWithIntercept { code, msg ->
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
                // Same handling as the user avatar, except that the code shown in the dialog and
                // intercepted is 411100.
                if (code == 411100) {
                    TipsDialog.Builder()
                        .setContent(msg)
                        .setOkBtn {}
                        .buildAndShow(activity)
                }
                code == 411100
            }
            .onFinally {
                activity.dismissLoading()
            }.send { roomEngine.updateRoomImage(url) }
    }

    /**
     * The left button starts a camera capture and the right button an album pick. The album pick
     * uses the default crop setting and shows the loading dialog.
     */
    private fun selectUploadImage(enableGif: Boolean, maxImageKB: Long) {
        TipsDialog.Builder()
            .setTitleRes(R.string.majlis_room_settings_upload_way_title)
            .setContentRes(R.string.majlis_room_settings_upload_way_tip)
            .setLeftBtnStyle(CommonBtnStyleType.ENABLE)
            .setLeftBtn(
                activity.getString(R.string.majlis_room_settings_upload_way_camera)
            ) {
                startUploadCameraImage()
            }
            .setRightBtn(
                activity.getString(R.string.majlis_room_settings_upload_way_album)
            ) {
                startUploadAlbumImageInternal(enableGif, maxImageKB)
            }.buildAndShow(activity)
    }

    private fun startUploadCameraImage() {
        // The capture starts only after the camera permission callback runs. The empty fragment
        // callback is passed only to satisfy the API; the trailing lambda handles the result.
        PermissionRequestUtil.requestCameraPermission(activity) {
            val callback = StartActivityForResultManagerCallback { _, _ -> }
            PictureTakeAndClipUtils.toTakePhoto(
                activity = activity,
                isClipPhoto = true,
                initData = null,
                fragmentCallback = callback
            ) { result, data ->
                if (result == Activity.RESULT_OK && data != null) {
                    try {
                        // The captured URI is wrapped in SelectImageData and put on the intent, so
                        // dealWithActivityResult can read it through
                        // SelectImage.getSelectImageData the same way as a picker result. Any
                        // exception is printed, and the capture is dropped.
                        data.putExtra(
                            s.d(byteArrayOf(), ""), SelectImageData()
                                .setSingleUri(data.data)
                        )
                        // When the capture is cancelled or returns no data, the branch above is
                        // skipped: there is no upload, no give-up callback and no network check.
                        dealWithActivityResult(result, data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private fun startUploadAlbumImageInternal(
        enableGif: Boolean,
        maxImageKB: Long = 0L,
        isClipPhoto: Boolean = true,
        needLoading: Boolean = true,
        onGiveUp: (() -> Unit)? = null,
        omImageSelected: ((msgId: Long, msgLocalUri: Uri) -> Unit)? = null
    ) {
        // 在房间中选择图片时保持屏幕常亮
        if (MajlisCoreEngine.isRoomExists() && wakeLock == null) {
            // The lock is created only inside a room and only when none is held, so repeated picks
            // reuse one lock. acquire() has no timeout, so the screen stays bright until destroy
            // releases the lock.
            wakeLock =
                (activity.getSystemService(s.d(byteArrayOf(), "")) as? PowerManager)?.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    s.d(byteArrayOf(), "")
                )
                    ?.apply { acquire() }
        }
        // The picker returns the chosen file, or null when the user backs out, which triggers
        // onGiveUp and a network check.
        PhotoPickerProxyActivity.pick(
            activity,
            enableGif,
            maxImageKB,
            uploadType,
        ) { file ->
            if (file == null) {
                onGiveUp?.invoke()
                checkNetworkInRoom()
                return@pick
            }
            val uri = Uri.fromFile(file)
            // GIFs skip the crop step even when isClipPhoto is true and are uploaded unchanged.
            val isGif = MimeType.isGif(MimeType.getMimeTypeFromMediaContentUri(activity, uri))
            if (isClipPhoto && !isGif) {
                // Launched in the activity's lifecycleScope, so the delay and the crop screen are
                // cancelled if the activity is destroyed first.
                activity.lifecycleScope.launch {
                    // 延迟100毫秒后再进入裁剪页面
                    delay(100)
                    PictureTakeAndClipUtils.toClipPhoto(
                        activity = activity,
                        uri = uri,
                        initData = null
                    ) { result, data ->
                        val newFileUri = data?.data
                        // The picked file is deleted only when the crop returned a different URI.
                        // This runs before the result code is checked. If the crop returns no
                        // data, the picked file stays.
                        if(newFileUri != null && newFileUri.toString() != uri.toString()) {
                            //删除裁剪之后的原文件
                            file.delete()
                        }
                        if (result == Activity.RESULT_OK && data?.data != null) {
                            val uri = data.data!!
                            // nanoTime gives a local id that links the omImageSelected placeholder
                            // to the later success or failure report in uploadPic.
                            val msgId: Long = System.nanoTime()
                            omImageSelected?.invoke(msgId, uri)
                            uploadPic(msgId, uri, needLoading)
                        } else {
                            onGiveUp?.invoke()
                        }
                        checkNetworkInRoom()
                    }
                }
            } else {
                // This uncropped path does the same as a successful crop: it assigns an id,
                // notifies the caller, uploads, then checks the room connection.
                val msgId: Long = System.nanoTime()
                omImageSelected?.invoke(msgId, uri)
                uploadPic(msgId, uri, needLoading)
                checkNetworkInRoom()
            }
        }
    }

    /**
     * Uploads the file with a timeout, then passes the returned server URL on according to
     * uploadType. For example, UPLOAD_USER_AVATAR stores the URL with the local URI, then sends
     * modifyUserAvatar, whose onFinally closes the loading dialog.
     */
    private fun uploadPic(msgId: Long, uri: Uri, needLoading: Boolean = true) {
        if (needLoading) {
            activity.showLoading(string(R.string.majlis_room_settings_uploading))
        }
        Request<String>(activity.lifecycleScope)
            .onSuccess { serverUrl ->
                when (uploadType) {
                    UploadType.UPLOAD_ROOM_AVATAR -> {
                        // If the room engine is missing, the storage call is skipped, but the
                        // provider still runs and dismisses the loading dialog.
                        MajlisCoreEngine.getRoomEngine()?.storageRoomImageUri(serverUrl, uri.toString())
                        uploadRoomAvatarToServerProvider(serverUrl)
                    }
                    UploadType.UPLOAD_USER_AVATAR -> {
                        val userEngine = MajlisCoreEngine.getUserEngine()
                        userEngine.storageUserImageUri(serverUrl, uri.toString())
                        uploadUserAvatarToServerProvider(serverUrl)
                    }
                    UploadType.ROOM_SEND_PICTURE -> {
                        val roomEngine = MajlisCoreEngine.getRoomEngine()
                        // A picture message never shows or dismisses loading here, because its
                        // entry point passes needLoading as false; the room message engine reports
                        // any send failure through commonOnFailAction.
                        roomEngine?.childMsgEngine
                            ?.onPictureMsgUploadComplete(
                                localId = msgId,
                                isSuccess = true,
                                urlInServer = serverUrl,
                                uriInLocal = uri,
                                onSendFail = { code, msg -> commonOnFailAction(code, msg) }
                            )
                    }
                    else -> {
                        // For all other types the dialog is closed before the caller's callback
                        // receives the server URL and local URI.
                        activity.dismissLoading()
                        uploadToServer?.invoke(serverUrl, uri)
                    }
                }
            }
            .onFailureWithDataWithIntercept<Any?> { code, _, msg ->
                if (needLoading) {
                    activity.dismissLoading()
                }
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + msg }
                toastRes(R.string.majlis_room_settings_upload_fail)
                // On a failed picture-message upload the room engine is told with isSuccess false
                // and an empty URL, so the pending message for msgId can be updated.
                when (uploadType) {
                    UploadType.ROOM_SEND_PICTURE -> {
                        val roomEngine = MajlisCoreEngine.getRoomEngine()
                        roomEngine?.childMsgEngine
                            ?.onPictureMsgUploadComplete(
                                localId = msgId,
                                isSuccess = false,
                                urlInServer = "",
                                uriInLocal = uri, onSendFail = null
                            )
                    }
                    else -> {}
                }
                // Returning true marks every upload failure as handled here, after the failure
                // toast above.
                true
            }
            .send { uploadFileEngine.uploadWithTimeOut(uploadType, uri) }
    }

    private fun destroy() {
        if (delegate.isInitialized()) {
            uploadFileEngine.destroy()
        }
        // The lock is released but the field keeps the reference; this runs once per activity
        // lifecycle.
        wakeLock?.release()
    }

    private fun dealWithActivityResult(
        resultCode: Int, data: Intent?,
        needLoading: Boolean = true,
        onGiveUp: (() -> Unit)? = null,
        omImageSelected: ((msgId: Long, msgLocalUri: Uri) -> Unit)? = null
    ) {
        // Reached from the camera path, where the intent already carries the SelectImageData put
        // in by startUploadCameraImage.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selectData: SelectImageData =
                SelectImage.getSelectImageData(data)
            //没有选中图片
            if (selectData.getSingleUri() == null) {
                onGiveUp?.invoke()
                checkNetworkInRoom()
                return
            }

            // A non-null URI gets a nanoTime id, is reported to omImageSelected and uploaded,
            // followed by a network check.
            val uri = selectData.getSingleUri()
            if (uri != null) {
                val msgId: Long = System.nanoTime()
                omImageSelected?.invoke(msgId, uri)
                uploadPic(msgId, uri, needLoading)
                checkNetworkInRoom()
            }
        } else {
            // A non-OK result or missing intent counts as giving up, and the room connection is
            // still checked.
            onGiveUp?.invoke()
            checkNetworkInRoom()
        }
    }

    /**
     * 判断如果网络连不上显示重连网络弹窗
     */
    private fun checkNetworkInRoom() {
        // This only matters inside a room. When the room connection is DISCONNECTED, the reconnect
        // prompt goes to the minimized window if it is showing, and otherwise to the activity.
        if (MajlisCoreEngine.getRoomEngine() == null) {
            return
        }
        if (MajlisCore.getRoomConnectionState() == ConnectionStateType.DISCONNECTED) {
            if (MajlisUIInternal.isMinimizeShowing()) {
                MajlisUIInternal.getMinimizeManager()?.checkNetworkInRoom()
            } else {
                activity.checkNetworkInRoom()
            }
        }
    }

}
