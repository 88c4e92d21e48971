package com.common.support.majlis.ui.ranking

import android.view.View
import com.common.support.majlis.ui.ranking.data.RankUIModel

/**
 * Converts a clicked ranking row into the fragment click callback.
 */
internal class RankingItemClick(
    private val fragment: RankingFragment
) : (View, RankUIModel) -> Unit {
    override fun invoke(view: View, model: RankUIModel) {
        fragment.onItemClick(model)
    }
}
