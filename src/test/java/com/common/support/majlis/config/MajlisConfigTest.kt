/*
 * Checks how MajlisConfig derives its state from a login: environment, HTTP and socket addresses,
 * languages, region and the per-app switches, plus what disconnect resets. Each test builds a
 * LoginResultModel from a protobuf login answer with the login helper and changes it through the
 * builder. By default that login has user 7, a token, a default route, the dev environment and one
 * audio config. Robolectric supplies the Activity that MajlisKit.open needs, and tearDown
 * disconnects so one test's login does not carry into the next.
 */
package com.common.support.majlis.config

import android.app.Activity
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.type.AppType
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.netservice.switchs.DomainDataManager
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import com.common.support.majlis.ui.ErrorType
import com.common.support.majlis.ui.MajlisKit
import com.common.support.majlis.ui.MajlisKitErrorCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The rules of MajlisConfig that opening the SDK and its screens rest on. */
@RunWith(RobolectricTestRunner::class)
class MajlisConfigTest {

    /** A login as the servers answer it (the stand-in's JSON for the game is made from the same model). */
    private fun login(edit: HttpApiWebProto.MockUserRegisterOrLoginResp.Builder.() -> Unit = {}) = LoginResultModel(
        HttpApiWebProto.MockUserRegisterOrLoginResp.newBuilder()
            .setUserInfo(HttpApiCommonProto.UserInfo.newBuilder().setId(7L))
            .setToken("tk")
            .setRoute(HttpApiWebProto.Route.getDefaultInstance())
            .setMajlisEnv(HttpApiWebProto.MajlisEnvType.MajlisEnvDev)
            .addAudioConfig(HttpApiWebProto.AudioConfig.newBuilder().setAppId("rtc-app"))
            .apply(edit)
            .build()
    )

    @After
    fun tearDown() = MajlisConfig.disconnect()

    @Test
    fun openRefusesALoginWithoutAKnownEnvironment() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val errors = mutableListOf<ErrorType>()
        // The default login with its environment set to unknown, turned into the JSON string that
        // open takes.
        val json = login { majlisEnv = HttpApiWebProto.MajlisEnvType.MajlisEnvUnknown }.toJsonStr()

        MajlisKit.open(activity, json, null, object : MajlisKitErrorCallback {
            override fun onErrorListener(errorType: ErrorType, msg: String?) {
                errors += errorType
            }
        })

        // Open reports exactly one ENVIRONMENT_ERROR and leaves the environment unknown.
        assertEquals(listOf(ErrorType.ENVIRONMENT_ERROR), errors)
        assertEquals(EnvType.UNKNOWN, MajlisConfig.getEnvType())
    }

    @Test
    fun addressesComeFromTheLoginRouteElseFromInitEnv() {
        // Fallback addresses for when a login carries no route: the HTTP base and the room and
        // chat socket addresses.
        MajlisConfig.initEnv(EnvType.DEV, "http://127.0.0.1/default/", "ws://127.0.0.1/room", "ws://127.0.0.1/chat")
        MajlisConfig.connect(login {
            majlisEnv = HttpApiWebProto.MajlisEnvType.MajlisEnvKodPre
            route = HttpApiWebProto.Route.newBuilder()
                .addGatewayHosts("http://127.0.0.1/gw1/").addGatewayHosts("http://127.0.0.1/gw2/").build()
        })

        // The login's environment replaces the DEV given to initEnv.
        assertEquals(EnvType.KOD_PRE, MajlisConfig.getEnvType())
        // The route's first gateway host replaces the initEnv HTTP address, while the room socket,
        // which the route does not set, keeps its default.
        assertEquals("http://127.0.0.1/gw1/", MajlisConfig.getHttpBaseUrl())
        assertEquals("ws://127.0.0.1/room", MajlisConfig.getRoomSocketBaseUrl())
        // After switchHost(3), the second of the two gateway hosts is used; disconnect then drops
        // the route, and the initEnv address comes back.
        DomainDataManager.switchHost(3)
        assertEquals("http://127.0.0.1/gw2/", MajlisConfig.getHttpBaseUrl())
        MajlisConfig.disconnect()
        assertEquals("http://127.0.0.1/default/", MajlisConfig.getHttpBaseUrl())
    }

    @Test
    fun supportedLanguagesFallBackToTheDefaultThenEnglish() {
        // Before any connect the list is empty.
        assertEquals(emptyList<LanguageType>(), MajlisConfig.getSupportedLanguages())

        // The unknown code "xx" is dropped. "tr" alone gives Turkish; with only unknown codes, the
        // default "ar" gives Arabic, and with no default, English.
        MajlisConfig.connect(login { addSupportLang("tr"); addSupportLang("xx") })
        assertEquals(listOf(LanguageType.TURKISH), MajlisConfig.getSupportedLanguages())
        MajlisConfig.connect(login { addSupportLang("xx"); defaultLang = "ar" })
        assertEquals(listOf(LanguageType.ARABIC), MajlisConfig.getSupportedLanguages())
        MajlisConfig.connect(login { addSupportLang("xx") })
        assertEquals(listOf(LanguageType.ENGLISH), MajlisConfig.getSupportedLanguages())
    }

    @Test
    fun shownLanguageIsTheLastChosenUntilDisconnect() {
        MajlisConfig.connect(login())
        // A login alone sets no shown language.
        assertEquals(LanguageType.UNKNOWN, MajlisConfig.getShowLanguage())

        MajlisConfig.updateLanguage("ar")
        assertEquals(LanguageType.ARABIC, MajlisConfig.getShowLanguage())
        MajlisConfig.disconnect()
        assertEquals(LanguageType.UNKNOWN, MajlisConfig.getShowLanguage())
    }

    @Test
    fun unknownRegionFallsBackToEnglish() {
        fun regionOf(region: HttpApiCommonProto.Region): RegionType {
            // Changes only the user's region on the default login.
            MajlisConfig.connect(login { userInfo = userInfo.toBuilder().setRegion(region).build() })
            return MajlisConfig.getRegion()
        }

        assertEquals(RegionType.ENGLISH, regionOf(HttpApiCommonProto.Region.RegionUnknown))
        assertEquals(RegionType.ARABIC, regionOf(HttpApiCommonProto.Region.RegionArabic))
    }

    @Test
    fun appTypeSwitchesShareBackLocaleAndProtocol() {
        fun switches(appId: Int): List<Boolean> {
            // Each init replaces the app id, so the four switches are read for KOD, ROYAL and 99,
            // an id that matches neither.
            MajlisConfig.init(InitConfig(appId, "1.0", "device", "key"))
            return with(MajlisConfig) { listOf(isShowShareToGame(), isShowBackToGame(), unsetLocaleApp(), isShowProtocolApp()) }
        }

        // Only KOD shows share and back, both KOD and ROYAL unset the locale, and only the
        // unmatched id shows the protocol.
        assertEquals(listOf(true, true, true, false), switches(AppType.KOD.value))
        assertEquals(listOf(false, false, true, false), switches(AppType.ROYAL.value))
        assertEquals(listOf(false, false, false, true), switches(99))
    }
}
