/*
 * Pairs a block reason text with its language, read from a reasonTemplate protobuf; a null reason
 * becomes empty and the language code is mapped through TypeConstructor.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

data class SystemBlockReasonModel(
    val reason: String,
    val language: LanguageType
) {

    constructor(proto: LongLinkClientProto.reasonTemplate) : this(
        reason = proto.reason ?: "",
        language = TypeConstructor.createLanguageType(proto.lang)
    )
}
