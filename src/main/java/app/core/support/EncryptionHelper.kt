/*
 * Wraps requests and unwraps responses in one envelope: Base64 of a JSON object that holds a
 * Base64 IV, a Base64 AES-CBC ciphertext and a hex HMAC-SHA256 of those two strings joined.
 * encrypt builds that envelope from plaintext, and decrypt reads it from the "response" field of a
 * JSON reply, checks the mac, then decrypts. Both use secretKey for the cipher and the mac, so the
 * two sides must share that key.
 */
package app.core.support

import com.dortevex.lens.network.model.EncryptedRequestModel
import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.binary.Hex
import org.json.JSONException
import org.json.JSONObject
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object EncryptionHelper {
    /**
     * Decoded once, when the object is first used. AES accepts only 16, 24 or 32 byte keys, so any
     * other length makes cipher.init throw InvalidKeyException.
     */
    private val secretKey = try {
        val encodedKey = "YOUR_BASE64_SECRET_KEY".toByteArray()
        Base64().decode(encodedKey)
    } catch (e: Exception) {
        "".toByteArray()
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        JSONException::class
    )
    fun decrypt(text: String): String {

        // The guard is a substring test, so any text containing the word goes on to JSON parsing.
        // Text without it yields an empty string.
        return if (text.contains("response")) {
            val jsonResponse = JSONObject(text)
            // optString gives an empty string when the field is absent, and that empty string then
            // fails to parse as a JSON object and throws JSONException.
            val data = Base64.decodeBase64(jsonResponse.optString("response"))
            val payload = JSONObject(String(data))

            val iv = Base64.decodeBase64(payload.getString("iv"))
            val ivParameterSpec = IvParameterSpec(iv)

            val cipherText = Base64.decodeBase64(payload.getString("value"))
            val keySpec = SecretKeySpec(secretKey, "AES")

            // The mac over the encoded iv and value must match before anything is decrypted.
            val macHex = macHex(payload.getString("iv"), payload.getString("value"))
            // macHex is lowercase hex, 64 characters for a 32-byte HMAC, so the received mac must
            // match byte for byte, including case. isEqual compares without stopping at the first
            // difference.
            if (!MessageDigest.isEqual(macHex.toByteArray(), payload.getString("mac").toByteArray())) {
                throw BadPaddingException("The mac is invalid")
            }

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivParameterSpec)

            String(cipher.doFinal(cipherText))
        } else
            ""
    }

    fun encrypt(request:String): EncryptedRequestModel {
        val bytes = (request).toByteArray()
        val keySpec = SecretKeySpec(secretKey, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // A fresh random IV of one cipher block, 16 bytes for AES, is drawn on each call, so equal
        // requests give different ciphertexts.
        val bytesIv = ByteArray(cipher.blockSize)

        val random = SecureRandom()
        random.nextBytes(bytesIv)

        val ivParameterSpec = IvParameterSpec(bytesIv)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)

        val encryptedBytes = cipher.doFinal(bytes)
        // false asks for unchunked output, so the value carries no line breaks into the mac input.
        val encoded = Base64.encodeBase64(encryptedBytes, false) // Base64 encoding

        val encodedValue = String(encoded)
        val encodedIV = Base64.encodeBase64String(bytesIv)

        // Important : mac calculation
        val macHex = macHex(encodedIV, encodedValue)

        val jsonPayload = JSONObject()
        jsonPayload.put("iv", encodedIV)
        jsonPayload.put("value", encodedValue)
        jsonPayload.put("mac", macHex)

        val payloadJson = jsonPayload.toString()
        val finalEncoded = Base64.encodeBase64String(payloadJson.toByteArray())

        return EncryptedRequestModel(finalEncoded)
    }

    /** Hex HMAC-SHA256 over the encoded iv and then the encoded value; both directions use it. */
    private fun macHex(encodedIV: String, encodedValue: String): String {
        val macKeySpec = SecretKeySpec(secretKey, "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(macKeySpec)

        val encodedIVAndValue = encodedIV + encodedValue
        val encodedIVAndValueBytes = encodedIVAndValue.toByteArray()

        val macHash = mac.doFinal(encodedIVAndValueBytes)
        return String(Hex.encodeHex(macHash))
    }
}
