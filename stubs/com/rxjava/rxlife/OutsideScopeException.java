// Stand-in for RxLife for RxJava 3 (com.rxjava.rxlife, not served): thrown when a subscription starts after its scope has ended.
package com.rxjava.rxlife;

public class OutsideScopeException extends RuntimeException {
    public OutsideScopeException(String message) {
        super(message);
    }
}
