/*
 * Assembles an IKEv connection config for one shortcut and hands it, with a list of certificate
 * bytes, to a callback supplied by the caller. A template string is decrypted from the AppState
 * cache and filled with the app locale's language, the node address, the enhancer code and
 * per-node credentials from the password store. A built-in Base64 certificate is then parsed into
 * DER bytes. Nothing is returned: the callback receives the result synchronously.
 */
package app.vpn

import android.content.Context
import android.util.Base64
import app.prefs.AppState
import app.vpn.PasswordStore as NodeCredentialsProvider
import app.support.getAppLocale
import app.api.model.ServerType
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class IkevConfigBuilder(
    private val context: Context,
    private val cache: AppState,
    private val nodeCredentialsProvider: NodeCredentialsProvider
) {

    /**
     * Calls configProcessor exactly once, on the calling thread, after both the text and the
     * certificate list are ready. The list holds one entry, or none if parsing fails. Exceptions
     * from decrypting, the credential lookup or formatting propagate, and then the callback is not
     * reached.
     */
    fun makeConfig(
        shortcut: ShortcutConnectionBundle,
        configProcessor: (String, List<ByteArray>) -> Unit
    ) {
        val serverType = ServerType.IKEV
        val rawConfig = cache.decryptValue("conf_template_ikev")
        // Credentials are looked up with a TitleProvider wrapping the shortcut; their login and
        // password fill the fourth and fifth arguments.
        val nodeCredentials = nodeCredentialsProvider.getCredentials(TitleProvider(shortcut))
        // Arguments are positional, so the template's specifiers must consume them in this order:
        // language, address, enhancer code, login, password. More than five consuming specifiers
        // throws MissingFormatArgumentException, while fewer leaves the trailing values unused.
        val configString = String.format(
            rawConfig,
            *arrayOf(
                context.getAppLocale().language,
                shortcut.nodeAddress,
                shortcut.enhancers.code(),
                nodeCredentials.login,
                nodeCredentials.password
            )
        )

        val certs = mutableListOf<ByteArray>()
        // Flag 0 is Base64.DEFAULT, which tolerates line breaks in the input.
        val certBytes = Base64.decode(
            "LS0tLS1CRUdJTiBDRVJUSUZJQ0FURS0tLS0tCk1JSUU4RENDQXRpZ0F3SUJBZ0lJTUtDc3RpQS9yZE13RFFZSktvWklodmNOQVFFTUJRQXdGakVVTUJJR0ExVUUKQXhNTFEyeGxZWEpXVUU0Z1EwRXdIaGNOTWpFd09ERTNNRGcxTXpNeldoY05NekV3T0RFMU1EZzFNek16V2pBVwpNUlF3RWdZRFZRUURFd3REYkdWaGNsWlFUaUJEUVRDQ0FpSXdEUVlKS29aSWh2Y05BUUVCQlFBRGdnSVBBRENDCkFnb0NnZ0lCQUxEeGUyeDNvTFlTVW1KSjBqcS9MNGJZQUd3QXJOdHNTdlFWczZRZWxFQXNpazUzMXBqeWpHRlAKbitBNjJtMENBand1QmV4SU9tM2c5bVVpWjZtZGdGN1YvWHFTMEp6Y1hHNGptelNPYjVpZEZzOGJXQzhaTUpTRAp6dWRjTlBwMTVUOE5KaEpCZGdLM3Jnd3FkbUhVSko0bC9GNmg1cnRTWVJQWFBrcnlFQU1uWmVadmEyUzM4WFBwCnZTR3Vab0cyazlmcnFCaFY0U3B2MHJEeFpYQzBUR3pVMUYzZTYvbm40N1NqQzFnMGhHVE4yR294SDd4OEdxRjgKckJBYkFBQTN5UjBkeFZrVVkwTkJ6Wnp6WU0xeTRDeGJnNUpDQnJ4MU90dHZrSTc2MWppVmp5Y1FaVnFZdjJIYQpoaHFrbzhrbGoxanJKeE41VWNRR2pIeWtEbGlTUENCZFdXNHRNamJWZ2tobTFsR3U3NzJKdXhqUlJSQ0xBbXZWClFubVNZeVdDdVRBNmFUTk5adCszSmg5cGxEUlM0MFk4YkV6YkdlZmMwTTJYNkl2Y0tXWjJOdUwvVHArK1BNMSsKcHFBVmJac3ZQcndxVVRManJTeUVNeXhGRkorN2s2Wkhoc2I5MXBxcmRXNTZISGs3OE1MYjhzelFtNmhjaS9sYQp2Mkt4cmVWc1B0ZE1SUVVPYnJ5ZDBWVGtSYWVvSFVDVHlkaU9TbTcyenZObC9adm9mNlpqMXVzMU0zSFN2NUFzCmd3Q3ZLL0JXZGkxT1JBVnlSb2xWS2JQWXV0NzNxWXlVMkgxcVNxbnBOM0haandqSDBpZFUvbE80bGRDZmJvREYKNU9SOEUrRXRzemJOQmMrV1A2S25ETE9GelJZdTJHNVV6SlVDTXZqbkJUUm04V1RRdlZGWEFnTUJBQUdqUWpCQQpNQThHQTFVZEV3RUIvd1FGTUFNQkFmOHdEZ1lEVlIwUEFRSC9CQVFEQWdFR01CMEdBMVVkRGdRV0JCUzUxdU1BCkhFK2ErT2NLd2hPWFBGQWZnM2FpOXpBTkJna3Foa2lHOXcwQkFRd0ZBQU9DQWdFQU5nMUZsblR3L3FMSmxiaEsKUjRPNmlMdXFvaVQ3NEU4d0xES3p4WXdZTnBsMXBtRWNXSW1TS0g4TGZMTmNzVlUwQS9EeGtpbWVVNmdKc1ZBdgozbWJodHFsMnBxTmc0Y0JuSUNmZmtMN3g2YW15RkwzSU9QZW9TUjZhSFFTK1NucDVCbXU0ejRlejVTdXpCSHVTCkx6N0FCWUk4enZZOUxJOExncXkvejJIZHZjVGNXQlh0ZTlLYUxYSjZ2TkNwYUc0cTVWdXVha2l6VEJScnVoVmUKU0tMdVYxQmRKOWVPZUI3cjE2aERDaHQ0eXdNVHV3ckhyUDQvSHNqWVRrcWsyVXBiU0pGM1ZTMHQxbzRHOE1Fbgp6YTJWNHdZV0pQc0tnbkpNZGs0SCtKeDFsb1lPU1VtNHp2QzJnUnJKYlRZQjJmZEovclNFdVhiZUoxVEsreWhFCmpNMzVubS9KdjJ0K2dIREJvaWpoUlZ6NVc5U2hDcTlFNjVpVXJEc2V0ZVJEVjBWMnBNVGxNZ2dJQ0VkZ0tsNCsKOEJTMG1wZ3hQaUdwV05iTG5Rb1BiR1hyNnA3MVBqZXBXVlZtS21mczgvTmVXOXRnb1VZU1Vmckh5NjBMdFk3dApMeklNbk1kZFl1REkyMm03Rnp0T2tUWFN5TFUydjRSNCtiRnBVUUIrVmd0QzV0NTgxZXpmbkxVZEpXbnlOM01LCm1zSlcydlFCYkNCaWJBVzVPb3BubHN1dmpVVE4wMG9HOGNIUUhXOGtSY0pHTmV3VlhUTGpKMkJXNDdySVJZc2sKeSthcEJiUFVacjR0Y2oxNi80RUI2MmtkWHAyeVpLanZEWHFqalRBYWh5dUFGMVNMZllEbGhFaGhJWHY2K3o3NApUUTNrR3pmQWxDTFhvTjFrQ25vaFltWm1ZMG89Ci0tLS0tRU5EIENFUlRJRklDQVRFLS0tLS0=",
            0
        )
        try {
            val inputStream: InputStream = ByteArrayInputStream(certBytes)
            // generateCertificate reads one certificate from the stream, accepting PEM or DER.
            // encoded re-serialises it as DER, so the callback gets binary DER rather than the
            // text form.
            certs.add((CertificateFactory.getInstance("X.509").generateCertificate(inputStream) as X509Certificate).encoded)
        } catch (e: Exception) {
            // Without a parsable certificate the config is passed on with an empty list
        }
        configProcessor(
            configString,
            certs
        )
    }
}
