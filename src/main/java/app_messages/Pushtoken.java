package app_messages;

public final class Pushtoken {
    private Pushtoken() {
    }
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }

    public interface RegPushTokenReqOrBuilder extends
            // @@protoc_insertion_point(interface_extends:app_messages.RegPushTokenReq)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 设备号
         * </pre>
         *
         * <code>string deviceId = 1;</code>
         *
         * @return The deviceId.
         */
        java.lang.String getDeviceId();

        /**
         * <pre>
         * 设备号
         * </pre>
         *
         * <code>string deviceId = 1;</code>
         *
         * @return The bytes for deviceId.
         */
        com.google.protobuf.ByteString
        getDeviceIdBytes();

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         *
         * @return The enum numeric value on the wire for platform.
         */
        int getPlatformValue();

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         *
         * @return The platform.
         */
        Platform getPlatform();

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         *
         * @return The enum numeric value on the wire for pushChannel.
         */
        int getPushChannelValue();

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         *
         * @return The pushChannel.
         */
        PushChannel getPushChannel();

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         *
         * @return The pushToken.
         */
        java.lang.String getPushToken();

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         *
         * @return The bytes for pushToken.
         */
        com.google.protobuf.ByteString
        getPushTokenBytes();

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         *
         * @return The packageName.
         */
        java.lang.String getPackageName();

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         *
         * @return The bytes for packageName.
         */
        com.google.protobuf.ByteString
        getPackageNameBytes();
    }
    /**
     * Protobuf type {@code app_messages.RegPushTokenReq}
     */
    public static final class RegPushTokenReq extends
            com.google.protobuf.GeneratedMessageLite<
                    RegPushTokenReq, RegPushTokenReq.Builder> implements
            // @@protoc_insertion_point(message_implements:app_messages.RegPushTokenReq)
            RegPushTokenReqOrBuilder {
        private RegPushTokenReq() {
            deviceId_ = "";
            pushToken_ = "";
            packageName_ = "";
        }

        public static final int DEVICEID_FIELD_NUMBER = 1;
        private java.lang.String deviceId_;

        /**
         * <pre>
         * 设备号
         * </pre>
         * <p>
         * <code>string deviceId = 1;</code>
         *
         * @return The deviceId.
         */
        @java.lang.Override
        public java.lang.String getDeviceId() {
            return deviceId_;
        }

        /**
         * <pre>
         * 设备号
         * </pre>
         * <p>
         * <code>string deviceId = 1;</code>
         *
         * @return The bytes for deviceId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getDeviceIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(deviceId_);
        }

        /**
         * <pre>
         * 设备号
         * </pre>
         * <p>
         * <code>string deviceId = 1;</code>
         *
         * @param value The deviceId to set.
         */
        private void setDeviceId(
                java.lang.String value) {
            value.getClass();

            deviceId_ = value;
        }

        /**
         * <pre>
         * 设备号
         * </pre>
         * <p>
         * <code>string deviceId = 1;</code>
         */
        private void clearDeviceId() {

            deviceId_ = getDefaultInstance().getDeviceId();
        }

        /**
         * <pre>
         * 设备号
         * </pre>
         * <p>
         * <code>string deviceId = 1;</code>
         *
         * @param value The bytes for deviceId to set.
         */
        private void setDeviceIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();

        }

        public static final int PLATFORM_FIELD_NUMBER = 2;
        private int platform_;

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         *
         * @return The enum numeric value on the wire for platform.
         */
        @java.lang.Override
        public int getPlatformValue() {
            return platform_;
        }

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         *
         * @return The platform.
         */
        @java.lang.Override
        public Platform getPlatform() {
            Platform result = Platform.forNumber(platform_);
            return result == null ? Platform.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         *
         * @param value The enum numeric value on the wire for platform to set.
         */
        private void setPlatformValue(int value) {
            platform_ = value;
        }

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         *
         * @param value The platform to set.
         */
        private void setPlatform(Platform value) {
            platform_ = value.getNumber();

        }

        /**
         * <pre>
         *平台类型 enum
         * </pre>
         *
         * <code>.app_messages.Platform platform = 2;</code>
         */
        private void clearPlatform() {

            platform_ = 0;
        }

        public static final int PUSHCHANNEL_FIELD_NUMBER = 3;
        private int pushChannel_;

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         *
         * @return The enum numeric value on the wire for pushChannel.
         */
        @java.lang.Override
        public int getPushChannelValue() {
            return pushChannel_;
        }

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         *
         * @return The pushChannel.
         */
        @java.lang.Override
        public PushChannel getPushChannel() {
            PushChannel result = PushChannel.forNumber(pushChannel_);
            return result == null ? PushChannel.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         *
         * @param value The enum numeric value on the wire for pushChannel to set.
         */
        private void setPushChannelValue(int value) {
            pushChannel_ = value;
        }

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         *
         * @param value The pushChannel to set.
         */
        private void setPushChannel(PushChannel value) {
            pushChannel_ = value.getNumber();

        }

        /**
         * <pre>
         *推送通道 enum
         * </pre>
         *
         * <code>.app_messages.PushChannel pushChannel = 3;</code>
         */
        private void clearPushChannel() {

            pushChannel_ = 0;
        }

        public static final int PUSHTOKEN_FIELD_NUMBER = 4;
        private java.lang.String pushToken_;

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         *
         * @return The pushToken.
         */
        @java.lang.Override
        public java.lang.String getPushToken() {
            return pushToken_;
        }

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         *
         * @return The bytes for pushToken.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPushTokenBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(pushToken_);
        }

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         *
         * @param value The pushToken to set.
         */
        private void setPushToken(
                java.lang.String value) {
            value.getClass();

            pushToken_ = value;
        }

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         */
        private void clearPushToken() {

            pushToken_ = getDefaultInstance().getPushToken();
        }

        /**
         * <pre>
         *推送token
         * </pre>
         *
         * <code>string pushToken = 4;</code>
         *
         * @param value The bytes for pushToken to set.
         */
        private void setPushTokenBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            pushToken_ = value.toStringUtf8();

        }

        public static final int PACKAGENAME_FIELD_NUMBER = 5;
        private java.lang.String packageName_;

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         *
         * @return The packageName.
         */
        @java.lang.Override
        public java.lang.String getPackageName() {
            return packageName_;
        }

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         *
         * @return The bytes for packageName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPackageNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
        }

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         *
         * @param value The packageName to set.
         */
        private void setPackageName(
                java.lang.String value) {
            value.getClass();

            packageName_ = value;
        }

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         */
        private void clearPackageName() {

            packageName_ = getDefaultInstance().getPackageName();
        }

        /**
         * <pre>
         *包名
         * </pre>
         *
         * <code>string packageName = 5;</code>
         *
         * @param value The bytes for packageName to set.
         */
        private void setPackageNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            packageName_ = value.toStringUtf8();

        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static app_messages.Pushtoken.RegPushTokenReq parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(app_messages.Pushtoken.RegPushTokenReq prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code app_messages.RegPushTokenReq}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        app_messages.Pushtoken.RegPushTokenReq, Builder> implements
                // @@protoc_insertion_point(builder_implements:app_messages.RegPushTokenReq)
                app_messages.Pushtoken.RegPushTokenReqOrBuilder {
            // Construct using RegPushTokenReq.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 设备号
             * </pre>
             * <p>
             * <code>string deviceId = 1;</code>
             *
             * @return The deviceId.
             */
            @Override
            public java.lang.String getDeviceId() {
                return instance.getDeviceId();
            }

            /**
             * <pre>
             * 设备号
             * </pre>
             * <p>
             * <code>string deviceId = 1;</code>
             *
             * @return The bytes for deviceId.
             */
            @Override
            public com.google.protobuf.ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            /**
             * <pre>
             * 设备号
             * </pre>
             * <p>
             * <code>string deviceId = 1;</code>
             *
             * @param value The deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            /**
             * <pre>
             * 设备号
             * </pre>
             * <p>
             * <code>string deviceId = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }

            /**
             * <pre>
             * 设备号
             * </pre>
             * <p>
             * <code>string deviceId = 1;</code>
             *
             * @param value The bytes for deviceId to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            /**
             * <pre>
             *平台类型 enum
             * </pre>
             *
             * <code>.app_messages.Platform platform = 2;</code>
             *
             * @return The enum numeric value on the wire for platform.
             */
            @Override
            public int getPlatformValue() {
                return instance.getPlatformValue();
            }

            /**
             * <pre>
             *平台类型 enum
             * </pre>
             *
             * <code>.app_messages.Platform platform = 2;</code>
             *
             * @param value The enum numeric value on the wire for platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatformValue(int value) {
                copyOnWrite();
                instance.setPlatformValue(value);
                return this;
            }

            /**
             * <pre>
             *平台类型 enum
             * </pre>
             *
             * <code>.app_messages.Platform platform = 2;</code>
             *
             * @return The platform.
             */
            @Override
            public Platform getPlatform() {
                return instance.getPlatform();
            }

            /**
             * <pre>
             *平台类型 enum
             * </pre>
             *
             * <code>.app_messages.Platform platform = 2;</code>
             *
             * @param value The platform to set.
             * @return This builder for chaining.
             */
            public Builder setPlatform(Platform value) {
                copyOnWrite();
                instance.setPlatform(value);
                return this;
            }

            /**
             * <pre>
             *平台类型 enum
             * </pre>
             *
             * <code>.app_messages.Platform platform = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlatform() {
                copyOnWrite();
                instance.clearPlatform();
                return this;
            }

            /**
             * <pre>
             *推送通道 enum
             * </pre>
             *
             * <code>.app_messages.PushChannel pushChannel = 3;</code>
             *
             * @return The enum numeric value on the wire for pushChannel.
             */
            @Override
            public int getPushChannelValue() {
                return instance.getPushChannelValue();
            }

            /**
             * <pre>
             *推送通道 enum
             * </pre>
             *
             * <code>.app_messages.PushChannel pushChannel = 3;</code>
             *
             * @param value The enum numeric value on the wire for pushChannel to set.
             * @return This builder for chaining.
             */
            public Builder setPushChannelValue(int value) {
                copyOnWrite();
                instance.setPushChannelValue(value);
                return this;
            }

            /**
             * <pre>
             *推送通道 enum
             * </pre>
             *
             * <code>.app_messages.PushChannel pushChannel = 3;</code>
             *
             * @return The pushChannel.
             */
            @Override
            public PushChannel getPushChannel() {
                return instance.getPushChannel();
            }

            /**
             * <pre>
             *推送通道 enum
             * </pre>
             *
             * <code>.app_messages.PushChannel pushChannel = 3;</code>
             *
             * @param value The pushChannel to set.
             * @return This builder for chaining.
             */
            public Builder setPushChannel(PushChannel value) {
                copyOnWrite();
                instance.setPushChannel(value);
                return this;
            }

            /**
             * <pre>
             *推送通道 enum
             * </pre>
             *
             * <code>.app_messages.PushChannel pushChannel = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushChannel() {
                copyOnWrite();
                instance.clearPushChannel();
                return this;
            }

            /**
             * <pre>
             *推送token
             * </pre>
             *
             * <code>string pushToken = 4;</code>
             *
             * @return The pushToken.
             */
            @Override
            public java.lang.String getPushToken() {
                return instance.getPushToken();
            }

            /**
             * <pre>
             *推送token
             * </pre>
             *
             * <code>string pushToken = 4;</code>
             *
             * @return The bytes for pushToken.
             */
            @Override
            public com.google.protobuf.ByteString
            getPushTokenBytes() {
                return instance.getPushTokenBytes();
            }

            /**
             * <pre>
             *推送token
             * </pre>
             *
             * <code>string pushToken = 4;</code>
             *
             * @param value The pushToken to set.
             * @return This builder for chaining.
             */
            public Builder setPushToken(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPushToken(value);
                return this;
            }

            /**
             * <pre>
             *推送token
             * </pre>
             *
             * <code>string pushToken = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushToken() {
                copyOnWrite();
                instance.clearPushToken();
                return this;
            }

            /**
             * <pre>
             *推送token
             * </pre>
             *
             * <code>string pushToken = 4;</code>
             *
             * @param value The bytes for pushToken to set.
             * @return This builder for chaining.
             */
            public Builder setPushTokenBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPushTokenBytes(value);
                return this;
            }

            /**
             * <pre>
             *包名
             * </pre>
             *
             * <code>string packageName = 5;</code>
             *
             * @return The packageName.
             */
            @Override
            public java.lang.String getPackageName() {
                return instance.getPackageName();
            }

            /**
             * <pre>
             *包名
             * </pre>
             *
             * <code>string packageName = 5;</code>
             *
             * @return The bytes for packageName.
             */
            @Override
            public com.google.protobuf.ByteString
            getPackageNameBytes() {
                return instance.getPackageNameBytes();
            }

            /**
             * <pre>
             *包名
             * </pre>
             *
             * <code>string packageName = 5;</code>
             *
             * @param value The packageName to set.
             * @return This builder for chaining.
             */
            public Builder setPackageName(
                    java.lang.String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            /**
             * <pre>
             *包名
             * </pre>
             *
             * <code>string packageName = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPackageName() {
                copyOnWrite();
                instance.clearPackageName();
                return this;
            }

            /**
             * <pre>
             *包名
             * </pre>
             *
             * <code>string packageName = 5;</code>
             *
             * @param value The bytes for packageName to set.
             * @return This builder for chaining.
             */
            public Builder setPackageNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPackageNameBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:app_messages.RegPushTokenReq)
        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final java.lang.Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                java.lang.Object arg0, java.lang.Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new app_messages.Pushtoken.RegPushTokenReq();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[]{
                            "deviceId_",
                            "platform_",
                            "pushChannel_",
                            "pushToken_",
                            "packageName_",
                    };
                    java.lang.String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\f\u0003\f\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<app_messages.Pushtoken.RegPushTokenReq> parser = PARSER;
                    if (parser == null) {
                        synchronized (app_messages.Pushtoken.RegPushTokenReq.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<app_messages.Pushtoken.RegPushTokenReq>(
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


        // @@protoc_insertion_point(class_scope:app_messages.RegPushTokenReq)
        private static final app_messages.Pushtoken.RegPushTokenReq DEFAULT_INSTANCE;

        static {
            RegPushTokenReq defaultInstance = new RegPushTokenReq();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    RegPushTokenReq.class, defaultInstance);
        }

        public static app_messages.Pushtoken.RegPushTokenReq getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<RegPushTokenReq> PARSER;

        public static com.google.protobuf.Parser<RegPushTokenReq> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * <pre>
     *平台类型
     * </pre>
     * <p>
     * Protobuf enum {@code app_messages.Platform}
     */
    public enum Platform
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DefaultPlatform = 0;</code>
         */
        DefaultPlatform(0),
        /**
         * <pre>
         *安卓
         * </pre>
         *
         * <code>Android = 1;</code>
         */
        Android(1),
        /**
         * <pre>
         *ios
         * </pre>
         *
         * <code>iOS = 2;</code>
         */
        iOS(2),
        /**
         * <pre>
         *网页
         * </pre>
         *
         * <code>Web = 3;</code>
         */
        Web(3),
        /**
         * <pre>
         *PC端
         * </pre>
         *
         * <code>PC = 4;</code>
         */
        PC(4),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DefaultPlatform = 0;</code>
         */
        public static final int DefaultPlatform_VALUE = 0;
        /**
         * <pre>
         *安卓
         * </pre>
         *
         * <code>Android = 1;</code>
         */
        public static final int Android_VALUE = 1;
        /**
         * <pre>
         *ios
         * </pre>
         *
         * <code>iOS = 2;</code>
         */
        public static final int iOS_VALUE = 2;
        /**
         * <pre>
         *网页
         * </pre>
         *
         * <code>Web = 3;</code>
         */
        public static final int Web_VALUE = 3;
        /**
         * <pre>
         *PC端
         * </pre>
         *
         * <code>PC = 4;</code>
         */
        public static final int PC_VALUE = 4;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Platform valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Platform forNumber(int value) {
            switch (value) {
                case 0:
                    return DefaultPlatform;
                case 1:
                    return Android;
                case 2:
                    return iOS;
                case 3:
                    return Web;
                case 4:
                    return PC;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Platform>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                Platform> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Platform>() {
                    public Platform findValueByNumber(int number) {
                        return Platform.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PlatformVerifier.INSTANCE;
        }

        private static final class PlatformVerifier implements
                com.google.protobuf.Internal.EnumVerifier{
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new PlatformVerifier();


            public boolean isInRange(int number) {
                return Platform.forNumber(number) != null;
            }
        }

        private final int value;

        Platform(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:app_messages.Platform)
    }

    /**
     * <pre>
     *推送通道
     * </pre>
     * <p>
     * Protobuf enum {@code app_messages.PushChannel}
     */
    public enum PushChannel
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>DefaultChannel = 0;</code>
         */
        DefaultChannel(0),
        /**
         * <pre>
         * Apple 推送
         * </pre>
         *
         * <code>Apple = 1;</code>
         */
        Apple(1),
        /**
         * <pre>
         * 华为
         * </pre>
         *
         * <code>Huawei = 2;</code>
         */
        Huawei(2),
        /**
         * <pre>
         *小米
         * </pre>
         *
         * <code>Xiaomi = 3;</code>
         */
        Xiaomi(3),
        /**
         * <pre>
         *OPPO
         * </pre>
         *
         * <code>Oppo = 4;</code>
         */
        Oppo(4),
        /**
         * <pre>
         *VIVO
         * </pre>
         *
         * <code>Vivo = 5;</code>
         */
        Vivo(5),
        /**
         * <pre>
         *谷歌
         * </pre>
         *
         * <code>FCM = 6;</code>
         */
        FCM(6),
        /**
         * <pre>
         *极光
         * </pre>
         *
         * <code>JPush = 7;</code>
         */
        JPush(7),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DefaultChannel = 0;</code>
         */
        public static final int DefaultChannel_VALUE = 0;
        /**
         * <pre>
         * Apple 推送
         * </pre>
         *
         * <code>Apple = 1;</code>
         */
        public static final int Apple_VALUE = 1;
        /**
         * <pre>
         * 华为
         * </pre>
         *
         * <code>Huawei = 2;</code>
         */
        public static final int Huawei_VALUE = 2;
        /**
         * <pre>
         *小米
         * </pre>
         *
         * <code>Xiaomi = 3;</code>
         */
        public static final int Xiaomi_VALUE = 3;
        /**
         * <pre>
         *OPPO
         * </pre>
         *
         * <code>Oppo = 4;</code>
         */
        public static final int Oppo_VALUE = 4;
        /**
         * <pre>
         *VIVO
         * </pre>
         *
         * <code>Vivo = 5;</code>
         */
        public static final int Vivo_VALUE = 5;
        /**
         * <pre>
         *谷歌
         * </pre>
         *
         * <code>FCM = 6;</code>
         */
        public static final int FCM_VALUE = 6;
        /**
         * <pre>
         *极光
         * </pre>
         *
         * <code>JPush = 7;</code>
         */
        public static final int JPush_VALUE = 7;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PushChannel valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static PushChannel forNumber(int value) {
            switch (value) {
                case 0:
                    return DefaultChannel;
                case 1:
                    return Apple;
                case 2:
                    return Huawei;
                case 3:
                    return Xiaomi;
                case 4:
                    return Oppo;
                case 5:
                    return Vivo;
                case 6:
                    return FCM;
                case 7:
                    return JPush;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PushChannel>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                PushChannel> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PushChannel>() {
                    public PushChannel findValueByNumber(int number) {
                        return PushChannel.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PushChannelVerifier.INSTANCE;
        }

        private static final class PushChannelVerifier implements
                com.google.protobuf.Internal.EnumVerifier{
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new PushChannelVerifier();


            public boolean isInRange(int number) {
                return PushChannel.forNumber(number) != null;
            }
        }

        private final int value;

        PushChannel(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:app_messages.PushChannel)
    }


    // @@protoc_insertion_point(outer_class_scope)
}
