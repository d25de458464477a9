// Stand-in for the Baidu location SDK (not served): the fix comes from system properties, see LocationClient.
package com.baidu.location;

/** Receives location results from a LocationClient. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
