/*
 * Binds each ThemePreviewWrapperModel into an inflated theme preview item, showing the bundled
 * default background for a bag entry with id 0 and otherwise loading bgImg as a center-cropped
 * GIF-capable image.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemThemePreviewBinding
import com.common.support.majlis.ui.utils.ImageUtil

class StoreThemePerViewAdapter : CommonAdapter<ThemePreviewWrapperModel, MajlisItemThemePreviewBinding>({ parent: ViewGroup, _ ->
    MajlisItemThemePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}, { holder, item, _ ->
    holder.itemBinding.run {
        // Clearing first drops any image left from the recycled holder's previous item before the
        // new one is set.
        ImageUtil.clear(majlisThemePreviewIv)
        if (item.bagShow) {
            //背包展示
            if (0L == item.id) {
                //默认背景
                majlisThemePreviewIv.setImageResource(R.drawable.majlis_ic_room_bg_default)
            } else {
                ImageUtil.setGifImage(majlisThemePreviewIv, item.bgImg, isCenterCrop = true)
            }
        } else {
            ImageUtil.setGifImage(majlisThemePreviewIv, item.bgImg, isCenterCrop = true)
        }
    }
}) {
}
