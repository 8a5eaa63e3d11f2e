// Stand-in for IjkMediaPlayer of ijkplayer (tv.danmaku.ijk.media.player, not served): the native library loading
// and profiling switches that the live course pages call before and after playing. No native player is loaded.
package tv.danmaku.ijk.media.player;

public final class IjkMediaPlayer {
    private IjkMediaPlayer() {
    }

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }
}
