// Stand-in for the runtime that the imports name: the context of one operation call. Nothing here
// reads it, so it holds nothing.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
