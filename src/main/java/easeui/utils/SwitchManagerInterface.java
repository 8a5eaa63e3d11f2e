/*
 * A control that is switched by one call to open it and one to close it.
 */
package easeui.utils;

public interface SwitchManagerInterface {
    void open();
    void close();
}
