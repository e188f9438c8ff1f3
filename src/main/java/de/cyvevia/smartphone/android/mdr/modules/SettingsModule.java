/*
 * Extends the framework settings module with a list of setting keys to exclude.
 */
package de.cyvevia.smartphone.android.mdr.modules;

import android.content.Context;

import de.cyvevia.framework.modules.ASettingsModule;

import java.util.ArrayList;
import java.util.List;

public class SettingsModule extends ASettingsModule {

    public SettingsModule(Context context) {
        super(context);
    }

    @Override
    protected List<String> getBlackList() {
        // A new list is built on each call, so a caller can change the result without affecting
        // later calls. The keys cover accessibility, subtitles, playback speed, looping, auto-play
        // per network type, breaking push and two development entries.
        List<String> blackList = new ArrayList<>();
        blackList.add("disability.access.mode.enabled");
        blackList.add("video.subtitles.enabled");
        blackList.add("video.playback.speed");
        blackList.add("video.loop.enabled");
        blackList.add("video.auto.play.enabled.wifi");
        blackList.add("video.auto.play.enabled.mobile");
        blackList.add("breaking.push.enabled");
        blackList.add("test_path");
        blackList.add("dev.config");
        return blackList;
    }
}
