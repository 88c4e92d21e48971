/*
 * Maps protobuf wire numbers to LuckyNumberPriceType constants so the protobuf runtime can resolve
 * this room enum.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkRoomProto$LuckyNumberPriceType$1 implements Internal.EnumLiteMap<LongLinkRoomProto.LuckyNumberPriceType> {
    LongLinkRoomProto$LuckyNumberPriceType$1() {
    }

    public LongLinkRoomProto.LuckyNumberPriceType findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkRoomProto.LuckyNumberPriceType.forNumber(number);
    }
}
