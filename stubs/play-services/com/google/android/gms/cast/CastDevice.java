// Stand-in for Google Cast (play-services-cast), which needs Play services and a cast device that
// Robolectric lacks: the one simulated receiver device.
package com.google.android.gms.cast;

public class CastDevice {

    private final String mDeviceId;
    private final String mFriendlyName;

    public CastDevice(final String deviceId, final String friendlyName) {
        mDeviceId = deviceId;
        mFriendlyName = friendlyName;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getFriendlyName() {
        return mFriendlyName;
    }

    @Override
    public String toString() {
        return "CastDevice{" + mFriendlyName + " (" + mDeviceId + ")}";
    }
}
