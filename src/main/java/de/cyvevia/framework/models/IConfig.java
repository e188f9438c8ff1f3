package de.cyvevia.framework.models;

import java.util.List;

/**
 * App configuration as loaded from the backend (or the raw fallback).
 */
public interface IConfig {

    List<? extends IStream> getStreams();

    IUrlException getWhiteList();

    IUrlException getBlackList();

    List<? extends IDynamicMenuEntry> getDynamicMenuEntries();

    List<? extends IDynamicMenuEntry> getBottomMenuEntries();

    List<String> getTrackingProviders();

    IAtiConfig getAtiConfig();

    IConfigContact getConfigContact();

    int getMinAppVersion();

    boolean showPlayerOnStartup();
}
