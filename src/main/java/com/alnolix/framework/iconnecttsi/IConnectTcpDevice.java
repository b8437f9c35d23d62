/*
 * Binds a device to a TCP address and port by creating its native object during construction.
 */
package com.alnolix.framework.iconnecttsi;

public final class IConnectTcpDevice extends IConnectDevice {

    private String address;
    private String port;

    public IConnectTcpDevice(String address, String port){
        this.address = address;
        this.port = port;
        // Runs only after both fields are set, because createObject passes them to nativeCreate.
        createObject();
    }

    protected void createObject() { nativeCreate(address, port); }
    private native void nativeCreate(String address, String port);
}
