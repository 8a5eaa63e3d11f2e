// Stand-in for IjkplayerPlugin of the ijkplayer Flutter plugin (top.brinonor.ijkplayer, not served): its player
// manager, which holds no players here.
package top.brinonor.ijkplayer;

public class IjkplayerPlugin {
    public static final Manager manager = new Manager();

    public static class Manager {
        public void disposeAll() {
        }
    }
}
