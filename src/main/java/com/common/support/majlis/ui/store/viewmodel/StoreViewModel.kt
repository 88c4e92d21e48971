/*
 * Gives a store screen purchase, catalogue listing, backpack listing, wear toggling and red-dot
 * checks on top of the user engine's child store, wallet and bag engines. Each public request
 * method builds a Request on viewModelScope, sends one engine call, and turns the outcome into a
 * Triple or value emitted on a matching SharedFlow that the UI collects. Success results put
 * 100000 in the status slot, while failures put the error code there. Some failure codes show a
 * toast or trigger a catalogue reload from inside the handler. Balances and basic info are read
 * live from the engines rather than cached here.
 */
package com.common.support.majlis.ui.store.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.data.request.StoreGoodsModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseViewModel
import com.common.support.majlis.ui.request.Request
import com.common.support.utils.toastRes

import ijiami_majlis.s.s.s

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class StoreViewModel(lifecycle: Lifecycle) : BaseViewModel() {

    companion object {
        /**
         * The factory needs a SAVED_STATE_REGISTRY_OWNER_KEY entry in the CreationExtras, so it
         * fits providers created from a saved-state owner such as an activity, fragment or nav
         * entry.
         */
        val factory: ViewModelProvider.Factory = viewModelFactory {
            /**
             * Lấy lifecycle của SavedStateRegistryOwner từ CreationExtras và truyền cho viewModel
             * Takes the lifecycle of the SavedStateRegistryOwner from the CreationExtras and passes it to ViewModel
             */
            initializer {
                // Without an owner in the extras, creation fails at once with
                // IllegalArgumentException rather than building a view model without a lifecycle.
                val owner = this[SAVED_STATE_REGISTRY_OWNER_KEY]
                    ?: throw IllegalArgumentException(s.d(byteArrayOf(), ""))
                StoreViewModel(owner.lifecycle)
            }
        }
    }

    /**
     * The engines are resolved lazily on first use, so MajlisCoreEngine.userEngine must already be
     * usable by the first request, not at construction.
     */
    private val storeEngine by lazy { MajlisCoreEngine.userEngine.childStoreEngine }

    internal val walletEngine by lazy { MajlisCoreEngine.userEngine.childWalletEngine }

    internal val bagEngine by lazy { MajlisCoreEngine.userEngine.childBagEngine }

    private val userEngine by lazy { MajlisCoreEngine.userEngine }

    /**
     * These getters have no backing field and re-read the engine on every access, so they always
     * reflect the engine's current values.
     */
    val basicInfo get() = userEngine.myBasicInfo

    val diamondBalance get() = walletEngine.diamondBalance

    val goldBalance get() = walletEngine.goldBalance

    /**
     * Each flow is a MutableSharedFlow with no replay or buffer, so emit suspends until current
     * collectors take the value, and a value emitted while nobody collects is dropped.
     */
    internal val _requestPurchase = MutableSharedFlow<Triple<Long, StoreGoodsType, Int>>()
    val requestPurchase =
        _requestPurchase.asSharedFlow() // <id, loại hàng hóa, thành công/thất bại/quay lại>

    internal val _requestStoreList = MutableSharedFlow<Triple<StoreGoodsType, List<StoreGoodsModel>, Int>>()
    val requestStoreList =
        _requestStoreList.asSharedFlow() // <Loại hàng hóa, Nội dung, thành công/thất bại/quay lại>

    internal val _requestBagList = MutableSharedFlow<Triple<StoreGoodsType, List<BagGoodsModel>, Int>>()
    val requestBagList =
        _requestBagList.asSharedFlow() // <Loại hàng hóa, ba lô để thay đổi danh sách, thành công/thất bại/quay lại>

    internal val _requestUseWear = MutableSharedFlow<Triple<StoreGoodsType, Boolean, Long>>()// <loại hàng hóa được sử dụng, có thành công hay không, id hàng hóa>
    val requestUseWear = _requestUseWear.asSharedFlow()

    internal val _requestBag = MutableSharedFlow<Boolean>()
    val requestBag = _requestBag.asSharedFlow()

    internal val _requestBagTab = MutableSharedFlow<List<Boolean>>()
    val requestBagTab = _requestBagTab.asSharedFlow()
    /**
     * The store engine gets the price the UI showed along with the id and category. The result
     * arrives on requestPurchase as (id, category, 100000) on success or (id, category, error
     * code) on failure.
     */
    fun requestPurchase(id: Long, price: Long, category: StoreGoodsType) {
        Request<Unit>(viewModelScope)
            .onSuccessWithDataNull {
                // Balances are refreshed before the success event is emitted, so a collector
                // reading diamondBalance or goldBalance on success sees the post-purchase values.
                viewModelScope.launch {
                    //Cập nhật số dư
                    walletEngine.updateAllBalance()
                    _requestPurchase.emit(Triple(id, category, 100000))
                }
            }
            .onFailureWithIntercept { code, msg ->
                viewModelScope.launch { _requestPurchase.emit(Triple(id, category, code)) }
                // The failure event is always emitted first. The returned flag then tells Request
                // whether this handler dealt with the code: the listed codes return true after
                // their own toast or silence, and any other code returns false.
                return@onFailureWithIntercept when (code) {
                    310008 -> {
                        //không tự Toast
                        true
                    }

                    310044 -> {
                        toastRes(R.string.majlis_store_purchase_toast_fail)
                        true
                    }

                    // Codes 310045 and 310046 also reload the same category's catalogue, so
                    // requestStoreList emits a fresh list as well as the failed purchase event.
                    310045 -> {
                        requestStoreList(category)
                        toastRes(R.string.majlis_store_purchase_toast_offline)
                        true
                    }

                    310046 -> {
                        requestStoreList(category)
                        toastRes(R.string.majlis_store_purchase_toast_offline_price_change)
                        true
                    }

                    else -> false
                }
            }
            .send {
                storeEngine.requestPurchase(id, price, category)
            }
    }

    /**
     * Success emits (category, list, 100000). Failure emits (category, empty list, code), so
     * collectors can clear the grid and check the third value instead of testing the list for
     * emptiness.
     */
    fun requestStoreList(category: StoreGoodsType) {
        Request<List<StoreGoodsModel>>(viewModelScope)
            .onSuccess { list ->
                viewModelScope.launch {
                    _requestStoreList.emit(
                        Triple(
                            category,
                            list,
                            100000
                        )
                    )
                }
            }
            .onFailure { code, _ ->
                viewModelScope.launch {
                    _requestStoreList.emit(
                        Triple(
                            category,
                            listOf(),
                            code
                        )
                    )
                }
            }
            .send { storeEngine.getStoreList(category) }
    }

    /**
     * Only the success path emits. A failed red-dot request gives no event on requestBag, so the
     * UI keeps whatever state it had.
     */
    fun requestBagRedPoint() {
        Request<Boolean>(viewModelScope)
            .onSuccess {
                viewModelScope.launch {
                    _requestBag.emit(it)
                }
            }
            .send { storeEngine.requestBagRedPoint() }

    }

    /**
     * Like requestBagRedPoint, but it emits the per-tab Boolean list unchanged, again only on
     * success.
     */
    fun requestBagTabRedPoint() {
        Request<List<Boolean>>(viewModelScope)
            .onSuccess {
                viewModelScope.launch {
                    _requestBagTab.emit(it)
                }
            }
            .send { storeEngine.requestBagTabRedPoint() }

    }

    // id là id bao gồm những gì sử dụng
    fun requestUserWear(
        id: Long,
        goodsType: StoreGoodsType,
        isUse: Boolean,
        data: BagGoodsModel? = null,
        userId: Long = userEngine.myUserId,
        isDefaultBgUse: Boolean = false
    ) {
        // userId defaults to the current user. data is passed through to the engine untouched, and
        // the Boolean result drives only the toast choice.
        Request<Boolean>(viewModelScope)
            .onSuccess {
                viewModelScope.launch {
                    // The cancel message is shown only when the engine returns false and this is
                    // not a default background use. For example, false with isDefaultBgUse = true
                    // still shows the use-success toast.
                    val res = if (!it && !isDefaultBgUse) {
                        R.string.majlis_store_purchase_toast_cancel_use_success
                    } else {
                        R.string.majlis_store_purchase_toast_use_success
                    }
                    toastRes(res)

                    // The event always carries true on the success path, whatever Boolean the
                    // engine returned.
                    _requestUseWear.emit(
                        Triple(
                            goodsType,
                            true,
                            id
                        )
                    )
                }
            }
            .onFailureWithIntercept { code, _ ->
                viewModelScope.launch {
                    // The failure event is emitted for every code. Only 310033 gets its own toast
                    // and is reported as handled.
                    _requestUseWear.emit(
                        Triple(
                            goodsType,
                            false,
                            id
                        )
                    )
                }
                return@onFailureWithIntercept when (code) {
                    310033 -> {
                        toastRes(R.string.majlis_store_purchase_toast_wear_prop_error)
                        true
                    }

                    else -> false
                }
            }
            .send { storeEngine.requestUserWear(id, userId, goodsType, isUse, data) }
    }

    /**
     * The list source depends on the category. userId reaches the engine only for the fallback
     * branch.
     */
    fun requestBagList(category: StoreGoodsType, userId: Long = userEngine.myUserId) {
        Request<List<BagGoodsModel>>(viewModelScope)
            .onSuccess { list ->
                viewModelScope.launch {
                    _requestBagList.emit(
                        Triple(
                            category,
                            list,
                            100000
                        )
                    )
                }
            }
            .onFailure { code, msg ->
                viewModelScope.launch {
                    _requestBagList.emit(
                        Triple(
                            category,
                            listOf(),
                            code
                        )
                    )
                }
            }
            .send {
                // FRAME, BUBBLE and PROFILE each map to their own pack list. Every other category,
                // including any added to StoreGoodsType later, falls to getBackgroundPackList for
                // the given userId.
                return@send when (category) {
                    StoreGoodsType.FRAME -> bagEngine.getAvatarFramePackList()
                    StoreGoodsType.BUBBLE -> bagEngine.getBubblePackList()
                    StoreGoodsType.PROFILE -> bagEngine.getProfilePackList()
                    else -> bagEngine.getBackgroundPackList(userId)
                }
            }
    }
}
