/*
 * Opens DMT sessions on a subtree URI, optionally with a lock type and principal. It also
 * registers listeners for event types under a subtree or server.
 */
package info.galvaro;

public  interface DmtAdmin {

  public abstract DmtSession getSession(String subtreeUri)
      throws DmtException;

  public abstract DmtSession getSession(String subtreeUri, int lockType)
      throws DmtException;

  public abstract DmtSession getSession(String subtreeUri, String principal,
      int lockType) throws DmtException;

  public abstract void addEventListener(int eventTypes, String subtreeUri,
                                        DmtEventListener listener);

  public abstract void addEventListener(String serverUri, int eventTypes,
                                        String subtreeUri, DmtEventListener listener);

  /**
   * Unregisters a listener added by either addEventListener overload.
   */
  public abstract void removeEventListener(DmtEventListener listener);
}
