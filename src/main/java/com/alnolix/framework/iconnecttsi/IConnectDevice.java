/*
 * Wraps a native terminal connection: connect, disconnect, tracing and destruction each forward to
 * a native method bound to the handle from NativeHandle, and the no-argument connect and
 * disconnect pass the default ioTimeout.
 */
package com.alnolix.framework.iconnecttsi;

import android.app.Activity;

public abstract class IConnectDevice extends NativeHandle {
    /**
     * Default timeout, passed unchanged to the native connect and disconnect.
     */
    private static final long ioTimeout = 3000;
    /**
     * Only activities that implement Logger receive the message, which is posted to their UI
     * thread; for any other activity the message is dropped without error.
     */
    public static void dispatchLogOnUiThread(final Activity activity, final String message) {
        if (activity instanceof IConnectDevice.Logger) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((IConnectDevice.Logger)activity).onLog(message);
                }
            });
        }
    }


    public void enableTsiTraces(boolean enable, Logger logger) { nativeEnableTsiTraces(enable, logger); }
    public void connect(long timeout) throws TsiException { nativeConnect(timeout); }
    public void connect() throws TsiException { connect(ioTimeout); }
    public void disconnect(long timeout) throws TsiException { nativeDisconnect(timeout); }
    public void disconnect() throws TsiException { disconnect(ioTimeout); }
    protected void destroyObject() { nativeDestroy(); }
    protected native void nativeDestroy();
    protected native void nativeEnableTsiTraces(boolean enable, Logger logger);
    private native void nativeConnect(long timeout) throws TsiException;
    private native void nativeDisconnect(long timeout) throws TsiException;

    public interface Logger {
        void onLog(String line);
    }
}
