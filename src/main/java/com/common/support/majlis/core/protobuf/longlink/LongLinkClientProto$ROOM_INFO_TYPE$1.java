/*
 * Maps protobuf wire numbers to ROOM_INFO_TYPE constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$ROOM_INFO_TYPE$1 implements Internal.EnumLiteMap<LongLinkClientProto.ROOM_INFO_TYPE> {
    LongLinkClientProto$ROOM_INFO_TYPE$1() {
    }

    public LongLinkClientProto.ROOM_INFO_TYPE findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkClientProto.ROOM_INFO_TYPE.forNumber(number);
    }
}
