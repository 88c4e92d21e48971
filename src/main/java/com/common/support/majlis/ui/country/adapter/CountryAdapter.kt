/*
 * Shows a list of countries and opens a country's room when one is tapped. Each row shows the
 * country name, with any search keyword highlighted, plus its flag and a hot marker. The list
 * adapter diffs the rows by country id and compares five display fields. A click listener is set
 * once per holder and finds its item from the holder's current position at tap time. A separate
 * item decoration reserves space under every row and draws dashed dividers between the visible
 * rows.
 */
package com.common.support.majlis.ui.country.adapter

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisCountryListItemBinding
import com.common.support.majlis.ui.hall.HallCountryRoomActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.getDP
import com.common.support.utils.highlightKeywords
import com.common.support.utils.toBoolean

class CountryAdapter : ListAdapter<CountryInfoModel, CountryAdapter.ViewHolder>(diff) {

    inner class ViewHolder(private val binding: MajlisCountryListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(item: CountryInfoModel) {
            // A null or empty keyword shows the plain name. Otherwise the matches are coloured
            // inside the same name.
            item.keyword.let {
                if (it.isNullOrEmpty()) {
                    binding.tvCountry.text = item.showName
                } else {
                    binding.tvCountry.text =
                        highlightKeywords(item.showName, it, R.color.majlis_FC4.color())
                }
            }
            ImageUtil.setImage(
                binding.icon,
                CountryInfoUtil.getNationalFlag(item.countryId),
                target = false
            )
            binding.ivHot.visibility = if (item.isHot.toBoolean()) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisCountryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ViewHolder(binding)
        // The listener is attached once, when the holder is created, so it reads the position when
        // the tap happens. Reading a position captured at bind time could open the wrong country
        // after the list changes.
        holder.itemView.unifiedClick { view ->
            runCatching {
                getItem(holder.bindingAdapterPosition)?.let {
                    HallCountryRoomActivity.start(view.context, it)
                    MajlisCoreEngine.trackEventEngine.trackChatCountryClickEvent(it.countryId)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val countryInfo = getItem(position) ?: return
        holder.bindTo(countryInfo)
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<CountryInfoModel>() {

            override fun areItemsTheSame(
                oldItem: CountryInfoModel,
                newItem: CountryInfoModel
            ): Boolean =
                oldItem.countryId == newItem.countryId

            // countryId is already equal here because areItemsTheSame matched. Only these five
            // fields trigger a rebind, so a change to any other field leaves the row as it is.
            override fun areContentsTheSame(
                oldItem: CountryInfoModel,
                newItem: CountryInfoModel
            ): Boolean {
                return oldItem.showName == newItem.showName
                        && oldItem.isHot == newItem.isHot
                        && oldItem.hotNum == newItem.hotNum
                        && oldItem.shortName == newItem.shortName
                        && oldItem.keyword == newItem.keyword
            }

            // A non-null payload lets the default item animator reuse the existing holder instead
            // of crossfading to a new one. The payload is never read, so the two-argument
            // onBindViewHolder still rebinds the whole row.
            override fun getChangePayload(oldItem: CountryInfoModel, newItem: CountryInfoModel) = 0
        }
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {

        private val dividerWith = getDP(1f)

        /**
         * The paint is built lazily on the first draw, and its colour and dash sizes are resolved
         * then. The pattern draws dashes of the width resource with gaps of the gap resource,
         * starting at phase 0.
         */
        private val paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = R.color.majlis_C61.color()
                strokeWidth = dividerWith
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        R.dimen.majlis_line_dash_common_width.dimenFloat(),
                        R.dimen.majlis_line_dash_common_gap.dimenFloat()
                    ),
                    0F
                )
            }
        }

        /**
         * With 5 attached children, lines go under children 0 to 3. With 0 or 1 children the range
         * is empty and nothing is drawn. Each line is inset 8dp from both sides.
         */
        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // No divider below the last visible child
            for (i in 0 until parent.childCount - 1) {
                val view = parent.getChildAt(i)
                canvas.drawLine(
                    (view.left + getDP(8f)).toFloat(),
                    view.bottom.toFloat(),
                    (view.right - getDP(8f)).toFloat(),
                    view.bottom.toFloat(),
                    paint
                )
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row, including the last, reserves the divider's thickness below it, so spacing
            // stays the same whether or not a line is drawn there.
            outRect.bottom = dividerWith.toInt()
        }
    }
}
