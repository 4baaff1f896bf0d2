/*
 * Finds the first type argument of the nearest generic superclass of an object's class.
 */
package com.dalvedor.module_common.utils

import java.lang.reflect.ParameterizedType

/**
 * 获取当前类泛型中的 ViewModel class（第一个类型参数）
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    var clazz: Class<*> = obj.javaClass
    // Climbs superclasses until one is declared with type arguments.
    while (clazz.genericSuperclass !is ParameterizedType) {
        clazz = clazz.superclass
    }
    // The cast to VM is unchecked, so a mismatched caller fails at the point of use.
    return (clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
