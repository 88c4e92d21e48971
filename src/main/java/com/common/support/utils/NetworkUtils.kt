/*
 * Reads the current network state from ConnectivityManager and TelephonyManager through Utils.app
 * and exposes network changes as LiveData. netType checks isConnected first and only then looks at
 * the active network's transports. getIpAddress walks the network interfaces directly.
 */
package com.common.support.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

import androidx.lifecycle.MutableLiveData

import java.net.Inet4Address
import java.net.NetworkInterface

object NetworkUtils {

    enum class NetType(val value: String) {
        NONE("none"), WIFI("wifi"), MOBILE("mobile"), ETHERNET("ethernet"), UNKNOWN("unknown")
    }

    data class NetStatus(val isConnected: Boolean, val netType: NetType = NetType.NONE)

    /** Network changes, posted by [NetCallback] once the first reader asks. */
    val netStatusLiveData: MutableLiveData<NetStatus> by lazy {
        /**
         * The default-network callback is registered once, on the first read of this property, and
         * the registration runs through catchException.
         */
        MutableLiveData<NetStatus>().also {
            catchException { connectivityManager()?.registerDefaultNetworkCallback(NetCallback()) }
        }
    }

    private fun connectivityManager(): ConnectivityManager? =
        Utils.app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private fun capabilities(): NetworkCapabilities? {
        val cm = connectivityManager() ?: return null
        // Returns null when there is no active network.
        return cm.getNetworkCapabilities(cm.activeNetwork ?: return null)
    }

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager()?.activeNetworkInfo?.isConnected == true

    val isConnected: Boolean
        /**
         * Renamed for the JVM because its getter would otherwise clash with the function
         * isConnected().
         */
        @JvmName("isConnectedValue") get() = isConnected()

    fun netType(): NetType {
        if (!isConnected()) return NetType.NONE
        // A network that is connected but has no capabilities reads as UNKNOWN, not NONE.
        val caps = capabilities() ?: return NetType.UNKNOWN
        // Checked in this order, so a network with both Wi-Fi and cellular transports counts as
        // WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetType.ETHERNET
            else -> NetType.UNKNOWN
        }
    }

    /**
     * Returns an empty string when the telephony service is missing.
     */
    fun networkOperatorName(): String =
        (Utils.app.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    /** The carrier, as a web page asks for it. */
    fun getISP(): String = networkOperatorName()

    /** First IPv4 address of an interface that is up, other than loopback. */
    fun getIpAddress(): String {
        return catchExceptionWithResult({ "" }) {
            // Interfaces and addresses are taken in the order the system lists them. The result is
            // empty when nothing matches or when the lookup throws and the fallback applies.
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }?.hostAddress ?: ""
        }
    }
}
