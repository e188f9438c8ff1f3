/*
 * Gives access to the app's logic objects, one getter for each area; ATrackingModule uses only the
 * config logic, to build its trackers for the current config.
 */
package de.cyvevia.framework.modules;

import de.cyvevia.framework.logic.IArticleLogic;
import de.cyvevia.framework.logic.IConfigLogic;
import de.cyvevia.framework.logic.IMediaLogic;
import de.cyvevia.framework.logic.IPushLogic;
import de.cyvevia.framework.logic.ISharingLogic;
import de.cyvevia.framework.logic.ITrafficLogic;
import de.cyvevia.framework.logic.IWetterLogic;

public interface IDataModule {
    IArticleLogic getArticleLogic();
    ITrafficLogic getTrafficLogic();
    ISharingLogic getSharingLogic();
    IWetterLogic getWetterLogic();
    IPushLogic getPushLogic();
    IConfigLogic getConfigLogic();
    IMediaLogic getMediaLogic();
}
