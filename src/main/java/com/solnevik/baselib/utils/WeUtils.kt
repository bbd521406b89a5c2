/*
 * Builds a view binding by reflection from the generic superclass declaration of a class.
 */
package com.solnevik.baselib.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

object WeUtils {
    /**
     * Finds, above clazz, the superclass written as baseClass<...>, takes its type argument at
     * index as the binding class and calls the binding's static inflate. Null when there is none.
     */
    fun createViewBinding(
        clazz: Class<*>,
        baseClass: Class<*>,
        index: Int,
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        var type = clazz.genericSuperclass
        // Walks up one superclass at a time, following rawType past parameterised steps; it stops
        // at the first match or when the chain runs out above Object.
        while (type != null && !(type is ParameterizedType && type.rawType == baseClass)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        // E.g. for class A : Base<FooBinding>, baseClass Base and index 0 give FooBinding; a type
        // variable or an index past the end gives null through the checked casts.
        val bindingClass = (type as? ParameterizedType)?.actualTypeArguments?.getOrNull(index) as? Class<*>
            ?: return null
        // The three-argument static inflate must exist on the binding class; invoke gets null as
        // its receiver because that method is static.
        return bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, attach) as ViewBinding
    }
}
