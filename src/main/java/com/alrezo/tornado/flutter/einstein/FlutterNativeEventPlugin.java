package com.alrezo.tornado.flutter.einstein;

import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.PluginRegistry;

/**
 * Event channel through which the native side pushes events (login, logout, route) to Flutter.
 * The sink exists only while Flutter listens; it is null before onListen and after onCancel.
 */
public class FlutterNativeEventPlugin implements EventChannel.StreamHandler {
    public static final String CHANNEL = "com.lornera.tornado.flutter/nativeEvent";

    private EventChannel.EventSink eventSink;

    /**
     * Each call creates a new instance and replaces the handler of this channel. Native code must
     * push through the instance that this call returns.
     */
    public static FlutterNativeEventPlugin registerWith(PluginRegistry.Registrar registrar) {
        FlutterNativeEventPlugin plugin = new FlutterNativeEventPlugin();
        new EventChannel(registrar.messenger(), CHANNEL).setStreamHandler(plugin);
        return plugin;
    }

    /**
     * Callers must check for null, because there is no sink while Flutter is not listening.
     */
    public EventChannel.EventSink getEventSink() {
        return eventSink;
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }
}
