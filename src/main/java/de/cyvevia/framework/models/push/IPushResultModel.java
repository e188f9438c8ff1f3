package de.cyvevia.framework.models.push;

import java.util.List;

/**
 * The answer of the push api
 */
public interface IPushResultModel {

    boolean isSuccess();

    int getCode();

    String getMessage();

    String getToken();

    List<? extends IPushSubscription> getSubscriptions();
}
