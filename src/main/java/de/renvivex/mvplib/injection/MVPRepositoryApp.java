/*
 * The registry MVPInjector looks up through the application context: a type is registered with a
 * creator, and the single instance for it is created on first request.
 */
package de.renvivex.mvplib.injection;

/**
 * Registry of singletons, implemented by {@link MVPApplication} and {@link MVPMockApplication}.
 */
public interface MVPRepositoryApp {

    /**
     * Registers the creator of the single instance of a type, replacing an earlier registration.
     *
     * @param pClass   type the instance is looked up by
     * @param pCreator creator called on the first request
     * @param <D>      registered type
     */
    <D> void addSingleton(Class<D> pClass, MVPInstanceCreator<? extends D> pCreator);

    /**
     * Returns the single instance of a type, creating and injecting it on the first request.
     *
     * @param pClass registered type
     * @param <D>    registered type
     * @return the instance
     * @throws RuntimeException if the type was never registered
     */
    <D> D getSingleton(Class<D> pClass);
}
