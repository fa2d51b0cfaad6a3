/*
 * Holds app-wide constants; currently only the request encryption switch.
 */
package app.core.support

object Constants {
    /** Sent as the Encryption header: the backend reads and answers every body encrypted. */
    const val enableEncryptDecrypt = true
}
