/*
 * Robolectric tests for MVPApplication's singleton registry and for MVPInjector. They run with
 * TestApp as the application, whose registerInjections adds a Logic factory that counts its calls.
 * The first test checks that the factory runs once, that re-registering replaces the cached
 * instance and that an unregistered type throws. The second uses Base, WithSuper and WithoutSuper
 * to show that superclass @MVPInject fields are filled only when the class carries
 * @MVPInjectSuperClass.
 */
package de.renvivex.mvplib.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.annotations.MVPInjectSuperClass;

@RunWith(RobolectricTestRunner.class)
@Config(application = MVPInjectorTest.TestApp.class)
public class MVPInjectorTest {

    public static class Logic {
    }

    public static class TestApp extends MVPApplication {
        /**
         * Static, so the count is shared across application instances and tests; it is never
         * reset.
         */
        static final AtomicInteger sCreated = new AtomicInteger();

        @Override
        protected void registerInjections() {
            addSingleton(Logic.class, (c) -> {
                sCreated.incrementAndGet();
                return new Logic();
            });
        }
    }

    static class Base {
        @MVPInject
        Logic mBaseLogic;
    }

    @MVPInjectSuperClass
    static class WithSuper extends Base {
        @MVPInject
        Logic mLogic;
    }

    static class WithoutSuper extends Base {
        @MVPInject
        Logic mLogic;
    }

    @Test
    public void registryCreatesEachSingletonOnceOnFirstRequest() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        // Read first because earlier tests may already have moved the counter; only the increase
        // of one is checked.
        int before = TestApp.sCreated.get();
        Logic first = app.getSingleton(Logic.class);
        assertSame(first, app.getSingleton(Logic.class));
        assertEquals(before + 1, TestApp.sCreated.get());

        // Registering a new factory for Logic must drop the cached instance, so the next request
        // returns a different object.
        app.addSingleton(Logic.class, (c) -> new Logic());
        assertNotSame(first, app.getSingleton(Logic.class));
        assertThrows(RuntimeException.class, () -> app.getSingleton(String.class));
    }

    @Test
    public void injectorFillsMarkedFieldsAndSuperclassesOnlyWhenAnnotated() {
        TestApp app = (TestApp) RuntimeEnvironment.getApplication();
        WithSuper withSuper = new WithSuper();
        MVPInjector.inject(app, withSuper);
        // The injected field must be the very instance the registry hands out, not a new one.
        assertSame(app.getSingleton(Logic.class), withSuper.mLogic);
        assertNotNull(withSuper.mBaseLogic);

        WithoutSuper withoutSuper = new WithoutSuper();
        MVPInjector.inject(app, withoutSuper);
        assertNotNull(withoutSuper.mLogic);
        // Without @MVPInjectSuperClass, Base's field stays null even though it carries @MVPInject.
        assertNull(withoutSuper.mBaseLogic);
    }
}
