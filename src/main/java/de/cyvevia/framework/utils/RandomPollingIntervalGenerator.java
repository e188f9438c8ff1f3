/*
 * Draws random polling intervals between a fixed minimum and maximum, using a fresh Random on each
 * call.
 */
package de.cyvevia.framework.utils;

import java.util.Random;

public class RandomPollingIntervalGenerator {

    private final int mMin;
    private final int mMax;

    /**
     * Equal bounds are allowed; a max below min throws at construction.
     */
    public RandomPollingIntervalGenerator(final int min, final int max) {
        mMin = min;
        mMax = max;
        if (mMax < mMin)
            throw new RuntimeException(getClass().getSimpleName() + "  min has to be less than max");
    }

    /**
     * @return value not larger than max and not smaller than min;
     */
    public int getNewValue() {
        if (mMax == mMin) {
            return mMin;
        }
        final Random random = new Random();
        // nextInt excludes its bound, so the result runs from min to max - 1: min 10 and max 15
        // yield 10 to 14, never 15.
        return mMin + random.nextInt(mMax - mMin);
    }

    public int getMin() {
        return mMin;
    }

    public int getMax() {
        return mMax;
    }
}
