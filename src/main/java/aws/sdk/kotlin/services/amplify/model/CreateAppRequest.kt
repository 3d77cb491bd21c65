package aws.sdk.kotlin.services.amplify.model

/**
 * The request to create an app.
 */
class CreateAppRequest private constructor(builder: Builder) {
    /**
     * The personal access token for the app's repository, used in place of an OAuth token.
     */
    val accessToken: String? = builder.accessToken
    val autoBranchCreationConfig: AutoBranchCreationConfig? = builder.autoBranchCreationConfig
    /**
     * The branch name patterns that create branches automatically.
     */
    val autoBranchCreationPatterns: List<String>? = builder.autoBranchCreationPatterns
    /**
     * The basic authorization credentials, encoded in base64.
     */
    val basicAuthCredentials: String? = builder.basicAuthCredentials
    /**
     * The build specification (build spec) for the app.
     */
    val buildSpec: String? = builder.buildSpec
    val customHeaders: String? = builder.customHeaders
    val customRules: List<CustomRule>? = builder.customRules
    val description: String? = builder.description
    val enableAutoBranchCreation: Boolean? = builder.enableAutoBranchCreation
    val enableBasicAuth: Boolean? = builder.enableBasicAuth
    val enableBranchAutoBuild: Boolean? = builder.enableBranchAutoBuild
    val enableBranchAutoDeletion: Boolean? = builder.enableBranchAutoDeletion
    val environmentVariables: Map<String, String>? = builder.environmentVariables
    /**
     * The resource name of the service role that the app runs under.
     */
    val iamServiceRoleArn: String? = builder.iamServiceRoleArn
    val name: String? = builder.name
    val oauthToken: String? = builder.oauthToken
    val platform: Platform? = builder.platform
    /**
     * The address of the app's repository.
     */
    val repository: String? = builder.repository
    val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateAppRequest = Builder().apply(block).build()
    }

    class Builder {
        var accessToken: String? = null
        var autoBranchCreationConfig: AutoBranchCreationConfig? = null
        var autoBranchCreationPatterns: List<String>? = null
        var basicAuthCredentials: String? = null
        var buildSpec: String? = null
        var customHeaders: String? = null
        var customRules: List<CustomRule>? = null
        var description: String? = null
        var enableAutoBranchCreation: Boolean? = null
        var enableBasicAuth: Boolean? = null
        var enableBranchAutoBuild: Boolean? = null
        var enableBranchAutoDeletion: Boolean? = null
        var environmentVariables: Map<String, String>? = null
        var iamServiceRoleArn: String? = null
        var name: String? = null
        var oauthToken: String? = null
        var platform: Platform? = null
        var repository: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal fun build(): CreateAppRequest = CreateAppRequest(this)
    }
}
