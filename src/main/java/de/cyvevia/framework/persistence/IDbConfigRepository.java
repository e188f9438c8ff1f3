/*
 * Contract for saving an IConfig and restoring it later, both given an Android Context.
 */
package de.cyvevia.framework.persistence;

import android.content.Context;

import de.cyvevia.framework.models.IConfig;

public interface IDbConfigRepository {

    void writeConfig(Context context, IConfig model);

    IConfig restoreConfig(Context context);
}
