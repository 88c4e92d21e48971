/*
 * Maps protobuf wire numbers to TimerCtlState constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$TimerCtlState$1 implements Internal.EnumLiteMap<LongLinkClientProto.TimerCtlState> {
    LongLinkClientProto$TimerCtlState$1() {
    }

    public LongLinkClientProto.TimerCtlState findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkClientProto.TimerCtlState.forNumber(number);
    }
}
