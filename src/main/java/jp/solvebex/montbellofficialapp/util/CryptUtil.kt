/*
 * Encrypts a string with Blowfish in ECB mode with PKCS5 padding under a caller-supplied key and
 * returns the ciphertext as single-line Base64.
 */
package jp.solvebex.montbellofficialapp.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CryptUtil {
    companion object {
        private const val MODE_ECB = "Blowfish/ECB/PKCS5Padding"
        private const val ALGORITHM = "Blowfish"
        fun encryptECB(value: String, secretKey: String): String {
            // 暗号化
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(), ALGORITHM)
            val cipher = Cipher.getInstance(MODE_ECB)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
            // Padding fills whole 8-byte blocks: a 5-byte value gives 8 bytes (12 Base64 chars),
            // an 8-byte value gives 16 (24 chars).
            val encrypted = cipher.doFinal(value.toByteArray())

            // Blowfishで暗号化されたデータをBase64エンコードして、文字列にエンコード
            return Base64.encodeToString(encrypted, Base64.NO_WRAP)
        }
    }
}
