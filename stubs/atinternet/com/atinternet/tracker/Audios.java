// Stand-in for the AT Internet tracker SDK, which no registry serves: the on-demand audios of a
// player.
package com.atinternet.tracker;

public class Audios extends RichMediaList {

    Audios(final MediaPlayer player) {
        super(player);
    }

    public RichMedia add(final String name, final int duration) {
        return add(name, null, null, null, duration);
    }

    public RichMedia add(final String name, final String chapter1, final String chapter2, final String chapter3, final int duration) {
        return put(new RichMedia(mPlayer, "audio", RichMedia.BroadcastMode.Clip, name, duration)
                .setChapters(chapter1, chapter2, chapter3));
    }
}
