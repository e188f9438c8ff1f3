package de.cyvevia.framework.models.push;

import java.util.Map;

/**
 * Is told when the registration for push messages has finished
 */
public interface IPushEventListener {

    /**
     * @param success            whether the registration succeeded
     * @param registeredChannels the registered channels (content type -> content id)
     */
    void onPushRegister(boolean success, Map<String, String> registeredChannels);
}
