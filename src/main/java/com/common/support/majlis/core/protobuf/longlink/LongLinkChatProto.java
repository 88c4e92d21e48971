package com.common.support.majlis.core.protobuf.longlink;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import ijiami_majlis.s.s.s;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class LongLinkChatProto {
    private LongLinkChatProto() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class chatMsg extends GeneratedMessageLite<chatMsg, chatMsg.Builder> implements chatMsgOrBuilder {
        private static final chatMsg DEFAULT_INSTANCE = new chatMsg();
        public static final int FROM_FIELD_NUMBER = 2;
        public static final int MSG_FIELD_NUMBER = 4;
        private static volatile Parser<chatMsg> PARSER = null;
        public static final int TO_FIELD_NUMBER = 3;
        private userInfo from_ = null;
        private msgInfo msg_ = null;
        private userInfo to_ = null;

        private chatMsg() {
        }

        public boolean hasFrom() {
            return this.from_ != null;
        }

        public userInfo getFrom() {
            return this.from_ == null ? userInfo.getDefaultInstance() : this.from_;
        }

        private void setFrom(userInfo value) {
            if (value != null) {
                this.from_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void mergeFrom(userInfo value) {
            if (value != null) {
                if (this.from_ == null || this.from_ == userInfo.getDefaultInstance()) {
                    this.from_ = value;
                } else {
                    this.from_ = userInfo.newBuilder(this.from_).mergeFrom(value).buildPartial();
                }
            } else {
                throw new NullPointerException();
            }
        }

        private void clearFrom() {
            this.from_ = null;
        }

        public boolean hasTo() {
            return this.to_ != null;
        }

        public userInfo getTo() {
            return this.to_ == null ? userInfo.getDefaultInstance() : this.to_;
        }

        private void setTo(userInfo value) {
            if (value != null) {
                this.to_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void mergeTo(userInfo value) {
            if (value != null) {
                if (this.to_ == null || this.to_ == userInfo.getDefaultInstance()) {
                    this.to_ = value;
                } else {
                    this.to_ = userInfo.newBuilder(this.to_).mergeFrom(value).buildPartial();
                }
            } else {
                throw new NullPointerException();
            }
        }

        private void clearTo() {
            this.to_ = null;
        }

        public boolean hasMsg() {
            return this.msg_ != null;
        }

        public msgInfo getMsg() {
            return this.msg_ == null ? msgInfo.getDefaultInstance() : this.msg_;
        }

        private void setMsg(msgInfo value) {
            if (value != null) {
                this.msg_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void mergeMsg(msgInfo value) {
            if (value != null) {
                if (this.msg_ == null || this.msg_ == msgInfo.getDefaultInstance()) {
                    this.msg_ = value;
                } else {
                    this.msg_ = msgInfo.newBuilder(this.msg_).mergeFrom(value).buildPartial();
                }
            } else {
                throw new NullPointerException();
            }
        }

        private void clearMsg() {
            this.msg_ = null;
        }

        public static chatMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static chatMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static chatMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static chatMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static chatMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static chatMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static chatMsg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static chatMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static chatMsg parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static chatMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static chatMsg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static chatMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(chatMsg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new chatMsg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{s.d(new byte[]{}, "273daa"), s.d(new byte[]{}, ""), s.d(new byte[]{}, "")});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<chatMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (chatMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(chatMsg.class, DEFAULT_INSTANCE);
        }

        public static chatMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<chatMsg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<chatMsg, Builder> implements chatMsgOrBuilder {
            private Builder() {
                super(chatMsg.DEFAULT_INSTANCE);
            }

            public boolean hasFrom() {
                return this.instance.hasFrom();
            }

            public userInfo getFrom() {
                return this.instance.getFrom();
            }

            public Builder setFrom(userInfo value) {
                copyOnWrite();
                ((chatMsg) this.instance).setFrom(value);
                return this;
            }

            public Builder setFrom(userInfo.Builder builderForValue) {
                copyOnWrite();
                ((chatMsg) this.instance).setFrom(builderForValue.build());
                return this;
            }

            public Builder mergeFrom(userInfo value) {
                copyOnWrite();
                ((chatMsg) this.instance).mergeFrom(value);
                return this;
            }

            public Builder clearFrom() {
                copyOnWrite();
                ((chatMsg) this.instance).clearFrom();
                return this;
            }

            public boolean hasTo() {
                return this.instance.hasTo();
            }

            public userInfo getTo() {
                return this.instance.getTo();
            }

            public Builder setTo(userInfo value) {
                copyOnWrite();
                ((chatMsg) this.instance).setTo(value);
                return this;
            }

            public Builder setTo(userInfo.Builder builderForValue) {
                copyOnWrite();
                ((chatMsg) this.instance).setTo(builderForValue.build());
                return this;
            }

            public Builder mergeTo(userInfo value) {
                copyOnWrite();
                ((chatMsg) this.instance).mergeTo(value);
                return this;
            }

            public Builder clearTo() {
                copyOnWrite();
                ((chatMsg) this.instance).clearTo();
                return this;
            }

            public boolean hasMsg() {
                return this.instance.hasMsg();
            }

            public msgInfo getMsg() {
                return this.instance.getMsg();
            }

            public Builder setMsg(msgInfo value) {
                copyOnWrite();
                ((chatMsg) this.instance).setMsg(value);
                return this;
            }

            public Builder setMsg(msgInfo.Builder builderForValue) {
                copyOnWrite();
                ((chatMsg) this.instance).setMsg(builderForValue.build());
                return this;
            }

            public Builder mergeMsg(msgInfo value) {
                copyOnWrite();
                ((chatMsg) this.instance).mergeMsg(value);
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                ((chatMsg) this.instance).clearMsg();
                return this;
            }
        }
    }

    public interface chatMsgOrBuilder extends MessageLiteOrBuilder {
        userInfo getFrom();

        msgInfo getMsg();

        userInfo getTo();

        boolean hasFrom();

        boolean hasMsg();

        boolean hasTo();
    }

    public static final class userInfo extends GeneratedMessageLite<userInfo, userInfo.Builder> implements userInfoOrBuilder {
        public static final int APPUSERID_FIELD_NUMBER = 10;
        private static final userInfo DEFAULT_INSTANCE = new userInfo();
        public static final int HEADERURL_FIELD_NUMBER = 5;
        public static final int ISSPECIAL_FIELD_NUMBER = 9;
        public static final int LEVEL_FIELD_NUMBER = 4;
        public static final int MORE_FIELD_NUMBER = 7;
        public static final int NAME_FIELD_NUMBER = 2;
        private static volatile Parser<userInfo> PARSER = null;
        public static final int PRETTYID_FIELD_NUMBER = 6;
        public static final int ROYALLEVEL_FIELD_NUMBER = 8;
        public static final int SEX_FIELD_NUMBER = 3;
        public static final int USERID_FIELD_NUMBER = 1;
        private String appUserId_ = "";
        private boolean isSpecial_;
        private int level_;
        private String more_ = "";
        private String name_ = "";
        private int sex_;
        private long userId_;
        private String headerUrl_ = "";
        private String prettyId_ = "";
        private long royalLevel_;

        private userInfo() {
        }

        public long getUserId() {
            return this.userId_;
        }

        private void setUserId(long value) {
            this.userId_ = value;
        }

        private void clearUserId() {
            this.userId_ = 0;
        }

        public String getName() {
            return this.name_;
        }

        public ByteString getNameBytes() {
            return ByteString.copyFromUtf8(this.name_);
        }

        private void setName(String value) {
            if (value != null) {
                this.name_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearName() {
            this.name_ = getDefaultInstance().getName();
        }

        private void setNameBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.name_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public int getSex() {
            return this.sex_;
        }

        private void setSex(int value) {
            this.sex_ = value;
        }

        private void clearSex() {
            this.sex_ = 0;
        }

        public int getLevel() {
            return this.level_;
        }

        private void setLevel(int value) {
            this.level_ = value;
        }

        private void clearLevel() {
            this.level_ = 0;
        }

        public String getHeaderUrl() {
            return this.headerUrl_;
        }

        public ByteString getHeaderUrlBytes() {
            return ByteString.copyFromUtf8(this.headerUrl_);
        }

        private void setHeaderUrl(String value) {
            if (value != null) {
                this.headerUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearHeaderUrl() {
            this.headerUrl_ = getDefaultInstance().getHeaderUrl();
        }

        private void setHeaderUrlBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.headerUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getPrettyId() {
            return this.prettyId_;
        }

        public ByteString getPrettyIdBytes() {
            return ByteString.copyFromUtf8(this.prettyId_);
        }

        private void setPrettyId(String value) {
            if (value != null) {
                this.prettyId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearPrettyId() {
            this.prettyId_ = getDefaultInstance().getPrettyId();
        }

        private void setPrettyIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.prettyId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getMore() {
            return this.more_;
        }

        public ByteString getMoreBytes() {
            return ByteString.copyFromUtf8(this.more_);
        }

        private void setMore(String value) {
            if (value != null) {
                this.more_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearMore() {
            this.more_ = getDefaultInstance().getMore();
        }

        private void setMoreBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.more_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public long getRoyalLevel() {
            return this.royalLevel_;
        }

        private void setRoyalLevel(long value) {
            this.royalLevel_ = value;
        }

        private void clearRoyalLevel() {
            this.royalLevel_ = 0;
        }

        public boolean getIsSpecial() {
            return this.isSpecial_;
        }

        private void setIsSpecial(boolean value) {
            this.isSpecial_ = value;
        }

        private void clearIsSpecial() {
            this.isSpecial_ = false;
        }

        public String getAppUserId() {
            return this.appUserId_;
        }

        public ByteString getAppUserIdBytes() {
            return ByteString.copyFromUtf8(this.appUserId_);
        }

        private void setAppUserId(String value) {
            if (value != null) {
                this.appUserId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearAppUserId() {
            this.appUserId_ = getDefaultInstance().getAppUserId();
        }

        private void setAppUserIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.appUserId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public static userInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static userInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static userInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static userInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static userInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static userInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static userInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static userInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static userInfo parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static userInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static userInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static userInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(userInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new userInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[]{}, ""), new Object[]{s.d(new byte[]{}, ""), s.d(new byte[]{}, "8547ac"), s.d(new byte[]{}, ""), s.d(new byte[]{}, "6523df"), s.d(new byte[]{}, ""), s.d(new byte[]{}, "5292cf"), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, "")});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<userInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (userInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(userInfo.class, DEFAULT_INSTANCE);
        }

        public static userInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<userInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<userInfo, Builder> implements userInfoOrBuilder {
            private Builder() {
                super(userInfo.DEFAULT_INSTANCE);
            }

            public long getUserId() {
                return this.instance.getUserId();
            }

            public Builder setUserId(long value) {
                copyOnWrite();
                ((userInfo) this.instance).setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                ((userInfo) this.instance).clearUserId();
                return this;
            }

            public String getName() {
                return this.instance.getName();
            }

            public ByteString getNameBytes() {
                return this.instance.getNameBytes();
            }

            public Builder setName(String value) {
                copyOnWrite();
                ((userInfo) this.instance).setName(value);
                return this;
            }

            public Builder clearName() {
                copyOnWrite();
                ((userInfo) this.instance).clearName();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                ((userInfo) this.instance).setNameBytes(value);
                return this;
            }

            public int getSex() {
                return this.instance.getSex();
            }

            public Builder setSex(int value) {
                copyOnWrite();
                ((userInfo) this.instance).setSex(value);
                return this;
            }

            public Builder clearSex() {
                copyOnWrite();
                ((userInfo) this.instance).clearSex();
                return this;
            }

            public int getLevel() {
                return this.instance.getLevel();
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                ((userInfo) this.instance).setLevel(value);
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                ((userInfo) this.instance).clearLevel();
                return this;
            }

            public String getHeaderUrl() {
                return this.instance.getHeaderUrl();
            }

            public ByteString getHeaderUrlBytes() {
                return this.instance.getHeaderUrlBytes();
            }

            public Builder setHeaderUrl(String value) {
                copyOnWrite();
                ((userInfo) this.instance).setHeaderUrl(value);
                return this;
            }

            public Builder clearHeaderUrl() {
                copyOnWrite();
                ((userInfo) this.instance).clearHeaderUrl();
                return this;
            }

            public Builder setHeaderUrlBytes(ByteString value) {
                copyOnWrite();
                ((userInfo) this.instance).setHeaderUrlBytes(value);
                return this;
            }

            public String getPrettyId() {
                return this.instance.getPrettyId();
            }

            public ByteString getPrettyIdBytes() {
                return this.instance.getPrettyIdBytes();
            }

            public Builder setPrettyId(String value) {
                copyOnWrite();
                ((userInfo) this.instance).setPrettyId(value);
                return this;
            }

            public Builder clearPrettyId() {
                copyOnWrite();
                ((userInfo) this.instance).clearPrettyId();
                return this;
            }

            public Builder setPrettyIdBytes(ByteString value) {
                copyOnWrite();
                ((userInfo) this.instance).setPrettyIdBytes(value);
                return this;
            }

            public String getMore() {
                return this.instance.getMore();
            }

            public ByteString getMoreBytes() {
                return this.instance.getMoreBytes();
            }

            public Builder setMore(String value) {
                copyOnWrite();
                ((userInfo) this.instance).setMore(value);
                return this;
            }

            public Builder clearMore() {
                copyOnWrite();
                ((userInfo) this.instance).clearMore();
                return this;
            }

            public Builder setMoreBytes(ByteString value) {
                copyOnWrite();
                ((userInfo) this.instance).setMoreBytes(value);
                return this;
            }

            public long getRoyalLevel() {
                return this.instance.getRoyalLevel();
            }

            public Builder setRoyalLevel(long value) {
                copyOnWrite();
                ((userInfo) this.instance).setRoyalLevel(value);
                return this;
            }

            public Builder clearRoyalLevel() {
                copyOnWrite();
                ((userInfo) this.instance).clearRoyalLevel();
                return this;
            }

            public boolean getIsSpecial() {
                return this.instance.getIsSpecial();
            }

            public Builder setIsSpecial(boolean value) {
                copyOnWrite();
                ((userInfo) this.instance).setIsSpecial(value);
                return this;
            }

            public Builder clearIsSpecial() {
                copyOnWrite();
                ((userInfo) this.instance).clearIsSpecial();
                return this;
            }

            public String getAppUserId() {
                return this.instance.getAppUserId();
            }

            public ByteString getAppUserIdBytes() {
                return this.instance.getAppUserIdBytes();
            }

            public Builder setAppUserId(String value) {
                copyOnWrite();
                ((userInfo) this.instance).setAppUserId(value);
                return this;
            }

            public Builder clearAppUserId() {
                copyOnWrite();
                ((userInfo) this.instance).clearAppUserId();
                return this;
            }

            public Builder setAppUserIdBytes(ByteString value) {
                copyOnWrite();
                ((userInfo) this.instance).setAppUserIdBytes(value);
                return this;
            }
        }
    }

    public interface userInfoOrBuilder extends MessageLiteOrBuilder {
        String getAppUserId();

        ByteString getAppUserIdBytes();

        String getHeaderUrl();

        ByteString getHeaderUrlBytes();

        boolean getIsSpecial();

        int getLevel();

        String getMore();

        ByteString getMoreBytes();

        String getName();

        ByteString getNameBytes();

        String getPrettyId();

        ByteString getPrettyIdBytes();

        long getRoyalLevel();

        int getSex();

        long getUserId();
    }

    public static final class msgInfo extends GeneratedMessageLite<msgInfo, msgInfo.Builder> implements msgInfoOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 3;
        private static final msgInfo DEFAULT_INSTANCE = new msgInfo();
        public static final int HREFCOLOR_FIELD_NUMBER = 7;
        public static final int HREFCONTENT_FIELD_NUMBER = 5;
        public static final int HREFURL_FIELD_NUMBER = 6;
        public static final int IMGHEIGHT_FIELD_NUMBER = 10;
        public static final int IMGURL_FIELD_NUMBER = 8;
        public static final int IMGWIDTH_FIELD_NUMBER = 9;
        public static final int MSGTYPE_FIELD_NUMBER = 1;
        private static volatile Parser<msgInfo> PARSER = null;
        public static final int SENDTIME_FIELD_NUMBER = 4;
        public static final int TITLE_FIELD_NUMBER = 2;
        private String content_ = "";
        private int imgHeight_;
        private String imgUrl_ = "";
        private int imgWidth_;
        private int msgType_;
        private long sendTime_;
        private String title_ = "";
        private String hrefContent_ = "";
        private String hrefUrl_ = "";
        private String hrefColor_ = "";

        private msgInfo() {
        }

        public int getMsgType() {
            return this.msgType_;
        }

        private void setMsgType(int value) {
            this.msgType_ = value;
        }

        private void clearMsgType() {
            this.msgType_ = 0;
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        private void setTitle(String value) {
            if (value != null) {
                this.title_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        private void setTitleBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.title_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        private void setContent(String value) {
            if (value != null) {
                this.content_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        private void setContentBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.content_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public long getSendTime() {
            return this.sendTime_;
        }

        private void setSendTime(long value) {
            this.sendTime_ = value;
        }

        private void clearSendTime() {
            this.sendTime_ = 0;
        }

        public String getHrefContent() {
            return this.hrefContent_;
        }

        public ByteString getHrefContentBytes() {
            return ByteString.copyFromUtf8(this.hrefContent_);
        }

        private void setHrefContent(String value) {
            if (value != null) {
                this.hrefContent_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearHrefContent() {
            this.hrefContent_ = getDefaultInstance().getHrefContent();
        }

        private void setHrefContentBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.hrefContent_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getHrefUrl() {
            return this.hrefUrl_;
        }

        public ByteString getHrefUrlBytes() {
            return ByteString.copyFromUtf8(this.hrefUrl_);
        }

        private void setHrefUrl(String value) {
            if (value != null) {
                this.hrefUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearHrefUrl() {
            this.hrefUrl_ = getDefaultInstance().getHrefUrl();
        }

        private void setHrefUrlBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.hrefUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getHrefColor() {
            return this.hrefColor_;
        }

        public ByteString getHrefColorBytes() {
            return ByteString.copyFromUtf8(this.hrefColor_);
        }

        private void setHrefColor(String value) {
            if (value != null) {
                this.hrefColor_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearHrefColor() {
            this.hrefColor_ = getDefaultInstance().getHrefColor();
        }

        private void setHrefColorBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.hrefColor_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getImgUrl() {
            return this.imgUrl_;
        }

        public ByteString getImgUrlBytes() {
            return ByteString.copyFromUtf8(this.imgUrl_);
        }

        private void setImgUrl(String value) {
            if (value != null) {
                this.imgUrl_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearImgUrl() {
            this.imgUrl_ = getDefaultInstance().getImgUrl();
        }

        private void setImgUrlBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.imgUrl_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public int getImgWidth() {
            return this.imgWidth_;
        }

        private void setImgWidth(int value) {
            this.imgWidth_ = value;
        }

        private void clearImgWidth() {
            this.imgWidth_ = 0;
        }

        public int getImgHeight() {
            return this.imgHeight_;
        }

        private void setImgHeight(int value) {
            this.imgHeight_ = value;
        }

        private void clearImgHeight() {
            this.imgHeight_ = 0;
        }

        public static msgInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static msgInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static msgInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static msgInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static msgInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static msgInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static msgInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static msgInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static msgInfo parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static msgInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static msgInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static msgInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(msgInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new msgInfo();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[]{}, ""), new Object[]{s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, "834767"), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, "344257"), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, "")});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<msgInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (msgInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(msgInfo.class, DEFAULT_INSTANCE);
        }

        public static msgInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<msgInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<msgInfo, Builder> implements msgInfoOrBuilder {
            private Builder() {
                super(msgInfo.DEFAULT_INSTANCE);
            }

            public int getMsgType() {
                return this.instance.getMsgType();
            }

            public Builder setMsgType(int value) {
                copyOnWrite();
                ((msgInfo) this.instance).setMsgType(value);
                return this;
            }

            public Builder clearMsgType() {
                copyOnWrite();
                ((msgInfo) this.instance).clearMsgType();
                return this;
            }

            public String getTitle() {
                return this.instance.getTitle();
            }

            public ByteString getTitleBytes() {
                return this.instance.getTitleBytes();
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((msgInfo) this.instance).setTitle(value);
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((msgInfo) this.instance).clearTitle();
                return this;
            }

            public Builder setTitleBytes(ByteString value) {
                copyOnWrite();
                ((msgInfo) this.instance).setTitleBytes(value);
                return this;
            }

            public String getContent() {
                return this.instance.getContent();
            }

            public ByteString getContentBytes() {
                return this.instance.getContentBytes();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((msgInfo) this.instance).setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((msgInfo) this.instance).clearContent();
                return this;
            }

            public Builder setContentBytes(ByteString value) {
                copyOnWrite();
                ((msgInfo) this.instance).setContentBytes(value);
                return this;
            }

            public long getSendTime() {
                return this.instance.getSendTime();
            }

            public Builder setSendTime(long value) {
                copyOnWrite();
                ((msgInfo) this.instance).setSendTime(value);
                return this;
            }

            public Builder clearSendTime() {
                copyOnWrite();
                ((msgInfo) this.instance).clearSendTime();
                return this;
            }

            public String getHrefContent() {
                return this.instance.getHrefContent();
            }

            public ByteString getHrefContentBytes() {
                return this.instance.getHrefContentBytes();
            }

            public Builder setHrefContent(String value) {
                copyOnWrite();
                ((msgInfo) this.instance).setHrefContent(value);
                return this;
            }

            public Builder clearHrefContent() {
                copyOnWrite();
                ((msgInfo) this.instance).clearHrefContent();
                return this;
            }

            public Builder setHrefContentBytes(ByteString value) {
                copyOnWrite();
                ((msgInfo) this.instance).setHrefContentBytes(value);
                return this;
            }

            public String getHrefUrl() {
                return this.instance.getHrefUrl();
            }

            public ByteString getHrefUrlBytes() {
                return this.instance.getHrefUrlBytes();
            }

            public Builder setHrefUrl(String value) {
                copyOnWrite();
                ((msgInfo) this.instance).setHrefUrl(value);
                return this;
            }

            public Builder clearHrefUrl() {
                copyOnWrite();
                ((msgInfo) this.instance).clearHrefUrl();
                return this;
            }

            public Builder setHrefUrlBytes(ByteString value) {
                copyOnWrite();
                ((msgInfo) this.instance).setHrefUrlBytes(value);
                return this;
            }

            public String getHrefColor() {
                return this.instance.getHrefColor();
            }

            public ByteString getHrefColorBytes() {
                return this.instance.getHrefColorBytes();
            }

            public Builder setHrefColor(String value) {
                copyOnWrite();
                ((msgInfo) this.instance).setHrefColor(value);
                return this;
            }

            public Builder clearHrefColor() {
                copyOnWrite();
                ((msgInfo) this.instance).clearHrefColor();
                return this;
            }

            public Builder setHrefColorBytes(ByteString value) {
                copyOnWrite();
                ((msgInfo) this.instance).setHrefColorBytes(value);
                return this;
            }

            public String getImgUrl() {
                return this.instance.getImgUrl();
            }

            public ByteString getImgUrlBytes() {
                return this.instance.getImgUrlBytes();
            }

            public Builder setImgUrl(String value) {
                copyOnWrite();
                ((msgInfo) this.instance).setImgUrl(value);
                return this;
            }

            public Builder clearImgUrl() {
                copyOnWrite();
                ((msgInfo) this.instance).clearImgUrl();
                return this;
            }

            public Builder setImgUrlBytes(ByteString value) {
                copyOnWrite();
                ((msgInfo) this.instance).setImgUrlBytes(value);
                return this;
            }

            public int getImgWidth() {
                return this.instance.getImgWidth();
            }

            public Builder setImgWidth(int value) {
                copyOnWrite();
                ((msgInfo) this.instance).setImgWidth(value);
                return this;
            }

            public Builder clearImgWidth() {
                copyOnWrite();
                ((msgInfo) this.instance).clearImgWidth();
                return this;
            }

            public int getImgHeight() {
                return this.instance.getImgHeight();
            }

            public Builder setImgHeight(int value) {
                copyOnWrite();
                ((msgInfo) this.instance).setImgHeight(value);
                return this;
            }

            public Builder clearImgHeight() {
                copyOnWrite();
                ((msgInfo) this.instance).clearImgHeight();
                return this;
            }
        }
    }

    public interface msgInfoOrBuilder extends MessageLiteOrBuilder {
        String getContent();

        ByteString getContentBytes();

        String getHrefColor();

        ByteString getHrefColorBytes();

        String getHrefContent();

        ByteString getHrefContentBytes();

        String getHrefUrl();

        ByteString getHrefUrlBytes();

        int getImgHeight();

        String getImgUrl();

        ByteString getImgUrlBytes();

        int getImgWidth();

        int getMsgType();

        long getSendTime();

        String getTitle();

        ByteString getTitleBytes();
    }

    public static final class EmptyRes extends GeneratedMessageLite<EmptyRes, EmptyRes.Builder> implements EmptyResOrBuilder {
        private static final EmptyRes DEFAULT_INSTANCE = new EmptyRes();
        private static volatile Parser<EmptyRes> PARSER;

        private EmptyRes() {
        }

        public static EmptyRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EmptyRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EmptyRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EmptyRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EmptyRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static EmptyRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static EmptyRes parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EmptyRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EmptyRes parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static EmptyRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static EmptyRes parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static EmptyRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(EmptyRes prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new EmptyRes();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<EmptyRes> parser = PARSER;
                    if (parser == null) {
                        synchronized (EmptyRes.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(EmptyRes.class, DEFAULT_INSTANCE);
        }

        public static EmptyRes getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<EmptyRes> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EmptyRes, Builder> implements EmptyResOrBuilder {
            private Builder() {
                super(EmptyRes.DEFAULT_INSTANCE);
            }
        }
    }

    public interface EmptyResOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class MsgContent extends GeneratedMessageLite<MsgContent, MsgContent.Builder> implements MsgContentOrBuilder {
        public static final int CONTENT_BODY_FIELD_NUMBER = 2;
        public static final int CONTENT_HEAD_FIELD_NUMBER = 1;
        private static final MsgContent DEFAULT_INSTANCE = new MsgContent();
        private static volatile Parser<MsgContent> PARSER = null;
        private ByteString contentBody_ = ByteString.EMPTY;
        private int contentHead_;

        private MsgContent() {
        }

        public int getContentHead() {
            return this.contentHead_;
        }

        private void setContentHead(int value) {
            this.contentHead_ = value;
        }

        private void clearContentHead() {
            this.contentHead_ = 0;
        }

        public ByteString getContentBody() {
            return this.contentBody_;
        }

        private void setContentBody(ByteString value) {
            if (value != null) {
                this.contentBody_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearContentBody() {
            this.contentBody_ = getDefaultInstance().getContentBody();
        }

        public static MsgContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MsgContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MsgContent parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgContent parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MsgContent parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MsgContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MsgContent prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MsgContent();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{s.d(new byte[]{}, ""), s.d(new byte[]{}, "")});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<MsgContent> parser = PARSER;
                    if (parser == null) {
                        synchronized (MsgContent.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(MsgContent.class, DEFAULT_INSTANCE);
        }

        public static MsgContent getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MsgContent> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<MsgContent, Builder> implements MsgContentOrBuilder {
            private Builder() {
                super(MsgContent.DEFAULT_INSTANCE);
            }

            public int getContentHead() {
                return this.instance.getContentHead();
            }

            public Builder setContentHead(int value) {
                copyOnWrite();
                ((MsgContent) this.instance).setContentHead(value);
                return this;
            }

            public Builder clearContentHead() {
                copyOnWrite();
                ((MsgContent) this.instance).clearContentHead();
                return this;
            }

            public ByteString getContentBody() {
                return this.instance.getContentBody();
            }

            public Builder setContentBody(ByteString value) {
                copyOnWrite();
                ((MsgContent) this.instance).setContentBody(value);
                return this;
            }

            public Builder clearContentBody() {
                copyOnWrite();
                ((MsgContent) this.instance).clearContentBody();
                return this;
            }
        }
    }

    public interface MsgContentOrBuilder extends MessageLiteOrBuilder {
        ByteString getContentBody();

        int getContentHead();
    }

    public static final class Message extends GeneratedMessageLite<Message, Message.Builder> implements MessageOrBuilder {
        public static final int MID_FIELD_NUMBER = 1;
        public static final int MSGTYPE_FIELD_NUMBER = 3;
        public static final int MSG_CONTENT_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private static final Message DEFAULT_INSTANCE = new Message();
        private static volatile Parser<Message> PARSER = null;
        private MsgContent msgContent_ = null;
        private int msgType_;
        private String mid_ = "";
        private long timestamp_;

        private Message() {
        }

        public String getMid() {
            return this.mid_;
        }

        public ByteString getMidBytes() {
            return ByteString.copyFromUtf8(this.mid_);
        }

        private void setMid(String value) {
            if (value != null) {
                this.mid_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearMid() {
            this.mid_ = getDefaultInstance().getMid();
        }

        private void setMidBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.mid_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(long value) {
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.timestamp_ = 0;
        }

        public int getMsgType() {
            return this.msgType_;
        }

        private void setMsgType(int value) {
            this.msgType_ = value;
        }

        private void clearMsgType() {
            this.msgType_ = 0;
        }

        public boolean hasMsgContent() {
            return this.msgContent_ != null;
        }

        public MsgContent getMsgContent() {
            return this.msgContent_ == null ? MsgContent.getDefaultInstance() : this.msgContent_;
        }

        private void setMsgContent(MsgContent value) {
            if (value != null) {
                this.msgContent_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void mergeMsgContent(MsgContent value) {
            if (value != null) {
                if (this.msgContent_ == null || this.msgContent_ == MsgContent.getDefaultInstance()) {
                    this.msgContent_ = value;
                } else {
                    this.msgContent_ = MsgContent.newBuilder(this.msgContent_).mergeFrom(value).buildPartial();
                }
            } else {
                throw new NullPointerException();
            }
        }

        private void clearMsgContent() {
            this.msgContent_ = null;
        }

        public static Message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Message parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Message();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, s.d(new byte[]{}, ""), new Object[]{s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, "")});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Message> parser = PARSER;
                    if (parser == null) {
                        synchronized (Message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(Message.class, DEFAULT_INSTANCE);
        }

        public static Message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Message, Builder> implements MessageOrBuilder {
            private Builder() {
                super(Message.DEFAULT_INSTANCE);
            }

            public String getMid() {
                return this.instance.getMid();
            }

            public ByteString getMidBytes() {
                return this.instance.getMidBytes();
            }

            public Builder setMid(String value) {
                copyOnWrite();
                ((Message) this.instance).setMid(value);
                return this;
            }

            public Builder clearMid() {
                copyOnWrite();
                ((Message) this.instance).clearMid();
                return this;
            }

            public Builder setMidBytes(ByteString value) {
                copyOnWrite();
                ((Message) this.instance).setMidBytes(value);
                return this;
            }

            public long getTimestamp() {
                return this.instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                ((Message) this.instance).setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((Message) this.instance).clearTimestamp();
                return this;
            }

            public int getMsgType() {
                return this.instance.getMsgType();
            }

            public Builder setMsgType(int value) {
                copyOnWrite();
                ((Message) this.instance).setMsgType(value);
                return this;
            }

            public Builder clearMsgType() {
                copyOnWrite();
                ((Message) this.instance).clearMsgType();
                return this;
            }

            public boolean hasMsgContent() {
                return this.instance.hasMsgContent();
            }

            public MsgContent getMsgContent() {
                return this.instance.getMsgContent();
            }

            public Builder setMsgContent(MsgContent value) {
                copyOnWrite();
                ((Message) this.instance).setMsgContent(value);
                return this;
            }

            public Builder setMsgContent(MsgContent.Builder builderForValue) {
                copyOnWrite();
                ((Message) this.instance).setMsgContent(builderForValue.build());
                return this;
            }

            public Builder mergeMsgContent(MsgContent value) {
                copyOnWrite();
                ((Message) this.instance).mergeMsgContent(value);
                return this;
            }

            public Builder clearMsgContent() {
                copyOnWrite();
                ((Message) this.instance).clearMsgContent();
                return this;
            }
        }
    }

    public interface MessageOrBuilder extends MessageLiteOrBuilder {
        String getMid();

        ByteString getMidBytes();

        MsgContent getMsgContent();

        int getMsgType();

        long getTimestamp();

        boolean hasMsgContent();
    }

    public static final class PushMessages extends GeneratedMessageLite<PushMessages, PushMessages.Builder> implements PushMessagesOrBuilder {
        private static final PushMessages DEFAULT_INSTANCE = new PushMessages();
        public static final int MSGS_FIELD_NUMBER = 3;
        private static volatile Parser<PushMessages> PARSER = null;
        public static final int PTS_FIELD_NUMBER = 1;
        public static final int SYSPTS_FIELD_NUMBER = 2;
        private Internal.ProtobufList<Message> msgs_ = emptyProtobufList();
        private long pts_;
        private long syspts_;

        private PushMessages() {
        }

        public long getPts() {
            return this.pts_;
        }

        private void setPts(long value) {
            this.pts_ = value;
        }

        private void clearPts() {
            this.pts_ = 0;
        }

        public long getSyspts() {
            return this.syspts_;
        }

        private void setSyspts(long value) {
            this.syspts_ = value;
        }

        private void clearSyspts() {
            this.syspts_ = 0;
        }

        public List<Message> getMsgsList() {
            return this.msgs_;
        }

        public List<? extends MessageOrBuilder> getMsgsOrBuilderList() {
            return this.msgs_;
        }

        public int getMsgsCount() {
            return this.msgs_.size();
        }

        public Message getMsgs(int index) {
            return this.msgs_.get(index);
        }

        public MessageOrBuilder getMsgsOrBuilder(int index) {
            return this.msgs_.get(index);
        }

        private void ensureMsgsIsMutable() {
            Internal.ProtobufList<Message> tmp = this.msgs_;
            if (!tmp.isModifiable()) {
                this.msgs_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMsgs(int index, Message value) {
            if (value != null) {
                ensureMsgsIsMutable();
                this.msgs_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addMsgs(Message value) {
            if (value != null) {
                ensureMsgsIsMutable();
                this.msgs_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        private void addMsgs(int index, Message value) {
            if (value != null) {
                ensureMsgsIsMutable();
                this.msgs_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        private void addAllMsgs(Iterable<? extends Message> values) {
            ensureMsgsIsMutable();
            AbstractMessageLite.addAll(values, this.msgs_);
        }

        private void clearMsgs() {
            this.msgs_ = emptyProtobufList();
        }

        private void removeMsgs(int index) {
            ensureMsgsIsMutable();
            this.msgs_.remove(index);
        }

        public static PushMessages parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushMessages parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushMessages parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushMessages parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushMessages parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static PushMessages parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushMessages parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushMessages parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushMessages parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PushMessages parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushMessages parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static PushMessages parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PushMessages prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new PushMessages();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), Message.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<PushMessages> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushMessages.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(PushMessages.class, DEFAULT_INSTANCE);
        }

        public static PushMessages getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PushMessages> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<PushMessages, Builder> implements PushMessagesOrBuilder {
            private Builder() {
                super(PushMessages.DEFAULT_INSTANCE);
            }

            public long getPts() {
                return this.instance.getPts();
            }

            public Builder setPts(long value) {
                copyOnWrite();
                ((PushMessages) this.instance).setPts(value);
                return this;
            }

            public Builder clearPts() {
                copyOnWrite();
                ((PushMessages) this.instance).clearPts();
                return this;
            }

            public long getSyspts() {
                return this.instance.getSyspts();
            }

            public Builder setSyspts(long value) {
                copyOnWrite();
                ((PushMessages) this.instance).setSyspts(value);
                return this;
            }

            public Builder clearSyspts() {
                copyOnWrite();
                ((PushMessages) this.instance).clearSyspts();
                return this;
            }

            public List<Message> getMsgsList() {
                return Collections.unmodifiableList(((PushMessages) this.instance).getMsgsList());
            }

            public int getMsgsCount() {
                return this.instance.getMsgsCount();
            }

            public Message getMsgs(int index) {
                return this.instance.getMsgs(index);
            }

            public Builder setMsgs(int index, Message value) {
                copyOnWrite();
                ((PushMessages) this.instance).setMsgs(index, value);
                return this;
            }

            public Builder setMsgs(int index, Message.Builder builderForValue) {
                copyOnWrite();
                ((PushMessages) this.instance).setMsgs(index, builderForValue.build());
                return this;
            }

            public Builder addMsgs(Message value) {
                copyOnWrite();
                ((PushMessages) this.instance).addMsgs(value);
                return this;
            }

            public Builder addMsgs(int index, Message value) {
                copyOnWrite();
                ((PushMessages) this.instance).addMsgs(index, value);
                return this;
            }

            public Builder addMsgs(Message.Builder builderForValue) {
                copyOnWrite();
                ((PushMessages) this.instance).addMsgs(builderForValue.build());
                return this;
            }

            public Builder addMsgs(int index, Message.Builder builderForValue) {
                copyOnWrite();
                ((PushMessages) this.instance).addMsgs(index, builderForValue.build());
                return this;
            }

            public Builder addAllMsgs(Iterable<? extends Message> values) {
                copyOnWrite();
                ((PushMessages) this.instance).addAllMsgs(values);
                return this;
            }

            public Builder clearMsgs() {
                copyOnWrite();
                ((PushMessages) this.instance).clearMsgs();
                return this;
            }

            public Builder removeMsgs(int index) {
                copyOnWrite();
                ((PushMessages) this.instance).removeMsgs(index);
                return this;
            }
        }
    }

    public interface PushMessagesOrBuilder extends MessageLiteOrBuilder {
        Message getMsgs(int i);

        int getMsgsCount();

        List<Message> getMsgsList();

        long getPts();

        long getSyspts();
    }
}
