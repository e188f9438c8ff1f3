/*
 * Declares an empty public class with no fields or methods.
 */
package de.cyvevia.smartphone.android.mdr;

public class DataBindingInfo {
}
