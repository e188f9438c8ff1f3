package de.cyvevia.framework.utils

import de.renvivex.mvplib.annotations.MVPInject
import de.renvivex.mvplib.annotations.MVPInjectSuperClass
import de.renvivex.mvplib.injection.MVPApplication
import java.lang.reflect.Field

object MVPInjectorExtensions {

    /**
     * Injects singleton dependencies into an object. The object needs to use @MVPInject notation for the
     * fields to get injected. Also, singletons need to be registered before they can be injected.
     *
     * @param target object which should receive dependencies
     */
    @JvmStatic
    fun inject(application: MVPApplication, target: Any) {
        val fields = getAllFields(ArrayList(), target.javaClass)
        for (field in fields) {
            if (field.isAnnotationPresent(MVPInject::class.java)) {
                val injectInstance = application.getSingleton(field.type)
                field.isAccessible = true
                try {
                    field.set(target, injectInstance)

                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }

            }
        }
    }

    private fun getAllFields(fields: MutableList<Field>, type: Class<*>?): List<Field> {

        type?.let { clazz ->
            fields.addAll(clazz.declaredFields)

            if (clazz.isAnnotationPresent(MVPInjectSuperClass::class.java) &&
                    clazz.superclass != null) {
                getAllFields(fields, clazz.superclass)
            }

            return fields

        }
        return emptyList()
    }

}
