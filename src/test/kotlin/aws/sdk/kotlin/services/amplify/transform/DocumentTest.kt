/*
 * Tests the JSON readers and the CreateApp body writer against literal text. The read tests feed
 * small documents through json() and check which keys become properties and which are skipped.
 * They also check how nulls, timestamps and stage values come out. The write test compares the
 * exact body, then reads the nested config back through its reader to check that every property
 * survives the trip.
 */
package aws.sdk.kotlin.services.amplify.transform

import aws.sdk.kotlin.services.amplify.model.AutoBranchCreationConfig
import aws.sdk.kotlin.services.amplify.model.CreateAppRequest
import aws.sdk.kotlin.services.amplify.model.CustomRule
import aws.sdk.kotlin.services.amplify.model.Platform
import aws.sdk.kotlin.services.amplify.model.Stage
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import com.google.gson.JsonParser
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertTrue

class DocumentTest {
    /**
     * Wraps literal text in a JsonDeserializer over its bytes, the same entry point main uses for
     * a file.
     */
    private fun json(text: String) = JsonDeserializer(text.toByteArray())

    @Test
    fun readsAnArtifact() {
        // The unknown key extra, with a nested object value, sits between known keys, so the
        // reader has to skip it whole and keep reading.
        val artifact = deserializeArtifactDocument(json("""{"artifactFileName":"out.zip","extra":{"a":[1,2]},"artifactId":"a1"}"""))
        assertEquals("out.zip", artifact.artifactFileName)
        assertEquals("a1", artifact.artifactId)
    }

    @Test
    fun readsAnAutoBranchCreationConfig() {
        val config = deserializeAutoBranchCreationConfigDocument(
            json("""{"enableAutoBuild":true,"enablePullRequestPreview":false,"stage":"BETA","environmentVariables":{"A":"1","B":null}}"""),
        )
        assertEquals(true, config.enableAutoBuild)
        assertEquals(false, config.enablePullRequestPreview)
        // The absent enableBasicAuth key leaves null, and the null entry B is dropped from the map
        // rather than kept as a null value.
        assertNull(config.enableBasicAuth)
        assertEquals(Stage.BETA, config.stage)
        assertEquals(mapOf("A" to "1"), config.environmentVariables)
    }

    @Test
    fun readsABranch() {
        val branch = deserializeBranchDocument(
            json(
                """{"branchName":"main","description":null,"unknown":[{"x":1}],"enableNotification":true,
                "associatedResources":["r1",null,"r2"],"customDomains":["example.com"],
                "environmentVariables":{"K":"V"},"tags":{"team":"web","gone":null},
                "createTime":1600000000,"updateTime":"1600000000.5","stage":"PULL_REQUEST","totalNumberOfJobs":12}""",
            ),
        )
        assertEquals("main", branch.branchName)
        assertNull(branch.description)
        assertEquals(true, branch.enableNotification)
        // Null list elements and null map values are dropped, while an explicit null description
        // just leaves the property null.
        assertEquals(listOf("r1", "r2"), branch.associatedResources)
        assertEquals(listOf("example.com"), branch.customDomains)
        assertEquals(mapOf("K" to "V"), branch.environmentVariables)
        assertEquals(mapOf("team" to "web"), branch.tags)
        // Both timestamps are epoch seconds, one as a number and one as a string with a fraction,
        // and both must parse; the .5 shows up as .500 in the printed Instant.
        assertEquals("2020-09-13T12:26:40Z", branch.createTime.toString())
        assertEquals("2020-09-13T12:26:40.500Z", branch.updateTime.toString())
        assertEquals(Stage.PULL_REQUEST, branch.stage)
        // A numeric JSON value is kept as its text, so 12 reads as the string 12.
        assertEquals("12", branch.totalNumberOfJobs)
    }

    @Test
    fun aStageValueThatNamesNoStageFailsTheRead() {
        // Stage.fromValue rejects NIGHTLY, and the exception must propagate out of the Branch read
        // with the value in its message.
        val e = assertFailsWith<IllegalArgumentException> { deserializeBranchDocument(json("""{"stage":"NIGHTLY"}""")) }
        assertTrue("NIGHTLY" in e.message!!)
    }

    @Test
    fun writesTheCreateAppBody() {
        // Every property is set so the round trip below checks all ten, false values included.
        val config = AutoBranchCreationConfig {
            basicAuthCredentials = "dXNlcjpwYXNz"
            buildSpec = "version: 1"
            enableAutoBuild = true
            enableBasicAuth = false
            enablePerformanceMode = true
            enablePullRequestPreview = false
            environmentVariables = mapOf("A" to "1")
            framework = "React"
            pullRequestEnvironmentName = "pr"
            stage = Stage.EXPERIMENTAL
        }
        val request = CreateAppRequest {
            name = "app"
            platform = Platform.WEB_DYNAMIC
            // An empty list is still written as [], while properties left null, such as
            // description, are absent from the body.
            autoBranchCreationPatterns = emptyList()
            autoBranchCreationConfig = config
            customRules = listOf(
                CustomRule { source = "/a"; target = "/b"; status = "301" },
                CustomRule { source = "/c"; target = "/d" },
            )
        }
        val body = serializeCreateAppOperationBody(ExecutionContext(), request).decodeToString()
        assertEquals(
            """{"autoBranchCreationConfig":{"basicAuthCredentials":"dXNlcjpwYXNz","buildSpec":"version: 1",""" +
                """"enableAutoBuild":true,"enableBasicAuth":false,"enablePerformanceMode":true,"enablePullRequestPreview":false,""" +
                """"environmentVariables":{"A":"1"},"framework":"React","pullRequestEnvironmentName":"pr","stage":"EXPERIMENTAL"},""" +
                """"autoBranchCreationPatterns":[],"customRules":[{"source":"/a","target":"/b","status":"301"},{"source":"/c","target":"/d"}],""" +
                """"name":"app","platform":"WEB_DYNAMIC"}""",
            body,
        )

        // Gson pulls the nested config out of the body as JSON text, which is then read back with
        // the config reader.
        val nested = JsonParser.parseString(body).asJsonObject["autoBranchCreationConfig"].toString()
        val read = deserializeAutoBranchCreationConfigDocument(json(nested))
        assertEquals(config.basicAuthCredentials, read.basicAuthCredentials)
        assertEquals(config.buildSpec, read.buildSpec)
        assertEquals(config.enableAutoBuild, read.enableAutoBuild)
        assertEquals(config.enableBasicAuth, read.enableBasicAuth)
        assertEquals(config.enablePerformanceMode, read.enablePerformanceMode)
        assertEquals(config.enablePullRequestPreview, read.enablePullRequestPreview)
        assertEquals(config.environmentVariables, read.environmentVariables)
        assertEquals(config.framework, read.framework)
        assertEquals(config.pullRequestEnvironmentName, read.pullRequestEnvironmentName)
        assertEquals(config.stage, read.stage)
    }
}
