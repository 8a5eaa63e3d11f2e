// Stand-in for tv.danmaku.ijk.media.player.IMediaPlayer of ijkplayer (tv.danmaku.ijk.media.player, not served).
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
