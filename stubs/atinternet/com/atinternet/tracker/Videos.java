// Stand-in for the AT Internet tracker SDK, which no registry serves: the on-demand videos of a
// player.
package com.atinternet.tracker;

public class Videos extends RichMediaList {

    Videos(final MediaPlayer player) {
        super(player);
    }

    public RichMedia add(final String name, final int duration) {
        return put(new RichMedia(mPlayer, "video", RichMedia.BroadcastMode.Clip, name, duration));
    }
}
