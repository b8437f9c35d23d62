/*
 * Owns a native object handle: class initialisation loads the native libraries, subclasses create
 * and destroy the native object, and close, dispose and finalize release it.
 */
package com.alnolix.framework.iconnecttsi;

abstract class NativeHandle {
    // this is a native object handle which is used in JNI
    protected long nativeHandle;

    static {
        Loader.load();
    }

    protected void close() {
        // Zeroing after destroyObject makes repeated close or dispose calls, including the one
        // from finalize, do nothing.
        if (nativeHandle != 0) {
            destroyObject();
            nativeHandle = 0;
        }
    }

    protected void finalize() throws Throwable {
        dispose();
        super.finalize();
    }

    public void dispose() {
        close();
    }

    protected abstract void destroyObject();
    protected abstract void createObject();

    public long getNativeHandle() { return nativeHandle; }
}
