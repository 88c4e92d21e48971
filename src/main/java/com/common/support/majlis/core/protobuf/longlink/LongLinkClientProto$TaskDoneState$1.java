/*
 * Maps protobuf wire numbers to TaskDoneState constants so the protobuf runtime can resolve enum
 * fields.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$TaskDoneState$1 implements Internal.EnumLiteMap<LongLinkClientProto.TaskDoneState> {
    LongLinkClientProto$TaskDoneState$1() {
    }

    public LongLinkClientProto.TaskDoneState findValueByNumber(int number) {
        // Nothing is cached here; each call defers to the enum's own lookup.
        return LongLinkClientProto.TaskDoneState.forNumber(number);
    }
}
