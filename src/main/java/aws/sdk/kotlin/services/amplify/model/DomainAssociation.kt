/*
 * Wraps one nullable domainName in a value type whose equality, hash and printed form all follow
 * that single property, built through the companion invoke's Builder block.
 */
package aws.sdk.kotlin.services.amplify.model

/**
 * A domain associated with an app.
 */
class DomainAssociation private constructor(builder: Builder) {
    val domainName: String? = builder.domainName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DomainAssociation = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("DomainAssociation(")
        append("domainName=$domainName)")
    }

    /**
     * Equals the String hash of domainName, or 0 when it is null, matching equals, which compares
     * only that field.
     */
    override fun hashCode(): Int = domainName?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DomainAssociation

        if (domainName != other.domainName) return false

        return true
    }

    class Builder {
        var domainName: String? = null

        @PublishedApi
        internal fun build(): DomainAssociation = DomainAssociation(this)
    }
}
