package de.cyvevia.framework.presenter;

/**
 * Creates instances of a type, e.g. a presenter of an app's own subclass.
 *
 * @param <T> the type created
 */
public interface ICreator<T> {

    T create();
}
