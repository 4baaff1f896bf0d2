/*
 * Resolves which ViewBinding class an object declares as a generic type argument and inflates it
 * by reflection through the binding's static inflate(LayoutInflater, ViewGroup, boolean). The
 * adapters pass themselves as obj, so a subclass declared as
 * ViewBindingQuickAdapter<ItemFooBinding, Foo> gets ItemFooBinding rows without naming the class
 * again.
 */
package com.dalvedor.module_common.utils.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Builds the ViewBinding named as a type argument of an object's generic superclass.
 */
object ViewBindingHelper {

    /**
     * The first ViewBinding type argument found walking up from obj's class.
     */
    fun getViewBindingClass(obj: Any): Class<out ViewBinding> {
        var clazz: Class<*>? = obj.javaClass
        while (clazz != null) {
            val type = clazz.genericSuperclass
            // Only a generic superclass written with concrete type arguments yields Class objects.
            // Type variables and parameterized arguments are not Class and are skipped, and the
            // nearest class in the walk wins.
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                        @Suppress("UNCHECKED_CAST")
                        return it as Class<out ViewBinding>
                    }
                }
            }
            clazz = clazz.superclass
        }
        // Thrown once the walk passes Object without finding a binding.
        throw IllegalArgumentException("No ViewBinding type argument on ${obj.javaClass}")
    }

    fun <VB : ViewBinding> getViewBindingInstance(
        obj: Any, inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): VB = inflate(getViewBindingClass(obj), inflater, container, attachToParent)

    /**
     * Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(
        clazz: Class<out ViewBinding>, inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): VB = clazz.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    ).invoke(null, inflater, container, attachToParent) as VB
}
