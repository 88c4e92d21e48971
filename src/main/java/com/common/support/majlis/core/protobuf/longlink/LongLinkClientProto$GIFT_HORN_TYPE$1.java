/*
 * Maps protobuf wire numbers to GIFT_HORN_TYPE constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$GIFT_HORN_TYPE$1 implements Internal.EnumLiteMap<LongLinkClientProto.GIFT_HORN_TYPE> {
    LongLinkClientProto$GIFT_HORN_TYPE$1() {
    }

    public LongLinkClientProto.GIFT_HORN_TYPE findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkClientProto.GIFT_HORN_TYPE.forNumber(number);
    }
}
