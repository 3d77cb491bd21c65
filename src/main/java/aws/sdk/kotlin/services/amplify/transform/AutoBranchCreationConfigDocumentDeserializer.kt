/*
 * Reads one AutoBranchCreationConfig from a JSON object using the smithy serde Deserializer. Ten
 * field descriptors (strings, booleans and one map) are registered in an object descriptor. The
 * struct loop then dispatches each field it finds by index to the matching builder property. The
 * environmentVariables map is read with a nested map reader. The stage string is converted through
 * Stage.fromValue, and the builder is built after the object ends.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.sdk.kotlin.services.amplify.model.Stage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAutoBranchCreationConfigDocument(deserializer: Deserializer): AutoBranchCreationConfig {
    val builder = AutoBranchCreationConfig.Builder()
    val basicAuthCredentialsDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
    val buildSpecDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
    val enableAutoBuildDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBuild"))
    val enableBasicAuthDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
    val enablePerformanceModeDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePerformanceMode"))
    val enablePullRequestPreviewDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePullRequestPreview"))
    val environmentVariablesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val frameworkDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("framework"))
    val pullRequestEnvironmentNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pullRequestEnvironmentName"))
    val stageDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stage"))
    // findNextFieldIndex only matches keys against descriptors registered here, so a descriptor
    // left out of this block would never be matched and its key would fall through to skipValue.
    val objDescriptor = SdkObjectDescriptor.build {
        field(basicAuthCredentialsDescriptor)
        field(buildSpecDescriptor)
        field(enableAutoBuildDescriptor)
        field(enableBasicAuthDescriptor)
        field(enablePerformanceModeDescriptor)
        field(enablePullRequestPreviewDescriptor)
        field(environmentVariablesDescriptor)
        field(frameworkDescriptor)
        field(pullRequestEnvironmentNameDescriptor)
        field(stageDescriptor)
    }

    deserializer.deserializeStruct(objDescriptor) {
        // The loop runs until findNextFieldIndex returns null at the end of the object. Fields may
        // arrive in any order, and a key absent from the input leaves its builder property unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
                basicAuthCredentialsDescriptor.index -> builder.basicAuthCredentials = deserializeString()
                buildSpecDescriptor.index -> builder.buildSpec = deserializeString()
                enableAutoBuildDescriptor.index -> builder.enableAutoBuild = deserializeBoolean()
                enableBasicAuthDescriptor.index -> builder.enableBasicAuth = deserializeBoolean()
                enablePerformanceModeDescriptor.index -> builder.enablePerformanceMode = deserializeBoolean()
                enablePullRequestPreviewDescriptor.index -> builder.enablePullRequestPreview = deserializeBoolean()
                environmentVariablesDescriptor.index -> {
                    // A new map is created each time the key appears, so if environmentVariables
                    // occurs twice, the later map replaces the earlier one on the builder.
                    val map = mutableMapOf<String, String>()
                    deserializer.deserializeMap(environmentVariablesDescriptor) {
                        // For example, {"A":"1","B":null} yields a map holding only A=1.
                        while (hasNextEntry()) {
                            val key = key()
                            // null entries are consumed and left out of the map
                            if (nextHasValue()) {
                                map[key] = deserializeString()
                            } else {
                                // The null token must still be read so that the next key() call
                                // starts at the following entry.
                                deserializeNull()
                            }
                        }
                    }
                    builder.environmentVariables = map
                }
                frameworkDescriptor.index -> builder.framework = deserializeString()
                pullRequestEnvironmentNameDescriptor.index -> builder.pullRequestEnvironmentName = deserializeString()
                // The raw string is converted through Stage.fromValue before being stored.
                stageDescriptor.index -> builder.stage = Stage.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // build runs only after the struct reader has consumed the whole object.
    return builder.build()
}
