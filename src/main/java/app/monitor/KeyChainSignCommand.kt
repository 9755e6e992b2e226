/*
 * Answers a signing request that arrives as a command string. It Base64-decodes the payload, signs
 * it with a KeyChain key looked up by alias, and writes the Base64 result over the service
 * holder's local socket. The reply never goes through the return value, which is always empty. If
 * signing fails, it sends an empty pk-sig block, then a SIGINT signal command, and then closes the
 * socket.
 */
package app.monitor

import android.content.Context
import android.security.KeyChain
import android.util.Base64
import app.vpn.sendCommand
import app.vpn.VpnServiceHolder
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.SignatureException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class KeyChainSignCommand(
    val context: Context,
    val tunStuff: VpnServiceHolder,
) : CommandHandler {
    val keyAlias = "DUMMY_ALIAS"

    override fun execute(command: String): Array<String> {
        val cmds = command.split(",")
        // Only the first comma-separated field is used; malformed Base64 throws
        // IllegalArgumentException here, outside the try.
        val toBeSigned = Base64.decode(cmds.first(), Base64.DEFAULT)
        // This call sits outside the try, so KeyChain errors propagate to the caller; a null key
        // is not an EC key and falls through to the RSA branch.
        val keyPair = KeyChain.getPrivateKey(context, keyAlias)

        val signature = try {
            // EC keys sign the bytes as given with NONEwithECDSA, so no hashing happens here.
            // Every other algorithm goes through RSA with PKCS#1 padding, using the private key.
            if (keyPair?.algorithm == "EC") {
                Signature.getInstance("NONEwithECDSA").apply {
                    initSign(keyPair)
                    update(toBeSigned)
                }.sign()
            } else {
                Cipher.getInstance("RSA/ECB/PKCS1PADDING").apply {
                    init(Cipher.ENCRYPT_MODE, keyPair)
                }.doFinal(toBeSigned)
            }
        } catch (e: NoSuchAlgorithmException) {
            null
        } catch (e: InvalidKeyException) {
            null
        } catch (e: IllegalBlockSizeException) {
            null
        } catch (e: BadPaddingException) {
            null
        } catch (e: NoSuchPaddingException) {
            null
        } catch (e: SignatureException) {
            null
        }?.let {
            Base64.encodeToString(it, Base64.NO_WRAP)
        }

        if (signature != null) {
            // Each socket call is skipped when getLocalSocket() returns null.
            tunStuff.getLocalSocket()?.sendCommand(
                "pk-sig\n", signature, "\nEND\n"
            )
        } else {
            tunStuff.getLocalSocket()?.sendCommand("pk-sig\n", "\nEND\n")
            tunStuff.getLocalSocket()?.sendCommand("signal SIGINT\n")
            // Errors on close are ignored, so the command still returns normally.
            try {
                tunStuff.getLocalSocket()?.close()
            } catch (_: Exception) {
            }
        }

        return emptyArray()
    }
}
