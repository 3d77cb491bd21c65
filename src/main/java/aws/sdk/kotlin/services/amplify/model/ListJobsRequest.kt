package aws.sdk.kotlin.services.amplify.model

/**
 * List job history request for an app.
 */
class ListJobsRequest private constructor(builder: Builder) {
    /**
     * The unique ID for an Amplify app.
     */
    val appId: String? = builder.appId
    /**
     * A name for the branch, for example: `master` or `staging`. To list all job summaries for an Amplify app, don't
     * enter the `branchName`.
     */
    val branchName: String? = builder.branchName
    /**
     * The maximum number of records to list in a single response.
     */
    val maxResults: Int = builder.maxResults
    /**
     * A pagination token. Set to null to start listing r jobs from the start. If a non-null pagination token is
     * returned in a result, pass its value in here to list more jobs.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Builds through the DSL. Unset string fields stay null and maxResults stays 0.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ListJobsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListJobsRequest(")
        append("appId=$appId,")
        append("branchName=$branchName,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (branchName?.hashCode() ?: 0)
        // branchName takes part in the hash even when null, so requests for one branch and for all
        // branches hash apart unless they collide.
        result = 31 * result + maxResults
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListJobsRequest

        if (appId != other.appId) return false
        // A null branchName and a set one are never equal. Null lists jobs for every branch of the
        // app.
        if (branchName != other.branchName) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this request's values before the block runs. Passing only a new nextToken keeps
     * the same app, branch and page size for the next page.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListJobsRequest = Builder(this).apply(block).build()

    class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        var appId: String? = null
        /**
         * A name for the branch, for example: `master` or `staging`. To list all job summaries for an Amplify app, don't
         * enter the `branchName`.
         */
        var branchName: String? = null
        /**
         * The maximum number of records to list in a single response.
         */
        var maxResults: Int = 0
        /**
         * A pagination token. Set to null to start listing r jobs from the start. If a non-null pagination token is
         * returned in a result, pass its value in here to list more jobs.
         */
        var nextToken: String? = null

        constructor()

        // Must stay @PublishedApi because the public inline copy calls it from callers' code.
        @PublishedApi
        internal constructor(x: ListJobsRequest) : this() {
            this.appId = x.appId
            this.branchName = x.branchName
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListJobsRequest = ListJobsRequest(this)
    }
}
