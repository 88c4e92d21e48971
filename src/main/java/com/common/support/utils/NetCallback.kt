/*
 * Turns ConnectivityManager network callbacks into NetStatus values posted to
 * NetworkUtils.netStatusLiveData.
 */
package com.common.support.utils

import android.net.ConnectivityManager
import android.net.Network

class NetCallback: ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        NetworkUtils.netStatusLiveData.postValue(NetworkUtils.NetStatus(true, NetworkUtils.netType()))
    }


    override fun onLost(network: Network) {
        super.onLost(network)
        // Losing one network can leave another active, so offline is posted only when nothing is
        // connected.
        if (!NetworkUtils.isConnected())
            NetworkUtils.netStatusLiveData.postValue(NetworkUtils.NetStatus(false))
    }


}
