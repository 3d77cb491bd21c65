/*
 * Writes an AutoBranchCreationConfig into an open Serializer as one JSON object. A file-level
 * descriptor table gives each property's JSON key and value kind. The function registers all ten
 * descriptors in an object descriptor, opens the struct, writes the set properties in a fixed
 * order and closes it. The caller only needs the serializer positioned where a value belongs.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Writes one AutoBranchCreationConfig as a JSON object, under the keys that
 * deserializeAutoBranchCreationConfigDocument reads. Only non-null properties of input become keys.
 */
internal fun serializeAutoBranchCreationConfigDocument(serializer: Serializer, input: AutoBranchCreationConfig) {
    // Rebuilt on every call from the file-level descriptors, with its field order matching the
    // write order below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(ENABLEAUTOBUILD_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLEPERFORMANCEMODE_DESCRIPTOR)
        field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(FRAMEWORK_DESCRIPTOR)
        field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR)
        field(STAGE_DESCRIPTOR)
    }

    // beginStruct must be paired with the endStruct after the fields. Keys come out in the order
    // of these lines, and the CreateApp test expects that order exactly.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.basicAuthCredentials?.let { field(BASICAUTHCREDENTIALS_DESCRIPTOR, it) }
        input.buildSpec?.let { field(BUILDSPEC_DESCRIPTOR, it) }
        // Only null is skipped, so false is still written, as when enableBasicAuth=false becomes
        // "enableBasicAuth":false.
        input.enableAutoBuild?.let { field(ENABLEAUTOBUILD_DESCRIPTOR, it) }
        input.enableBasicAuth?.let { field(ENABLEBASICAUTH_DESCRIPTOR, it) }
        input.enablePerformanceMode?.let { field(ENABLEPERFORMANCEMODE_DESCRIPTOR, it) }
        input.enablePullRequestPreview?.let { field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR, it) }
        // Each map entry is written as a string pair inside a nested object, in the map's
        // iteration order.
        input.environmentVariables?.let { mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) { for ((k, v) in it) { entry(k,v) } } }
        input.framework?.let { field(FRAMEWORK_DESCRIPTOR, it) }
        input.pullRequestEnvironmentName?.let { field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR, it) }
        // Written as its `value` string, which Stage.fromValue reads back.
        input.stage?.let { field(STAGE_DESCRIPTOR, it.value) }
    }.endStruct()
}

/**
 * Each descriptor pairs a value kind with a JSON key, so renaming a key here changes the key this
 * writer emits.
 */
private val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))

private val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))

private val ENABLEAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBuild"))

private val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))

private val ENABLEPERFORMANCEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePerformanceMode"))

private val ENABLEPULLREQUESTPREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePullRequestPreview"))

private val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))

private val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("framework"))

private val PULLREQUESTENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pullRequestEnvironmentName"))

private val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stage"))
