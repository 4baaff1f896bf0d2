package com.dalvedor.module_common.utils.param

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * 将 Bundle 中的参数按 @BundleParams 的 key 注入到字段
 */
object ParamsUtils {

    fun initWithActivity(activity: Activity) {
        inject(activity, activity.intent?.extras)
    }

    fun initWithFragment(fragment: Fragment) {
        inject(fragment, fragment.arguments)
    }

    /**
     * Keys missing from the bundle leave the field at its default.
     */
    @Suppress("DEPRECATION")
    fun inject(target: Any, bundle: Bundle?) {
        if (bundle == null) return
        var clazz: Class<*>? = target.javaClass
        while (clazz != null && clazz != Any::class.java) {
            clazz.declaredFields.forEach { field ->
                val key = field.getAnnotation(BundleParams::class.java)?.value ?: return@forEach
                if (bundle.containsKey(key)) {
                    field.isAccessible = true
                    field.set(target, bundle.get(key))
                }
            }
            clazz = clazz.superclass
        }
    }
}
