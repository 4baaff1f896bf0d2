/*
 * Lets Gson read and write one base type as several subtypes, chosen by a label stored in one
 * field of each JSON object. Labels are registered before use, and create builds per-Gson delegate
 * adapters for each subtype. The adapter it returns reads the whole object as a tree, picks a
 * delegate by label and hands the tree on. On write it finds the label from the runtime class and,
 * when the factory manages the field, adds the label in front of the delegate's output.
 */
package com.dalvedor.module.sdk.io

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Gson 多态适配：按 typeFieldName 字段的值（label）选出 baseType 的具体子类型。
 * maintainType 为 true 时该字段由子类自己读写；为 false 时读取时去掉、写出时补上。
 * 未注册的 label 交给 registerDefaultSubtype 的类型，没有默认类型则抛 JsonParseException。
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
    private val maintainType: Boolean
) : TypeAdapterFactory {
    /**
     * LinkedHashMap keeps registration order, so when write looks up a label by class it checks
     * entries in that order.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private var defaultSubtype: Class<out T>? = null

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // require throws IllegalArgumentException when either the label or the class is already
        // registered, so each label maps to exactly one class.
        require(!labelToSubtype.containsKey(label) && !labelToSubtype.containsValue(type)) { "types and labels must be unique" }
        labelToSubtype[label] = type
        return this
    }

    /**
     * A later call replaces the earlier default; the default class gets no label.
     */
    fun registerDefaultSubtype(type: Class<out T>): RuntimeTypeAdapterFactory<T> {
        defaultSubtype = type
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Matches the exact raw type only, so asking Gson for a subtype directly skips this
        // factory.
        if (type.rawType != baseType) return null
        val elementAdapter = gson.getAdapter(JsonElement::class.java)
        // getDelegateAdapter skips this factory, so subtypes are handled by Gson's normal adapters
        // instead of recursing into this one. Delegates are resolved at create time; subtypes
        // registered afterwards have no delegate for reading.
        val labelToDelegate = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        val defaultDelegate = defaultSubtype?.let { gson.getDelegateAdapter(this, TypeToken.get(it)) }
        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                val element = elementAdapter.read(reader)
                // asJsonObject throws IllegalStateException when the JSON value is an array or a
                // primitive.
                val json = element.asJsonObject
                // When maintainType is false, remove takes the field out of the tree before the
                // delegate sees it. A missing field gives a null label.
                val label = (if (maintainType) json.get(typeFieldName) else json.remove(typeFieldName))?.asString
                // A label that is absent or unregistered falls back to the default subtype; for
                // example, a missing field with no default throws JsonParseException.
                val delegate = label?.let { labelToDelegate[it] } ?: defaultDelegate
                    ?: throw JsonParseException("cannot deserialize $baseType subtype named $label")
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R) {
                // Matching uses the exact runtime class, so a subclass of a registered subtype is
                // not found.
                val subtype = (value as Any).javaClass
                val label = labelToSubtype.entries.find { it.value == subtype }?.key
                // The default delegate is used only when the value's class is exactly
                // defaultSubtype, never for other unlabelled classes.
                val delegate = label?.let { labelToDelegate[it] } ?: defaultDelegate?.takeIf { subtype == defaultSubtype }
                    ?: throw JsonParseException("cannot serialize ${subtype.name}; register it as a subtype")
                @Suppress("UNCHECKED_CAST")
                var json = (delegate as TypeAdapter<Any>).toJsonTree(value).asJsonObject
                // A default-subtype value has no label, so nothing is added and it is written
                // without the type field.
                if (!maintainType && label != null) {
                    // A new object is built so the label comes first, followed by the delegate's
                    // fields in their original order.
                    json = JsonObject().apply {
                        addProperty(typeFieldName, label)
                        json.entrySet().forEach { add(it.key, it.value) }
                    }
                }
                elementAdapter.write(out, json)
            }
        }.nullSafe()
    }

    companion object {
        /**
         * JvmStatic lets Java code call of directly on the class instead of through Companion.
         */
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String, maintainType: Boolean): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName, maintainType)
    }
}
