/*
 * Callbacks for finished login, registration and waiting, plus reviceListener.
 */
package com.valtanix.mainSystem;

public interface listenerBack {
    void loginedFinish();
    void regFinish();
    void waitFinish();
    void reviceListener();
}
