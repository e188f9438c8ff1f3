// Stand-in for the AT Internet tracker SDK, which no registry serves: told when Tracker.setConfig
// has applied a configuration.
package com.atinternet.tracker;

public interface SetConfigCallback {
    void setConfigEnd();
}
