/*
 * Reads one JSON object from the given Deserializer and turns it into a Branch. Each field gets a
 * descriptor that pairs a JSON key with a SerialKind, and all of them are registered in one object
 * descriptor. The struct loop then asks for the next known field's index and routes each value to
 * a setter on a Branch.Builder. Local helper functions decode the list and map fields and close
 * over their descriptors. Descriptors are rebuilt on every call, and the function returns
 * builder.build() once the object's fields run out.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.Branch
import aws.sdk.kotlin.services.amplify.model.Stage
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.Instant

/**
 * The deserializer must be positioned at the start of the Branch object, because deserializeStruct
 * consumes the whole object, including any fields it does not recognise.
 */
fun deserializeBranchDocument(deserializer: Deserializer): Branch {
    // Only fields that appear in the input are assigned, so any key missing from the JSON leaves
    // the matching builder property at its default.
    val builder = Branch.Builder()
    // The JSON names given here must match the service's keys exactly, because findNextFieldIndex
    // matches incoming keys to these descriptors by name.
    val ACTIVEJOBID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("activeJobId"))
    val ASSOCIATEDRESOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("associatedResources"))
    val BACKENDENVIRONMENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("backendEnvironmentArn"))
    val BASICAUTHCREDENTIALS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("basicAuthCredentials"))
    val BRANCHARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchArn"))
    val BRANCHNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("branchName"))
    val BUILDSPEC_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("buildSpec"))
    // Although the kind is Timestamp, the dispatch below reads this value with deserializeString
    // and converts it with Instant.fromEpochSeconds, so the raw token is handled as text holding
    // epoch seconds.
    val CREATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("createTime"))
    val CUSTOMDOMAINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("customDomains"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val DESTINATIONBRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("destinationBranch"))
    val DISPLAYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("displayName"))
    val ENABLEAUTOBUILD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableAutoBuild"))
    val ENABLEBASICAUTH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableBasicAuth"))
    val ENABLENOTIFICATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enableNotification"))
    val ENABLEPERFORMANCEMODE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePerformanceMode"))
    val ENABLEPULLREQUESTPREVIEW_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("enablePullRequestPreview"))
    val ENVIRONMENTVARIABLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("environmentVariables"))
    val FRAMEWORK_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("framework"))
    val PULLREQUESTENVIRONMENTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("pullRequestEnvironmentName"))
    val SOURCEBRANCH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("sourceBranch"))
    val STAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("stage"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val THUMBNAILURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("thumbnailUrl"))
    // totalNumberOfJobs and ttl are declared as String and stored as strings, and no numeric
    // conversion is done here.
    val TOTALNUMBEROFJOBS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("totalNumberOfJobs"))
    val TTL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ttl"))
    val UPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("updateTime"))
    // Registration here is what gives each field descriptor the index that the when-branches
    // compare against, so a descriptor added above also needs a field() call here and a matching
    // branch below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACTIVEJOBID_DESCRIPTOR)
        field(ASSOCIATEDRESOURCES_DESCRIPTOR)
        field(BACKENDENVIRONMENTARN_DESCRIPTOR)
        field(BASICAUTHCREDENTIALS_DESCRIPTOR)
        field(BRANCHARN_DESCRIPTOR)
        field(BRANCHNAME_DESCRIPTOR)
        field(BUILDSPEC_DESCRIPTOR)
        field(CREATETIME_DESCRIPTOR)
        field(CUSTOMDOMAINS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DESTINATIONBRANCH_DESCRIPTOR)
        field(DISPLAYNAME_DESCRIPTOR)
        field(ENABLEAUTOBUILD_DESCRIPTOR)
        field(ENABLEBASICAUTH_DESCRIPTOR)
        field(ENABLENOTIFICATION_DESCRIPTOR)
        field(ENABLEPERFORMANCEMODE_DESCRIPTOR)
        field(ENABLEPULLREQUESTPREVIEW_DESCRIPTOR)
        field(ENVIRONMENTVARIABLES_DESCRIPTOR)
        field(FRAMEWORK_DESCRIPTOR)
        field(PULLREQUESTENVIRONMENTNAME_DESCRIPTOR)
        field(SOURCEBRANCH_DESCRIPTOR)
        field(STAGE_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
        field(THUMBNAILURL_DESCRIPTOR)
        field(TOTALNUMBEROFJOBS_DESCRIPTOR)
        field(TTL_DESCRIPTOR)
        field(UPDATETIME_DESCRIPTOR)
    }

    // Elements are kept in input order, and an empty JSON array yields an empty list.
    // deserializeNull has to consume a null element, or the next hasNextElement call would still
    // be looking at that same null.
    fun Deserializer.deserializeCustomDomains(): List<String> {
        val list = mutableListOf<String>()
        deserializeList(CUSTOMDOMAINS_DESCRIPTOR) {
            while (hasNextElement()) {
                if (nextHasValue()) {
                    list.add(deserializeString())
                } else {
                    deserializeNull()
                }
            }
        }
        return list
    }

    // null map values are consumed and left out of the result
    fun Deserializer.deserializeEnvironmentVariables(): Map<String, String> {
        // For a duplicate key the later value overwrites the earlier one, because each entry is
        // stored with a plain map assignment.
        val map = mutableMapOf<String, String>()
        deserializeMap(ENVIRONMENTVARIABLES_DESCRIPTOR) {
            while (hasNextEntry()) {
                // The key is read before checking for a value, so the key is consumed even when
                // its value is null. That keeps the iterator lined up on the next entry.
                val key = key()
                if (nextHasValue()) {
                    map[key] = deserializeString()
                } else {
                    deserializeNull()
                }
            }
        }
        return map
    }

    // Uses the same rules as deserializeEnvironmentVariables, but is bound to TAGS_DESCRIPTOR. Null
    // values are dropped, and for a duplicate key the later value wins.
    fun Deserializer.deserializeTags(): Map<String, String> {
        val map = mutableMapOf<String, String>()
        deserializeMap(TAGS_DESCRIPTOR) {
            while (hasNextEntry()) {
                val key = key()
                if (nextHasValue()) {
                    map[key] = deserializeString()
                } else {
                    deserializeNull()
                }
            }
        }
        return map
    }

    // The lambda's receiver iterates over the struct's fields. findNextFieldIndex, the
    // deserializeString calls and skipValue all work through it, while the list and map helpers
    // run on the outer deserializer.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass handles exactly one field. The value has to be fully consumed in its
            // branch before the next findNextFieldIndex call, or the following key would be read
            // out of place.
            when (findNextFieldIndex()) {
                ACTIVEJOBID_DESCRIPTOR.index -> builder.activeJobId = deserializeString()
                // Same null handling as deserializeCustomDomains. Null elements are consumed and
                // dropped.
                ASSOCIATEDRESOURCES_DESCRIPTOR.index -> builder.associatedResources = buildList {
                    // The list is decoded into the buildList receiver, so an empty JSON array
                    // assigns an empty list rather than leaving associatedResources unset.
                    deserializer.deserializeList(ASSOCIATEDRESOURCES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            if (nextHasValue()) {
                                add(deserializeString())
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                }
                BACKENDENVIRONMENTARN_DESCRIPTOR.index -> builder.backendEnvironmentArn = deserializeString()
                BASICAUTHCREDENTIALS_DESCRIPTOR.index -> builder.basicAuthCredentials = deserializeString()
                BRANCHARN_DESCRIPTOR.index -> builder.branchArn = deserializeString()
                BRANCHNAME_DESCRIPTOR.index -> builder.branchName = deserializeString()
                BUILDSPEC_DESCRIPTOR.index -> builder.buildSpec = deserializeString()
                // For example, the text "1000" would become Instant.fromEpochSeconds("1000").
                // Whatever that call does with text it cannot parse happens while this field is
                // being read.
                CREATETIME_DESCRIPTOR.index -> builder.createTime = Instant.fromEpochSeconds(deserializeString())
                // Passing the helper result straight to the builder means a field that repeats in
                // the JSON is decoded again, and its later list replaces the earlier one.
                CUSTOMDOMAINS_DESCRIPTOR.index -> builder.customDomains = deserializer.deserializeCustomDomains()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                DESTINATIONBRANCH_DESCRIPTOR.index -> builder.destinationBranch = deserializeString()
                DISPLAYNAME_DESCRIPTOR.index -> builder.displayName = deserializeString()
                ENABLEAUTOBUILD_DESCRIPTOR.index -> builder.enableAutoBuild = deserializeBoolean()
                ENABLEBASICAUTH_DESCRIPTOR.index -> builder.enableBasicAuth = deserializeBoolean()
                ENABLENOTIFICATION_DESCRIPTOR.index -> builder.enableNotification = deserializeBoolean()
                ENABLEPERFORMANCEMODE_DESCRIPTOR.index -> builder.enablePerformanceMode = deserializeBoolean()
                ENABLEPULLREQUESTPREVIEW_DESCRIPTOR.index -> builder.enablePullRequestPreview = deserializeBoolean()
                ENVIRONMENTVARIABLES_DESCRIPTOR.index -> builder.environmentVariables = deserializer.deserializeEnvironmentVariables()
                FRAMEWORK_DESCRIPTOR.index -> builder.framework = deserializeString()
                PULLREQUESTENVIRONMENTNAME_DESCRIPTOR.index -> builder.pullRequestEnvironmentName = deserializeString()
                SOURCEBRANCH_DESCRIPTOR.index -> builder.sourceBranch = deserializeString()
                // The raw string is handed to Stage.fromValue, and that function alone decides how
                // a value maps to a Stage constant.
                STAGE_DESCRIPTOR.index -> builder.stage = Stage.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeTags()
                THUMBNAILURL_DESCRIPTOR.index -> builder.thumbnailUrl = deserializeString()
                TOTALNUMBEROFJOBS_DESCRIPTOR.index -> builder.totalNumberOfJobs = deserializeString()
                TTL_DESCRIPTOR.index -> builder.ttl = deserializeString()
                UPDATETIME_DESCRIPTOR.index -> builder.updateTime = Instant.fromEpochSeconds(deserializeString())
                // A null index means the object has no more fields, so the labelled break leaves
                // the loop. Any other index that no descriptor matches falls to skipValue, which
                // consumes that value so the next key can be read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields that were never set stay at the builder's defaults when the Branch is built.
    return builder.build()
}
