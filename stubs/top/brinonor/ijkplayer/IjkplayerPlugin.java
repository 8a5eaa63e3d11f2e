// Stand-in for top.brinonor.ijkplayer.IjkplayerPlugin of the ijkplayer Flutter plugin (top.brinonor.ijkplayer, not served).
package top.brinonor.ijkplayer;

public class IjkplayerPlugin {
}
