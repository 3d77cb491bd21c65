/*
 * Turns a CreateAppRequest into the JSON bytes of a request body. One function builds an object
 * descriptor from the file-level field descriptors and opens a struct on a new JsonSerializer. It
 * writes each non-null request property under its JSON name, closes the struct and returns the
 * serializer's bytes. Nested structures and custom-rule list items are passed to separate document
 * serializers by function reference.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.CreateAppRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * A property that is null is skipped rather than written as a JSON null, so a request with every
 * property null yields an object with no members.
 */
internal fun serializeCreateAppOperationBody(context: ExecutionContext, input: CreateAppRequest): ByteArray {
    val serializer = JsonSerializer()
    
    // The object descriptor is rebuilt on every call from the shared field descriptors and
    // registers all nineteen of them, so a new request property needs both a descriptor below and
    // an entry here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSTOKEN_DESCRIPTOR)
        field(AUTOBRANCHCREATIONCONFIG_DESCRIPTOR)
        field(AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(CUSTOMHEADERS_DESCRIPTOR)
        field(CUSTOMRULES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ENABLEAUTOBRANCHCREATION_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLEBRANCHAUTOBUILD_DESCRIPTOR)
        field(ENABLEBRANCHAUTODELETION_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(IAMSERVICEROLEARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OAUTHTOKEN_DESCRIPTOR)
        field(PLATFORM_DESCRIPTOR)
        field(REPOSITORY_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }
    
    // The apply block runs every write inside the open struct, and endStruct must close it before
    // toByteArray is called.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.accessToken?.let { field(ACCESSTOKEN_DESCRIPTOR, it) }
        // The nested configuration is written as an inner JSON object by
        // serializeAutoBranchCreationConfigDocument, which receives the value through the function
        // reference.
        input.autoBranchCreationConfig?.let { field(AUTOBRANCHCREATIONCONFIG_DESCRIPTOR, it, ::serializeAutoBranchCreationConfigDocument) }
        // An if test is used here instead of let, and the loop reads the property directly after
        // the null check. Each pattern is written as a plain string, so an empty list gives an
        // empty JSON array.
        if (input.autoBranchCreationPatterns != null) { listField(AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR) { for (el in input.autoBranchCreationPatterns) {
    serializeString(el)
} } }
        input.basicAuthCredentials?.let { field(BASICAUTHCREDENTIALS_DESCRIPTOR, it) }
        input.buildSpec?.let { field(BUILDSPEC_DESCRIPTOR, it) }
        input.customHeaders?.let { field(CUSTOMHEADERS_DESCRIPTOR, it) }
        // asSdkSerializable wraps each rule with serializeCustomRuleDocument, so every list
        // element becomes its own nested object.
        input.customRules?.let { listField(CUSTOMRULES_DESCRIPTOR) { for (el in it) { serializeSdkSerializable(asSdkSerializable(el, ::serializeCustomRuleDocument)) } } }
        input.description?.let { field(DESCRIPTION_DESCRIPTOR, it) }
        input.enableAutoBranchCreation?.let { field(ENABLEAUTOBRANCHCREATION_DESCRIPTOR, it) }
        input.enableBasicAuth?.let { field(ENABLEBASICAUTH_DESCRIPTOR, it) }
        input.enableBranchAutoBuild?.let { field(ENABLEBRANCHAUTOBUILD_DESCRIPTOR, it) }
        input.enableBranchAutoDeletion?.let { field(ENABLEBRANCHAUTODELETION_DESCRIPTOR, it) }
        // Each map pair becomes one member of a JSON object keyed by the variable name, written in
        // the map's iteration order.
        input.environmentVariables?.let { mapField(ENVIRONMENTVARIABLES_DESCRIPTOR) { for ((k, v) in it) { entry(k,v) } } }
        input.iamServiceRoleArn?.let { field(IAMSERVICEROLEARN_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.oauthToken?.let { field(OAUTHTOKEN_DESCRIPTOR, it) }
        // The platform is written as the string held in its value property, not as the platform
        // object itself.
        input.platform?.let { field(PLATFORM_DESCRIPTOR, it.value) }
        input.repository?.let { field(REPOSITORY_DESCRIPTOR, it) }
        input.tags?.let { mapField(TAGS_DESCRIPTOR) { for ((k, v) in it) { entry(k,v) } } }
    }.endStruct()
    
    // The bytes hold the single top-level object closed just above.
    return serializer.toByteArray()
}

/**
 * Each descriptor pairs a serial kind with the exact JSON member name that the write calls above
 * emit.
 */
private val ACCESSTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessToken"))

private val AUTOBRANCHCREATIONCONFIG_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("autoBranchCreationConfig"))

private val AUTOBRANCHCREATIONPATTERNS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("autoBranchCreationPatterns"))

private val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))

private val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))

/**
 * customHeaders is declared with the String kind, so the headers travel as one string value rather
 * than as a map.
 */
private val CUSTOMHEADERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("customHeaders"))

private val CUSTOMRULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customRules"))

private val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))

private val ENABLEAUTOBRANCHCREATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBranchCreation"))

private val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))

private val ENABLEBRANCHAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBranchAutoBuild"))

private val ENABLEBRANCHAUTODELETION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBranchAutoDeletion"))

private val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))

private val IAMSERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("iamServiceRoleArn"))

private val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))

private val OAUTHTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("oauthToken"))

private val PLATFORM_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("platform"))

private val REPOSITORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("repository"))

/**
 * Declared with the Map kind to match the mapField call that writes tags as a string-keyed object.
 */
private val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
