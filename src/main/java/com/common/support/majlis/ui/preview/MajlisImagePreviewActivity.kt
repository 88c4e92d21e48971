package com.common.support.majlis.ui.preview

import android.os.Bundle
import com.common.support.majlis.ui.base.BaseActivity
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.enitity.IThumbViewInfo
import com.previewlibrary.view.BasePhotoFragment

/**
 * 图片预览页：显示 [MajlisImagePreviewUtils] 传入的图片，点按关闭
 */
class MajlisImagePreviewActivity : BaseActivity() {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.decorView.setOnClickListener { finish() }
        if (savedInstanceState != null) return
        val info = intent.getParcelableArrayListExtra<IThumbViewInfo>(GPreviewBuilder.KEY_IMAGES)
            ?.getOrNull(intent.getIntExtra(GPreviewBuilder.KEY_POSITION, 0)) ?: return finish()
        val fragmentClass = intent.getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT) as? Class<out BasePhotoFragment>
            ?: MajlisImagePreviewFragment::class.java
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, BasePhotoFragment.getInstance(fragmentClass, info))
            .commit()
    }
}
