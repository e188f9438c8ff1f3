// Stand-in for the INFOnline measurement library, which no registry serves: the measurement system a
// session reports to.
package de.infonline.lib;

public enum IOLSessionType {
    SZM, OEWA
}
