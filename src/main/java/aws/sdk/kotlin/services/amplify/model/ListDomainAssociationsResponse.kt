/*
 * Holds one page of domain associations and its continuation token as an immutable value that is
 * only built through the nested Builder: the companion invoke applies a block to a fresh Builder,
 * and copy seeds a Builder from an existing instance before applying overrides. Equality, hashing
 * and toString cover exactly these two properties.
 */
package aws.sdk.kotlin.services.amplify.model

class ListDomainAssociationsResponse private constructor(builder: Builder) {
    /**
     * A list of domains with details for each domain.
     */
    val domainAssociations: List<DomainAssociation>? = builder.domainAssociations
    /**
     * The pagination token that’s returned if more results are available.
     */
    val nextToken: String? = builder.nextToken

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ListDomainAssociationsResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListDomainAssociationsResponse(")
        append("domainAssociations=$domainAssociations,")
        append("nextToken=$nextToken)")
    }

    override fun hashCode(): Int {
        // A null property contributes 0, so with both properties null the hash is 31 * 0 + 0 = 0.
        var result = domainAssociations?.hashCode() ?: 0
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring the exact runtime class means only another ListDomainAssociationsResponse can
        // compare equal.
        if (other == null || this::class != other::class) return false

        other as ListDomainAssociationsResponse

        if (domainAssociations != other.domainAssociations) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * With the default empty block the result equals this instance but is a separate object.
     */
    inline fun copy(block: Builder.() -> Unit = {}): ListDomainAssociationsResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * A list of domains with details for each domain.
         */
        var domainAssociations: List<DomainAssociation>? = null
        /**
         * The pagination token that’s returned if more results are available.
         */
        var nextToken: String? = null

        constructor()

        // Inline copy expands in callers' code, so this internal constructor must be @PublishedApi
        // to be reachable there.
        @PublishedApi
        internal constructor(x: ListDomainAssociationsResponse) : this() {
            this.domainAssociations = x.domainAssociations
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListDomainAssociationsResponse = ListDomainAssociationsResponse(this)
    }
}
