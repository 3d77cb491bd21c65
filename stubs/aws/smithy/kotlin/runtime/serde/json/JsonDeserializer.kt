// Stand-in for the runtime that the imports name: reads a JSON document through Gson's JsonReader.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken

class JsonDeserializer(payload: ByteArray) : Deserializer {
    private val reader = JsonReader(payload.inputStream().reader())
    // The objects being read, innermost last.
    private val structs = ArrayDeque<SdkObjectDescriptor>()

    override fun beginStruct(descriptor: SdkObjectDescriptor) {
        reader.beginObject()
        structs.addLast(descriptor)
    }

    override fun beginList(descriptor: SdkFieldDescriptor) = reader.beginArray()

    override fun beginMap(descriptor: SdkFieldDescriptor) = reader.beginObject()

    override fun findNextFieldIndex(): Int? {
        while (reader.hasNext()) {
            val name = reader.nextName()
            if (!nextHasValue()) {
                reader.nextNull()
                continue
            }
            val fields = structs.last().fields
            // An unknown name returns fields.size here, one past the last registered index,
            // whereas the runtime's field iterator returns its UNKNOWN_FIELD constant, -1.
            return fields.find { it.serialName.name == name }?.index ?: fields.size
        }
        reader.endObject()
        structs.removeLast()
        return null
    }

    override fun skipValue() = reader.skipValue()

    override fun hasNextElement(): Boolean = reader.hasNext().also { if (!it) reader.endArray() }

    override fun hasNextEntry(): Boolean = reader.hasNext().also { if (!it) reader.endObject() }

    override fun key(): String = reader.nextName()

    override fun nextHasValue(): Boolean = reader.peek() != JsonToken.NULL

    // A number is read as its text.
    override fun deserializeString(): String = reader.nextString()

    override fun deserializeBoolean(): Boolean = reader.nextBoolean()

    override fun deserializeNull(): Nothing? {
        reader.nextNull()
        return null
    }
}
