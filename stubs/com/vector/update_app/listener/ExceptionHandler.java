// Stand-in for the update-app library (com.vector.update_app, refused by the registry).
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
