/*
 * Maps protobuf wire numbers to BathType constants for the protobuf runtime.
 */
package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.Internal;

class LongLinkClientProto$BathType$1 implements Internal.EnumLiteMap<LongLinkClientProto.BathType> {
    LongLinkClientProto$BathType$1() {
    }

    public LongLinkClientProto.BathType findValueByNumber(int number) {
        // No table is kept here; every lookup goes through the enum itself.
        return LongLinkClientProto.BathType.forNumber(number);
    }
}
