/*
 * Maps protobuf wire numbers to LuckyNumberRangeType constants so the protobuf runtime can resolve
 * this room enum.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkRoomProto$LuckyNumberRangeType$1 implements Internal.EnumLiteMap<LongLinkRoomProto.LuckyNumberRangeType> {
    LongLinkRoomProto$LuckyNumberRangeType$1() {
    }

    public LongLinkRoomProto.LuckyNumberRangeType findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkRoomProto.LuckyNumberRangeType.forNumber(number);
    }
}
