/*
 * Maps protobuf wire numbers to LuckyNumberGameModeType constants so the protobuf runtime can
 * resolve this room enum.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkRoomProto$LuckyNumberGameModeType$1 implements Internal.EnumLiteMap<LongLinkRoomProto.LuckyNumberGameModeType> {
    LongLinkRoomProto$LuckyNumberGameModeType$1() {
    }

    public LongLinkRoomProto.LuckyNumberGameModeType findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkRoomProto.LuckyNumberGameModeType.forNumber(number);
    }
}
