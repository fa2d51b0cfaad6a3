package app.network.interceptor

import app.core.support.Constants
import app.prefs.AppPrefs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** Adds the Encryption header to every request, and the Authorization header when a token is stored. */
class HeaderInterceptor(private val sharedPref: AppPrefs) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val originalRequest: Request = chain.request()

        val headers = originalRequest.headers.newBuilder()
        // Sent on every request as the string form of Constants.enableEncryptDecrypt.
        headers.add("Encryption", (Constants.enableEncryptDecrypt).toString())

        // An empty stored token means no Authorization header, never an empty bearer value.
        if (sharedPref.token.isNotEmpty()) {
            headers.add("Authorization", "Bearer " + sharedPref.token)
        }
        // addHeader appends, so headers already on the request stay alongside these.
        val request: Request = originalRequest.newBuilder().headers(headers.build()).build()
        return chain.proceed(request)
    }
}
