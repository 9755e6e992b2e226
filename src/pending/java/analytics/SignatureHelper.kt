/*
 * Builds a method's name-and-descriptor string and a hex SHA-1 of text. When hasText rejects the
 * message, sha1Hex returns an empty string without hashing.
 */
package analytics

import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object SignatureHelper {

    // Method name followed by the descriptors of its parameter types and its return type
    @JvmStatic
    fun methodSignature(method: Method) =
        method.run {
            // Parameter descriptors are joined with no separator inside parentheses, so a method
            // with no parameters gets "()" between its name and return descriptor.
            this.name + this.parameterTypes.joinToString(prefix = "(", separator = "", postfix = ")") { descriptors.ClassDescriptors.descriptorOf(it) } + descriptors.ClassDescriptors.descriptorOf(this.returnType)
        }

    @JvmStatic
    fun sha1Hex(message: String) =
        if (text.TextChecks.hasText(message)) {
            // A missing algorithm leaves an empty hash, which gives an empty string
            val hash = if (text.TextChecks.hasText("SHA-1") && text.TextChecks.hasText(message)) {
                try {
                    // The message's bytes are taken in the platform default charset and hashed in
                    // one pass.
                    MessageDigest.getInstance("SHA-1").apply { this.update(message.toByteArray(Charset.defaultCharset())) }.digest()
                } catch (e: NoSuchAlgorithmException) {
                    byteArrayOf()
                }
            } else {
                byteArrayOf()
            }

            // Capacity is two characters per byte, 40 for a 20-byte SHA-1 digest.
            StringBuilder(hash.size * 2).apply {
                for (b in hash) {
                    // Masking with 0xff turns a byte of -1 into 255, printed as ff; %02x pads 10
                    // to 0a.
                    append(String.format(Locale.US, "%02x", b.toInt() and 0xff))
                }
            }.toString()
        } else {
            ""
        }
}
