// Stand-in for the runtime that the imports name: the reading side, with only what the transform
// files call.
package aws.smithy.kotlin.runtime.serde

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor)
    fun beginList(descriptor: SdkFieldDescriptor)
    fun beginMap(descriptor: SdkFieldDescriptor)

    /**
     * The index of the next field's descriptor, one that no descriptor has for an unknown name, or
     * null once the object has ended. Fields whose value is null are passed over.
     */
    fun findNextFieldIndex(): Int?
    fun skipValue()

    /** False once the list has ended. */
    fun hasNextElement(): Boolean

    /** False once the map has ended. */
    fun hasNextEntry(): Boolean
    fun key(): String
    fun nextHasValue(): Boolean
    fun deserializeString(): String
    fun deserializeBoolean(): Boolean
    fun deserializeNull(): Nothing?
}

fun Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.() -> Unit) {
    beginStruct(descriptor)
    block()
}

fun Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.() -> Unit) {
    beginList(descriptor)
    block()
}

fun Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.() -> Unit) {
    beginMap(descriptor)
    block()
}
