package de.cyvevia.framework.interfaces;

import de.cyvevia.framework.models.media.MediaScheme;

/**
 * Lets the web view client hand the links it does not load itself to its screen
 */
public interface IWebClientCallback {

    void onUrlChanged(String url);

    void setIsLoading(boolean isLoading);

    void openExternalBrowser(String url);

    void openAudioPlayer(MediaScheme mediaScheme);

    void openVideoPlayer(MediaScheme mediaScheme);

    boolean isWhatsAppInstalled();

    void openWhatsApp(String url);

    void openLinkInAnotherFragment(String url);

    boolean isEmailAppInstalled();

    void openMail(String url);

    void openSharing(String title, String url);
}
