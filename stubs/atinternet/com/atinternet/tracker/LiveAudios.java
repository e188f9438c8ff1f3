// Stand-in for the AT Internet tracker SDK, which no registry serves: the live audios of a player.
package com.atinternet.tracker;

public class LiveAudios extends RichMediaList {

    LiveAudios(final MediaPlayer player) {
        super(player);
    }

    public RichMedia add(final String name, final String chapter1) {
        return put(new RichMedia(mPlayer, "audio", RichMedia.BroadcastMode.Live, name, 0)
                .setChapters(chapter1, null, null));
    }
}
