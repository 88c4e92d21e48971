/*
 * Pairs a text from a LangText long-link message with its language type.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

data class LanguageTextModel(val languageType: LanguageType,
                             val text: String) {

    /**
     * The language comes from the proto lang field, converted by
     * TypeConstructor.createLanguageType; the text is copied as is.
     */
    constructor(proto: LongLinkClientProto.LangText) : this(
        languageType = TypeConstructor.createLanguageType(proto.lang),
        text = proto.text)
}
