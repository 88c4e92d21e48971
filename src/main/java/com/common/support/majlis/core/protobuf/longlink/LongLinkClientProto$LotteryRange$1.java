/*
 * Maps protobuf wire numbers to LotteryRange constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$LotteryRange$1 implements Internal.EnumLiteMap<LongLinkClientProto.LotteryRange> {
    LongLinkClientProto$LotteryRange$1() {
    }

    public LongLinkClientProto.LotteryRange findValueByNumber(int number) {
        // Each call defers to the enum's own lookup with no local state.
        return LongLinkClientProto.LotteryRange.forNumber(number);
    }
}
