/*
 * Holds one branch as read from JSON, with all 27 properties nullable so that a missing key leaves
 * null. The companion invoke fills a fresh Builder, and build copies each field once into
 * read-only properties. toString, hashCode and equals each cover all 27 properties in the same
 * order, so two branches built from the same values compare equal and hash alike. Adding a
 * property means adding it to Builder, to the constructor copy and to all three methods.
 */
package aws.sdk.kotlin.services.amplify.model

import aws.smithy.kotlin.runtime.time.Instant

/**
 * A branch of an app.
 */
class Branch private constructor(builder: Builder) {
    val activeJobId: String? = builder.activeJobId
    /**
     * Lists compare and hash by element order, so the same resources in another order make a
     * different Branch.
     */
    val associatedResources: List<String>? = builder.associatedResources
    /**
     * The resource name of the backend environment that the branch is connected to.
     */
    val backendEnvironmentArn: String? = builder.backendEnvironmentArn
    /**
     * The basic authorization credentials, encoded in base64.
     */
    val basicAuthCredentials: String? = builder.basicAuthCredentials
    /**
     * The resource name of the branch.
     */
    val branchArn: String? = builder.branchArn
    val branchName: String? = builder.branchName
    /**
     * The build specification (build spec) for the branch.
     */
    val buildSpec: String? = builder.buildSpec
    val createTime: Instant? = builder.createTime
    val customDomains: List<String>? = builder.customDomains
    val description: String? = builder.description
    /**
     * The branch that a pull request merges into, for a pull request branch.
     */
    val destinationBranch: String? = builder.destinationBranch
    val displayName: String? = builder.displayName
    val enableAutoBuild: Boolean? = builder.enableAutoBuild
    val enableBasicAuth: Boolean? = builder.enableBasicAuth
    val enableNotification: Boolean? = builder.enableNotification
    val enablePerformanceMode: Boolean? = builder.enablePerformanceMode
    val enablePullRequestPreview: Boolean? = builder.enablePullRequestPreview
    val environmentVariables: Map<String, String>? = builder.environmentVariables
    val framework: String? = builder.framework
    val pullRequestEnvironmentName: String? = builder.pullRequestEnvironmentName
    /**
     * The branch that a pull request comes from, for a pull request branch.
     */
    val sourceBranch: String? = builder.sourceBranch
    val stage: Stage? = builder.stage
    /**
     * Tags, like environmentVariables, compare as maps, so the order of entries doesn't matter to
     * equals.
     */
    val tags: Map<String, String>? = builder.tags
    val thumbnailUrl: String? = builder.thumbnailUrl
    /**
     * The total number of jobs for the branch, kept as the text it arrives in.
     */
    val totalNumberOfJobs: String? = builder.totalNumberOfJobs
    /**
     * The content Time To Live (TTL) for the website, in seconds.
     */
    val ttl: String? = builder.ttl
    val updateTime: Instant? = builder.updateTime

    /**
     * The block runs on a fresh Builder whose fields all start null, and anything it doesn't set
     * stays null in the Branch.
     */
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Branch = Builder().apply(block).build()
    }

    /**
     * Prints every property as name=value in declaration order, separated by commas with none
     * after the last. A null property prints as null, and lists, maps, Instant and Stage print
     * through their own toString, so Stage.PRODUCTION shows as stage=PRODUCTION.
     */
    override fun toString(): String = buildString {
        append("Branch(")
        append("activeJobId=$activeJobId,")
        append("associatedResources=$associatedResources,")
        append("backendEnvironmentArn=$backendEnvironmentArn,")
        append("basicAuthCredentials=$basicAuthCredentials,")
        append("branchArn=$branchArn,")
        append("branchName=$branchName,")
        append("buildSpec=$buildSpec,")
        append("createTime=$createTime,")
        append("customDomains=$customDomains,")
        append("description=$description,")
        append("destinationBranch=$destinationBranch,")
        append("displayName=$displayName,")
        append("enableAutoBuild=$enableAutoBuild,")
        append("enableBasicAuth=$enableBasicAuth,")
        append("enableNotification=$enableNotification,")
        append("enablePerformanceMode=$enablePerformanceMode,")
        append("enablePullRequestPreview=$enablePullRequestPreview,")
        append("environmentVariables=$environmentVariables,")
        append("framework=$framework,")
        append("pullRequestEnvironmentName=$pullRequestEnvironmentName,")
        append("sourceBranch=$sourceBranch,")
        append("stage=$stage,")
        append("tags=$tags,")
        append("thumbnailUrl=$thumbnailUrl,")
        append("totalNumberOfJobs=$totalNumberOfJobs,")
        append("ttl=$ttl,")
        append("updateTime=$updateTime)")
    }

    /**
     * Folds the 27 property hashes with the multiply-by-31 step, with a null counting as 0; Int
     * overflow wraps silently. For example, a Branch whose only set property is ttl = "1" gets 0
     * for the first 25 steps, then 49 from "1".hashCode(), then 31 * 49 + 0 = 1519 after
     * updateTime. An all-null Branch hashes to 0.
     */
    override fun hashCode(): Int {
        // The first property seeds result without the multiply.
        var result = activeJobId?.hashCode() ?: 0
        result = 31 * result + (associatedResources?.hashCode() ?: 0)
        result = 31 * result + (backendEnvironmentArn?.hashCode() ?: 0)
        result = 31 * result + (basicAuthCredentials?.hashCode() ?: 0)
        result = 31 * result + (branchArn?.hashCode() ?: 0)
        result = 31 * result + (branchName?.hashCode() ?: 0)
        result = 31 * result + (buildSpec?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + (customDomains?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (destinationBranch?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (enableAutoBuild?.hashCode() ?: 0)
        result = 31 * result + (enableBasicAuth?.hashCode() ?: 0)
        result = 31 * result + (enableNotification?.hashCode() ?: 0)
        result = 31 * result + (enablePerformanceMode?.hashCode() ?: 0)
        result = 31 * result + (enablePullRequestPreview?.hashCode() ?: 0)
        result = 31 * result + (environmentVariables?.hashCode() ?: 0)
        result = 31 * result + (framework?.hashCode() ?: 0)
        result = 31 * result + (pullRequestEnvironmentName?.hashCode() ?: 0)
        result = 31 * result + (sourceBranch?.hashCode() ?: 0)
        result = 31 * result + (stage?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (thumbnailUrl?.hashCode() ?: 0)
        result = 31 * result + (totalNumberOfJobs?.hashCode() ?: 0)
        result = 31 * result + (ttl?.hashCode() ?: 0)
        result = 31 * result + (updateTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns true only when all 27 properties match, checked in the same order as hashCode, so
     * equal branches always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares runtime classes rather than using is, so null and any object of another type
        // are never equal to a Branch.
        if (other == null || this::class != other::class) return false

        // The class check above guarantees this cast succeeds, and it smart-casts other so its
        // properties can be read.
        other as Branch

        // Each != on nullable values goes through equals, so two nulls match and a null against a
        // value does not.
        if (activeJobId != other.activeJobId) return false
        if (associatedResources != other.associatedResources) return false
        if (backendEnvironmentArn != other.backendEnvironmentArn) return false
        if (basicAuthCredentials != other.basicAuthCredentials) return false
        if (branchArn != other.branchArn) return false
        if (branchName != other.branchName) return false
        if (buildSpec != other.buildSpec) return false
        if (createTime != other.createTime) return false
        if (customDomains != other.customDomains) return false
        if (description != other.description) return false
        if (destinationBranch != other.destinationBranch) return false
        if (displayName != other.displayName) return false
        if (enableAutoBuild != other.enableAutoBuild) return false
        if (enableBasicAuth != other.enableBasicAuth) return false
        if (enableNotification != other.enableNotification) return false
        if (enablePerformanceMode != other.enablePerformanceMode) return false
        if (enablePullRequestPreview != other.enablePullRequestPreview) return false
        if (environmentVariables != other.environmentVariables) return false
        if (framework != other.framework) return false
        if (pullRequestEnvironmentName != other.pullRequestEnvironmentName) return false
        if (sourceBranch != other.sourceBranch) return false
        if (stage != other.stage) return false
        if (tags != other.tags) return false
        if (thumbnailUrl != other.thumbnailUrl) return false
        if (totalNumberOfJobs != other.totalNumberOfJobs) return false
        if (ttl != other.ttl) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    /**
     * A mutable holder whose 27 vars start null. invoke sets them in its block, and build reads
     * them once into a Branch. Later changes to the Builder don't reach a built Branch, though
     * lists and maps stay shared by reference.
     */
    class Builder {
        var activeJobId: String? = null
        var associatedResources: List<String>? = null
        var backendEnvironmentArn: String? = null
        var basicAuthCredentials: String? = null
        var branchArn: String? = null
        var branchName: String? = null
        var buildSpec: String? = null
        var createTime: Instant? = null
        var customDomains: List<String>? = null
        var description: String? = null
        var destinationBranch: String? = null
        var displayName: String? = null
        var enableAutoBuild: Boolean? = null
        var enableBasicAuth: Boolean? = null
        var enableNotification: Boolean? = null
        var enablePerformanceMode: Boolean? = null
        var enablePullRequestPreview: Boolean? = null
        var environmentVariables: Map<String, String>? = null
        var framework: String? = null
        var pullRequestEnvironmentName: String? = null
        var sourceBranch: String? = null
        var stage: Stage? = null
        var tags: Map<String, String>? = null
        var thumbnailUrl: String? = null
        var totalNumberOfJobs: String? = null
        var ttl: String? = null
        var updateTime: Instant? = null

        @PublishedApi
        internal fun build(): Branch = Branch(this)
    }
}
