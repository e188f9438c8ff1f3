/*
 * Plain callback, not an MVP event, for a permission that was denied before.
 */
package de.cyvevia.framework.presenter.events;

public interface IPermission {

    void onPermissionPreviouslyDenied();
}
