// Stand-in for the Baidu location SDK (not served): the fix comes from system properties, see LocationClient.
package com.baidu.location;

/** Receives location results from a LocationClient. */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
