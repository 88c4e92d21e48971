package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import ijiami_majlis.s.s.s;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

@SuppressWarnings("all")
public final class LongLinkClientCommonProto {
    private LongLinkClientCommonProto() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static final class BusinessReq extends
            GeneratedMessageLite<
                    BusinessReq, BusinessReq.Builder> implements
            BusinessReqOrBuilder {
        private BusinessReq() {
            body_ = ByteString.EMPTY;
        }
        public static final int MSGHEAD_FIELD_NUMBER = 1;
        private int msgHead_;
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         * @return The msgHead.
         */
        @Override
        public int getMsgHead() {
            return msgHead_;
        }
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         * @param value The msgHead to set.
         */
        private void setMsgHead(int value) {

            msgHead_ = value;
        }
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         */
        private void clearMsgHead() {

            msgHead_ = 0;
        }

        public static final int METADATA_FIELD_NUMBER = 2;
        private static final class MetadataDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                            .<String, String>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        private MapFieldLite<
                String, String> metadata_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetMetadata() {
            return metadata_;
        }
        private MapFieldLite<String, String>
        internalGetMutableMetadata() {
            if (!metadata_.isMutable()) {
                metadata_ = metadata_.mutableCopy();
            }
            return metadata_;
        }

        @Override

        public int getMetadataCount() {
            return internalGetMetadata().size();
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        @Override
        public boolean containsMetadata(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetMetadata().containsKey(key);
        }
        /**
         * Use {@link #getMetadataMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, String> getMetadata() {
            return getMetadataMap();
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */
        @Override

        public java.util.Map<String, String> getMetadataMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetMetadata());
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        @Override
        public String getMetadataOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    internalGetMetadata();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        @Override
        public String getMetadataOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    internalGetMetadata();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private java.util.Map<String, String>
        getMutableMetadataMap() {
            return internalGetMutableMetadata();
        }

        public static final int BODY_FIELD_NUMBER = 3;
        private ByteString body_;
        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 3;</code>
         * @return The body.
         */
        @Override
        public ByteString getBody() {
            return body_;
        }
        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 3;</code>
         * @param value The body to set.
         */
        private void setBody(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            body_ = value;
        }
        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 3;</code>
         */
        private void clearBody() {

            body_ = getDefaultInstance().getBody();
        }

        public static BusinessReq parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessReq parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessReq parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BusinessReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusinessReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusinessReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusinessReq parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BusinessReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusinessReq prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusinessReq, Builder> implements
                BusinessReqOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 1;</code>
             * @return The msgHead.
             */
            @Override
            public int getMsgHead() {
                return instance.getMsgHead();
            }
            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 1;</code>
             * @param value The msgHead to set.
             * @return This builder for chaining.
             */
            public Builder setMsgHead(int value) {
                copyOnWrite();
                instance.setMsgHead(value);
                return this;
            }
            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsgHead() {
                copyOnWrite();
                instance.clearMsgHead();
                return this;
            }


            @Override

            public int getMetadataCount() {
                return instance.getMetadataMap().size();
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public boolean containsMetadata(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getMetadataMap().containsKey(key);
            }

            public Builder clearMetadata() {
                copyOnWrite();
                instance.getMutableMetadataMap().clear();
                return this;
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */

            public Builder removeMetadata(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableMetadataMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getMetadataMap()} instead.
             */
            @Override
            @Deprecated
            public java.util.Map<String, String> getMetadata() {
                return getMetadataMap();
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public java.util.Map<String, String> getMetadataMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getMetadataMap());
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public String getMetadataOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        instance.getMetadataMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public String getMetadataOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        instance.getMetadataMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putMetadata(
                    String key,
                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableMetadataMap()
                        .put(key, value);
                return this;
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */

            public Builder putAllMetadata(
                    java.util.Map<String, String> values) {
                copyOnWrite();
                instance.getMutableMetadataMap().putAll(values);
                return this;
            }


            /**
             * <pre>
             *     消息内容 pb
             * </pre>
             *
             * <code>bytes body = 3;</code>
             * @return The body.
             */
            @Override
            public ByteString getBody() {
                return instance.getBody();
            }
            /**
             * <pre>
             *     消息内容 pb
             * </pre>
             *
             * <code>bytes body = 3;</code>
             * @param value The body to set.
             * @return This builder for chaining.
             */
            public Builder setBody(ByteString value) {
                copyOnWrite();
                instance.setBody(value);
                return this;
            }
            /**
             * <pre>
             *     消息内容 pb
             * </pre>
             *
             * <code>bytes body = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearBody() {
                copyOnWrite();
                instance.clearBody();
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusinessReq();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            MetadataDefaultEntryHolder.defaultEntry,
                            s.d(new byte[] {}, "520769")
                    };
                    String info =
                            s.d(new byte[] {}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BusinessReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusinessReq>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final BusinessReq DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new BusinessReq();
            GeneratedMessageLite.registerDefaultInstance(
                    BusinessReq.class, DEFAULT_INSTANCE);
        }
        public static BusinessReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BusinessReq> PARSER;

        public static Parser<BusinessReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BusinessReqOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         * @return The msgHead.
         */
        int getMsgHead();

        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        int getMetadataCount();
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        boolean containsMetadata(
                String key);
        /**
         * Use {@link #getMetadataMap()} instead.
         */
        @Deprecated
        java.util.Map<String, String>
        getMetadata();
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        java.util.Map<String, String>
        getMetadataMap();
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        String getMetadataOrDefault(
                String key,
                String defaultValue);
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        String getMetadataOrThrow(
                String key);

        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 3;</code>
         * @return The body.
         */
        ByteString getBody();
    }

    public static final class BusinessRes extends
            GeneratedMessageLite<
                    BusinessRes, BusinessRes.Builder> implements
            BusinessResOrBuilder {
        private BusinessRes() {
            body_ = ByteString.EMPTY;
        }
        public static final int STATUS_FIELD_NUMBER = 1;
        private Status status_;
        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         */
        @Override
        public boolean hasStatus() {
            return status_ != null;
        }
        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         * @return The status.
         */
        @Override
        public Status getStatus() {
            return status_ == null ? Status.getDefaultInstance() : status_;
        }
        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         */
        private void setStatus(Status value) {
            if (value == null) {
                throw new NullPointerException();
            }
            status_ = value;

        }
        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         */
        private void mergeStatus(Status value) {
            if (value == null) {
                throw new NullPointerException();
            }
            if (status_ != null &&
                    status_ != Status.getDefaultInstance()) {
                status_ =
                        Status.newBuilder(status_).mergeFrom(value).buildPartial();
            } else {
                status_ = value;
            }

        }
        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         */
        private void clearStatus() {  status_ = null;

        }

        public static final int METADATA_FIELD_NUMBER = 2;
        private static final class MetadataDefaultEntryHolder {
            static final MapEntryLite<
                    String, String> defaultEntry =
                    MapEntryLite
                            .<String, String>newDefaultInstance(
                                    WireFormat.FieldType.STRING,
                                    "",
                                    WireFormat.FieldType.STRING,
                                    "");
        }
        private MapFieldLite<
                String, String> metadata_ =
                MapFieldLite.emptyMapField();
        private MapFieldLite<String, String>
        internalGetMetadata() {
            return metadata_;
        }
        private MapFieldLite<String, String>
        internalGetMutableMetadata() {
            if (!metadata_.isMutable()) {
                metadata_ = metadata_.mutableCopy();
            }
            return metadata_;
        }

        @Override

        public int getMetadataCount() {
            return internalGetMetadata().size();
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        @Override
        public boolean containsMetadata(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetMetadata().containsKey(key);
        }
        /**
         * Use {@link #getMetadataMap()} instead.
         */
        @Override
        @Deprecated
        public java.util.Map<String, String> getMetadata() {
            return getMetadataMap();
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */
        @Override

        public java.util.Map<String, String> getMetadataMap() {
            return java.util.Collections.unmodifiableMap(
                    internalGetMetadata());
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        @Override
        public String getMetadataOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    internalGetMetadata();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        @Override
        public String getMetadataOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    internalGetMetadata();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private java.util.Map<String, String>
        getMutableMetadataMap() {
            return internalGetMutableMetadata();
        }

        public static final int MSGHEAD_FIELD_NUMBER = 3;
        private int msgHead_;
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 3;</code>
         * @return The msgHead.
         */
        @Override
        public int getMsgHead() {
            return msgHead_;
        }
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 3;</code>
         * @param value The msgHead to set.
         */
        private void setMsgHead(int value) {

            msgHead_ = value;
        }
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 3;</code>
         */
        private void clearMsgHead() {

            msgHead_ = 0;
        }

        public static final int BODY_FIELD_NUMBER = 4;
        private ByteString body_;
        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 4;</code>
         * @return The body.
         */
        @Override
        public ByteString getBody() {
            return body_;
        }
        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 4;</code>
         * @param value The body to set.
         */
        private void setBody(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            body_ = value;
        }
        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 4;</code>
         */
        private void clearBody() {

            body_ = getDefaultInstance().getBody();
        }

        public static BusinessRes parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessRes parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessRes parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessRes parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessRes parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessRes parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessRes parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BusinessRes parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusinessRes parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusinessRes parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusinessRes parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BusinessRes parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusinessRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusinessRes, Builder> implements
                BusinessResOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *     响应状态码
             * </pre>
             *
             * <code>Status status = 1;</code>
             */
            @Override
            public boolean hasStatus() {
                return instance.hasStatus();
            }
            /**
             * <pre>
             *     响应状态码
             * </pre>
             *
             * <code>Status status = 1;</code>
             * @return The status.
             */
            @Override
            public Status getStatus() {
                return instance.getStatus();
            }
            /**
             * <pre>
             *     响应状态码
             * </pre>
             *
             * <code>Status status = 1;</code>
             */
            public Builder setStatus(Status value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * <pre>
             *     响应状态码
             * </pre>
             *
             * <code>Status status = 1;</code>
             */
            public Builder setStatus(
                    Status.Builder builderForValue) {
                copyOnWrite();
                instance.setStatus(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *     响应状态码
             * </pre>
             *
             * <code>Status status = 1;</code>
             */
            public Builder mergeStatus(Status value) {
                copyOnWrite();
                instance.mergeStatus(value);
                return this;
            }
            /**
             * <pre>
             *     响应状态码
             * </pre>
             *
             * <code>Status status = 1;</code>
             */
            public Builder clearStatus() {  copyOnWrite();
                instance.clearStatus();
                return this;
            }


            @Override

            public int getMetadataCount() {
                return instance.getMetadataMap().size();
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public boolean containsMetadata(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                return instance.getMetadataMap().containsKey(key);
            }

            public Builder clearMetadata() {
                copyOnWrite();
                instance.getMutableMetadataMap().clear();
                return this;
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */

            public Builder removeMetadata(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableMetadataMap().remove(key);
                return this;
            }
            /**
             * Use {@link #getMetadataMap()} instead.
             */
            @Override
            @Deprecated
            public java.util.Map<String, String> getMetadata() {
                return getMetadataMap();
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public java.util.Map<String, String> getMetadataMap() {
                return java.util.Collections.unmodifiableMap(
                        instance.getMetadataMap());
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public String getMetadataOrDefault(
                    String key,
                    String defaultValue) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        instance.getMetadataMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */
            @Override

            public String getMetadataOrThrow(
                    String key) {
                if (key == null) { throw new NullPointerException(); }
                java.util.Map<String, String> map =
                        instance.getMetadataMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putMetadata(
                    String key,
                    String value) {
                if (key == null) { throw new NullPointerException(); }
                if (value == null) { throw new NullPointerException(); }
                copyOnWrite();
                instance.getMutableMetadataMap()
                        .put(key, value);
                return this;
            }
            /**
             * <pre>
             *     元数据
             * </pre>
             *
             * <code>map&lt;string, string&gt; metadata = 2;</code>
             */

            public Builder putAllMetadata(
                    java.util.Map<String, String> values) {
                copyOnWrite();
                instance.getMutableMetadataMap().putAll(values);
                return this;
            }


            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 3;</code>
             * @return The msgHead.
             */
            @Override
            public int getMsgHead() {
                return instance.getMsgHead();
            }
            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 3;</code>
             * @param value The msgHead to set.
             * @return This builder for chaining.
             */
            public Builder setMsgHead(int value) {
                copyOnWrite();
                instance.setMsgHead(value);
                return this;
            }
            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsgHead() {
                copyOnWrite();
                instance.clearMsgHead();
                return this;
            }


            /**
             * <pre>
             *     消息内容 pb
             * </pre>
             *
             * <code>bytes body = 4;</code>
             * @return The body.
             */
            @Override
            public ByteString getBody() {
                return instance.getBody();
            }
            /**
             * <pre>
             *     消息内容 pb
             * </pre>
             *
             * <code>bytes body = 4;</code>
             * @param value The body to set.
             * @return This builder for chaining.
             */
            public Builder setBody(ByteString value) {
                copyOnWrite();
                instance.setBody(value);
                return this;
            }
            /**
             * <pre>
             *     消息内容 pb
             * </pre>
             *
             * <code>bytes body = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearBody() {
                copyOnWrite();
                instance.clearBody();
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusinessRes();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            MetadataDefaultEntryHolder.defaultEntry,
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, "")
                    };
                    String info =
                            s.d(new byte[] {}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BusinessRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusinessRes>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final BusinessRes DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new BusinessRes();
            GeneratedMessageLite.registerDefaultInstance(
                    BusinessRes.class, DEFAULT_INSTANCE);
        }
        public static BusinessRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BusinessRes> PARSER;

        public static Parser<BusinessRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BusinessResOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         */
        boolean hasStatus();
        /**
         * <pre>
         *     响应状态码
         * </pre>
         *
         * <code>Status status = 1;</code>
         * @return The status.
         */
        Status getStatus();

        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        int getMetadataCount();
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        boolean containsMetadata(
                String key);
        /**
         * Use {@link #getMetadataMap()} instead.
         */
        @Deprecated
        java.util.Map<String, String>
        getMetadata();
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        java.util.Map<String, String>
        getMetadataMap();
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        String getMetadataOrDefault(
                String key,
                String defaultValue);
        /**
         * <pre>
         *     元数据
         * </pre>
         *
         * <code>map&lt;string, string&gt; metadata = 2;</code>
         */

        String getMetadataOrThrow(
                String key);

        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 3;</code>
         * @return The msgHead.
         */
        int getMsgHead();

        /**
         * <pre>
         *     消息内容 pb
         * </pre>
         *
         * <code>bytes body = 4;</code>
         * @return The body.
         */
        ByteString getBody();
    }

    public static final class BusinessNotify extends
            GeneratedMessageLite<
                    BusinessNotify, BusinessNotify.Builder> implements
            BusinessNotifyOrBuilder {
        private BusinessNotify() {
            body_ = ByteString.EMPTY;
        }
        public static final int MSGHEAD_FIELD_NUMBER = 1;
        private int msgHead_;
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         * @return The msgHead.
         */
        @Override
        public int getMsgHead() {
            return msgHead_;
        }
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         * @param value The msgHead to set.
         */
        private void setMsgHead(int value) {

            msgHead_ = value;
        }
        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         */
        private void clearMsgHead() {

            msgHead_ = 0;
        }

        public static final int BODY_FIELD_NUMBER = 2;
        private ByteString body_;
        /**
         * <pre>
         *     消息 pb
         * </pre>
         *
         * <code>bytes body = 2;</code>
         * @return The body.
         */
        @Override
        public ByteString getBody() {
            return body_;
        }
        /**
         * <pre>
         *     消息 pb
         * </pre>
         *
         * <code>bytes body = 2;</code>
         * @param value The body to set.
         */
        private void setBody(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            body_ = value;
        }
        /**
         * <pre>
         *     消息 pb
         * </pre>
         *
         * <code>bytes body = 2;</code>
         */
        private void clearBody() {

            body_ = getDefaultInstance().getBody();
        }

        public static BusinessNotify parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessNotify parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessNotify parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessNotify parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessNotify parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static BusinessNotify parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static BusinessNotify parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BusinessNotify parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusinessNotify parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static BusinessNotify parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static BusinessNotify parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static BusinessNotify parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(BusinessNotify prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        BusinessNotify, Builder> implements
                BusinessNotifyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 1;</code>
             * @return The msgHead.
             */
            @Override
            public int getMsgHead() {
                return instance.getMsgHead();
            }
            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 1;</code>
             * @param value The msgHead to set.
             * @return This builder for chaining.
             */
            public Builder setMsgHead(int value) {
                copyOnWrite();
                instance.setMsgHead(value);
                return this;
            }
            /**
             * <pre>
             *     消息类型
             * </pre>
             *
             * <code>int32 msgHead = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMsgHead() {
                copyOnWrite();
                instance.clearMsgHead();
                return this;
            }


            /**
             * <pre>
             *     消息 pb
             * </pre>
             *
             * <code>bytes body = 2;</code>
             * @return The body.
             */
            @Override
            public ByteString getBody() {
                return instance.getBody();
            }
            /**
             * <pre>
             *     消息 pb
             * </pre>
             *
             * <code>bytes body = 2;</code>
             * @param value The body to set.
             * @return This builder for chaining.
             */
            public Builder setBody(ByteString value) {
                copyOnWrite();
                instance.setBody(value);
                return this;
            }
            /**
             * <pre>
             *     消息 pb
             * </pre>
             *
             * <code>bytes body = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearBody() {
                copyOnWrite();
                instance.clearBody();
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BusinessNotify();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, "ffd464")
                    };
                    String info = "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<BusinessNotify> parser = PARSER;
                    if (parser == null) {
                        synchronized (BusinessNotify.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<BusinessNotify>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final BusinessNotify DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new BusinessNotify();
            GeneratedMessageLite.registerDefaultInstance(
                    BusinessNotify.class, DEFAULT_INSTANCE);
        }
        public static BusinessNotify getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<BusinessNotify> PARSER;

        public static Parser<BusinessNotify> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface BusinessNotifyOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *     消息类型
         * </pre>
         *
         * <code>int32 msgHead = 1;</code>
         * @return The msgHead.
         */
        int getMsgHead();

        /**
         * <pre>
         *     消息 pb
         * </pre>
         *
         * <code>bytes body = 2;</code>
         * @return The body.
         */
        ByteString getBody();
    }

    public static final class Auth extends
            GeneratedMessageLite<
                    Auth, Auth.Builder> implements
            AuthOrBuilder {
        private Auth() {
            token_ = "";
            deviceNo_ = "";
            versionStr_ = "";
        }
        public static final int UID_FIELD_NUMBER = 1;
        private long uid_;
        /**
         * <pre>
         *     用户uid
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         * @return The uid.
         */
        @Override
        public long getUid() {
            return uid_;
        }
        /**
         * <pre>
         *     用户uid
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         * @param value The uid to set.
         */
        private void setUid(long value) {

            uid_ = value;
        }
        /**
         * <pre>
         *     用户uid
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         */
        private void clearUid() {

            uid_ = 0L;
        }

        public static final int TOKEN_FIELD_NUMBER = 2;
        private String token_;
        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         * @return The token.
         */
        @Override
        public String getToken() {
            return token_;
        }
        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         * @return The bytes for token.
         */
        @Override
        public ByteString
        getTokenBytes() {
            return ByteString.copyFromUtf8(token_);
        }
        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         * @param value The token to set.
         */
        private void setToken(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            token_ = value;
        }
        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         */
        private void clearToken() {

            token_ = getDefaultInstance().getToken();
        }
        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         * @param value The bytes for token to set.
         */
        private void setTokenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            token_ = value.toStringUtf8();
        }

        public static final int DEVICETYPE_FIELD_NUMBER = 3;
        private int deviceType_;
        /**
         * <pre>
         *     设备类型
         * </pre>
         *
         * <code>uint32 deviceType = 3;</code>
         * @return The deviceType.
         */
        @Override
        public int getDeviceType() {
            return deviceType_;
        }
        /**
         * <pre>
         *     设备类型
         * </pre>
         *
         * <code>uint32 deviceType = 3;</code>
         * @param value The deviceType to set.
         */
        private void setDeviceType(int value) {

            deviceType_ = value;
        }
        /**
         * <pre>
         *     设备类型
         * </pre>
         *
         * <code>uint32 deviceType = 3;</code>
         */
        private void clearDeviceType() {

            deviceType_ = 0;
        }

        public static final int DEVICENO_FIELD_NUMBER = 4;
        private String deviceNo_;
        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         * @return The deviceNo.
         */
        @Override
        public String getDeviceNo() {
            return deviceNo_;
        }
        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         * @return The bytes for deviceNo.
         */
        @Override
        public ByteString
        getDeviceNoBytes() {
            return ByteString.copyFromUtf8(deviceNo_);
        }
        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         * @param value The deviceNo to set.
         */
        private void setDeviceNo(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            deviceNo_ = value;
        }
        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         */
        private void clearDeviceNo() {

            deviceNo_ = getDefaultInstance().getDeviceNo();
        }
        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         * @param value The bytes for deviceNo to set.
         */
        private void setDeviceNoBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            deviceNo_ = value.toStringUtf8();
        }

        public static final int LANGUAGE_FIELD_NUMBER = 5;
        private int language_;
        /**
         * <pre>
         *     语言
         * </pre>
         *
         * <code>uint32 language = 5;</code>
         * @return The language.
         */
        @Override
        public int getLanguage() {
            return language_;
        }
        /**
         * <pre>
         *     语言
         * </pre>
         *
         * <code>uint32 language = 5;</code>
         * @param value The language to set.
         */
        private void setLanguage(int value) {

            language_ = value;
        }
        /**
         * <pre>
         *     语言
         * </pre>
         *
         * <code>uint32 language = 5;</code>
         */
        private void clearLanguage() {

            language_ = 0;
        }

        public static final int VERSION_FIELD_NUMBER = 6;
        private int version_;
        /**
         * <pre>
         *     版本号
         * </pre>
         *
         * <code>uint32 version = 6;</code>
         * @return The version.
         */
        @Override
        public int getVersion() {
            return version_;
        }
        /**
         * <pre>
         *     版本号
         * </pre>
         *
         * <code>uint32 version = 6;</code>
         * @param value The version to set.
         */
        private void setVersion(int value) {

            version_ = value;
        }
        /**
         * <pre>
         *     版本号
         * </pre>
         *
         * <code>uint32 version = 6;</code>
         */
        private void clearVersion() {

            version_ = 0;
        }

        public static final int APPID_FIELD_NUMBER = 7;
        private int appId_;
        /**
         * <pre>
         *     应用 id
         * </pre>
         *
         * <code>uint32 appId = 7;</code>
         * @return The appId.
         */
        @Override
        public int getAppId() {
            return appId_;
        }
        /**
         * <pre>
         *     应用 id
         * </pre>
         *
         * <code>uint32 appId = 7;</code>
         * @param value The appId to set.
         */
        private void setAppId(int value) {

            appId_ = value;
        }
        /**
         * <pre>
         *     应用 id
         * </pre>
         *
         * <code>uint32 appId = 7;</code>
         */
        private void clearAppId() {

            appId_ = 0;
        }

        public static final int PTS_FIELD_NUMBER = 8;
        private long pts_;
        /**
         * <pre>
         *     客户端时间戳
         * </pre>
         *
         * <code>uint64 pts = 8;</code>
         * @return The pts.
         */
        @Override
        public long getPts() {
            return pts_;
        }
        /**
         * <pre>
         *     客户端时间戳
         * </pre>
         *
         * <code>uint64 pts = 8;</code>
         * @param value The pts to set.
         */
        private void setPts(long value) {

            pts_ = value;
        }
        /**
         * <pre>
         *     客户端时间戳
         * </pre>
         *
         * <code>uint64 pts = 8;</code>
         */
        private void clearPts() {

            pts_ = 0L;
        }

        public static final int SYSPTS_FIELD_NUMBER = 9;
        private long sysPts_;
        /**
         * <pre>
         *     服务器时间戳
         * </pre>
         *
         * <code>uint64 sysPts = 9;</code>
         * @return The sysPts.
         */
        @Override
        public long getSysPts() {
            return sysPts_;
        }
        /**
         * <pre>
         *     服务器时间戳
         * </pre>
         *
         * <code>uint64 sysPts = 9;</code>
         * @param value The sysPts to set.
         */
        private void setSysPts(long value) {

            sysPts_ = value;
        }
        /**
         * <pre>
         *     服务器时间戳
         * </pre>
         *
         * <code>uint64 sysPts = 9;</code>
         */
        private void clearSysPts() {

            sysPts_ = 0L;
        }

        public static final int VERSIONSTR_FIELD_NUMBER = 10;
        private String versionStr_;
        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         * @return The versionStr.
         */
        @Override
        public String getVersionStr() {
            return versionStr_;
        }
        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         * @return The bytes for versionStr.
         */
        @Override
        public ByteString
        getVersionStrBytes() {
            return ByteString.copyFromUtf8(versionStr_);
        }
        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         * @param value The versionStr to set.
         */
        private void setVersionStr(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            versionStr_ = value;
        }
        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         */
        private void clearVersionStr() {

            versionStr_ = getDefaultInstance().getVersionStr();
        }
        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         * @param value The bytes for versionStr to set.
         */
        private void setVersionStrBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            versionStr_ = value.toStringUtf8();
        }

        public static Auth parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Auth parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Auth parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Auth parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Auth parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Auth parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Auth parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Auth parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Auth parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Auth parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Auth parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Auth parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Auth prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Auth, Builder> implements
                AuthOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *     用户uid
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             * @return The uid.
             */
            @Override
            public long getUid() {
                return instance.getUid();
            }
            /**
             * <pre>
             *     用户uid
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             * @param value The uid to set.
             * @return This builder for chaining.
             */
            public Builder setUid(long value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            /**
             * <pre>
             *     用户uid
             * </pre>
             *
             * <code>uint64 uid = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }


            /**
             * <pre>
             *     鉴权token
             * </pre>
             *
             * <code>string token = 2;</code>
             * @return The token.
             */
            @Override
            public String getToken() {
                return instance.getToken();
            }
            /**
             * <pre>
             *     鉴权token
             * </pre>
             *
             * <code>string token = 2;</code>
             * @return The bytes for token.
             */
            @Override
            public ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }
            /**
             * <pre>
             *     鉴权token
             * </pre>
             *
             * <code>string token = 2;</code>
             * @param value The token to set.
             * @return This builder for chaining.
             */
            public Builder setToken(
                    String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }
            /**
             * <pre>
             *     鉴权token
             * </pre>
             *
             * <code>string token = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
            /**
             * <pre>
             *     鉴权token
             * </pre>
             *
             * <code>string token = 2;</code>
             * @param value The bytes for token to set.
             * @return This builder for chaining.
             */
            public Builder setTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }


            /**
             * <pre>
             *     设备类型
             * </pre>
             *
             * <code>uint32 deviceType = 3;</code>
             * @return The deviceType.
             */
            @Override
            public int getDeviceType() {
                return instance.getDeviceType();
            }
            /**
             * <pre>
             *     设备类型
             * </pre>
             *
             * <code>uint32 deviceType = 3;</code>
             * @param value The deviceType to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceType(int value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }
            /**
             * <pre>
             *     设备类型
             * </pre>
             *
             * <code>uint32 deviceType = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }


            /**
             * <pre>
             *     设备号
             * </pre>
             *
             * <code>string deviceNo = 4;</code>
             * @return The deviceNo.
             */
            @Override
            public String getDeviceNo() {
                return instance.getDeviceNo();
            }
            /**
             * <pre>
             *     设备号
             * </pre>
             *
             * <code>string deviceNo = 4;</code>
             * @return The bytes for deviceNo.
             */
            @Override
            public ByteString
            getDeviceNoBytes() {
                return instance.getDeviceNoBytes();
            }
            /**
             * <pre>
             *     设备号
             * </pre>
             *
             * <code>string deviceNo = 4;</code>
             * @param value The deviceNo to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceNo(
                    String value) {
                copyOnWrite();
                instance.setDeviceNo(value);
                return this;
            }
            /**
             * <pre>
             *     设备号
             * </pre>
             *
             * <code>string deviceNo = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceNo() {
                copyOnWrite();
                instance.clearDeviceNo();
                return this;
            }
            /**
             * <pre>
             *     设备号
             * </pre>
             *
             * <code>string deviceNo = 4;</code>
             * @param value The bytes for deviceNo to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceNoBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceNoBytes(value);
                return this;
            }


            /**
             * <pre>
             *     语言
             * </pre>
             *
             * <code>uint32 language = 5;</code>
             * @return The language.
             */
            @Override
            public int getLanguage() {
                return instance.getLanguage();
            }
            /**
             * <pre>
             *     语言
             * </pre>
             *
             * <code>uint32 language = 5;</code>
             * @param value The language to set.
             * @return This builder for chaining.
             */
            public Builder setLanguage(int value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }
            /**
             * <pre>
             *     语言
             * </pre>
             *
             * <code>uint32 language = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }


            /**
             * <pre>
             *     版本号
             * </pre>
             *
             * <code>uint32 version = 6;</code>
             * @return The version.
             */
            @Override
            public int getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             *     版本号
             * </pre>
             *
             * <code>uint32 version = 6;</code>
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             *     版本号
             * </pre>
             *
             * <code>uint32 version = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }


            /**
             * <pre>
             *     应用 id
             * </pre>
             *
             * <code>uint32 appId = 7;</code>
             * @return The appId.
             */
            @Override
            public int getAppId() {
                return instance.getAppId();
            }
            /**
             * <pre>
             *     应用 id
             * </pre>
             *
             * <code>uint32 appId = 7;</code>
             * @param value The appId to set.
             * @return This builder for chaining.
             */
            public Builder setAppId(int value) {
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }
            /**
             * <pre>
             *     应用 id
             * </pre>
             *
             * <code>uint32 appId = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }


            /**
             * <pre>
             *     客户端时间戳
             * </pre>
             *
             * <code>uint64 pts = 8;</code>
             * @return The pts.
             */
            @Override
            public long getPts() {
                return instance.getPts();
            }
            /**
             * <pre>
             *     客户端时间戳
             * </pre>
             *
             * <code>uint64 pts = 8;</code>
             * @param value The pts to set.
             * @return This builder for chaining.
             */
            public Builder setPts(long value) {
                copyOnWrite();
                instance.setPts(value);
                return this;
            }
            /**
             * <pre>
             *     客户端时间戳
             * </pre>
             *
             * <code>uint64 pts = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearPts() {
                copyOnWrite();
                instance.clearPts();
                return this;
            }


            /**
             * <pre>
             *     服务器时间戳
             * </pre>
             *
             * <code>uint64 sysPts = 9;</code>
             * @return The sysPts.
             */
            @Override
            public long getSysPts() {
                return instance.getSysPts();
            }
            /**
             * <pre>
             *     服务器时间戳
             * </pre>
             *
             * <code>uint64 sysPts = 9;</code>
             * @param value The sysPts to set.
             * @return This builder for chaining.
             */
            public Builder setSysPts(long value) {
                copyOnWrite();
                instance.setSysPts(value);
                return this;
            }
            /**
             * <pre>
             *     服务器时间戳
             * </pre>
             *
             * <code>uint64 sysPts = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearSysPts() {
                copyOnWrite();
                instance.clearSysPts();
                return this;
            }


            /**
             * <pre>
             *     客户端版本号字符串
             * </pre>
             *
             * <code>string versionStr = 10;</code>
             * @return The versionStr.
             */
            @Override
            public String getVersionStr() {
                return instance.getVersionStr();
            }
            /**
             * <pre>
             *     客户端版本号字符串
             * </pre>
             *
             * <code>string versionStr = 10;</code>
             * @return The bytes for versionStr.
             */
            @Override
            public ByteString
            getVersionStrBytes() {
                return instance.getVersionStrBytes();
            }
            /**
             * <pre>
             *     客户端版本号字符串
             * </pre>
             *
             * <code>string versionStr = 10;</code>
             * @param value The versionStr to set.
             * @return This builder for chaining.
             */
            public Builder setVersionStr(
                    String value) {
                copyOnWrite();
                instance.setVersionStr(value);
                return this;
            }
            /**
             * <pre>
             *     客户端版本号字符串
             * </pre>
             *
             * <code>string versionStr = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearVersionStr() {
                copyOnWrite();
                instance.clearVersionStr();
                return this;
            }
            /**
             * <pre>
             *     客户端版本号字符串
             * </pre>
             *
             * <code>string versionStr = 10;</code>
             * @param value The bytes for versionStr to set.
             * @return This builder for chaining.
             */
            public Builder setVersionStrBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setVersionStrBytes(value);
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Auth();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, "")
                    };
                    String info =
                            s.d(new byte[] {}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Auth> parser = PARSER;
                    if (parser == null) {
                        synchronized (Auth.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Auth>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Auth DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new Auth();
            GeneratedMessageLite.registerDefaultInstance(
                    Auth.class, DEFAULT_INSTANCE);
        }
        public static Auth getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Auth> PARSER;

        public static Parser<Auth> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AuthOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *     用户uid
         * </pre>
         *
         * <code>uint64 uid = 1;</code>
         * @return The uid.
         */
        long getUid();

        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         * @return The token.
         */
        String getToken();
        /**
         * <pre>
         *     鉴权token
         * </pre>
         *
         * <code>string token = 2;</code>
         * @return The bytes for token.
         */
        ByteString
        getTokenBytes();

        /**
         * <pre>
         *     设备类型
         * </pre>
         *
         * <code>uint32 deviceType = 3;</code>
         * @return The deviceType.
         */
        int getDeviceType();

        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         * @return The deviceNo.
         */
        String getDeviceNo();
        /**
         * <pre>
         *     设备号
         * </pre>
         *
         * <code>string deviceNo = 4;</code>
         * @return The bytes for deviceNo.
         */
        ByteString
        getDeviceNoBytes();

        /**
         * <pre>
         *     语言
         * </pre>
         *
         * <code>uint32 language = 5;</code>
         * @return The language.
         */
        int getLanguage();

        /**
         * <pre>
         *     版本号
         * </pre>
         *
         * <code>uint32 version = 6;</code>
         * @return The version.
         */
        int getVersion();

        /**
         * <pre>
         *     应用 id
         * </pre>
         *
         * <code>uint32 appId = 7;</code>
         * @return The appId.
         */
        int getAppId();

        /**
         * <pre>
         *     客户端时间戳
         * </pre>
         *
         * <code>uint64 pts = 8;</code>
         * @return The pts.
         */
        long getPts();

        /**
         * <pre>
         *     服务器时间戳
         * </pre>
         *
         * <code>uint64 sysPts = 9;</code>
         * @return The sysPts.
         */
        long getSysPts();

        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         * @return The versionStr.
         */
        String getVersionStr();
        /**
         * <pre>
         *     客户端版本号字符串
         * </pre>
         *
         * <code>string versionStr = 10;</code>
         * @return The bytes for versionStr.
         */
        ByteString
        getVersionStrBytes();
    }

    public static final class Status extends
            GeneratedMessageLite<
                    Status, Status.Builder> implements
            StatusOrBuilder {
        private Status() {
            message_ = "";
        }
        public static final int SRVCODE_FIELD_NUMBER = 1;
        private int srvCode_;
        /**
         * <pre>
         *     业务状态码
         * </pre>
         *
         * <code>int32 srvCode = 1;</code>
         * @return The srvCode.
         */
        @Override
        public int getSrvCode() {
            return srvCode_;
        }
        /**
         * <pre>
         *     业务状态码
         * </pre>
         *
         * <code>int32 srvCode = 1;</code>
         * @param value The srvCode to set.
         */
        private void setSrvCode(int value) {

            srvCode_ = value;
        }
        /**
         * <pre>
         *     业务状态码
         * </pre>
         *
         * <code>int32 srvCode = 1;</code>
         */
        private void clearSrvCode() {

            srvCode_ = 0;
        }

        public static final int CODE_FIELD_NUMBER = 2;
        private int code_;
        /**
         * <pre>
         *     状态码
         * </pre>
         *
         * <code>int32 code = 2;</code>
         * @return The code.
         */
        @Override
        public int getCode() {
            return code_;
        }
        /**
         * <pre>
         *     状态码
         * </pre>
         *
         * <code>int32 code = 2;</code>
         * @param value The code to set.
         */
        private void setCode(int value) {

            code_ = value;
        }
        /**
         * <pre>
         *     状态码
         * </pre>
         *
         * <code>int32 code = 2;</code>
         */
        private void clearCode() {

            code_ = 0;
        }

        public static final int MESSAGE_FIELD_NUMBER = 3;
        private String message_;
        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         * @return The message.
         */
        @Override
        public String getMessage() {
            return message_;
        }
        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         * @return The bytes for message.
         */
        @Override
        public ByteString
        getMessageBytes() {
            return ByteString.copyFromUtf8(message_);
        }
        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         * @param value The message to set.
         */
        private void setMessage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            message_ = value;
        }
        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         */
        private void clearMessage() {

            message_ = getDefaultInstance().getMessage();
        }
        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         * @param value The bytes for message to set.
         */
        private void setMessageBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            message_ = value.toStringUtf8();
        }

        public static Status parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Status parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Status parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Status parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Status parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Status parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Status parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Status parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Status parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Status parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Status parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Status parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Status prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Status, Builder> implements
                StatusOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *     业务状态码
             * </pre>
             *
             * <code>int32 srvCode = 1;</code>
             * @return The srvCode.
             */
            @Override
            public int getSrvCode() {
                return instance.getSrvCode();
            }
            /**
             * <pre>
             *     业务状态码
             * </pre>
             *
             * <code>int32 srvCode = 1;</code>
             * @param value The srvCode to set.
             * @return This builder for chaining.
             */
            public Builder setSrvCode(int value) {
                copyOnWrite();
                instance.setSrvCode(value);
                return this;
            }
            /**
             * <pre>
             *     业务状态码
             * </pre>
             *
             * <code>int32 srvCode = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSrvCode() {
                copyOnWrite();
                instance.clearSrvCode();
                return this;
            }


            /**
             * <pre>
             *     状态码
             * </pre>
             *
             * <code>int32 code = 2;</code>
             * @return The code.
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }
            /**
             * <pre>
             *     状态码
             * </pre>
             *
             * <code>int32 code = 2;</code>
             * @param value The code to set.
             * @return This builder for chaining.
             */
            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             * <pre>
             *     状态码
             * </pre>
             *
             * <code>int32 code = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            /**
             * <pre>
             *     状态描述
             * </pre>
             *
             * <code>string message = 3;</code>
             * @return The message.
             */
            @Override
            public String getMessage() {
                return instance.getMessage();
            }
            /**
             * <pre>
             *     状态描述
             * </pre>
             *
             * <code>string message = 3;</code>
             * @return The bytes for message.
             */
            @Override
            public ByteString
            getMessageBytes() {
                return instance.getMessageBytes();
            }
            /**
             * <pre>
             *     状态描述
             * </pre>
             *
             * <code>string message = 3;</code>
             * @param value The message to set.
             * @return This builder for chaining.
             */
            public Builder setMessage(
                    String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }
            /**
             * <pre>
             *     状态描述
             * </pre>
             *
             * <code>string message = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            /**
             * <pre>
             *     状态描述
             * </pre>
             *
             * <code>string message = 3;</code>
             * @param value The bytes for message to set.
             * @return This builder for chaining.
             */
            public Builder setMessageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Status();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, ""),
                            s.d(new byte[] {}, "")
                    };
                    String info =
                            s.d(new byte[] {}, "");
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Status> parser = PARSER;
                    if (parser == null) {
                        synchronized (Status.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Status>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final Status DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new Status();
            GeneratedMessageLite.registerDefaultInstance(
                    Status.class, DEFAULT_INSTANCE);
        }
        public static Status getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Status> PARSER;

        public static Parser<Status> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface StatusOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *     业务状态码
         * </pre>
         *
         * <code>int32 srvCode = 1;</code>
         * @return The srvCode.
         */
        int getSrvCode();

        /**
         * <pre>
         *     状态码
         * </pre>
         *
         * <code>int32 code = 2;</code>
         * @return The code.
         */
        int getCode();

        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         * @return The message.
         */
        String getMessage();
        /**
         * <pre>
         *     状态描述
         * </pre>
         *
         * <code>string message = 3;</code>
         * @return The bytes for message.
         */
        ByteString
        getMessageBytes();
    }

    public static final class AuthRes extends
            GeneratedMessageLite<
                    AuthRes, AuthRes.Builder> implements
            AuthResOrBuilder {
        private AuthRes() {
        }
        public static final int SERVERTIME_FIELD_NUMBER = 1;
        private long serverTime_;
        /**
         * <pre>
         *     服务器返回时间戳
         * </pre>
         *
         * <code>uint64 serverTime = 1;</code>
         * @return The serverTime.
         */
        @Override
        public long getServerTime() {
            return serverTime_;
        }
        /**
         * <pre>
         *     服务器返回时间戳
         * </pre>
         *
         * <code>uint64 serverTime = 1;</code>
         * @param value The serverTime to set.
         */
        private void setServerTime(long value) {

            serverTime_ = value;
        }
        /**
         * <pre>
         *     服务器返回时间戳
         * </pre>
         *
         * <code>uint64 serverTime = 1;</code>
         */
        private void clearServerTime() {

            serverTime_ = 0L;
        }

        public static AuthRes parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuthRes parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuthRes parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuthRes parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuthRes parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static AuthRes parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static AuthRes parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuthRes parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuthRes parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static AuthRes parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static AuthRes parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static AuthRes parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(AuthRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        AuthRes, Builder> implements
                AuthResOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *     服务器返回时间戳
             * </pre>
             *
             * <code>uint64 serverTime = 1;</code>
             * @return The serverTime.
             */
            @Override
            public long getServerTime() {
                return instance.getServerTime();
            }
            /**
             * <pre>
             *     服务器返回时间戳
             * </pre>
             *
             * <code>uint64 serverTime = 1;</code>
             * @param value The serverTime to set.
             * @return This builder for chaining.
             */
            public Builder setServerTime(long value) {
                copyOnWrite();
                instance.setServerTime(value);
                return this;
            }
            /**
             * <pre>
             *     服务器返回时间戳
             * </pre>
             *
             * <code>uint64 serverTime = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearServerTime() {
                copyOnWrite();
                instance.clearServerTime();
                return this;
            }
        }
        @SuppressWarnings("unchecked")
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new AuthRes();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            s.d(new byte[] {}, "")
                    };
                    String info = "";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<AuthRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (AuthRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<AuthRes>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        private static final AuthRes DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new AuthRes();
            GeneratedMessageLite.registerDefaultInstance(
                    AuthRes.class, DEFAULT_INSTANCE);
        }
        public static AuthRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<AuthRes> PARSER;

        public static Parser<AuthRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface AuthResOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *     服务器返回时间戳
         * </pre>
         *
         * <code>uint64 serverTime = 1;</code>
         * @return The serverTime.
         */
        long getServerTime();
    }
}
