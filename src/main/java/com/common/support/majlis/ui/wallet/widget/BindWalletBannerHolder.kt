/*
 * Holds the inflated wallet banner binding as a RecyclerView row, using its root view as the item
 * view.
 */
package com.common.support.majlis.ui.wallet.widget

import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.ui.databinding.MajlisItemWalletBannerBinding

class BindWalletBannerHolder(val binding: MajlisItemWalletBannerBinding) : RecyclerView.ViewHolder(binding.root)
