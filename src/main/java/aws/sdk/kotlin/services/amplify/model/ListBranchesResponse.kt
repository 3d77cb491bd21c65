package aws.sdk.kotlin.services.amplify.model

/**
 * Represents the complete details of branches at the time of the request.
 */
class ListBranchesResponse private constructor(builder: Builder) {
    /**
     * A list of branches for an Amplify App.
     */
    val branches: List<Branch>? = builder.branches
    /**
     * The pagination token that's returned if more results are available.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        /**
         * Builds through the DSL: a fresh Builder, the block's assignments, then build. Any field
         * the block leaves unset stays null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ListBranchesResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListBranchesResponse(")
        append("branches=$branches,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // A null field hashes as 0. The 31 multiplier makes field order matter, which keeps the
        // hash consistent with the field-by-field equals below.
        var result = branches?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListBranchesResponse

        if (branches != other.branches) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): ListBranchesResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * A list of branches for an Amplify App.
         */
        var branches: List<Branch>? = null
        /**
         * The pagination token that's returned if more results are available.
         */
        var nextToken: String? = null

        constructor()

        // Must stay @PublishedApi because the public inline copy calls it from callers' code.
        @PublishedApi
        internal constructor(x: ListBranchesResponse) : this() {
            this.branches = x.branches
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListBranchesResponse = ListBranchesResponse(this)
    }
}
