package aws.sdk.kotlin.services.amplify.model

/**
 * The platform of an app, carried on the wire as its value.
 */
enum class Platform(val value: String) {
    WEB("WEB"),
    WEB_DYNAMIC("WEB_DYNAMIC"),
    WEB_COMPUTE("WEB_COMPUTE"),
}
