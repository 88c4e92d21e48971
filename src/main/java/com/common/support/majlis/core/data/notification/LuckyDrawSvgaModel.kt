/*
 * Pairs a language, built from the proto's region, with an SVGA URL. A null icon becomes an empty
 * string, so svgaUrl is never null.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

@OptIn(ExperimentalStdlibApi::class)
data class LuckyDrawSvgaModel(
    val language: LanguageType,
    val svgaUrl: String
) {
    constructor(proto: LongLinkClientProto.LotteryIcon): this(
        TypeConstructor.createLanguageType(proto.region),
        proto.icon ?: ""
    )
}
