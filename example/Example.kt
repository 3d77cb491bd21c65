/*
 * Reads a Branch from the JSON file named by the first argument and prints it through
 * Branch.toString. It then builds a CreateAppRequest with nested builder blocks and prints the
 * JSON body serialized from it.
 */
import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.sdk.kotlin.services.amplify.model.CreateAppRequest
import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.sdk.kotlin.services.amplify.model.Platform
import aws.sdk.kotlin.services.amplify.model.Stage
import aws.sdk.kotlin.services.amplify.transform.deserializeBranchDocument
import aws.sdk.kotlin.services.amplify.transform.serializeCreateAppOperationBody
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import java.io.File

/**
 * Reads the Branch JSON document named by the first argument and prints it, then prints the JSON
 * body of a CreateApp request.
 */
fun main(args: Array<String>) {
    // With no argument, args[0] throws ArrayIndexOutOfBoundsException before any file is read.
    val branch = deserializeBranchDocument(JsonDeserializer(File(args[0]).readBytes()))
    println(branch)

    // Properties the block leaves unset stay null in the request.
    val request = CreateAppRequest {
        name = "my-app"
        platform = Platform.WEB
        customRules = listOf(
            CustomRule { source = "/old"; target = "/new"; status = "301" },
            CustomRule { source = "/<*>"; target = "/index.html"; status = "404-200" },
        )
        autoBranchCreationConfig = AutoBranchCreationConfig {
            stage = Stage.DEVELOPMENT
            environmentVariables = mapOf("API_URL" to "https://dev.example.com")
        }
    }
    // The body comes back as bytes, and decodeToString reads them as UTF-8 before printing.
    println(serializeCreateAppOperationBody(ExecutionContext(), request).decodeToString())
}
