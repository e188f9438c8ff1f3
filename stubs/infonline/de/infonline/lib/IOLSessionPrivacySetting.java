// Stand-in for the INFOnline measurement library, which no registry serves: the privacy mode a
// session is started with.
package de.infonline.lib;

public enum IOLSessionPrivacySetting {
    ACK, LIN, PIO
}
