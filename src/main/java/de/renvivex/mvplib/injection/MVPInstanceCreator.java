/*
 * Creates the single instance of a type registered with MVPRepositoryApp.addSingleton. It is
 * called once, on the first request, with the registry's context.
 */
package de.renvivex.mvplib.injection;

import android.content.Context;

/**
 * Creator of a singleton.
 *
 * @param <T> type of the created instance
 */
public interface MVPInstanceCreator<T> {

    /**
     * @param context the application context of the registry
     * @return the new instance
     */
    T create(Context context);
}
