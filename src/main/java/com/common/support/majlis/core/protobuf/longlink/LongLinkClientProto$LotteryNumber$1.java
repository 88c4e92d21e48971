/*
 * Maps protobuf wire numbers to LotteryNumber constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$LotteryNumber$1 implements Internal.EnumLiteMap<LongLinkClientProto.LotteryNumber> {
    LongLinkClientProto$LotteryNumber$1() {
    }

    public LongLinkClientProto.LotteryNumber findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkClientProto.LotteryNumber.forNumber(number);
    }
}
