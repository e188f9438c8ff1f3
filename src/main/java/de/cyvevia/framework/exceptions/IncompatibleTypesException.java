package de.cyvevia.framework.exceptions;

/**
 * Thrown when a setting is read with another type than it was created with.
 */
public class IncompatibleTypesException extends RuntimeException {

    public IncompatibleTypesException(final Class<?> expected, final Class<?> actual) {
        super("Incompatible types: expected " + expected.getName() + " but the setting holds " + actual.getName());
    }
}
