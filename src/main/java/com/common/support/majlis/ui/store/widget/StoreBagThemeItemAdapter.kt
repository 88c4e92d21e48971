/*
 * Binds bag theme items to list rows showing the name, tag badge, preview image, in-use marker,
 * expiry countdown and a use or cancel button, and forwards row and button taps to the optional
 * callbacks. The constructor's bind lambda is empty because this class overrides onBindViewHolder
 * and reads dataList itself. notifyUseItem moves the in-use flag between entries by replacing them
 * with copies and refreshing only the two affected rows.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import com.common.support.majlis.core.data.request.BagGoodsModel
import com.common.support.majlis.core.utils.getTime
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemBagThemeBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisDateUtils
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.ext.setCommonBtnWearStyle
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class StoreBagThemeItemAdapter(
    private val onItemClick: ((position: Int, model: BagGoodsModel) -> Unit)? = null,
    private val onUseClick: ((position: Int, model: BagGoodsModel) -> Unit)? = null,
) : CommonAdapter<BagGoodsModel, MajlisItemBagThemeBinding>(
    onCreateViewBinding = { parent, _ ->
        MajlisItemBagThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    },
    // binding is done in onBindViewHolder
    onBindViewHolder = { _, _, _ -> }
) {

    override fun onBindViewHolder(holder: ViewHolder<MajlisItemBagThemeBinding>, position: Int) {
        val binding: MajlisItemBagThemeBinding = holder.itemBinding

        val model = dataList[position]

        binding.majlisItemBagThemeNameTv.text = model.name

        val majlisItemBagThemeTagIv = binding.majlisItemBagThemeTagIv
        if (model.tag == 1) majlisItemBagThemeTagIv.visible() else majlisItemBagThemeTagIv.gone()

        // An id of 0 uses the bundled default background, so the placeholder is hidden at once;
        // other ids load imageSmall and hide the placeholder only from the listener passed to
        // setImageWithListener.
        if (0L == model.id) {
            ImageUtil.setImage(
                imageView = binding.majlisItemBagThemeIv,
                drawableId = R.drawable.majlis_ic_room_bg_default
            )
            binding.majlisItemBagThemeIvPlaceholder.gone()
        } else {
            ImageUtil.setImageWithListener(
                imageView = binding.majlisItemBagThemeIv,
                imageUrl = model.imageSmall
            ) {
                binding.majlisItemBagThemeIvPlaceholder.gone()
            }
        }

        val majlisItemSelectorIv = binding.majlisItemSelectorIv
        if (model.useStatus) majlisItemSelectorIv.visible() else majlisItemSelectorIv.gone()

        val majlisItemBagThemeCountdownBg = binding.majlisItemBagThemeCountdownBg
        // 離過期時間 60秒*60分鐘*24hour*99days = 8553600
        if ((model.expired.getTime() < 8553600L) && (model.expired.getTime() != 0L)) {
            majlisItemBagThemeCountdownBg.visible()
        } else {
            majlisItemBagThemeCountdownBg.gone()
        }

        // Values below 3600, one hour in the same seconds unit, get the red background and the
        // rest get green; this runs even when the countdown is hidden.
        binding.majlisItemBagThemeCountdownBg.setBackgroundResource(if (model.expired.getTime() < 3600L)R.drawable.majlis_ic_bag_time_red else R.drawable.majlis_ic_bag_time_green)
        binding.majlisItemBagThemeCountdownBg.rotationYRtlIf180Else0()

        val majlisItemBagThemeCountdownTv = binding.majlisItemBagThemeCountdownTv
        // Uses the same test as the background so the countdown text and its background always
        // show or hide together.
        if ((model.expired.getTime() < 8553600L) && (model.expired.getTime() != 0L)) {
            majlisItemBagThemeCountdownTv.visible()
        } else {
            majlisItemBagThemeCountdownTv.gone()
        }

        // 過期时间设置
        majlisItemBagThemeCountdownTv.text = MajlisDateUtils.storeTime(model.expired.getTime())

        val majlisItemBagThemeTv = binding.majlisItemBagThemeTv

        majlisItemBagThemeTv.setBackgroundResource(if (model.useStatus) R.drawable.majlis_ic_btn_global_unwear_32 else R.drawable.majlis_ic_btn_global_wear_32)
        // The style flag is the inverse of useStatus, so it matches the wear background chosen on
        // the line above.
        majlisItemBagThemeTv.setCommonBtnWearStyle(!model.useStatus)
        // 是否使用
        majlisItemBagThemeTv.text = string(if (model.useStatus) R.string.majlis_store_bag_cancel else R.string.majlis_store_bag_use)


        // 使用
        majlisItemBagThemeTv.unifiedClick {
            // dataList is read at click time rather than using the captured model, so an entry
            // replaced by notifyUseItem reaches the callback.
            onUseClick?.invoke(position, dataList[position])
        }


        binding.root.unifiedClick {
            onItemClick?.invoke(position, dataList[position])
        }
    }


    /**
     * 处理某一项使用时，另一项会被取消使用的情况，避免更新列表
     */
    fun notifyUseItem(id: Long) {
        // 之前使用的数据, 将其设置为未使用
        val oldPosition = dataList.indexOfFirst { it.useStatus }
        // Replaces the entry with a copy instead of changing it in place.
        if (oldPosition != -1) dataList[oldPosition] = dataList[oldPosition].copy(useStatus = false)

        // 需要设置使用的数据, 指定 id 的 背包主题
        var index = dataList.indexOfFirst { it.id == id }
        // Asking for the id that is already in use acts as a cancel and marks the id 0 default
        // theme instead. With ids [0, 5 in use, 7], notifyUseItem(5) clears row 1 and marks row 0,
        // and notifyUseItem(7) clears row 1 and marks row 2.
        if (oldPosition == index) {
            // 不使用
            index = dataList.indexOfFirst { it.id == 0L }
        }
        if (index != -1) dataList[index] = dataList[index].copy(useStatus = true)

        notifyItemChanged(oldPosition)
        notifyItemChanged(index)
    }
}
