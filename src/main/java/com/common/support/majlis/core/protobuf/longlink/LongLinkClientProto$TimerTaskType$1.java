/*
 * Maps protobuf wire numbers to TimerTaskType constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$TimerTaskType$1 implements Internal.EnumLiteMap<LongLinkClientProto.TimerTaskType> {
    LongLinkClientProto$TimerTaskType$1() {
    }

    public LongLinkClientProto.TimerTaskType findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkClientProto.TimerTaskType.forNumber(number);
    }
}
