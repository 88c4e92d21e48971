/*
 * Binds each carousel page of the wallet banner from a BannerModel. It loads the image, using a
 * fallback background and placeholder if loading fails, and shows or hides the red dot and the
 * animated streamer. A click records tracking events, then opens a web page or a room depending on
 * jumpType. After 200 ms it clears the dot and streamer and passes the banner id to clickBanner.
 * Those flags live on the model, so they stay cleared whenever the page is bound again.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.BannerJumpType
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisItemWalletBannerBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.JumpUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.youth.banner.adapter.BannerAdapter

/**
 * clickBanner is called about 200 ms after a click with the banner's id, which can be null.
 */
internal class WalletBannerAdapter(private val context: Context,val clickBanner: (Int?) -> Unit) :
    BannerAdapter<BannerModel, BindWalletBannerHolder>(emptyList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BindWalletBannerHolder {
        // The view is inflated without a parent, so layout params are set here; -1 means
        // MATCH_PARENT in both directions, filling the whole banner page.
        val view: View = View.inflate(context, R.layout.majlis_item_wallet_banner, null)
        view.layoutParams = ViewGroup.LayoutParams(-1, -1)
        val binding = MajlisItemWalletBannerBinding.bind(view)
        return BindWalletBannerHolder(binding)
    }


    override fun onBindView(holder: BindWalletBannerHolder?, data: BannerModel?, position: Int, size: Int) {
        // If the holder or the data is null, the view is left as it was.
        holder ?: return
        data?.let { bannerModel ->
            holder.binding?.let { binding ->
                ImageUtil.setImageWithListener(binding.bannerIv , bannerModel.imageUrl ?: "", onLoadFailed = {
                    binding.bannerIv.setBackgroundColor(color(R.color.majlis_C62))
                    binding.ivBannerPlaceholder.visible()
                } , onResourceReady = {
                    binding.bannerIv.setBackgroundColor(0)
                    binding.ivBannerPlaceholder.gone()
                })
                // Both branches set visibility because holders are reused, so a dot shown for an
                // earlier model would otherwise stay on screen.
                if (bannerModel.showRedDot) {
                    binding.redPoint.visible()
                }else {
                    binding.redPoint.gone()
                }

                if (bannerModel.showStreamer) {
                    binding.ivSvga.visible()
                }else {
                    binding.ivSvga.gone()
                }
                // The streamer URL is looked up from the config engine on every bind. The hidden
                // branch clears the animation so a reused view does not keep playing the previous
                // one.
                if (bannerModel.showStreamer) {
                    val configEngine = MajlisCoreEngine.configEngine
                    val streamerUrl = configEngine.getSpecialResourceUrlDirectly(
                        configEngine.getNormalSpecialResourceKey(
                            15L,
                            SpecialResourceType.DYNAMIC
                        ),
                        false
                    )
                    binding.ivSvga.setAnimation(streamerUrl)
                }else {
                    binding.ivSvga.clear()
                }
                binding.bannerIv.unifiedClick {
                    MajlisCoreEngine.trackEventEngine.trackWalletBannerActivityClickEvent(bannerModel.id)
                    when(bannerModel.jumpType) {
                        BannerJumpType.WEB.value ->{
                            val temp = bannerModel.jumpUrl.trim()
                            // A blank URL returns from the whole click handler. That skips the
                            // recharge tracking and the delayed clearing below, but the activity
                            // click was already tracked.
                            if (temp.isEmpty()) return@unifiedClick
                            MajlisUIInternal.stackTopActivity?.let {
                                MajlisWebActivity.Builder(it,temp).setBgColor(R.color.majlis_00000000).start()
                            }
                        }

                        BannerJumpType.ROOM.value ->{
                            // A jumpUrl that is not a number gives null, so nothing opens.
                            // Tracking and clearing still run in that case.
                            bannerModel.jumpUrl.toLongOrNull()?.let { roomId ->
                                MajlisUIInternal.stackTopBaseActivity?.let { baseActivity ->
                                    JumpUtil.openRoomPage(baseActivity, roomId)
                                }
                            }
                        }
                    }
                    // The recharge event is sent only when the id is non-null, unlike the activity
                    // click event above.
                    bannerModel.id?.let {  it ->
                        MajlisCoreEngine.trackEventEngine.trackWalletRechargeClickEvent(it)
                    }
                    // Clear the red dot and streamer shortly after the click, then notify the listener
                    holder.itemView.postDelayed({
                        // Writing the flags back to the model keeps the dot and streamer hidden
                        // when this page is bound again later.
                        bannerModel.showRedDot = false
                        binding.redPoint.visibility = View.GONE
                        bannerModel.showStreamer = false
                        binding.ivSvga.clear()
                        binding.ivSvga.visibility = View.GONE
                        // The listener is called only after the views have been cleared.
                        clickBanner(bannerModel.id)
                    } ,200)


                }
            }
        }

    }


}
