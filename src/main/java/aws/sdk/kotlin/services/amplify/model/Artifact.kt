/*
 * Holds a job artifact's file name and id, both nullable, built only through the companion invoke;
 * with no equals override, two Artifacts compare by identity.
 */
package aws.sdk.kotlin.services.amplify.model

/**
 * Describes an artifact of a job.
 */
class Artifact private constructor(builder: Builder) {
    val artifactFileName: String? = builder.artifactFileName
    val artifactId: String? = builder.artifactId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Artifact = Builder().apply(block).build()
    }

    class Builder {
        var artifactFileName: String? = null
        var artifactId: String? = null

        @PublishedApi
        internal fun build(): Artifact = Artifact(this)
    }
}
