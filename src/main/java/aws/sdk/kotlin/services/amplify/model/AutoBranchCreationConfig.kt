/*
 * Carries the ten optional settings for automatically created branches, each null unless the
 * builder block sets it. The companion invoke runs the block on a fresh Builder, and build copies
 * each builder field into a read-only instance, which serializeAutoBranchCreationConfigDocument
 * then writes key by key.
 */
package aws.sdk.kotlin.services.amplify.model

/**
 * The settings that a branch created automatically starts with.
 */
class AutoBranchCreationConfig private constructor(builder: Builder) {
    /**
     * The basic authorization credentials, encoded in base64.
     */
    val basicAuthCredentials: String? = builder.basicAuthCredentials
    /**
     * The build specification (build spec) for the branch.
     */
    val buildSpec: String? = builder.buildSpec
    val enableAutoBuild: Boolean? = builder.enableAutoBuild
    val enableBasicAuth: Boolean? = builder.enableBasicAuth
    val enablePerformanceMode: Boolean? = builder.enablePerformanceMode
    val enablePullRequestPreview: Boolean? = builder.enablePullRequestPreview
    /**
     * Holds the same map reference the builder had, so a mutable map changed after build shows
     * through here.
     */
    val environmentVariables: Map<String, String>? = builder.environmentVariables
    val framework: String? = builder.framework
    val pullRequestEnvironmentName: String? = builder.pullRequestEnvironmentName
    val stage: Stage? = builder.stage

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AutoBranchCreationConfig = Builder().apply(block).build()
    }

    class Builder {
        var basicAuthCredentials: String? = null
        var buildSpec: String? = null
        var enableAutoBuild: Boolean? = null
        var enableBasicAuth: Boolean? = null
        var enablePerformanceMode: Boolean? = null
        var enablePullRequestPreview: Boolean? = null
        var environmentVariables: Map<String, String>? = null
        var framework: String? = null
        var pullRequestEnvironmentName: String? = null
        var stage: Stage? = null

        @PublishedApi
        internal fun build(): AutoBranchCreationConfig = AutoBranchCreationConfig(this)
    }
}
