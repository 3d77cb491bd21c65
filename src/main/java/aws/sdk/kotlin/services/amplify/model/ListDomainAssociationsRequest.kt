package aws.sdk.kotlin.services.amplify.model

/**
 * Lists domains with an optional limit on the number of records per page and a pagination token for returning the
 * next page of records.
 */
class ListDomainAssociationsRequest private constructor(builder: Builder) {
    /**
     * The unique ID for an Amplify app.
     */
    val appId: String? = builder.appId
    /**
     * The maximum number of records to list in a single response.
     */
    val maxResults: Int = builder.maxResults
    /**
     * A pagination token. Set to null to start listing apps from the start. If a non-null pagination token is returned
     * in a result, pass its value in here to list more projects.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListDomainAssociationsRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDomainAssociationsRequest(")
        append("appId=$appId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        // maxResults is added as its raw value. For example, appId null, maxResults 10 and
        // nextToken null give 31*0+10=10, then 31*10+0=310.
        result = 31 * result + maxResults
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes rejects any other type before the cast below.
        if (other == null || this::class != other::class) return false

        other as ListDomainAssociationsRequest

        if (appId != other.appId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * Starts from this request's values and lets the block override some of them. The default
     * empty block returns an equal request. Changing only nextToken asks for the next page.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListDomainAssociationsRequest = Builder(this).apply(block).build()

    class Builder {
        /**
         * The unique ID for an Amplify app.
         */
        var appId: String? = null
        /**
         * The maximum number of records to list in a single response.
         */
        var maxResults: Int = 0
        /**
         * A pagination token. Set to null to start listing apps from the start. If a non-null pagination token is
         * returned in a result, pass its value in here to list more projects.
         */
        var nextToken: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: ListDomainAssociationsRequest) : this() {
            this.appId = x.appId
            // maxResults is a non-null Int, so an unset value copies as 0. It cannot be told apart
            // from an explicit 0.
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        // Only build may call the private constructor, so every instance comes from a Builder.
        @PublishedApi
        internal fun build(): ListDomainAssociationsRequest = ListDomainAssociationsRequest(this)
    }
}
