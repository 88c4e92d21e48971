/*
 * Maps protobuf wire numbers to GIFT_TYPE constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$GIFT_TYPE$1 implements Internal.EnumLiteMap<LongLinkClientProto.GIFT_TYPE> {
    LongLinkClientProto$GIFT_TYPE$1() {
    }

    public LongLinkClientProto.GIFT_TYPE findValueByNumber(int number) {
        // Each call defers to the enum's own lookup with no local state.
        return LongLinkClientProto.GIFT_TYPE.forNumber(number);
    }
}
