/*
 * Keeps the SDK's process-wide configuration and session state in one singleton, and answers
 * queries about the device, app, user, server hosts and page options from it. State arrives in
 * stages: init stores the host's InitConfig, connect stores the login result and starts
 * DomainDataManager, and openSdkPage stores page options. disconnect and closeSdkPage clear those
 * stages again. Getters read whichever stage they depend on and fall back to empty strings, zero,
 * UNKNOWN or the EnvManagerImpl defaults when that stage is absent. User details prefer the live
 * user engine's data over the login snapshot.
 */
package com.common.support.majlis.config

import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import com.common.support.majlis.config.channel.AppChannelImp
import com.common.support.majlis.config.env.EnvManager
import com.common.support.majlis.config.env.EnvManagerImpl
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.log.ReportLogType
import com.common.support.majlis.config.type.AppType
import com.common.support.majlis.config.user.SexType
import com.common.support.majlis.ui.utils.logIOnline
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.netservice.switchs.DomainDataManager
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.utils.NetworkUtils
import com.common.support.utils.Utils
import com.common.support.utils.safeToInt
import com.common.support.voiceroom.MajlisC
import ijiami_majlis.s.s.s
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Interface members of EnvManager are forwarded to EnvManagerImpl, and the default base URLs below
 * are also read straight from that object.
 */
object MajlisConfig : EnvManager by EnvManagerImpl {

    private val TAG = ""

    /**
     * Set only by init and never cleared, so app version, device id, app id and app key stay
     * available across connect and disconnect cycles.
     */
    private var initConfig: InitConfig? = null
    /**
     * Session snapshot from connect, set back to null by disconnect; nearly every user, host and
     * switch getter reads through it.
     */
    private var loginInfoModel: LoginResultModel? = null
    /**
     * Non-null only between openSdkPage and closeSdkPage; the sound and operate-type getters fall
     * back to defaults outside that window.
     */
    private var openSdkPageConfig: OpenSdkPageConfig? = null

    /**
     * Cache for getDeviceType, filled on its first call and kept for the life of the process.
     */
    private var deviceType: String? = null

    internal var openMajlisTime: Long = 0
    internal var lastSelectLanguage: String? = null

    fun init(config: InitConfig) {
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
        this.initConfig = config
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
    }

    fun connect(loginInfoModel: LoginResultModel) {
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
        this.loginInfoModel = loginInfoModel
        // Host lookup for getHttpBaseUrl and the two socket URL getters depends on this init;
        // disconnect releases it again.
        DomainDataManager.init()
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
    }

    fun disconnect() {
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
        this.loginInfoModel = null
        // Clearing the chosen language here makes getShowLanguage return UNKNOWN until
        // updateLanguage is called in the next session.
        this.lastSelectLanguage = null
        DomainDataManager.release()
    }

    fun openSdkPage(config: OpenSdkPageConfig) {
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
        this.openSdkPageConfig = config
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
    }

    fun closeSdkPage() {
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
        this.openSdkPageConfig = null
        logIOnline(TAG) { s.d(byteArrayOf(), "") }
    }

    fun getAppVersion(): String {
        return initConfig?.appVersion ?: ""
    }

    fun getTimeZone(): String {
        return initConfig?.timeZone ?: s.d(byteArrayOf(), "")
    }

    fun getSdkVersion(): String {
        return s.d(byteArrayOf(), "")
    }

    fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    fun getDeviceModel(): String {
        return Build.MANUFACTURER + "" + Build.MODEL
    }

    /**
     * After the first call the cached value is returned, so a later change of screen configuration
     * does not change the answer.
     */
    fun getDeviceType(): String {
        if (deviceType != null) return deviceType!!

        val appContext = Utils.app
        val screenLayoutSize = appContext.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        val isTabletScreenLayout = screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE
        val windowManager = appContext.getSystemService(s.d(byteArrayOf(), "")) as WindowManager
        val display = windowManager.defaultDisplay

        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        // Pixels divided by dots per inch gives inches. For 1080 by 1920 pixels at 420 dpi, width
        // is about 2.57 in and height about 4.57 in, giving a diagonal near 5.24 in.
        val widthMetricValue = displayMetrics.widthPixels.toDouble() / displayMetrics.xdpi
        val heightMetricValue = displayMetrics.heightPixels.toDouble() / displayMetrics.ydpi
        // physical screen diagonal in inches
        val screenDiagonal = sqrt(widthMetricValue.pow(2.0) + heightMetricValue.pow(2.0))

        // Either test is enough: a large screen layout bucket, or a diagonal of at least 7 inches
        // even when the layout bucket is smaller.
        val isTablet = isTabletScreenLayout || (screenDiagonal >= 7.0)

        deviceType = when {
            !isTablet -> s.d(byteArrayOf(), "")
            else -> s.d(byteArrayOf(), "")
        }

        return deviceType!!
    }

    fun getNetworkOperator(): String {
        return NetworkUtils.networkOperatorName()
    }

    fun getNetworkType(): String {
        return NetworkUtils.netType().value
    }

    fun getDeviceId(): String {
        return initConfig?.deviceId ?: ""
    }

    fun getAppId(): Int {
        return initConfig?.appId ?: 0
    }

    /**
     * True unless the app id matches one of the three listed types; before init the id is 0, so
     * the result depends only on whether some type uses 0.
     */
    fun isShowProtocolApp(): Boolean {
        return mutableListOf(
            AppType.ROYAL,
            AppType.MATCH,
            AppType.KOD
        ).none { it.value == getAppId() }
    }

    fun isShowShareToGame(): Boolean {
        return mutableListOf(
            AppType.KOD
        ).any { it.value == getAppId() }
    }

    fun isShowBackToGame(): Boolean {
        return mutableListOf(
            AppType.KOD
        ).any { it.value == getAppId() }
    }

    /**
     * The same three app types as isShowProtocolApp, with the result inverted: true exactly when
     * the app id is in the list.
     */
    fun unsetLocaleApp(): Boolean {
        return mutableListOf(
            AppType.MATCH,
            AppType.KOD,
            AppType.ROYAL
        ).any { it.value == getAppId() }
    }

    fun getEnvType(): EnvType {
        // Before connect the UNKNOWN value is passed to the type constructor, so the result is
        // whatever that value maps to.
        return TypeConstructor.createEnvType(loginInfoModel?.majlisEnv ?: EnvType.UNKNOWN.value)
    }

    fun getAppChannel(): AppChannelImp {
        return AppChannelImp()
    }

    fun getLoginUserInfo(): LoginResultModel? {
        return loginInfoModel
    }

    fun getRtcAgoraAppId(): String {
        return loginInfoModel?.rtcResultModel?.firstOrNull { it.type == s.d(byteArrayOf(), "") }?.appId
            ?: ""
    }

    fun getRtcTencentAppId(): Int {
        // The id is stored as a string and converted with safeToInt; a missing entry or missing
        // login gives 0.
        return loginInfoModel?.rtcResultModel?.firstOrNull { it.type == s.d(byteArrayOf(), "") }?.appId?.safeToInt() ?: 0
    }

    fun getUserId(): Long {
        // Falls back to 1, not 0, when no user is logged in.
        return loginInfoModel?.userInfo?.userId ?: 1
    }

    fun isFloatingWindow(): Boolean {
        // Only an exact 1 enables the feature; null, 0 or any other number gives false.
        // isOpenTranslate follows the same rule.
        return loginInfoModel?.windowSwitch == 1
    }


    fun isOpenTranslate(): Boolean {
        return loginInfoModel?.translateSwitch == 1
    }

    fun isNewUser(): Boolean {
        return loginInfoModel?.userInfo?.isRegister ?: false
    }

    fun getDefaultCountryId(): Int {
        return loginInfoModel?.userInfo?.countryId ?: -1
    }

    fun getToken(): String {
        return loginInfoModel?.token ?: s.d(byteArrayOf(), "")
    }

    fun getAvatarUrl(): String {
        return MajlisCoreEngine.getUserEngine().getMyBasicInfo()?.avatarUrl ?: loginInfoModel?.userInfo?.avatarUrl ?: ""
    }

    fun getShowId(): String {
        return MajlisCoreEngine.getUserEngine().getMyBasicInfo()?.showId ?: loginInfoModel?.userInfo?.showId ?: ""
    }

    fun getUserName(): String {
        return MajlisCoreEngine.getUserEngine().getMyBasicInfo()?.name ?: loginInfoModel?.userInfo?.name ?: ""
    }

    fun getSex(): SexType {
        // The fallback chain has three steps because the type constructor can itself return null
        // for an unrecognised sex value.
        return MajlisCoreEngine.getUserEngine().getMyBasicInfo()?.sex ?: TypeConstructor.createSexType(loginInfoModel?.userInfo?.sex ?: SexType.UNSPECIFIED.value) ?: SexType.UNSPECIFIED
    }

    fun getRegion(): RegionType {
        var regionType = MajlisCoreEngine.getUserEngine().getMyBasicInfo()?.getRegionType() ?: TypeConstructor.createRegionType(
            loginInfoModel?.userInfo?.region ?: RegionType.UNKNOWN.value
        ) ?: RegionType.UNKNOWN
        // UNKNOWN is replaced by ENGLISH, so this getter never returns UNKNOWN, whether the region
        // was missing or unrecognised.
        if(regionType == RegionType.UNKNOWN){
            regionType = RegionType.ENGLISH
        }
        return regionType
    }

    fun getHttpBaseUrl(): String {
        val host = DomainDataManager.getSucceedHost(3)
        // A null or empty host from DomainDataManager falls back to the environment default. The
        // two socket URL getters below do the same with their own defaults.
        return if (host.isNullOrEmpty()) EnvManagerImpl.defaultHttpBaseUrl else host
    }

    fun getRoomSocketBaseUrl(): String {
        val host = DomainDataManager.getSucceedHost(4)
        return if (host.isNullOrEmpty()) EnvManagerImpl.defaultRoomSocketBaseUrl else host
    }

    fun getImSocketBaseUrl(): String {
        val host = DomainDataManager.getSucceedHost(5)
        return if (host.isNullOrEmpty()) EnvManagerImpl.defaultImSocketBaseUrl else host
    }

    fun getFileBaseUrl(): String {
        // Unlike the other base URLs, the file host comes from the login snapshot rather than
        // DomainDataManager.
        val host = loginInfoModel?.apiAddress?.defaultFileHost
        return if (host.isNullOrEmpty()) EnvManagerImpl.defaultFileBaseUrl else host
    }

    fun getHttpBaseUrlList(): List<String> {
        // The default single-entry list is used only when the server list is null; an empty list
        // from the server is returned as it is. The other list getters behave the same way.
        return loginInfoModel?.apiAddress?.gatewayHosts ?: arrayListOf(EnvManagerImpl.defaultHttpBaseUrl)
    }

    fun getRoomSocketBaseUrlList(): List<String> {
        return loginInfoModel?.apiAddress?.websocketHosts ?: arrayListOf(EnvManagerImpl.defaultRoomSocketBaseUrl)
    }

    fun getImSocketBaseUrlList(): List<String> {
        return loginInfoModel?.apiAddress?.messageHosts ?: arrayListOf(EnvManagerImpl.defaultImSocketBaseUrl)
    }

    fun getFileBaseUrlList(): List<String> {
        return loginInfoModel?.apiAddress?.fileHosts ?: arrayListOf(EnvManagerImpl.defaultFileBaseUrl)
    }

    fun updateLanguage(languageCode: String) {
        lastSelectLanguage = languageCode
    }

    fun getShowLanguage(): LanguageType {
        // The stored code is converted on each call; a code the type constructor can't map, or no
        // code at all, gives UNKNOWN.
        return lastSelectLanguage?.let { TypeConstructor.createLanguageType(it) }
            ?: LanguageType.UNKNOWN
    }

    fun getSupportedLanguages(): List<LanguageType> {
        // Returns an empty list before connect or after disconnect instead of building a list from
        // missing data.
        if (loginInfoModel == null) {
            return emptyList()
        }
        return MajlisLanguageUtils.getSupportedLanguages(
            loginInfoModel?.supportedLanguageList ?: emptyList(),
            loginInfoModel?.defaultLanguageType ?: ""
        )
    }

    /**
     * 获取服务器时间戳
     */
    fun getServerTimestamp(): Long {
        // Returns 0 while no login snapshot is held.
        return loginInfoModel?.timeStamp ?: 0
    }

    fun isLoggable(): Boolean {
        // Constant answers that do not depend on InitConfig or the session.
        return false
    }

    fun isRelease(): Boolean {
        return true
    }

    fun getReportLogType(): ReportLogType {
        return ReportLogType.INFO
    }

    fun isAllowClickSoundEffect(): Boolean {
        return openSdkPageConfig?.isAllowClickSoundEffect ?: false
    }

    fun isAllowBackgroundMusic(): Boolean {
        return openSdkPageConfig?.isAllowBackgroundMusic ?: false
    }

    fun getOperateType(): OpenSdkPageOperateType {
        // A new HallChatOperateType is created on each call when no page config is held, so
        // callers never share that default instance.
        return openSdkPageConfig?.operateType ?: HallChatOperateType()
    }

    /**
     * 获取普通文件的密钥
     */
    fun normalFileAesKey(): ByteArray {
        return MajlisC.a9().toByteArray()
    }

    // Kotlin callers read these as properties, Java callers call the functions above.
    @get:JvmName("appVersionValue") val appVersion: String get() = getAppVersion()
    @get:JvmName("timeZoneValue") val timeZone: String get() = getTimeZone()
    @get:JvmName("sdkVersionValue") val sdkVersion: String get() = getSdkVersion()
    @get:JvmName("osVersionValue") val osVersion: String get() = getOsVersion()
    @get:JvmName("deviceModelValue") val deviceModel: String get() = getDeviceModel()
    @get:JvmName("networkTypeValue") val networkType: String get() = getNetworkType()
    @get:JvmName("deviceIdValue") val deviceId: String get() = getDeviceId()
    @get:JvmName("appIdValue") val appId: Int get() = getAppId()
    @get:JvmName("isShowProtocolAppValue") val isShowProtocolApp: Boolean get() = isShowProtocolApp()
    @get:JvmName("isShowBackToGameValue") val isShowBackToGame: Boolean get() = isShowBackToGame()
    @get:JvmName("envTypeValue") val envType: EnvType get() = getEnvType()
    @get:JvmName("userIdValue") val userId: Long get() = getUserId()
    @get:JvmName("avatarUrlValue") val avatarUrl: String get() = getAvatarUrl()
    @get:JvmName("showIdValue") val showId: String get() = getShowId()
    @get:JvmName("userNameValue") val userName: String get() = getUserName()
    @get:JvmName("fileBaseUrlValue") val fileBaseUrl: String get() = getFileBaseUrl()
    @get:JvmName("fileBaseUrlListValue") val fileBaseUrlList: List<String> get() = getFileBaseUrlList()
    @get:JvmName("showLanguageValue") val showLanguage: LanguageType get() = getShowLanguage()
    @get:JvmName("supportedLanguagesValue") val supportedLanguages: List<LanguageType> get() = getSupportedLanguages()
    /**
     * The explicit JVM getter names stop each property from compiling to the same JVM method name
     * as the function it wraps, such as isLoggable() here or getAppVersion() above.
     */
    @get:JvmName("isLoggableValue") val isLoggable: Boolean get() = isLoggable()
    @get:JvmName("isReleaseValue") val isRelease: Boolean get() = isRelease()
    @get:JvmName("isAllowClickSoundEffectValue") val isAllowClickSoundEffect: Boolean get() = isAllowClickSoundEffect()
    /** The request-signing (Zeus) app key is the one the host passes at init. */
    val zeusAppKey: String get() = initConfig?.appKey ?: ""
    /**
     * As with the other aliases, the value is read fresh from the matching getter on every access,
     * so it follows state changes.
     */
    @get:JvmName("operateTypeValue") val operateType: OpenSdkPageOperateType get() = getOperateType()
}
