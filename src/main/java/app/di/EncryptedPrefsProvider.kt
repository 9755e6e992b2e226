/*
 * Opens the app's encrypted SharedPreferences, backed by an AES-256 GCM master key in the Android
 * keystore, and recovers when opening fails. openEncryptedPreferences calls
 * createEncryptedPreferences. After a failure it deletes both the preferences file and the master
 * key, so the retry generates a fresh key and starts an empty file. A second failure either
 * rethrows, when FailFast is enabled, or falls back to getPlainPreferences under the same file
 * name. storageModule is the Koin module built from AppModuleDefinitions.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import app.core.FailFast
import app.support.logError
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import java.util.Objects
import javax.crypto.KeyGenerator
import org.koin.dsl.module

internal object EncryptedPrefsProvider {
    @JvmField
    val storageModule: org.koin.core.module.Module = module(moduleDeclaration = AppModuleDefinitions)

    fun openEncryptedPreferences(context: Context): SharedPreferences {
        return try {
            createEncryptedPreferences(context)
        } catch (first: Throwable) {
            // Any Throwable, not only security errors, leads into this reset, and the reset
            // discards every value stored so far.
            logError(first, "Failed creation of encrypted prefs #1, clean up")
            // deleteSharedPreferences exists from API 24 on; older releases remove the XML file
            // directly from the shared_prefs folder under the app's data directory.
            if (Build.VERSION.SDK_INT >= 24) {
                context.deleteSharedPreferences("CLEARVPN_ENC_PREF")
            } else {
                val prefsDir = java.io.File(context.applicationInfo.dataDir, "shared_prefs")
                java.io.File(prefsDir, "CLEARVPN_ENC_PREF.xml").delete()
            }
            try {
                // The alias removed here must match the one built in createEncryptedPreferences.
                // With the entry gone, containsAlias is false on the retry and a new key is
                // generated. A failure here is only logged, so the retry still runs.
                val ks = KeyStore.getInstance("AndroidKeyStore")
                ks.load(null)
                ks.deleteEntry("_androidx_security_master_key_")
            } catch (cleanup: Throwable) {
                logError(cleanup, "Failed keystore reset")
            }
            try {
                createEncryptedPreferences(context)
            } catch (second: Throwable) {
                // With fail-fast enabled the second error reaches the caller; otherwise the app
                // carries on with unencrypted preferences stored under the encrypted file's name.
                if (FailFast.isEnabled()) {
                    throw second
                }
                logError(second, "Failed creation of encrypted prefs #2, fallback to usual")
                getPlainPreferences("CLEARVPN_ENC_PREF", context)
            }
        }
    }

    fun createEncryptedPreferences(context: Context): SharedPreferences {
        val applicationContext = context.applicationContext
        val spec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
        // With the constants above, every check below passes; they throw IllegalArgumentException
        // only if the builder changes. For example, setKeySize(128) fails the first one with "want
        // 256 bits got 128 bits".
        Objects.requireNonNull(spec, "KeyGenParameterSpec was null after build() check")
        if (spec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got ${spec.keySize} bits")
        }
        if (!Arrays.equals(spec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got ${Arrays.toString(spec.blockModes)}")
        }
        if (spec.purposes != (KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${spec.purposes}"
            )
        }
        if (!Arrays.equals(spec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got ${Arrays.toString(spec.encryptionPaddings)}"
            )
        }
        // This spec never requests user authentication, so the check passes; it rejects keys that
        // require authentication with a validity window under one second.
        if (spec.isUserAuthenticationRequired && spec.userAuthenticationValidityDurationSeconds < 1) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }
        // Generate the master key in the Android keystore if it does not exist yet
        synchronized(EncryptedPrefsProvider) {
            // The surrounding lock makes check-then-generate a single step within this process, so
            // two threads opening the store at once cannot both find the alias missing and each
            // generate a key under it.
            val alias = spec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            if (!keyStore.containsAlias(alias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(spec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // ProviderException is unchecked; it is rewrapped as GeneralSecurityException,
                    // which openEncryptedPreferences catches along with every other Throwable.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        // Preference names use AES256_SIV, which is deterministic, so the same name always maps to
        // the same encrypted key; values use AES256_GCM, which is randomized.
        return EncryptedSharedPreferences.create(
            "CLEARVPN_ENC_PREF",
            spec.keystoreAlias,
            applicationContext,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * MODE_PRIVATE limits the file to this app; it serves as the last fallback, opened under the
     * encrypted file's name.
     */
    fun getPlainPreferences(name: String, context: Context): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
