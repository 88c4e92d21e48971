/*
 * Shows a dialog for picking a country and returns the choice through a callback set by the
 * secondary constructor. When the view is created, the country list is requested; on success each
 * country becomes a bean, a map from country id to flag drawable and name is filled, and only then
 * is the list bound. Row clicks move the single selection and re-evaluate the confirm button,
 * which is enabled only while the chosen id differs from the starting one. Confirming passes the
 * chosen id, drawable and name to the callback and closes the dialog.
 */
package com.common.support.majlis.ui.user.dialog

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoCountrySelectBinding
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoCountrySelectItemBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.ui.user.bean.UserInfoCountrySelectBean
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible

/**
 * 编辑国家弹框
 */

class UserInfoCountrySelectDialog() :
    BaseCenterDialogFragment<MajlisDialogUserinfoCountrySelectBinding>() {

    /**
     * The starting country id; it stays 0 when the no-argument constructor is used.
     */
    private var defaultCountryId: Int = 0

    // 初始化 Adapter
    private val countryAdapter =
        CommonAdapter<UserInfoCountrySelectBean, MajlisDialogUserinfoCountrySelectItemBinding>(
            onCreateViewBinding = { parent, _ ->
                MajlisDialogUserinfoCountrySelectItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            },
            onBindViewHolder = { holder, data, position ->
                val itemBinding = holder.itemBinding
                itemBinding.tvCountry.isEnabled = data.isSelect
                val dataInfo = countryMap[data.countryInfo.countryId]
                itemBinding.tvCountry.text = dataInfo?.second ?: ""
                itemBinding.tvCountry.setDrawableStartWithSize(
                    dataInfo?.first,
                    23.getDP(),
                    15.getDP()
                )
                if (position != dataList.size - 1) {
                    // Every row except the last shows a spacer, so with five countries rows 0 to 3
                    // get a gap and row 4 does not.
                    itemBinding.space.visible()
                } else {
                    itemBinding.space.gone()
                }

            },
            onItemClick = { _, data, _ ->
                dealWithItemClick(data)
            }
        )
    /**
     * This is the same list instance handed to the adapter in initView, so in-place selection
     * changes show up after a notify.
     */
    private val dataList = mutableListOf<UserInfoCountrySelectBean>()

    /**
     *  保存国家信息的Map 国家id->国家drawable->国家名称
     */
    private val countryMap = HashMap<Int, Pair<Drawable?, String?>>()

    //选择
    private var selectCountryId: Int = 0

    /**
     * The default and the current selection start equal, so the confirm button begins disabled.
     */
    constructor(
        countryId: Int,
        onSave: (countryId: Int, drawable: Drawable?, countryName: String?) -> Unit
    ) : this() {
        defaultCountryId = countryId
        this.onSave = onSave
        this.selectCountryId = countryId
    }

    /**
     * Moves the selection to the clicked row: every flag is cleared, then the clicked bean is set,
     * and the whole list is redrawn. Clicking the starting country again disables confirm.
     */
    private fun dealWithItemClick(data: UserInfoCountrySelectBean) {
        selectCountryId = data.countryInfo.countryId
        selectConfirm(contentBinding)
        dataList.map {
            it.isSelect = false
        }
        data.isSelect = true
        countryAdapter.notifyDataSetChanged()
    }


    override fun getTitleRes(): Int = R.string.majlis_userinfo_edit_country_title
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup
    ): MajlisDialogUserinfoCountrySelectBinding {
        return MajlisDialogUserinfoCountrySelectBinding.inflate(inflater, container, false)
    }


    /**
     * 用户保存信息的回调 国家id,Drawable,name
     */
    private lateinit var onSave: (countryId: Int, drawable: Drawable?, countryName: String?) -> Unit

    /**
     * True only after onSave has been assigned, which happens only through the secondary
     * constructor.
     */
    override fun isInitialized(): Boolean {
        return ::onSave.isInitialized
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The list and views are filled only inside the request's success callback, not here.
        initRequest()
    }

    private fun initRequest() {
        // With no activity attached, nothing is requested and the list stays empty.
        val fragmentActivity = activity ?: return
        val request = MajlisCoreEngine.createCountryEngine(lifecycle)
        Request<List<CountryInfoModel>>(lifecycle = fragmentActivity)
            .onSuccess {
                // Clearing first keeps a repeated success from duplicating entries.
                dataList.clear()
                dataList.addAll(it.map { info -> UserInfoCountrySelectBean(info, false) })
                // initData must run before initView because binding a row reads its name and flag
                // from countryMap.
                initData()
                initView()
            }.send {
                request.requestCountry()
            }
    }

    //初始化数据
    private fun initData() {
        // Each id maps to its flag drawable, or null when no bitmap exists, and its showName; a
        // duplicate id keeps the last entry.
        dataList.map {
            countryMap[it.countryInfo.countryId] = Pair(
                CountryInfoUtil.getNationalFlagBitmap(it.countryInfo.countryId)
                    ?.let { bitmap -> BitmapDrawable(resources, bitmap) }, it.countryInfo.showName
            )
        }
    }

    private fun initView() {
        contentBinding.apply {
            rvCountry.layoutManager = LinearLayoutManager(rvCountry.context)
            rvCountry.adapter = countryAdapter
            // If no country matches the starting id, no row starts selected, but selectCountryId
            // still equals the default.
            dataList.find {
                it.countryInfo.countryId == defaultCountryId
            }?.isSelect = true
            countryAdapter.setDataAndNotify(dataList)
            selectConfirm(contentBinding)
            tvConfirm.unifiedClick { confirm() }
        }
    }

    /**
     * For example, with default 5, clicking 7 enables the button and clicking 5 disables it again.
     */
    private fun selectConfirm(contentBinding: MajlisDialogUserinfoCountrySelectBinding) {
        contentBinding.tvConfirm.setCommonBtnEnabledStatus(selectCountryId != defaultCountryId)
    }


    private fun confirm() {
        // An id missing from the map still goes to onSave, but with a null drawable and a null
        // name.
        val selectInfo = countryMap[selectCountryId]
        onSave(
            selectCountryId, selectInfo?.first, selectInfo?.second
        )
        // The dialog closes only after the callback has run.
        dismissSafely()
    }
}
