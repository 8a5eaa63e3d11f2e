package app_messages;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;

public final class Connect {
    private Connect() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class ImWebsocketMsg extends
            com.google.protobuf.GeneratedMessageLite<ImWebsocketMsg, ImWebsocketMsg.Builder> implements
            ImWebsocketMsgOrBuilder {

        private ImWebsocketMsg() {
            payload_ = ByteString.EMPTY;
        }

        public enum TestofCase {
            CONNECTMSGBODY(11),
            CONNECTACKMSGBODY(12),
            DISCONNECTMSGBODY(13),
            PUBLISHMSGBODY(14),
            PUBACKMSGBODY(15),
            QRYMSGBODY(16),
            QRYACKMSGBODY(17),
            QRYCONFIRMMSGBODY(18),
            TESTOF_NOT_SET(0);
            private final int value;

            private TestofCase(int value) {
                this.value = value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @java.lang.Deprecated
            public static TestofCase valueOf(int value) {
                return forNumber(value);
            }

            public static TestofCase forNumber(int value) {
                switch (value) {
                    case 11:
                        return CONNECTMSGBODY;
                    case 12:
                        return CONNECTACKMSGBODY;
                    case 13:
                        return DISCONNECTMSGBODY;
                    case 14:
                        return PUBLISHMSGBODY;
                    case 15:
                        return PUBACKMSGBODY;
                    case 16:
                        return QRYMSGBODY;
                    case 17:
                        return QRYACKMSGBODY;
                    case 18:
                        return QRYCONFIRMMSGBODY;
                    case 0:
                        return TESTOF_NOT_SET;
                    default:
                        return null;
                }
            }

            public int getNumber() {
                return this.value;
            }
        }

        // Oneof body: testofCase_ holds the field number of the set member, testof_ its value.
        private int testofCase_ = 0;
        private Object testof_;

        @Override
        public TestofCase
        getTestofCase() {
            return TestofCase.forNumber(
                    testofCase_);
        }

        private void clearTestof() {
            testofCase_ = 0;
            testof_ = null;
        }

        public static final int VERSION_FIELD_NUMBER = 1;
        private int version_;

        @Override
        public int getVersion() {
            return version_;
        }

        private void setVersion(int value) {

            version_ = value;
        }

        private void clearVersion() {

            version_ = 0;
        }

        public static final int CMD_FIELD_NUMBER = 2;
        private int cmd_;

        @Override
        public int getCmd() {
            return cmd_;
        }

        private void setCmd(int value) {

            cmd_ = value;
        }

        private void clearCmd() {

            cmd_ = 0;
        }

        public static final int QOS_FIELD_NUMBER = 3;
        private int qos_;

        @Override
        public int getQos() {
            return qos_;
        }

        private void setQos(int value) {

            qos_ = value;
        }

        private void clearQos() {

            qos_ = 0;
        }

        public static final int PAYLOAD_FIELD_NUMBER = 4;
        private ByteString payload_;

        @Override
        public ByteString getPayload() {
            return payload_;
        }

        private void setPayload(ByteString value) {
            value.getClass();

            payload_ = value;
        }

        private void clearPayload() {

            payload_ = getDefaultInstance().getPayload();
        }

        public static final int CONNECTMSGBODY_FIELD_NUMBER = 11;

        @Override
        public boolean hasConnectMsgBody() {
            return testofCase_ == 11;
        }

        @Override
        public ConnectMsgBody getConnectMsgBody() {
            if (testofCase_ == 11) {
                return (ConnectMsgBody) testof_;
            }
            return ConnectMsgBody.getDefaultInstance();
        }

        private void setConnectMsgBody(ConnectMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 11;
        }

        private void mergeConnectMsgBody(ConnectMsgBody value) {
            value.getClass();
            if (testofCase_ == 11 &&
                    testof_ != ConnectMsgBody.getDefaultInstance()) {
                testof_ = ConnectMsgBody.newBuilder((ConnectMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 11;
        }

        private void clearConnectMsgBody() {
            if (testofCase_ == 11) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int CONNECTACKMSGBODY_FIELD_NUMBER = 12;

        @Override
        public boolean hasConnectAckMsgBody() {
            return testofCase_ == 12;
        }

        @Override
        public ConnectAckMsgBody getConnectAckMsgBody() {
            if (testofCase_ == 12) {
                return (ConnectAckMsgBody) testof_;
            }
            return ConnectAckMsgBody.getDefaultInstance();
        }

        private void setConnectAckMsgBody(ConnectAckMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 12;
        }

        private void mergeConnectAckMsgBody(ConnectAckMsgBody value) {
            value.getClass();
            if (testofCase_ == 12 &&
                    testof_ != ConnectAckMsgBody.getDefaultInstance()) {
                testof_ = ConnectAckMsgBody.newBuilder((ConnectAckMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 12;
        }

        private void clearConnectAckMsgBody() {
            if (testofCase_ == 12) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int DISCONNECTMSGBODY_FIELD_NUMBER = 13;

        @Override
        public boolean hasDisconnectMsgBody() {
            return testofCase_ == 13;
        }

        @Override
        public DisconnectMsgBody getDisconnectMsgBody() {
            if (testofCase_ == 13) {
                return (DisconnectMsgBody) testof_;
            }
            return DisconnectMsgBody.getDefaultInstance();
        }

        private void setDisconnectMsgBody(DisconnectMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 13;
        }

        private void mergeDisconnectMsgBody(DisconnectMsgBody value) {
            value.getClass();
            if (testofCase_ == 13 &&
                    testof_ != DisconnectMsgBody.getDefaultInstance()) {
                testof_ = DisconnectMsgBody.newBuilder((DisconnectMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 13;
        }

        private void clearDisconnectMsgBody() {
            if (testofCase_ == 13) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int PUBLISHMSGBODY_FIELD_NUMBER = 14;

        @Override
        public boolean hasPublishMsgBody() {
            return testofCase_ == 14;
        }

        @Override
        public PublishMsgBody getPublishMsgBody() {
            if (testofCase_ == 14) {
                return (PublishMsgBody) testof_;
            }
            return PublishMsgBody.getDefaultInstance();
        }

        private void setPublishMsgBody(PublishMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 14;
        }

        private void mergePublishMsgBody(PublishMsgBody value) {
            value.getClass();
            if (testofCase_ == 14 &&
                    testof_ != PublishMsgBody.getDefaultInstance()) {
                testof_ = PublishMsgBody.newBuilder((PublishMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 14;
        }

        private void clearPublishMsgBody() {
            if (testofCase_ == 14) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int PUBACKMSGBODY_FIELD_NUMBER = 15;

        @Override
        public boolean hasPubAckMsgBody() {
            return testofCase_ == 15;
        }

        @Override
        public PublishAckMsgBody getPubAckMsgBody() {
            if (testofCase_ == 15) {
                return (PublishAckMsgBody) testof_;
            }
            return PublishAckMsgBody.getDefaultInstance();
        }

        private void setPubAckMsgBody(PublishAckMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 15;
        }

        private void mergePubAckMsgBody(PublishAckMsgBody value) {
            value.getClass();
            if (testofCase_ == 15 &&
                    testof_ != PublishAckMsgBody.getDefaultInstance()) {
                testof_ = PublishAckMsgBody.newBuilder((PublishAckMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 15;
        }

        private void clearPubAckMsgBody() {
            if (testofCase_ == 15) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int QRYMSGBODY_FIELD_NUMBER = 16;

        @Override
        public boolean hasQryMsgBody() {
            return testofCase_ == 16;
        }

        @Override
        public QueryMsgBody getQryMsgBody() {
            if (testofCase_ == 16) {
                return (QueryMsgBody) testof_;
            }
            return QueryMsgBody.getDefaultInstance();
        }

        private void setQryMsgBody(QueryMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 16;
        }

        private void mergeQryMsgBody(QueryMsgBody value) {
            value.getClass();
            if (testofCase_ == 16 &&
                    testof_ != QueryMsgBody.getDefaultInstance()) {
                testof_ = QueryMsgBody.newBuilder((QueryMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 16;
        }

        private void clearQryMsgBody() {
            if (testofCase_ == 16) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int QRYACKMSGBODY_FIELD_NUMBER = 17;

        @Override
        public boolean hasQryAckMsgBody() {
            return testofCase_ == 17;
        }

        @Override
        public QueryAckMsgBody getQryAckMsgBody() {
            if (testofCase_ == 17) {
                return (QueryAckMsgBody) testof_;
            }
            return QueryAckMsgBody.getDefaultInstance();
        }

        private void setQryAckMsgBody(QueryAckMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 17;
        }

        private void mergeQryAckMsgBody(QueryAckMsgBody value) {
            value.getClass();
            if (testofCase_ == 17 &&
                    testof_ != QueryAckMsgBody.getDefaultInstance()) {
                testof_ = QueryAckMsgBody.newBuilder((QueryAckMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 17;
        }

        private void clearQryAckMsgBody() {
            if (testofCase_ == 17) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static final int QRYCONFIRMMSGBODY_FIELD_NUMBER = 18;

        @Override
        public boolean hasQryConfirmMsgBody() {
            return testofCase_ == 18;
        }

        @Override
        public QueryConfirmMsgBody getQryConfirmMsgBody() {
            if (testofCase_ == 18) {
                return (QueryConfirmMsgBody) testof_;
            }
            return QueryConfirmMsgBody.getDefaultInstance();
        }

        private void setQryConfirmMsgBody(QueryConfirmMsgBody value) {
            value.getClass();
            testof_ = value;
            testofCase_ = 18;
        }

        private void mergeQryConfirmMsgBody(QueryConfirmMsgBody value) {
            value.getClass();
            if (testofCase_ == 18 &&
                    testof_ != QueryConfirmMsgBody.getDefaultInstance()) {
                testof_ = QueryConfirmMsgBody.newBuilder((QueryConfirmMsgBody) testof_)
                        .mergeFrom(value).buildPartial();
            } else {
                testof_ = value;
            }
            testofCase_ = 18;
        }

        private void clearQryConfirmMsgBody() {
            if (testofCase_ == 18) {
                testofCase_ = 0;
                testof_ = null;
            }
        }

        public static ImWebsocketMsg parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ImWebsocketMsg parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImWebsocketMsg parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ImWebsocketMsg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImWebsocketMsg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ImWebsocketMsg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ImWebsocketMsg parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ImWebsocketMsg parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImWebsocketMsg parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ImWebsocketMsg parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ImWebsocketMsg parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ImWebsocketMsg parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ImWebsocketMsg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ImWebsocketMsg, Builder> implements
                ImWebsocketMsgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public TestofCase
            getTestofCase() {
                return instance.getTestofCase();
            }


            public Builder clearTestof() {
                copyOnWrite();
                instance.clearTestof();
                return this;
            }


            @Override
            public int getVersion() {
                return instance.getVersion();
            }

            public Builder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }


            @Override
            public int getCmd() {
                return instance.getCmd();
            }

            public Builder setCmd(int value) {
                copyOnWrite();
                instance.setCmd(value);
                return this;
            }

            public Builder clearCmd() {
                copyOnWrite();
                instance.clearCmd();
                return this;
            }


            @Override
            public int getQos() {
                return instance.getQos();
            }

            public Builder setQos(int value) {
                copyOnWrite();
                instance.setQos(value);
                return this;
            }

            public Builder clearQos() {
                copyOnWrite();
                instance.clearQos();
                return this;
            }


            @Override
            public ByteString getPayload() {
                return instance.getPayload();
            }

            public Builder setPayload(ByteString value) {
                copyOnWrite();
                instance.setPayload(value);
                return this;
            }

            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }


            @Override
            public boolean hasConnectMsgBody() {
                return instance.hasConnectMsgBody();
            }

            @Override
            public ConnectMsgBody getConnectMsgBody() {
                return instance.getConnectMsgBody();
            }

            public Builder setConnectMsgBody(ConnectMsgBody value) {
                copyOnWrite();
                instance.setConnectMsgBody(value);
                return this;
            }

            public Builder setConnectMsgBody(
                    ConnectMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergeConnectMsgBody(ConnectMsgBody value) {
                copyOnWrite();
                instance.mergeConnectMsgBody(value);
                return this;
            }

            public Builder clearConnectMsgBody() {
                copyOnWrite();
                instance.clearConnectMsgBody();
                return this;
            }

            @Override
            public boolean hasConnectAckMsgBody() {
                return instance.hasConnectAckMsgBody();
            }

            @Override
            public ConnectAckMsgBody getConnectAckMsgBody() {
                return instance.getConnectAckMsgBody();
            }

            public Builder setConnectAckMsgBody(ConnectAckMsgBody value) {
                copyOnWrite();
                instance.setConnectAckMsgBody(value);
                return this;
            }

            public Builder setConnectAckMsgBody(
                    ConnectAckMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setConnectAckMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergeConnectAckMsgBody(ConnectAckMsgBody value) {
                copyOnWrite();
                instance.mergeConnectAckMsgBody(value);
                return this;
            }

            public Builder clearConnectAckMsgBody() {
                copyOnWrite();
                instance.clearConnectAckMsgBody();
                return this;
            }

            @Override
            public boolean hasDisconnectMsgBody() {
                return instance.hasDisconnectMsgBody();
            }

            @Override
            public DisconnectMsgBody getDisconnectMsgBody() {
                return instance.getDisconnectMsgBody();
            }

            public Builder setDisconnectMsgBody(DisconnectMsgBody value) {
                copyOnWrite();
                instance.setDisconnectMsgBody(value);
                return this;
            }

            public Builder setDisconnectMsgBody(
                    DisconnectMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setDisconnectMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergeDisconnectMsgBody(DisconnectMsgBody value) {
                copyOnWrite();
                instance.mergeDisconnectMsgBody(value);
                return this;
            }

            public Builder clearDisconnectMsgBody() {
                copyOnWrite();
                instance.clearDisconnectMsgBody();
                return this;
            }

            @Override
            public boolean hasPublishMsgBody() {
                return instance.hasPublishMsgBody();
            }

            @Override
            public PublishMsgBody getPublishMsgBody() {
                return instance.getPublishMsgBody();
            }

            public Builder setPublishMsgBody(PublishMsgBody value) {
                copyOnWrite();
                instance.setPublishMsgBody(value);
                return this;
            }

            public Builder setPublishMsgBody(
                    PublishMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setPublishMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergePublishMsgBody(PublishMsgBody value) {
                copyOnWrite();
                instance.mergePublishMsgBody(value);
                return this;
            }

            public Builder clearPublishMsgBody() {
                copyOnWrite();
                instance.clearPublishMsgBody();
                return this;
            }

            @Override
            public boolean hasPubAckMsgBody() {
                return instance.hasPubAckMsgBody();
            }

            @Override
            public PublishAckMsgBody getPubAckMsgBody() {
                return instance.getPubAckMsgBody();
            }

            public Builder setPubAckMsgBody(PublishAckMsgBody value) {
                copyOnWrite();
                instance.setPubAckMsgBody(value);
                return this;
            }

            public Builder setPubAckMsgBody(
                    PublishAckMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setPubAckMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergePubAckMsgBody(PublishAckMsgBody value) {
                copyOnWrite();
                instance.mergePubAckMsgBody(value);
                return this;
            }

            public Builder clearPubAckMsgBody() {
                copyOnWrite();
                instance.clearPubAckMsgBody();
                return this;
            }

            @Override
            public boolean hasQryMsgBody() {
                return instance.hasQryMsgBody();
            }

            @Override
            public QueryMsgBody getQryMsgBody() {
                return instance.getQryMsgBody();
            }

            public Builder setQryMsgBody(QueryMsgBody value) {
                copyOnWrite();
                instance.setQryMsgBody(value);
                return this;
            }

            public Builder setQryMsgBody(
                    QueryMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setQryMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergeQryMsgBody(QueryMsgBody value) {
                copyOnWrite();
                instance.mergeQryMsgBody(value);
                return this;
            }

            public Builder clearQryMsgBody() {
                copyOnWrite();
                instance.clearQryMsgBody();
                return this;
            }

            @Override
            public boolean hasQryAckMsgBody() {
                return instance.hasQryAckMsgBody();
            }

            @Override
            public QueryAckMsgBody getQryAckMsgBody() {
                return instance.getQryAckMsgBody();
            }

            public Builder setQryAckMsgBody(QueryAckMsgBody value) {
                copyOnWrite();
                instance.setQryAckMsgBody(value);
                return this;
            }

            public Builder setQryAckMsgBody(
                    QueryAckMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setQryAckMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergeQryAckMsgBody(QueryAckMsgBody value) {
                copyOnWrite();
                instance.mergeQryAckMsgBody(value);
                return this;
            }

            public Builder clearQryAckMsgBody() {
                copyOnWrite();
                instance.clearQryAckMsgBody();
                return this;
            }

            @Override
            public boolean hasQryConfirmMsgBody() {
                return instance.hasQryConfirmMsgBody();
            }

            @Override
            public QueryConfirmMsgBody getQryConfirmMsgBody() {
                return instance.getQryConfirmMsgBody();
            }

            public Builder setQryConfirmMsgBody(QueryConfirmMsgBody value) {
                copyOnWrite();
                instance.setQryConfirmMsgBody(value);
                return this;
            }

            public Builder setQryConfirmMsgBody(
                    QueryConfirmMsgBody.Builder builderForValue) {
                copyOnWrite();
                instance.setQryConfirmMsgBody(builderForValue.build());
                return this;
            }

            public Builder mergeQryConfirmMsgBody(QueryConfirmMsgBody value) {
                copyOnWrite();
                instance.mergeQryConfirmMsgBody(value);
                return this;
            }

            public Builder clearQryConfirmMsgBody() {
                copyOnWrite();
                instance.clearQryConfirmMsgBody();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ImWebsocketMsg();
                }
                case NEW_BUILDER: {
                    return new ImWebsocketMsg.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "testof_",
                            "testofCase_",
                            "version_",
                            "cmd_",
                            "qos_",
                            "payload_",
                            ConnectMsgBody.class,
                            ConnectAckMsgBody.class,
                            DisconnectMsgBody.class,
                            PublishMsgBody.class,
                            PublishAckMsgBody.class,
                            QueryMsgBody.class,
                            QueryAckMsgBody.class,
                            QueryConfirmMsgBody.class,
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\f\u0001\u0000\u0001\u0012\f\u0000\u0000\u0000\u0001\u0004\u0002\u0004" +
                                    "\u0003\u0004\u0004\n\u000b<\u0000\f<\u0000\r<\u0000\u000e<\u0000\u000f<\u0000\u0010" +
                                    "<\u0000\u0011<\u0000\u0012<\u0000";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ImWebsocketMsg> parser = PARSER;
                    if (parser == null) {
                        synchronized (ImWebsocketMsg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ImWebsocketMsg>(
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

        private static final ImWebsocketMsg DEFAULT_INSTANCE;

        static {
            ImWebsocketMsg defaultInstance = new ImWebsocketMsg();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ImWebsocketMsg.class, defaultInstance);
        }

        public static ImWebsocketMsg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ImWebsocketMsg> PARSER;

        public static com.google.protobuf.Parser<ImWebsocketMsg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ImWebsocketMsgOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getVersion();

        int getCmd();

        int getQos();

        ByteString getPayload();

        boolean hasConnectMsgBody();

        ConnectMsgBody getConnectMsgBody();

        boolean hasConnectAckMsgBody();

        ConnectAckMsgBody getConnectAckMsgBody();

        boolean hasDisconnectMsgBody();

        DisconnectMsgBody getDisconnectMsgBody();

        boolean hasPublishMsgBody();

        PublishMsgBody getPublishMsgBody();

        boolean hasPubAckMsgBody();

        PublishAckMsgBody getPubAckMsgBody();

        boolean hasQryMsgBody();

        QueryMsgBody getQryMsgBody();

        boolean hasQryAckMsgBody();

        QueryAckMsgBody getQryAckMsgBody();

        boolean hasQryConfirmMsgBody();

        QueryConfirmMsgBody getQryConfirmMsgBody();

        ImWebsocketMsg.TestofCase getTestofCase();
    }

    public static final class QueryConfirmMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    QueryConfirmMsgBody, QueryConfirmMsgBody.Builder> implements
            QueryConfirmMsgBodyOrBuilder {
        private QueryConfirmMsgBody() {
        }

        public static final int INDEX_FIELD_NUMBER = 1;
        private int index_;

        @Override
        public int getIndex() {
            return index_;
        }

        private void setIndex(int value) {

            index_ = value;
        }

        private void clearIndex() {

            index_ = 0;
        }

        public static QueryConfirmMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryConfirmMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryConfirmMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryConfirmMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryConfirmMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryConfirmMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryConfirmMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static QueryConfirmMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QueryConfirmMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QueryConfirmMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QueryConfirmMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static QueryConfirmMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(QueryConfirmMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        QueryConfirmMsgBody, QueryConfirmMsgBody.Builder> implements
                QueryConfirmMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QueryConfirmMsgBody();
                }
                case NEW_BUILDER: {
                    return new QueryConfirmMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "index_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QueryConfirmMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (QueryConfirmMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<QueryConfirmMsgBody>(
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

        private static final QueryConfirmMsgBody DEFAULT_INSTANCE;

        static {
            QueryConfirmMsgBody defaultInstance = new QueryConfirmMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    QueryConfirmMsgBody.class, defaultInstance);
        }

        public static QueryConfirmMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QueryConfirmMsgBody> PARSER;

        public static com.google.protobuf.Parser<QueryConfirmMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QueryConfirmMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getIndex();
    }

    public static final class QueryAckMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    QueryAckMsgBody, QueryAckMsgBody.Builder> implements
            QueryAckMsgBodyOrBuilder {
        private QueryAckMsgBody() {
            data_ = ByteString.EMPTY;
        }

        public static final int INDEX_FIELD_NUMBER = 1;
        private int index_;

        @Override
        public int getIndex() {
            return index_;
        }

        private void setIndex(int value) {

            index_ = value;
        }

        private void clearIndex() {

            index_ = 0;
        }

        public static final int CODE_FIELD_NUMBER = 2;
        private int code_;

        @Override
        public int getCode() {
            return code_;
        }

        private void setCode(int value) {

            code_ = value;
        }

        private void clearCode() {

            code_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int DATA_FIELD_NUMBER = 4;
        private ByteString data_;

        @Override
        public ByteString getData() {
            return data_;
        }

        private void setData(ByteString value) {
            value.getClass();

            data_ = value;
        }

        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static QueryAckMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryAckMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryAckMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryAckMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryAckMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryAckMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryAckMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static QueryAckMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QueryAckMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QueryAckMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QueryAckMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static QueryAckMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(QueryAckMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        QueryAckMsgBody, QueryAckMsgBody.Builder> implements
                QueryAckMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }


            @Override
            public int getCode() {
                return instance.getCode();
            }

            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            @Override
            public ByteString getData() {
                return instance.getData();
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QueryAckMsgBody();
                }
                case NEW_BUILDER: {
                    return new QueryAckMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "index_",
                            "code_",
                            "timestamp_",
                            "data_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0002\u0004\n";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QueryAckMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (QueryAckMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<QueryAckMsgBody>(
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

        private static final QueryAckMsgBody DEFAULT_INSTANCE;

        static {
            QueryAckMsgBody defaultInstance = new QueryAckMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    QueryAckMsgBody.class, defaultInstance);
        }

        public static QueryAckMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QueryAckMsgBody> PARSER;

        public static com.google.protobuf.Parser<QueryAckMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QueryAckMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getIndex();

        int getCode();

        long getTimestamp();

        ByteString getData();
    }

    public static final class QueryMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    QueryMsgBody, QueryMsgBody.Builder> implements
            QueryMsgBodyOrBuilder {
        private QueryMsgBody() {
            topic_ = "";
            targetId_ = "";
            data_ = ByteString.EMPTY;
        }

        public static final int INDEX_FIELD_NUMBER = 1;
        private int index_;

        @Override
        public int getIndex() {
            return index_;
        }

        private void setIndex(int value) {

            index_ = value;
        }

        private void clearIndex() {

            index_ = 0;
        }

        public static final int TOPIC_FIELD_NUMBER = 2;
        private String topic_;

        @Override
        public String getTopic() {
            return topic_;
        }

        @Override
        public ByteString
        getTopicBytes() {
            return ByteString.copyFromUtf8(topic_);
        }

        private void setTopic(
                String value) {
            value.getClass();

            topic_ = value;
        }

        private void clearTopic() {

            topic_ = getDefaultInstance().getTopic();
        }

        private void setTopicBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            topic_ = value.toStringUtf8();
        }

        public static final int TARGETID_FIELD_NUMBER = 3;
        private String targetId_;

        @Override
        public String getTargetId() {
            return targetId_;
        }

        @Override
        public ByteString
        getTargetIdBytes() {
            return ByteString.copyFromUtf8(targetId_);
        }

        private void setTargetId(
                String value) {
            value.getClass();

            targetId_ = value;
        }

        private void clearTargetId() {

            targetId_ = getDefaultInstance().getTargetId();
        }

        private void setTargetIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            targetId_ = value.toStringUtf8();
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int DATA_FIELD_NUMBER = 5;
        private ByteString data_;

        @Override
        public ByteString getData() {
            return data_;
        }

        private void setData(ByteString value) {
            value.getClass();

            data_ = value;
        }

        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static QueryMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static QueryMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static QueryMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static QueryMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QueryMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static QueryMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static QueryMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static QueryMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(QueryMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        QueryMsgBody, QueryMsgBody.Builder> implements
                QueryMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }


            @Override
            public String getTopic() {
                return instance.getTopic();
            }

            @Override
            public ByteString
            getTopicBytes() {
                return instance.getTopicBytes();
            }

            public Builder setTopic(
                    String value) {
                copyOnWrite();
                instance.setTopic(value);
                return this;
            }

            public Builder clearTopic() {
                copyOnWrite();
                instance.clearTopic();
                return this;
            }

            public Builder setTopicBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTopicBytes(value);
                return this;
            }


            @Override
            public String getTargetId() {
                return instance.getTargetId();
            }

            @Override
            public ByteString
            getTargetIdBytes() {
                return instance.getTargetIdBytes();
            }

            public Builder setTargetId(
                    String value) {
                copyOnWrite();
                instance.setTargetId(value);
                return this;
            }

            public Builder clearTargetId() {
                copyOnWrite();
                instance.clearTargetId();
                return this;
            }

            public Builder setTargetIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTargetIdBytes(value);
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            @Override
            public ByteString getData() {
                return instance.getData();
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new QueryMsgBody();
                }
                case NEW_BUILDER: {
                    return new QueryMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "index_",
                            "topic_",
                            "targetId_",
                            "timestamp_",
                            "data_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0002\u0005\n";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<QueryMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (QueryMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<QueryMsgBody>(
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

        private static final QueryMsgBody DEFAULT_INSTANCE;

        static {
            QueryMsgBody defaultInstance = new QueryMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    QueryMsgBody.class, defaultInstance);
        }

        public static QueryMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<QueryMsgBody> PARSER;

        public static com.google.protobuf.Parser<QueryMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface QueryMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getIndex();

        String getTopic();

        ByteString
        getTopicBytes();

        String getTargetId();

        ByteString
        getTargetIdBytes();

        long getTimestamp();

        ByteString getData();
    }

    public static final class PublishAckMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    PublishAckMsgBody, PublishAckMsgBody.Builder> implements
            PublishAckMsgBodyOrBuilder {
        private PublishAckMsgBody() {
            msgId_ = "";
            clientMsgId_ = "";
        }

        public static final int INDEX_FIELD_NUMBER = 1;
        private int index_;

        @Override
        public int getIndex() {
            return index_;
        }

        private void setIndex(int value) {

            index_ = value;
        }

        private void clearIndex() {

            index_ = 0;
        }

        public static final int CODE_FIELD_NUMBER = 2;
        private int code_;

        @Override
        public int getCode() {
            return code_;
        }

        private void setCode(int value) {

            code_ = value;
        }

        private void clearCode() {

            code_ = 0;
        }

        public static final int MSGID_FIELD_NUMBER = 3;
        private String msgId_;

        @Override
        public String getMsgId() {
            return msgId_;
        }

        @Override
        public ByteString
        getMsgIdBytes() {
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(
                String value) {
            value.getClass();

            msgId_ = value;
        }

        private void clearMsgId() {

            msgId_ = getDefaultInstance().getMsgId();
        }

        private void setMsgIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            msgId_ = value.toStringUtf8();
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int MSGSEQNO_FIELD_NUMBER = 5;
        private long msgSeqNo_;

        @Override
        public long getMsgSeqNo() {
            return msgSeqNo_;
        }

        private void setMsgSeqNo(long value) {

            msgSeqNo_ = value;
        }

        private void clearMsgSeqNo() {

            msgSeqNo_ = 0L;
        }

        public static final int MEMBERCOUNT_FIELD_NUMBER = 6;
        private int memberCount_;

        @Override
        public int getMemberCount() {
            return memberCount_;
        }

        private void setMemberCount(int value) {

            memberCount_ = value;
        }

        private void clearMemberCount() {

            memberCount_ = 0;
        }

        public static final int CLIENTMSGID_FIELD_NUMBER = 7;
        private String clientMsgId_;

        @Override
        public String getClientMsgId() {
            return clientMsgId_;
        }

        @Override
        public ByteString
        getClientMsgIdBytes() {
            return ByteString.copyFromUtf8(clientMsgId_);
        }

        private void setClientMsgId(
                String value) {
            value.getClass();

            clientMsgId_ = value;
        }

        private void clearClientMsgId() {

            clientMsgId_ = getDefaultInstance().getClientMsgId();
        }

        private void setClientMsgIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            clientMsgId_ = value.toStringUtf8();
        }

        public static final int MODIFIEDMSG_FIELD_NUMBER = 8;
        private Appmessages.DownMsg modifiedMsg_;

        @Override
        public boolean hasModifiedMsg() {
            return modifiedMsg_ != null;
        }

        @Override
        public Appmessages.DownMsg getModifiedMsg() {
            return modifiedMsg_ == null ? Appmessages.DownMsg.getDefaultInstance() : modifiedMsg_;
        }

        private void setModifiedMsg(Appmessages.DownMsg value) {
            value.getClass();
            modifiedMsg_ = value;
        }

        private void mergeModifiedMsg(Appmessages.DownMsg value) {
            value.getClass();
            if (modifiedMsg_ != null &&
                    modifiedMsg_ != Appmessages.DownMsg.getDefaultInstance()) {
                modifiedMsg_ =
                        Appmessages.DownMsg.newBuilder(modifiedMsg_).mergeFrom(value).buildPartial();
            } else {
                modifiedMsg_ = value;
            }
        }

        private void clearModifiedMsg() {
            modifiedMsg_ = null;
        }

        public static PublishAckMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PublishAckMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublishAckMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PublishAckMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublishAckMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PublishAckMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublishAckMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PublishAckMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PublishAckMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PublishAckMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PublishAckMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PublishAckMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PublishAckMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PublishAckMsgBody, PublishAckMsgBody.Builder> implements
                PublishAckMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }


            @Override
            public int getCode() {
                return instance.getCode();
            }

            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            @Override
            public String getMsgId() {
                return instance.getMsgId();
            }

            @Override
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            @Override
            public long getMsgSeqNo() {
                return instance.getMsgSeqNo();
            }

            public Builder setMsgSeqNo(long value) {
                copyOnWrite();
                instance.setMsgSeqNo(value);
                return this;
            }

            public Builder clearMsgSeqNo() {
                copyOnWrite();
                instance.clearMsgSeqNo();
                return this;
            }


            @Override
            public int getMemberCount() {
                return instance.getMemberCount();
            }

            public Builder setMemberCount(int value) {
                copyOnWrite();
                instance.setMemberCount(value);
                return this;
            }

            public Builder clearMemberCount() {
                copyOnWrite();
                instance.clearMemberCount();
                return this;
            }


            @Override
            public String getClientMsgId() {
                return instance.getClientMsgId();
            }

            @Override
            public ByteString
            getClientMsgIdBytes() {
                return instance.getClientMsgIdBytes();
            }

            public Builder setClientMsgId(
                    String value) {
                copyOnWrite();
                instance.setClientMsgId(value);
                return this;
            }

            public Builder clearClientMsgId() {
                copyOnWrite();
                instance.clearClientMsgId();
                return this;
            }

            public Builder setClientMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setClientMsgIdBytes(value);
                return this;
            }


            @Override
            public boolean hasModifiedMsg() {
                return instance.hasModifiedMsg();
            }

            @Override
            public Appmessages.DownMsg getModifiedMsg() {
                return instance.getModifiedMsg();
            }

            public Builder setModifiedMsg(Appmessages.DownMsg value) {
                copyOnWrite();
                instance.setModifiedMsg(value);
                return this;
            }

            public Builder setModifiedMsg(
                    Appmessages.DownMsg.Builder builderForValue) {
                copyOnWrite();
                instance.setModifiedMsg(builderForValue.build());
                return this;
            }

            public Builder mergeModifiedMsg(Appmessages.DownMsg value) {
                copyOnWrite();
                instance.mergeModifiedMsg(value);
                return this;
            }

            public Builder clearModifiedMsg() {
                copyOnWrite();
                instance.clearModifiedMsg();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PublishAckMsgBody();
                }
                case NEW_BUILDER: {
                    return new PublishAckMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "index_",
                            "code_",
                            "msgId_",
                            "timestamp_",
                            "msgSeqNo_",
                            "memberCount_",
                            "clientMsgId_",
                            "modifiedMsg_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0004\u0003\u0208\u0004\u0002\u0005\u0002\u0006\u0004\u0007\u0208\b" +
                                    "\t";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PublishAckMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (PublishAckMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PublishAckMsgBody>(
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

        private static final PublishAckMsgBody DEFAULT_INSTANCE;

        static {
            PublishAckMsgBody defaultInstance = new PublishAckMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PublishAckMsgBody.class, defaultInstance);
        }

        public static PublishAckMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PublishAckMsgBody> PARSER;

        public static com.google.protobuf.Parser<PublishAckMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PublishAckMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getIndex();

        int getCode();

        String getMsgId();

        ByteString
        getMsgIdBytes();

        long getTimestamp();

        long getMsgSeqNo();

        int getMemberCount();

        String getClientMsgId();

        ByteString
        getClientMsgIdBytes();

        boolean hasModifiedMsg();

        Appmessages.DownMsg getModifiedMsg();
    }

    public static final class PublishMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    PublishMsgBody, PublishMsgBody.Builder> implements
            PublishMsgBodyOrBuilder {
        private PublishMsgBody() {
            topic_ = "";
            targetId_ = "";
            data_ = ByteString.EMPTY;
        }

        public static final int INDEX_FIELD_NUMBER = 1;
        private int index_;

        @Override
        public int getIndex() {
            return index_;
        }

        private void setIndex(int value) {

            index_ = value;
        }

        private void clearIndex() {

            index_ = 0;
        }

        public static final int TOPIC_FIELD_NUMBER = 2;
        private String topic_;

        @Override
        public String getTopic() {
            return topic_;
        }

        @Override
        public ByteString
        getTopicBytes() {
            return ByteString.copyFromUtf8(topic_);
        }

        private void setTopic(
                String value) {
            value.getClass();

            topic_ = value;
        }

        private void clearTopic() {

            topic_ = getDefaultInstance().getTopic();
        }

        private void setTopicBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            topic_ = value.toStringUtf8();
        }

        public static final int TARGETID_FIELD_NUMBER = 3;
        private String targetId_;

        @Override
        public String getTargetId() {
            return targetId_;
        }

        @Override
        public ByteString
        getTargetIdBytes() {
            return ByteString.copyFromUtf8(targetId_);
        }

        private void setTargetId(
                String value) {
            value.getClass();

            targetId_ = value;
        }

        private void clearTargetId() {

            targetId_ = getDefaultInstance().getTargetId();
        }

        private void setTargetIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            targetId_ = value.toStringUtf8();
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int DATA_FIELD_NUMBER = 5;
        private ByteString data_;

        @Override
        public ByteString getData() {
            return data_;
        }

        private void setData(ByteString value) {
            value.getClass();

            data_ = value;
        }

        private void clearData() {

            data_ = getDefaultInstance().getData();
        }

        public static PublishMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PublishMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublishMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PublishMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublishMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PublishMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PublishMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PublishMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PublishMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PublishMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PublishMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PublishMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PublishMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        PublishMsgBody, PublishMsgBody.Builder> implements
                PublishMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getIndex() {
                return instance.getIndex();
            }

            public Builder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }

            public Builder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }


            @Override
            public String getTopic() {
                return instance.getTopic();
            }

            @Override
            public ByteString
            getTopicBytes() {
                return instance.getTopicBytes();
            }

            public Builder setTopic(
                    String value) {
                copyOnWrite();
                instance.setTopic(value);
                return this;
            }

            public Builder clearTopic() {
                copyOnWrite();
                instance.clearTopic();
                return this;
            }

            public Builder setTopicBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTopicBytes(value);
                return this;
            }


            @Override
            public String getTargetId() {
                return instance.getTargetId();
            }

            @Override
            public ByteString
            getTargetIdBytes() {
                return instance.getTargetIdBytes();
            }

            public Builder setTargetId(
                    String value) {
                copyOnWrite();
                instance.setTargetId(value);
                return this;
            }

            public Builder clearTargetId() {
                copyOnWrite();
                instance.clearTargetId();
                return this;
            }

            public Builder setTargetIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTargetIdBytes(value);
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            @Override
            public ByteString getData() {
                return instance.getData();
            }

            public Builder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PublishMsgBody();
                }
                case NEW_BUILDER: {
                    return new PublishMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "index_",
                            "topic_",
                            "targetId_",
                            "timestamp_",
                            "data_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0002\u0005\n";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<PublishMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (PublishMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PublishMsgBody>(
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

        private static final PublishMsgBody DEFAULT_INSTANCE;

        static {
            PublishMsgBody defaultInstance = new PublishMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    PublishMsgBody.class, defaultInstance);
        }

        public static PublishMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<PublishMsgBody> PARSER;

        public static com.google.protobuf.Parser<PublishMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PublishMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getIndex();

        String getTopic();

        ByteString
        getTopicBytes();

        String getTargetId();

        ByteString
        getTargetIdBytes();

        long getTimestamp();

        ByteString getData();
    }

    public static final class DisconnectMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    DisconnectMsgBody, DisconnectMsgBody.Builder> implements
            DisconnectMsgBodyOrBuilder {
        private DisconnectMsgBody() {
            ext_ = "";
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;

        @Override
        public int getCode() {
            return code_;
        }

        private void setCode(int value) {

            code_ = value;
        }

        private void clearCode() {

            code_ = 0;
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int EXT_FIELD_NUMBER = 3;
        private String ext_;

        @Override
        public String getExt() {
            return ext_;
        }

        @Override
        public ByteString
        getExtBytes() {
            return ByteString.copyFromUtf8(ext_);
        }

        private void setExt(
                String value) {
            value.getClass();

            ext_ = value;
        }

        private void clearExt() {

            ext_ = getDefaultInstance().getExt();
        }

        private void setExtBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            ext_ = value.toStringUtf8();
        }

        public static DisconnectMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DisconnectMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DisconnectMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DisconnectMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DisconnectMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DisconnectMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DisconnectMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DisconnectMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DisconnectMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DisconnectMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DisconnectMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DisconnectMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DisconnectMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        DisconnectMsgBody, DisconnectMsgBody.Builder> implements
                DisconnectMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getCode() {
                return instance.getCode();
            }

            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            @Override
            public String getExt() {
                return instance.getExt();
            }

            @Override
            public ByteString
            getExtBytes() {
                return instance.getExtBytes();
            }

            public Builder setExt(
                    String value) {
                copyOnWrite();
                instance.setExt(value);
                return this;
            }

            public Builder clearExt() {
                copyOnWrite();
                instance.clearExt();
                return this;
            }

            public Builder setExtBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExtBytes(value);
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DisconnectMsgBody();
                }
                case NEW_BUILDER: {
                    return new DisconnectMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "code_",
                            "timestamp_",
                            "ext_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0002\u0003\u0208";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<DisconnectMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (DisconnectMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DisconnectMsgBody>(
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

        private static final DisconnectMsgBody DEFAULT_INSTANCE;

        static {
            DisconnectMsgBody defaultInstance = new DisconnectMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    DisconnectMsgBody.class, defaultInstance);
        }

        public static DisconnectMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<DisconnectMsgBody> PARSER;

        public static com.google.protobuf.Parser<DisconnectMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DisconnectMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getCode();

        long getTimestamp();

        String getExt();

        ByteString
        getExtBytes();
    }

    public static final class ConnectAckMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    ConnectAckMsgBody, ConnectAckMsgBody.Builder> implements
            ConnectAckMsgBodyOrBuilder {
        private ConnectAckMsgBody() {
            userId_ = "";
            session_ = "";
            ext_ = "";
            secretNegotiateAck_ = ByteString.EMPTY;
        }

        public static final int CODE_FIELD_NUMBER = 1;
        private int code_;

        @Override
        public int getCode() {
            return code_;
        }

        private void setCode(int value) {

            code_ = value;
        }

        private void clearCode() {

            code_ = 0;
        }

        public static final int USERID_FIELD_NUMBER = 2;
        private String userId_;

        @Override
        public String getUserId() {
            return userId_;
        }

        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            value.getClass();

            userId_ = value;
        }

        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }

        private void setUserIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();
        }

        public static final int SESSION_FIELD_NUMBER = 3;
        private String session_;

        @Override
        public String getSession() {
            return session_;
        }

        @Override
        public ByteString
        getSessionBytes() {
            return ByteString.copyFromUtf8(session_);
        }

        private void setSession(
                String value) {
            value.getClass();

            session_ = value;
        }

        private void clearSession() {

            session_ = getDefaultInstance().getSession();
        }

        private void setSessionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            session_ = value.toStringUtf8();
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        private long timestamp_;

        @Override
        public long getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(long value) {

            timestamp_ = value;
        }

        private void clearTimestamp() {

            timestamp_ = 0L;
        }

        public static final int EXT_FIELD_NUMBER = 5;
        private String ext_;

        @Override
        public String getExt() {
            return ext_;
        }

        @Override
        public ByteString
        getExtBytes() {
            return ByteString.copyFromUtf8(ext_);
        }

        private void setExt(
                String value) {
            value.getClass();

            ext_ = value;
        }

        private void clearExt() {

            ext_ = getDefaultInstance().getExt();
        }

        private void setExtBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            ext_ = value.toStringUtf8();
        }

        public static final int OPENE2EE_FIELD_NUMBER = 7;
        private boolean openE2EE_;

        @Override
        public boolean getOpenE2EE() {
            return openE2EE_;
        }

        private void setOpenE2EE(boolean value) {

            openE2EE_ = value;
        }

        private void clearOpenE2EE() {

            openE2EE_ = false;
        }

        public static final int MENTIONCLEARTYPE_FIELD_NUMBER = 8;
        private int mentionClearType_;

        @Override
        public int getMentionClearType() {
            return mentionClearType_;
        }

        private void setMentionClearType(int value) {

            mentionClearType_ = value;
        }

        private void clearMentionClearType() {

            mentionClearType_ = 0;
        }

        public static final int SECRETNEGOTIATEACK_FIELD_NUMBER = 101;
        private ByteString secretNegotiateAck_;

        @Override
        public ByteString getSecretNegotiateAck() {
            return secretNegotiateAck_;
        }

        private void setSecretNegotiateAck(ByteString value) {
            value.getClass();

            secretNegotiateAck_ = value;
        }

        private void clearSecretNegotiateAck() {

            secretNegotiateAck_ = getDefaultInstance().getSecretNegotiateAck();
        }

        public static ConnectAckMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConnectAckMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectAckMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConnectAckMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectAckMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConnectAckMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectAckMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConnectAckMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectAckMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConnectAckMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectAckMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConnectAckMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ConnectAckMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConnectAckMsgBody, ConnectAckMsgBody.Builder> implements
                ConnectAckMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getCode() {
                return instance.getCode();
            }

            public Builder setCode(int value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }


            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }


            @Override
            public String getSession() {
                return instance.getSession();
            }

            @Override
            public ByteString
            getSessionBytes() {
                return instance.getSessionBytes();
            }

            public Builder setSession(
                    String value) {
                copyOnWrite();
                instance.setSession(value);
                return this;
            }

            public Builder clearSession() {
                copyOnWrite();
                instance.clearSession();
                return this;
            }

            public Builder setSessionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSessionBytes(value);
                return this;
            }


            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(long value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }


            @Override
            public String getExt() {
                return instance.getExt();
            }

            @Override
            public ByteString
            getExtBytes() {
                return instance.getExtBytes();
            }

            public Builder setExt(
                    String value) {
                copyOnWrite();
                instance.setExt(value);
                return this;
            }

            public Builder clearExt() {
                copyOnWrite();
                instance.clearExt();
                return this;
            }

            public Builder setExtBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExtBytes(value);
                return this;
            }


            @Override
            public boolean getOpenE2EE() {
                return instance.getOpenE2EE();
            }

            public Builder setOpenE2EE(boolean value) {
                copyOnWrite();
                instance.setOpenE2EE(value);
                return this;
            }

            public Builder clearOpenE2EE() {
                copyOnWrite();
                instance.clearOpenE2EE();
                return this;
            }


            @Override
            public int getMentionClearType() {
                return instance.getMentionClearType();
            }

            public Builder setMentionClearType(int value) {
                copyOnWrite();
                instance.setMentionClearType(value);
                return this;
            }

            public Builder clearMentionClearType() {
                copyOnWrite();
                instance.clearMentionClearType();
                return this;
            }


            @Override
            public ByteString getSecretNegotiateAck() {
                return instance.getSecretNegotiateAck();
            }

            public Builder setSecretNegotiateAck(ByteString value) {
                copyOnWrite();
                instance.setSecretNegotiateAck(value);
                return this;
            }

            public Builder clearSecretNegotiateAck() {
                copyOnWrite();
                instance.clearSecretNegotiateAck();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectAckMsgBody();
                }
                case NEW_BUILDER: {
                    return new ConnectAckMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "code_",
                            "userId_",
                            "session_",
                            "timestamp_",
                            "ext_",
                            "openE2EE_",
                            "mentionClearType_",
                            "secretNegotiateAck_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\b\u0000\u0000\u0001e\b\u0000\u0000\u0000\u0001\u0004\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0002\u0005\u0208\u0007\u0007\b\u0004e\n";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConnectAckMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectAckMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConnectAckMsgBody>(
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

        private static final ConnectAckMsgBody DEFAULT_INSTANCE;

        static {
            ConnectAckMsgBody defaultInstance = new ConnectAckMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ConnectAckMsgBody.class, defaultInstance);
        }

        public static ConnectAckMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConnectAckMsgBody> PARSER;

        public static com.google.protobuf.Parser<ConnectAckMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConnectAckMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getCode();

        String getUserId();

        ByteString
        getUserIdBytes();

        String getSession();

        ByteString
        getSessionBytes();

        long getTimestamp();

        String getExt();

        ByteString
        getExtBytes();

        boolean getOpenE2EE();

        int getMentionClearType();

        ByteString getSecretNegotiateAck();
    }

    public static final class ConnectMsgBody extends
            com.google.protobuf.GeneratedMessageLite<
                    ConnectMsgBody, ConnectMsgBody.Builder> implements
            ConnectMsgBodyOrBuilder {
        private ConnectMsgBody() {
            protoId_ = "";
            sdkVersion_ = "";
            appkey_ = "";
            token_ = "";
            deviceId_ = "";
            platform_ = "";
            deviceCompany_ = "";
            deviceModel_ = "";
            deviceOsVersion_ = "";
            pushToken_ = "";
            networkId_ = "";
            ispNum_ = "";
            clientIp_ = "";
            packageName_ = "";
            pushChannel_ = "";
            ext_ = "";
            instanceId_ = "";
            language_ = "";
            voipToken_ = "";
            secretNegotiate_ = ByteString.EMPTY;
        }

        public static final int PROTOID_FIELD_NUMBER = 1;
        private String protoId_;

        @Override
        public String getProtoId() {
            return protoId_;
        }

        @Override
        public ByteString
        getProtoIdBytes() {
            return ByteString.copyFromUtf8(protoId_);
        }

        private void setProtoId(
                String value) {
            value.getClass();

            protoId_ = value;
        }

        private void clearProtoId() {

            protoId_ = getDefaultInstance().getProtoId();
        }

        private void setProtoIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            protoId_ = value.toStringUtf8();
        }

        public static final int SDKVERSION_FIELD_NUMBER = 2;
        private String sdkVersion_;

        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }

        @Override
        public ByteString
        getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }

        private void setSdkVersion(
                String value) {
            value.getClass();

            sdkVersion_ = value;
        }

        private void clearSdkVersion() {

            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }

        private void setSdkVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            sdkVersion_ = value.toStringUtf8();
        }

        public static final int APPKEY_FIELD_NUMBER = 3;
        private String appkey_;

        @Override
        public String getAppkey() {
            return appkey_;
        }

        @Override
        public ByteString
        getAppkeyBytes() {
            return ByteString.copyFromUtf8(appkey_);
        }

        private void setAppkey(
                String value) {
            value.getClass();

            appkey_ = value;
        }

        private void clearAppkey() {

            appkey_ = getDefaultInstance().getAppkey();
        }

        private void setAppkeyBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            appkey_ = value.toStringUtf8();
        }

        public static final int TOKEN_FIELD_NUMBER = 4;
        private String token_;

        @Override
        public String getToken() {
            return token_;
        }

        @Override
        public ByteString
        getTokenBytes() {
            return ByteString.copyFromUtf8(token_);
        }

        private void setToken(
                String value) {
            value.getClass();

            token_ = value;
        }

        private void clearToken() {

            token_ = getDefaultInstance().getToken();
        }

        private void setTokenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            token_ = value.toStringUtf8();
        }

        public static final int DEVICEID_FIELD_NUMBER = 5;
        private String deviceId_;

        @Override
        public String getDeviceId() {
            return deviceId_;
        }

        @Override
        public ByteString
        getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        private void setDeviceId(
                String value) {
            value.getClass();

            deviceId_ = value;
        }

        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void setDeviceIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            deviceId_ = value.toStringUtf8();
        }

        public static final int PLATFORM_FIELD_NUMBER = 6;
        private String platform_;

        @Override
        public String getPlatform() {
            return platform_;
        }

        @Override
        public ByteString
        getPlatformBytes() {
            return ByteString.copyFromUtf8(platform_);
        }

        private void setPlatform(
                String value) {
            value.getClass();

            platform_ = value;
        }

        private void clearPlatform() {

            platform_ = getDefaultInstance().getPlatform();
        }

        private void setPlatformBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            platform_ = value.toStringUtf8();
        }

        public static final int DEVICECOMPANY_FIELD_NUMBER = 7;
        private String deviceCompany_;

        @Override
        public String getDeviceCompany() {
            return deviceCompany_;
        }

        @Override
        public ByteString
        getDeviceCompanyBytes() {
            return ByteString.copyFromUtf8(deviceCompany_);
        }

        private void setDeviceCompany(
                String value) {
            value.getClass();

            deviceCompany_ = value;
        }

        private void clearDeviceCompany() {

            deviceCompany_ = getDefaultInstance().getDeviceCompany();
        }

        private void setDeviceCompanyBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            deviceCompany_ = value.toStringUtf8();
        }

        public static final int DEVICEMODEL_FIELD_NUMBER = 8;
        private String deviceModel_;

        @Override
        public String getDeviceModel() {
            return deviceModel_;
        }

        @Override
        public ByteString
        getDeviceModelBytes() {
            return ByteString.copyFromUtf8(deviceModel_);
        }

        private void setDeviceModel(
                String value) {
            value.getClass();

            deviceModel_ = value;
        }

        private void clearDeviceModel() {

            deviceModel_ = getDefaultInstance().getDeviceModel();
        }

        private void setDeviceModelBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            deviceModel_ = value.toStringUtf8();
        }

        public static final int DEVICEOSVERSION_FIELD_NUMBER = 9;
        private String deviceOsVersion_;

        @Override
        public String getDeviceOsVersion() {
            return deviceOsVersion_;
        }

        @Override
        public ByteString
        getDeviceOsVersionBytes() {
            return ByteString.copyFromUtf8(deviceOsVersion_);
        }

        private void setDeviceOsVersion(
                String value) {
            value.getClass();

            deviceOsVersion_ = value;
        }

        private void clearDeviceOsVersion() {

            deviceOsVersion_ = getDefaultInstance().getDeviceOsVersion();
        }

        private void setDeviceOsVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            deviceOsVersion_ = value.toStringUtf8();
        }

        public static final int PUSHTOKEN_FIELD_NUMBER = 10;
        private String pushToken_;

        @Override
        public String getPushToken() {
            return pushToken_;
        }

        @Override
        public ByteString
        getPushTokenBytes() {
            return ByteString.copyFromUtf8(pushToken_);
        }

        private void setPushToken(
                String value) {
            value.getClass();

            pushToken_ = value;
        }

        private void clearPushToken() {

            pushToken_ = getDefaultInstance().getPushToken();
        }

        private void setPushTokenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            pushToken_ = value.toStringUtf8();
        }

        public static final int NETWORKID_FIELD_NUMBER = 11;
        private String networkId_;

        @Override
        public String getNetworkId() {
            return networkId_;
        }

        @Override
        public ByteString
        getNetworkIdBytes() {
            return ByteString.copyFromUtf8(networkId_);
        }

        private void setNetworkId(
                String value) {
            value.getClass();

            networkId_ = value;
        }

        private void clearNetworkId() {

            networkId_ = getDefaultInstance().getNetworkId();
        }

        private void setNetworkIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            networkId_ = value.toStringUtf8();
        }

        public static final int ISP_NUM_FIELD_NUMBER = 12;
        private String ispNum_;

        @Override
        public String getIspNum() {
            return ispNum_;
        }

        @Override
        public ByteString
        getIspNumBytes() {
            return ByteString.copyFromUtf8(ispNum_);
        }

        private void setIspNum(
                String value) {
            value.getClass();

            ispNum_ = value;
        }

        private void clearIspNum() {

            ispNum_ = getDefaultInstance().getIspNum();
        }

        private void setIspNumBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            ispNum_ = value.toStringUtf8();
        }

        public static final int CLIENTIP_FIELD_NUMBER = 13;
        private String clientIp_;

        @Override
        public String getClientIp() {
            return clientIp_;
        }

        @Override
        public ByteString
        getClientIpBytes() {
            return ByteString.copyFromUtf8(clientIp_);
        }

        private void setClientIp(
                String value) {
            value.getClass();

            clientIp_ = value;
        }

        private void clearClientIp() {

            clientIp_ = getDefaultInstance().getClientIp();
        }

        private void setClientIpBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            clientIp_ = value.toStringUtf8();
        }

        public static final int PACKAGENAME_FIELD_NUMBER = 14;
        private String packageName_;

        @Override
        public String getPackageName() {
            return packageName_;
        }

        @Override
        public ByteString
        getPackageNameBytes() {
            return ByteString.copyFromUtf8(packageName_);
        }

        private void setPackageName(
                String value) {
            value.getClass();

            packageName_ = value;
        }

        private void clearPackageName() {

            packageName_ = getDefaultInstance().getPackageName();
        }

        private void setPackageNameBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            packageName_ = value.toStringUtf8();
        }

        public static final int PUSHCHANNEL_FIELD_NUMBER = 15;
        private String pushChannel_;

        @Override
        public String getPushChannel() {
            return pushChannel_;
        }

        @Override
        public ByteString
        getPushChannelBytes() {
            return ByteString.copyFromUtf8(pushChannel_);
        }

        private void setPushChannel(
                String value) {
            value.getClass();

            pushChannel_ = value;
        }

        private void clearPushChannel() {

            pushChannel_ = getDefaultInstance().getPushChannel();
        }

        private void setPushChannelBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            pushChannel_ = value.toStringUtf8();
        }

        public static final int EXT_FIELD_NUMBER = 16;
        private String ext_;

        @Override
        public String getExt() {
            return ext_;
        }

        @Override
        public ByteString
        getExtBytes() {
            return ByteString.copyFromUtf8(ext_);
        }

        private void setExt(
                String value) {
            value.getClass();

            ext_ = value;
        }

        private void clearExt() {

            ext_ = getDefaultInstance().getExt();
        }

        private void setExtBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            ext_ = value.toStringUtf8();
        }

        public static final int INSTANCEID_FIELD_NUMBER = 17;
        private String instanceId_;

        @Override
        public String getInstanceId() {
            return instanceId_;
        }

        @Override
        public ByteString
        getInstanceIdBytes() {
            return ByteString.copyFromUtf8(instanceId_);
        }

        private void setInstanceId(
                String value) {
            value.getClass();

            instanceId_ = value;
        }

        private void clearInstanceId() {

            instanceId_ = getDefaultInstance().getInstanceId();
        }

        private void setInstanceIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            instanceId_ = value.toStringUtf8();
        }

        public static final int LANGUAGE_FIELD_NUMBER = 18;
        private String language_;

        @Override
        public String getLanguage() {
            return language_;
        }

        @Override
        public ByteString
        getLanguageBytes() {
            return ByteString.copyFromUtf8(language_);
        }

        private void setLanguage(
                String value) {
            value.getClass();

            language_ = value;
        }

        private void clearLanguage() {

            language_ = getDefaultInstance().getLanguage();
        }

        private void setLanguageBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            language_ = value.toStringUtf8();
        }

        public static final int ISBACKEND_FIELD_NUMBER = 19;
        private boolean isBackend_;

        @Override
        public boolean getIsBackend() {
            return isBackend_;
        }

        private void setIsBackend(boolean value) {

            isBackend_ = value;
        }

        private void clearIsBackend() {

            isBackend_ = false;
        }

        public static final int VOIPTOKEN_FIELD_NUMBER = 20;
        private String voipToken_;

        @Override
        public String getVoipToken() {
            return voipToken_;
        }

        @Override
        public ByteString
        getVoipTokenBytes() {
            return ByteString.copyFromUtf8(voipToken_);
        }

        private void setVoipToken(
                String value) {
            value.getClass();

            voipToken_ = value;
        }

        private void clearVoipToken() {

            voipToken_ = getDefaultInstance().getVoipToken();
        }

        private void setVoipTokenBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            voipToken_ = value.toStringUtf8();
        }

        public static final int SECRETNEGOTIATE_FIELD_NUMBER = 101;
        private ByteString secretNegotiate_;

        @Override
        public ByteString getSecretNegotiate() {
            return secretNegotiate_;
        }

        private void setSecretNegotiate(ByteString value) {
            value.getClass();

            secretNegotiate_ = value;
        }

        private void clearSecretNegotiate() {

            secretNegotiate_ = getDefaultInstance().getSecretNegotiate();
        }

        public static ConnectMsgBody parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConnectMsgBody parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectMsgBody parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConnectMsgBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectMsgBody parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConnectMsgBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConnectMsgBody parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConnectMsgBody parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectMsgBody parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConnectMsgBody parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConnectMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConnectMsgBody parseFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ConnectMsgBody prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        ConnectMsgBody, ConnectMsgBody.Builder> implements
                ConnectMsgBodyOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getProtoId() {
                return instance.getProtoId();
            }

            @Override
            public ByteString
            getProtoIdBytes() {
                return instance.getProtoIdBytes();
            }

            public Builder setProtoId(
                    String value) {
                copyOnWrite();
                instance.setProtoId(value);
                return this;
            }

            public Builder clearProtoId() {
                copyOnWrite();
                instance.clearProtoId();
                return this;
            }

            public Builder setProtoIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setProtoIdBytes(value);
                return this;
            }


            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }

            @Override
            public ByteString
            getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }

            public Builder setSdkVersion(
                    String value) {
                copyOnWrite();
                instance.setSdkVersion(value);
                return this;
            }

            public Builder clearSdkVersion() {
                copyOnWrite();
                instance.clearSdkVersion();
                return this;
            }

            public Builder setSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSdkVersionBytes(value);
                return this;
            }


            @Override
            public String getAppkey() {
                return instance.getAppkey();
            }

            @Override
            public ByteString
            getAppkeyBytes() {
                return instance.getAppkeyBytes();
            }

            public Builder setAppkey(
                    String value) {
                copyOnWrite();
                instance.setAppkey(value);
                return this;
            }

            public Builder clearAppkey() {
                copyOnWrite();
                instance.clearAppkey();
                return this;
            }

            public Builder setAppkeyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppkeyBytes(value);
                return this;
            }


            @Override
            public String getToken() {
                return instance.getToken();
            }

            @Override
            public ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }

            public Builder setToken(
                    String value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }

            public Builder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }

            public Builder setTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }


            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }

            @Override
            public ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }

            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }


            @Override
            public String getPlatform() {
                return instance.getPlatform();
            }

            @Override
            public ByteString
            getPlatformBytes() {
                return instance.getPlatformBytes();
            }

            public Builder setPlatform(
                    String value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            public Builder setPlatformBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPlatformBytes(value);
                return this;
            }


            @Override
            public String getDeviceCompany() {
                return instance.getDeviceCompany();
            }

            @Override
            public ByteString
            getDeviceCompanyBytes() {
                return instance.getDeviceCompanyBytes();
            }

            public Builder setDeviceCompany(
                    String value) {
                copyOnWrite();
                instance.setDeviceCompany(value);
                return this;
            }

            public Builder clearDeviceCompany() {
                copyOnWrite();
                instance.clearDeviceCompany();
                return this;
            }

            public Builder setDeviceCompanyBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceCompanyBytes(value);
                return this;
            }


            @Override
            public String getDeviceModel() {
                return instance.getDeviceModel();
            }

            @Override
            public ByteString
            getDeviceModelBytes() {
                return instance.getDeviceModelBytes();
            }

            public Builder setDeviceModel(
                    String value) {
                copyOnWrite();
                instance.setDeviceModel(value);
                return this;
            }

            public Builder clearDeviceModel() {
                copyOnWrite();
                instance.clearDeviceModel();
                return this;
            }

            public Builder setDeviceModelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceModelBytes(value);
                return this;
            }


            @Override
            public String getDeviceOsVersion() {
                return instance.getDeviceOsVersion();
            }

            @Override
            public ByteString
            getDeviceOsVersionBytes() {
                return instance.getDeviceOsVersionBytes();
            }

            public Builder setDeviceOsVersion(
                    String value) {
                copyOnWrite();
                instance.setDeviceOsVersion(value);
                return this;
            }

            public Builder clearDeviceOsVersion() {
                copyOnWrite();
                instance.clearDeviceOsVersion();
                return this;
            }

            public Builder setDeviceOsVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceOsVersionBytes(value);
                return this;
            }


            @Override
            public String getPushToken() {
                return instance.getPushToken();
            }

            @Override
            public ByteString
            getPushTokenBytes() {
                return instance.getPushTokenBytes();
            }

            public Builder setPushToken(
                    String value) {
                copyOnWrite();
                instance.setPushToken(value);
                return this;
            }

            public Builder clearPushToken() {
                copyOnWrite();
                instance.clearPushToken();
                return this;
            }

            public Builder setPushTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPushTokenBytes(value);
                return this;
            }


            @Override
            public String getNetworkId() {
                return instance.getNetworkId();
            }

            @Override
            public ByteString
            getNetworkIdBytes() {
                return instance.getNetworkIdBytes();
            }

            public Builder setNetworkId(
                    String value) {
                copyOnWrite();
                instance.setNetworkId(value);
                return this;
            }

            public Builder clearNetworkId() {
                copyOnWrite();
                instance.clearNetworkId();
                return this;
            }

            public Builder setNetworkIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNetworkIdBytes(value);
                return this;
            }


            @Override
            public String getIspNum() {
                return instance.getIspNum();
            }

            @Override
            public ByteString
            getIspNumBytes() {
                return instance.getIspNumBytes();
            }

            public Builder setIspNum(
                    String value) {
                copyOnWrite();
                instance.setIspNum(value);
                return this;
            }

            public Builder clearIspNum() {
                copyOnWrite();
                instance.clearIspNum();
                return this;
            }

            public Builder setIspNumBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIspNumBytes(value);
                return this;
            }


            @Override
            public String getClientIp() {
                return instance.getClientIp();
            }

            @Override
            public ByteString
            getClientIpBytes() {
                return instance.getClientIpBytes();
            }

            public Builder setClientIp(
                    String value) {
                copyOnWrite();
                instance.setClientIp(value);
                return this;
            }

            public Builder clearClientIp() {
                copyOnWrite();
                instance.clearClientIp();
                return this;
            }

            public Builder setClientIpBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setClientIpBytes(value);
                return this;
            }


            @Override
            public String getPackageName() {
                return instance.getPackageName();
            }

            @Override
            public ByteString
            getPackageNameBytes() {
                return instance.getPackageNameBytes();
            }

            public Builder setPackageName(
                    String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            public Builder clearPackageName() {
                copyOnWrite();
                instance.clearPackageName();
                return this;
            }

            public Builder setPackageNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPackageNameBytes(value);
                return this;
            }


            @Override
            public String getPushChannel() {
                return instance.getPushChannel();
            }

            @Override
            public ByteString
            getPushChannelBytes() {
                return instance.getPushChannelBytes();
            }

            public Builder setPushChannel(
                    String value) {
                copyOnWrite();
                instance.setPushChannel(value);
                return this;
            }

            public Builder clearPushChannel() {
                copyOnWrite();
                instance.clearPushChannel();
                return this;
            }

            public Builder setPushChannelBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPushChannelBytes(value);
                return this;
            }


            @Override
            public String getExt() {
                return instance.getExt();
            }

            @Override
            public ByteString
            getExtBytes() {
                return instance.getExtBytes();
            }

            public Builder setExt(
                    String value) {
                copyOnWrite();
                instance.setExt(value);
                return this;
            }

            public Builder clearExt() {
                copyOnWrite();
                instance.clearExt();
                return this;
            }

            public Builder setExtBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExtBytes(value);
                return this;
            }


            @Override
            public String getInstanceId() {
                return instance.getInstanceId();
            }

            @Override
            public ByteString
            getInstanceIdBytes() {
                return instance.getInstanceIdBytes();
            }

            public Builder setInstanceId(
                    String value) {
                copyOnWrite();
                instance.setInstanceId(value);
                return this;
            }

            public Builder clearInstanceId() {
                copyOnWrite();
                instance.clearInstanceId();
                return this;
            }

            public Builder setInstanceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setInstanceIdBytes(value);
                return this;
            }


            @Override
            public String getLanguage() {
                return instance.getLanguage();
            }

            @Override
            public ByteString
            getLanguageBytes() {
                return instance.getLanguageBytes();
            }

            public Builder setLanguage(
                    String value) {
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }

            public Builder clearLanguage() {
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }

            public Builder setLanguageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }


            @Override
            public boolean getIsBackend() {
                return instance.getIsBackend();
            }

            public Builder setIsBackend(boolean value) {
                copyOnWrite();
                instance.setIsBackend(value);
                return this;
            }

            public Builder clearIsBackend() {
                copyOnWrite();
                instance.clearIsBackend();
                return this;
            }


            @Override
            public String getVoipToken() {
                return instance.getVoipToken();
            }

            @Override
            public ByteString
            getVoipTokenBytes() {
                return instance.getVoipTokenBytes();
            }

            public Builder setVoipToken(
                    String value) {
                copyOnWrite();
                instance.setVoipToken(value);
                return this;
            }

            public Builder clearVoipToken() {
                copyOnWrite();
                instance.clearVoipToken();
                return this;
            }

            public Builder setVoipTokenBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setVoipTokenBytes(value);
                return this;
            }


            @Override
            public ByteString getSecretNegotiate() {
                return instance.getSecretNegotiate();
            }

            public Builder setSecretNegotiate(ByteString value) {
                copyOnWrite();
                instance.setSecretNegotiate(value);
                return this;
            }

            public Builder clearSecretNegotiate() {
                copyOnWrite();
                instance.clearSecretNegotiate();
                return this;
            }
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConnectMsgBody();
                }
                case NEW_BUILDER: {
                    return new ConnectMsgBody.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "protoId_",
                            "sdkVersion_",
                            "appkey_",
                            "token_",
                            "deviceId_",
                            "platform_",
                            "deviceCompany_",
                            "deviceModel_",
                            "deviceOsVersion_",
                            "pushToken_",
                            "networkId_",
                            "ispNum_",
                            "clientIp_",
                            "packageName_",
                            "pushChannel_",
                            "ext_",
                            "instanceId_",
                            "language_",
                            "isBackend_",
                            "voipToken_",
                            "secretNegotiate_",
                    };
                    // Encoded field layout for the lite runtime
                    String info =
                            "\u0000\u0015\u0000\u0000\u0001e\u0015\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208" +
                                    "\t\u0208\n\u0208\u000b\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0208" +
                                    "\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0007\u0014\u0208e\n";
                    return com.google.protobuf.GeneratedMessageLite.newMessageInfo(
                            DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConnectMsgBody> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConnectMsgBody.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConnectMsgBody>(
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

        private static final ConnectMsgBody DEFAULT_INSTANCE;

        static {
            ConnectMsgBody defaultInstance = new ConnectMsgBody();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    ConnectMsgBody.class, defaultInstance);
        }

        public static ConnectMsgBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<ConnectMsgBody> PARSER;

        public static com.google.protobuf.Parser<ConnectMsgBody> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConnectMsgBodyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        String getProtoId();

        ByteString
        getProtoIdBytes();

        String getSdkVersion();

        ByteString
        getSdkVersionBytes();

        String getAppkey();

        ByteString
        getAppkeyBytes();

        String getToken();

        ByteString
        getTokenBytes();

        String getDeviceId();

        ByteString
        getDeviceIdBytes();

        String getPlatform();

        ByteString
        getPlatformBytes();

        String getDeviceCompany();

        ByteString
        getDeviceCompanyBytes();

        String getDeviceModel();

        ByteString
        getDeviceModelBytes();

        String getDeviceOsVersion();

        ByteString
        getDeviceOsVersionBytes();

        String getPushToken();

        ByteString
        getPushTokenBytes();

        String getNetworkId();

        ByteString
        getNetworkIdBytes();

        String getIspNum();

        ByteString
        getIspNumBytes();

        String getClientIp();

        ByteString
        getClientIpBytes();

        String getPackageName();

        ByteString
        getPackageNameBytes();

        String getPushChannel();

        ByteString
        getPushChannelBytes();

        String getExt();

        ByteString
        getExtBytes();

        String getInstanceId();

        ByteString
        getInstanceIdBytes();

        String getLanguage();

        ByteString
        getLanguageBytes();

        boolean getIsBackend();

        String getVoipToken();

        ByteString
        getVoipTokenBytes();

        ByteString getSecretNegotiate();
    }
}
