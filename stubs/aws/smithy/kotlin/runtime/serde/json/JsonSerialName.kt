// Stand-in for the runtime that the imports name: a field's JSON name.
package aws.smithy.kotlin.runtime.serde.json

class JsonSerialName(val name: String)
