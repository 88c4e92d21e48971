/*
 * Hosts the hall's banner carousel and its indicator inside a ConstraintLayout. The layout is
 * inflated into this view when it is constructed. init wires up the adapter, the lifecycle owner,
 * the corner rounding and the indicator. bindData then shows or hides the carousel and passes it
 * the banner list.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.databinding.MajlisHallListItemBannerBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument generated inflate adds the layout's children directly to this view instead
     * of returning a separate root.
     */
    private val binding: MajlisHallListItemBannerBinding by lazy {
        MajlisHallListItemBannerBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Inflate the layout right away
        binding
    }

    /**
     * Configures the carousel: sets the adapter, registers it with the callback's lifecycle owner,
     * rounds its corners by 4dp converted with getDP, and binds the layout's indicator.
     */
    fun init(bannerAdapter: BannerPartitionAdapter, callback: HallPartitionCallback) {
        binding.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(callback.lifecycleOwner)
            .setBannerRound(4f.getDP())
            .setIndicator(binding.indicator, false)
        binding.indicator.rotationYRtlIf180Else0()
    }

    fun bindData(data: HallDataEntity?) {
        // The carousel is hidden when data is null or its banner list is null or empty, and shown
        // otherwise.
        if (!data?.banner.isNullOrEmpty()) binding.banner.visible() else binding.banner.gone()
        // An empty list is still passed to setDatas, but a null list leaves the previous items in
        // place.
        data?.banner?.let { binding.banner.setDatas(it) }
    }
}
