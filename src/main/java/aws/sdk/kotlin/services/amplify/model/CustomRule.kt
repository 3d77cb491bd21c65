package aws.sdk.kotlin.services.amplify.model

/**
 * A rewrite or redirect rule that sends a source address to a target address.
 */
class CustomRule private constructor(builder: Builder) {
    val source: String? = builder.source
    val target: String? = builder.target
    /**
     * The status code of the rule, such as `301` for a redirect.
     */
    val status: String? = builder.status

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CustomRule = Builder().apply(block).build()
    }

    class Builder {
        var source: String? = null
        var target: String? = null
        var status: String? = null

        @PublishedApi
        internal fun build(): CustomRule = CustomRule(this)
    }
}
