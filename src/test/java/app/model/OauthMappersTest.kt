/*
 * Maps OAuth sign-in types to the domain request and to the web provider enum.
 */
package app.model

import app.api.model.OauthProviderKind
import org.junit.Assert.assertEquals
import org.junit.Test

class OauthMappersTest {

    @Test
    fun setappSignInIsSentAsUnknownProvider() {
        // This type is sent as UNKNOWN while the id token passes through unchanged. It still maps
        // to its own OauthProvider.
        val request = OauthSignRequest(providedIdToken = "id", providedType = OauthProviderType.Setapp).toDomainRequest()
        assertEquals(OauthProviderKind.UNKNOWN, request.providedType)
        assertEquals("id", request.providedIdToken)
        assertEquals(OauthProvider.Setapp, OauthProviderType.Setapp.toOauthProvider())
    }

    /**
     * toOauthProvider throws IllegalArgumentException for this type.
     */
    @Test(expected = IllegalArgumentException::class)
    fun googleHasNoWebProvider() {
        OauthProviderType.Google.toOauthProvider()
    }
}
