/*
 * Pairs a VipInfoModel with per-level UI entries and the current level's index.
 */
package com.common.support.majlis.core.data.request

data class VipInfoUIModel (val model: VipInfoModel, val levelListInfo: List<VipLevelInfoUIModel>, val currentLevelIndex: Int)
