/*
 * Reads one Artifact from a JSON object through the smithy serde Deserializer: two string field
 * descriptors are registered in an object descriptor, then the object's fields are read one by one
 * into an Artifact builder, which is built once the object is exhausted.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.Artifact
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeArtifactDocument(deserializer: Deserializer): Artifact {
    val builder = Artifact.Builder()
    val artifactFileNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("artifactFileName"))
    val artifactIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("artifactId"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(artifactFileNameDescriptor)
        field(artifactIdDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // findNextFieldIndex returns null when the object has no fields left, ending the loop. A
        // key that matches neither descriptor has its value skipped so that reading continues at
        // the next key.
        loop@while (true) {
            when (findNextFieldIndex()) {
                artifactFileNameDescriptor.index -> builder.artifactFileName = deserializeString()
                artifactIdDescriptor.index -> builder.artifactId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
