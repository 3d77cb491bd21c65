/*
 * Tests that request copies and paged responses behave as values. copy with a new nextToken must
 * yield a distinct request equal to one built with that token. Responses holding equal elements in
 * the same order must be equal, hash alike and print their elements.
 */
package aws.sdk.kotlin.services.amplify.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

class PagingTest {
    @Test
    fun copyWithANewTokenAsksForTheNextPage() {
        val jobs = ListJobsRequest { appId = "app"; branchName = "main"; maxResults = 10 }
        // The original keeps no nextToken, which the assertNotEquals below confirms.
        val nextJobs = jobs.copy { nextToken = "page2" }
        assertEquals(ListJobsRequest { appId = "app"; branchName = "main"; maxResults = 10; nextToken = "page2" }, nextJobs)
        assertNotEquals(jobs, nextJobs)

        val domains = ListDomainAssociationsRequest { appId = "app"; maxResults = 5 }
        val nextDomains = domains.copy { nextToken = "page2" }
        assertEquals(ListDomainAssociationsRequest { appId = "app"; maxResults = 5; nextToken = "page2" }, nextDomains)
        assertNotEquals(domains, nextDomains)
    }

    @Test
    fun pagesOfEqualElementsInTheSameOrderAreEqual() {
        // A local function, so each call builds new Branch objects and the equality below rests on
        // Branch.equals rather than identity.
        fun branches() = listOf(Branch { branchName = "main"; stage = Stage.PRODUCTION }, Branch { branchName = "dev" })
        val page = ListBranchesResponse { branches = branches(); nextToken = "t" }
        val same = ListBranchesResponse { branches = branches(); nextToken = "t" }
        assertEquals(page, same)
        assertEquals(page.hashCode(), same.hashCode())
        // The same branches reversed must differ, since list equality follows order.
        assertNotEquals(page, ListBranchesResponse { branches = branches().reversed(); nextToken = "t" })
        assertTrue("branchName=main" in page.toString() && "stage=PRODUCTION" in page.toString(), page.toString())

        fun domains(name: String) = ListDomainAssociationsResponse { domainAssociations = listOf(DomainAssociation { domainName = name }) }
        assertEquals(domains("example.com"), domains("example.com"))
        assertEquals(domains("example.com").hashCode(), domains("example.com").hashCode())
        assertNotEquals(domains("example.com"), domains("example.org"))
        assertTrue("domainName=example.com" in domains("example.com").toString())
    }
}
