/*
 * Writes a CustomRule into an open Serializer as a JSON object holding source, target and status
 * in that order, with one string descriptor per key.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Writes one CustomRule as a JSON object. Only non-null properties of input become keys.
 */
internal fun serializeCustomRuleDocument(serializer: Serializer, input: CustomRule) {
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SOURCE_DESCRIPTOR)
        field(TARGET_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.source?.let { field(SOURCE_DESCRIPTOR, it) }
        input.target?.let { field(TARGET_DESCRIPTOR, it) }
        // A rule without status writes no status key at all, as {"source":"/c","target":"/d"} in
        // the CreateApp test shows.
        input.status?.let { field(STATUS_DESCRIPTOR, it) }
    }.endStruct()
}

/**
 * All three keys are strings, status included, so a code such as 301 is sent as text.
 */
private val SOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("source"))

private val TARGET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("target"))

private val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("status"))
