package com.common.support.majlis.core.netservice

import com.common.support.longlink.LongLinkMessage
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.LoginResultModel
import com.common.support.majlis.core.netservice.longlink.LongLinkNetService
import com.common.support.majlis.core.netservice.switchs.DomainDataManager
import com.common.support.majlis.core.request.HttpApi
import com.common.support.majlis.core.request.NewHttpApi
import com.common.support.majlis.core.request.SocketApi
import com.common.support.majlis.core.type.ConnectErrorType

/**
 * The SDK's links: the room link and the chat link, which [connect] opens with the login model's user and
 * token, and the HTTP gateway for the calls made before a login (the mock login), opened on first use. The
 * addresses are MajlisConfig's, switched by DomainDataManager.
 */
object MajlisCoreNetService {

    val roomNetService: LongLinkNetService? = link(4, MajlisConfig::getRoomSocketBaseUrl)
    val chatNetService: LongLinkNetService? = link(5, MajlisConfig::getImSocketBaseUrl)
    private val gatewayNetService by lazy { link(3, MajlisConfig::getHttpBaseUrl).apply { connect() } }

    val roomWsApi: SocketApi get() = roomNetService!!.socketApi
    val roomHttpApi: HttpApi get() = roomNetService!!.httpApi
    val roomNewHttpApi: NewHttpApi get() = roomNetService!!.newHttpApi
    val chatHttpApi: HttpApi get() = chatNetService!!.httpApi
    val chatNewHttpApi: NewHttpApi get() = chatNetService!!.newHttpApi
    val gatewayHttpApi: HttpApi get() = gatewayNetService.httpApi
    val gatewayNewHttpApi: NewHttpApi get() = gatewayNetService.newHttpApi

    /** Takes [loginModel] into MajlisConfig and opens the room and chat links; refused tokens go to [onConnectError]. */
    fun connect(loginModel: LoginResultModel, onConnectError: (ConnectErrorType) -> Unit) {
        MajlisConfig.connect(loginModel)
        roomNetService!!.connect(onConnectError)
        chatNetService!!.connect(onConnectError)
    }

    fun disconnect() {
        roomNetService!!.close()
        chatNetService!!.close()
    }

    private fun link(kind: Int, url: () -> String) = LongLinkNetService(kind, url, ::auth) {
        DomainDataManager.switchHost(kind)
    }

    private fun auth(): LongLinkMessage.Auth {
        val login = MajlisConfig.getLoginUserInfo()
        return LongLinkMessage.Auth(
            uid = login?.userInfo?.userId ?: 0,
            token = login?.token ?: "",
            deviceNo = MajlisConfig.getDeviceId(),
            appId = MajlisConfig.getAppId(),
            pts = System.currentTimeMillis(),
            versionStr = MajlisConfig.getAppVersion()
        )
    }
}
