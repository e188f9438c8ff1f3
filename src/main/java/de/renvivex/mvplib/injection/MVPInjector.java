/*
 * Fills fields marked with MVPInject from the app's registry. It collects the instance's declared
 * fields, and those of superclasses only while each class carries MVPInjectSuperClass, then looks
 * up a singleton by each marked field's declared type and sets it reflectively.
 */
package de.renvivex.mvplib.injection;

import android.content.Context;

import de.renvivex.mvplib.annotations.MVPInject;
import de.renvivex.mvplib.annotations.MVPInjectSuperClass;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MVPInjector {

    public static void inject(Context context, Object instance) {

        Context appContext = context.getApplicationContext();
        // The application context must be a MVPRepositoryApp, such as MVPApplication or
        // MVPMockApplication whose getApplicationContext returns itself; anything else throws.
        if(appContext instanceof MVPRepositoryApp) {
            List<Field> allFields = getAllFields(new ArrayList<>(), instance.getClass());
            for(Field f : allFields) {
                if(f.isAnnotationPresent(MVPInject.class)) {
                    Class<?> type = f.getType();
                    // An unregistered field type makes getSingleton throw, which stops injection
                    // of the remaining fields.
                    Object value = ((MVPRepositoryApp)appContext).getSingleton(type);
                    f.setAccessible(true);
                    try {
                        f.set(instance, value);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            throw new RuntimeException("Your App in not a MVPApplication");
        }
    }

    private static List<Field> getAllFields(List<Field> fields, Class<?> type) {
        fields.addAll(Arrays.asList(type.getDeclaredFields()));

        if (type.isAnnotationPresent(MVPInjectSuperClass.class) && type.getSuperclass() != null) {
            getAllFields(fields, type.getSuperclass());
        }

        return fields;
    }
}
