/*
 * Pairs a UUID string fixed at construction with an in-use flag that setUsed can change.
 */
package de.cyvevia.framework.utils;

public class PlayerUuidModel {
    String mUuid;
    boolean isUsed;

    public PlayerUuidModel(String uuid, boolean isUsed) {
        mUuid = uuid;
        this.isUsed = isUsed;
    }

    public void setUsed(boolean isUsed){
        this.isUsed = isUsed;
    }

    public String getUuid() {
        return mUuid;
    }

    public boolean isUsed() {
        return isUsed;
    }
}
