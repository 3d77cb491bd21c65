package aws.sdk.kotlin.services.amplify.model

/**
 * The stage of a branch, carried on the wire as its value.
 */
enum class Stage(val value: String) {
    PRODUCTION("PRODUCTION"),
    BETA("BETA"),
    DEVELOPMENT("DEVELOPMENT"),
    EXPERIMENTAL("EXPERIMENTAL"),
    PULL_REQUEST("PULL_REQUEST");

    companion object {
        /**
         * The stage whose value is [value]. Throws IllegalArgumentException for a value that names
         * no stage.
         */
        fun fromValue(value: String): Stage =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unknown Stage value: $value")
    }
}
