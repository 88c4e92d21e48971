/*
 * Loads countries through a lifecycle-bound engine and publishes the supported ones on a one-slot
 * replay flow. A failed load publishes an empty list. finishRefresh fires once the request ends
 * either way. getCountryList and searchCountry read the last published list synchronously.
 */
package com.common.support.majlis.ui.country

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.country.CountryEngine
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.commonOnFailAction

import ijiami_majlis.s.s.s

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CountryViewModel(lifecycle: Lifecycle) : BaseViewModel() {

    /**
     * The engine is created lazily on the first fetch.
     */
    private val engine: CountryEngine by lazy {
        MajlisCoreEngine.createCountryEngine(lifecycle)
    }

    /**
     * A replay of 1 keeps the last list, so late collectors and getCountryList still see it.
     */
    private val _countryList = MutableSharedFlow<List<CountryInfoModel>>(1)
    val countryList = _countryList.asSharedFlow()

    /**
     * With no replay, a signal sent while nothing collects is lost.
     */
    private val _finishRefresh = MutableSharedFlow<Unit>()
    val finishRefresh: SharedFlow<Unit> = _finishRefresh.asSharedFlow()


    fun fetchCountryList() {
        Request<List<CountryInfoModel>>(viewModelScope)
            .onSuccess {
                _countryList.tryEmit(it.filter { data -> data.isSupported })
                // The utility gets the full unfiltered list, while observers get only supported
                // entries.
                CountryInfoUtil.updateCountryList(it)
            }
            .onFailure { code, msg ->
                _countryList.tryEmit(emptyList())
                commonOnFailAction(code, msg)
            }
            .onFinally {
                // emit suspends, so it runs in a new coroutine.
                viewModelScope.launch {
                    _finishRefresh.emit(Unit)
                }
            }
            .send { engine.requestCountry() }
    }

    fun searchCountry(keyword: String): List<CountryInfoModel> {
        // An empty keyword matches every entry. Matches are copied before keyword is set, so the
        // cached objects stay unchanged.
        return getCountryList().filter { it.showName.contains(keyword, ignoreCase = true) }
            .map { it.copy().apply { this.keyword = keyword } }
    }

    fun getCountryList(): List<CountryInfoModel> {
        return _countryList.replayCache.lastOrNull() ?: emptyList()
    }

    companion object {

        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Without an owner in the creation extras, creation throws
                // IllegalArgumentException.
                val lifecycleOwner = (this[SAVED_STATE_REGISTRY_OWNER_KEY]
                    ?: throw IllegalArgumentException(s.d(byteArrayOf(), "")))
                CountryViewModel(lifecycleOwner.lifecycle)
            }
        }
    }

}
