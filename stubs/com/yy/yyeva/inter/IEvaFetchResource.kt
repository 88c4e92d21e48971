// Stand-in for YYEVA's com.yy.yyeva.inter.IEvaFetchResource (not served): the app supplies the images and texts to insert.
package com.yy.yyeva.inter

import android.graphics.Bitmap
import com.yy.yyeva.mix.EvaResource
import com.yy.yyeva.mix.EvaSrc

interface IEvaFetchResource {
    fun setImage(res: EvaResource, result: (Bitmap?, EvaSrc.FitType) -> Unit)
    fun setText(res: EvaResource, result: (EvaResource) -> Unit)
    fun releaseSrc(resources: MutableList<EvaResource>)
}
