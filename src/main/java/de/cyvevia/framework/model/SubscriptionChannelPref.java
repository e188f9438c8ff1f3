package de.cyvevia.framework.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.Set;

public class SubscriptionChannelPref {

    /* Gson property marker to pars channels */
    @SerializedName("channels")
    private Set<String> mChannels = new HashSet<>();

    public SubscriptionChannelPref() {
        /** Default Constructor */
    }

    /** Get the channels in a subscriptionChannelPref object. */
    public static SubscriptionChannelPref getChannelsFromString(String jsonString) {

        SubscriptionChannelPref channelPref = new Gson().fromJson(
                jsonString,
                SubscriptionChannelPref.class);

        if (channelPref == null) {
            return new SubscriptionChannelPref();
        }

        return channelPref;
    }

    /** Add a channel to the channelPref object. */
    public void addChannel(String channel) {
        if (!mChannels.contains(channel)) {
            mChannels.add(channel);
        }
    }

    /** Remove a channel from channelPref object. */
    public void removeChannel(String channel) {
        if (mChannels.contains(channel)) {
            mChannels.remove(channel);
        }
    }

    /** Returns whether the set contains the specified channel or not. */
    public boolean containsChannel(String channel) {
        return mChannels.contains(channel);
    }

}
