package de.renvivex.mvplib.annotations;

import de.renvivex.mvplib.util.bundler.Bundler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotated fields of MVPActivity or MVPFragment with this annotation will be marked to use an special {@link Bundler} for
 * writing and read the data to the saved state of MVPActivity or MVPFragment
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MVPFieldBundler {
    /**
     * The value represents the {@link Bundler}
     *
     * @return Class of {@link Bundler}
     */
    Class<? extends Bundler<?>> value();
}
