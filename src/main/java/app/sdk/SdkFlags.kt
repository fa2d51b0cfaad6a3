/*
 * One process-wide switch that starts true; any code can read or clear it.
 */
package app.sdk

/** Whether the SDKs' own start-up is on; validation turns it off before it sets up Adjust itself. */
object SdkFlags {
    var enabled = true
}
