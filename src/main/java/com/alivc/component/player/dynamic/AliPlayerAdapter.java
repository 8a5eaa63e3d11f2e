/*
 * Drives the AliPlayer SDK only through reflection, so the SDK is needed at runtime but not to
 * compile. The constructor checks that the SDK is present and new enough, creates a player with
 * the static factory, hooks info, state-change, error and render-frame listeners from
 * PlayerListeners, and forces a global audio render format. Most PlayerApi calls then forward to
 * the same-named AliPlayer method (setLooping to setLoop), returning early or 0 when no player
 * exists; setListener instead passes the handler to the listeners.
 */
package com.alivc.component.player.dynamic;

import android.content.Context;
import android.util.Log;

import com.alivc.live.biz.utils.VersionUtils;

class AliPlayerAdapter implements PlayerApi {

    private static final String TAG = "BGMPlayerDynamic";

    /**
     * Held as Object, since the AliPlayer type is only reached by name through ReflectionUtil.
     */
    private Object player;
    private PlayerListeners listeners;

    /**
     * When checkSdkVersion returns false, player and listeners stay null and every later method
     * returns early. The final static call passes true, "s16", 2 and 44100; 2 and 44100 equal
     * MediaCodecPlayer's default channel count and sample rate.
     */
    AliPlayerAdapter(Context context){
        player = null;
        listeners = null;

        if(!checkSdkVersion()){
            return;
        }

        // A null target runs the static factory; if it fails, player stays null and the setter
        // calls below fail inside invokeCall, which logs instead of throwing.
        player = ReflectionUtil.invokeOneArg(null, "com.aliyun.player.AliPlayerFactory", "createAliPlayer",
                                             Context.class, context);

        // register event listener
        listeners = new PlayerListeners();
        // Each ProxyContext's proxyClass is used as the setter's parameter type, so getMethod
        // finds the setter only if it names that exact interface.
        ProxyContext pic = listeners.infoListener();
        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setOnInfoListener",
                                    pic.proxyClass, pic.proxyObject);

        pic = listeners.stateChangedListener();
        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setOnStateChangedListener",
                                    pic.proxyClass, pic.proxyObject);

        pic = listeners.errorListener();
        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setOnErrorListener",
                                    pic.proxyClass, pic.proxyObject);

        pic = listeners.renderFrameCallback();
        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setOnRenderFrameCallback",
                                    pic.proxyClass, pic.proxyObject);

        // AudioRenderFormat
        ReflectionUtil.invokeWithArgs(null, "com.aliyun.player.AliPlayerGlobalSettings",
                                      "forceAudioRendingFormat", new Class<?>[]{boolean.class, String.class, int.class, int.class},
                                      new Object[]{true, "s16", 2, 44100});

    }

    @Override
    public void start() {
        if(player == null){
            return;
        }

        ReflectionUtil.invokeNoArg(player, "com.aliyun.player.AliPlayer", "start");
    }

    @Override
    public void prepare() {
        if(player == null){
            return;
        }

        // The player's own output is muted before it is prepared.
        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setMute", boolean.class, true);
        ReflectionUtil.invokeNoArg(player, "com.aliyun.player.AliPlayer", "prepare");
    }

    @Override
    public void setListener(long handler) {
        if(listeners == null){
            return;
        }

        listeners.setListenerHandler(handler);
    }

    @Override
    public void setDataSource(String uri) {
        if(player == null){
            return;
        }

        // The source's runtime class becomes the setDataSource parameter type, which getMethod
        // must match exactly.
        Object urlSource = ReflectionUtil.newInstance2("com.aliyun.player.source.UrlSource");
        ReflectionUtil.invokeOneArg(urlSource, "com.aliyun.player.source.UrlSource", "setUri", String.class, uri);
        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setDataSource", urlSource.getClass(), urlSource);
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        if(player == null){
            return;
        }

        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setAutoPlay", boolean.class, autoPlay);
    }

    @Override
    public void setLooping(boolean looping) {
        if(player == null){
            return;
        }

        ReflectionUtil.invokeOneArg(player, "com.aliyun.player.AliPlayer", "setLoop", boolean.class, looping);
    }

    @Override
    public long getDuration() {
        if(player == null){
            return 0;
        }

        // getDuration returns a boxed Long, which is unboxed here.
        Object durationObj = ReflectionUtil.invokeNoArg(player, "com.aliyun.player.AliPlayer", "getDuration");
        return (Long) durationObj;
    }

    @Override
    public void stop() {
        if(player == null){
            return;
        }

        ReflectionUtil.invokeNoArg(player, "com.aliyun.player.AliPlayer", "stop");
    }

    @Override
    public void pause() {
        if(player == null){
            return;
        }

        ReflectionUtil.invokeNoArg(player, "com.aliyun.player.AliPlayer", "pause");
    }

    /**
     * A missing class is logged and false is returned before the version lookup. An SDK
     * older than 5.4.1 throws instead of returning false.
     */
    public boolean checkSdkVersion(){
        if(!ReflectionUtil.classExists("com.aliyun.player.AliPlayer") ||
           !ReflectionUtil.classExists("com.aliyun.player.AliPlayerFactory")){
            Log.e(TAG,"Can't find player SDK");
            return false;
        }

        // Static call with a null target; the version is logged before the check, so it appears
        // even when the check throws.
        String version = (String) ReflectionUtil.invokeNoArg(null, "com.aliyun.player.AliPlayerFactory", "getSdkVersion");
        Log.i(TAG,"player SDK version = "+ version);

        if(VersionUtils.compareVersion(version,"5.4.1") < 0){
            throw new RuntimeException("Please use [5.4.1+] version of AliPlayer SDK, "+
                                       "current is using:"+ version);
        }

        return true;
    }

}
