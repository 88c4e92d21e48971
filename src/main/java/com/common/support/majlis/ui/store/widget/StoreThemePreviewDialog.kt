/*
 * Shows a full-screen pager of room themes, opening on a given position. Arrows step one page and
 * hide at the ends. The action button toggles use in bag mode, opens a web page for activity
 * goods, or otherwise buys the theme. The dialog closes when the shared StoreViewModel reports a
 * successful theme use or purchase. Only the secondary constructor sets the fields; the
 * no-argument one leaves list uninitialized, which isInitialized reports.
 */
package com.common.support.majlis.ui.store.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogStoreThemePreviewBinding
import com.common.support.majlis.ui.store.viewmodel.StoreViewModel
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.invisible
import com.common.support.utils.widget.visible

/**
 * 房间主题预览：左右翻看主题，商店中购买，背包中使用 / 取消使用
 * @param roomId 背包中为房间使用主题时的房间id，0 为自己
 * @param bagShow 是否来自背包
 */
class StoreThemePreviewDialog() : BaseFullScreenDialogFragment<MajlisDialogStoreThemePreviewBinding>() {

    private lateinit var activity: FragmentActivity
    private var position: Int = 0
    private lateinit var list: List<ThemePreviewWrapperModel>
    private var roomId: Long = 0L
    private var bagShow: Boolean = false

    constructor(
        activity: FragmentActivity,
        position: Int,
        list: List<ThemePreviewWrapperModel>,
        roomId: Long = 0L,
        bagShow: Boolean = false,
    ) : this() {
        this.activity = activity
        this.position = position
        this.list = list
        this.roomId = roomId
        this.bagShow = bagShow
    }

    /**
     * False when the dialog was created through the no-argument constructor.
     */
    override fun isInitialized(): Boolean = ::list.isInitialized

    private val vm by activityViewModels<StoreViewModel> { StoreViewModel.factory }
    private val adapter = StoreThemePerViewAdapter()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogStoreThemePreviewBinding =
        MajlisDialogStoreThemePreviewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            majlisThemePreviewVp.adapter = adapter
            adapter.setDataAndNotify(list)
            // The jump to the start page is not animated.
            majlisThemePreviewVp.setCurrentItem(position, false)
            // Registered after the jump, so the start page is not reported here; hence the
            // explicit showItem below.
            majlisThemePreviewVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) = showItem(position)
            })
            // Invisible views take no clicks, so the hidden arrows never step past the first or
            // last page.
            majlisThemePreviewStartIv.unifiedClick { majlisThemePreviewVp.currentItem -= 1 }
            majlisThemePreviewEndIv.unifiedClick { majlisThemePreviewVp.currentItem += 1 }
            majlisPurchaseTv.unifiedClick { onAction() }
            // Tapping the backdrop closes the dialog.
            root.unifiedClick { dismissSafely() }
        }
        showItem(position)
        // A use result is a type paired with success.
        observe(vm.requestUseWear) { if (it.first == StoreGoodsType.THEME && it.second) dismissSafely() }
        // A purchase result carries the type second and the result code third.
        observe(vm.requestPurchase) { if (it.second == StoreGoodsType.THEME && it.third == PURCHASE_SUCCESS) dismissSafely() }
    }

    private fun showItem(index: Int) {
        val item = list.getOrNull(index) ?: return
        binding.run {
            // Arrows show only where a neighbour exists. On index 0 of 3, only the end arrow
            // shows; on index 2, only the start arrow.
            if (index > 0) majlisThemePreviewStartIv.visible() else majlisThemePreviewStartIv.invisible()
            if (index < list.size - 1) majlisThemePreviewEndIv.visible() else majlisThemePreviewEndIv.invisible()
            // Bag items show no price.
            majlisStorePriceIv.text = if (bagShow) "" else item.price.toString()
            majlisStoreTimeIv.text = item.period.toString()
        }
    }

    private fun onAction() {
        // Acts on the page currently shown, not on the start position.
        val item = list.getOrNull(binding.majlisThemePreviewVp.currentItem) ?: return
        when {
            // A nonzero roomId applies the theme to that room. The flag is flipped, so an item in
            // use sends false to cancel its use.
            bagShow && roomId != 0L -> vm.requestUserWear(item.id, StoreGoodsType.THEME, !item.useStat, userId = roomId)
            bagShow -> vm.requestUserWear(item.id, StoreGoodsType.THEME, !item.useStat)
            // Activity goods open their page instead of being bought.
            item.isActivityGoods() -> MajlisWebActivity.Builder(activity, item.activityUrl).start()
            else -> vm.requestPurchase(item.id, item.price, StoreGoodsType.THEME)
        }
    }

    private companion object {
        /** StoreViewModel.requestPurchase 成功时发出的结果码 */
        const val PURCHASE_SUCCESS = 100000
    }
}
