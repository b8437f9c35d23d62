/*
 * Base for native requests, whose destroyObject frees the native object through nativeDestroy.
 */
package com.alnolix.framework.iconnecttsi;

public abstract class Request extends NativeHandle {
    protected void destroyObject() { nativeDestroy(); }
    private native void nativeDestroy();
}
