/*
 * Builds the app's network stack by hand, an OkHttp client with header, request-encrypting and
 * response-decrypting interceptors under a Retrofit AppApi, and drives the register and
 * localization use cases through it. Most tests use a LensBackend started for each test and
 * stopped after; registerAgainst instead starts a bare JDK HttpServer answering every call with
 * one fixed body. A use case's result is the last value it emits into a collected flow.
 */
package app.network

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.core.support.EncryptionHelper
import app.core.support.Result
import app.network.api.AppApi
import app.network.interceptor.HeaderInterceptor
import app.network.interceptor.RequestEncryptInterceptor
import app.network.interceptor.ResponseDecryptInterceptor
import app.prefs.SharedPreferencesStore
import app.register.usecase.ApiHolder
import app.register.usecase.FetchLocalizationSettings
import app.register.usecase.LocalizationRepository
import app.register.usecase.LocalizationRepositoryHolder
import app.register.usecase.PostRegister
import app.register.usecase.RegisterRepositoryHolder
import app.register.usecase.SharedPrefHolder
import backend.LensBackend
import com.dortevex.lens.network.model.EmptyBody
import com.dortevex.lens.network.request.RegisterRequest
import com.dortevex.lens.ui.splash.data.LocalizationData
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Base64

/** The app's OkHttp client with its interceptors and Retrofit's AppApi, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStackTest {
    private lateinit var backend: LensBackend
    private lateinit var prefs: SharedPreferencesStore

    @Before
    fun setUp() {
        backend = LensBackend(0).start()
        val context = RuntimeEnvironment.getApplication()
        // The prefs object handed to HeaderInterceptor and the repositories; tests write the token
        // and the localization cache into it.
        prefs = SharedPreferencesStore(context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE), Gson())
    }

    @After
    fun tearDown() = backend.stop()

    private fun api(baseUrl: String): AppApi {
        // Interceptors run in the order added on the way out and in reverse on the way back:
        // headers go on before the body is encrypted, and responses are decrypted before Gson
        // parses them.
        val client = OkHttpClient.Builder()
            .addInterceptor(HeaderInterceptor(prefs))
            .addInterceptor(RequestEncryptInterceptor(Gson()))
            .addInterceptor(ResponseDecryptInterceptor())
            .build()
        // Retrofit requires baseUrl to end with a slash, as the /api/ URL in registerAgainst does.
        return Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(Gson()))
            .baseUrl(baseUrl).client(client).build().create(AppApi::class.java)
    }

    private fun repository(baseUrl: String = backend.baseUrl()) =
        LocalizationRepository(ApiHolder(api(baseUrl)), SharedPrefHolder(prefs))

    /**
     * The seventh argument, deviceId, reaches the server as client_device_code, as the register
     * test checks.
     */
    private fun request(deviceId: String) = RegisterRequest(
        "UTC", "android", "15", "Test-Phone", "phone", "140", deviceId, "en", "US", "123", "123"
    )

    @Test
    fun registerGivesTheTokenThatLaterCallsCarry() = runBlocking {
        // post emits into the flow and toList collects every value: first Loading, last the
        // outcome.
        val results = flow { PostRegister(RegisterRepositoryHolder(repository()), request("device-1")).post(this) }.toList()
        assertTrue(results.first() is Result.Loading)
        val token = (results.last() as Result.Success).value.token
        assertTrue(token.isNotEmpty())
        // Set on the same prefs object the HeaderInterceptor was built with, after the client
        // exists; the pro check below runs with it.
        prefs.token = token
        val pro = api(backend.baseUrl()).checkUserIsPro(EmptyBody()).data!!
        assertEquals(false, pro.isPro)
        assertEquals("device-1", backend.lastRequests["register"]!!.get("client_device_code").asString)
    }

    @Test
    fun localizationReturnsTheTextsAndIsReusedFromPrefs() = runBlocking {
        val holder = LocalizationRepositoryHolder(repository())
        val fetched = flow { FetchLocalizationSettings(holder, 3, "en").fetch(this) }.toList().last()
        val list = ((fetched as Result.Success).value as LocalizationData).list
        assertEquals("Smart Lens", list.first { it.key == "view.main.title" }.value)

        // The cache is stored with the same version 3 and language as the next fetch asks for, and
        // the backend is then stopped, so that fetch must be answered without it.
        prefs.localizationList = list
        prefs.localizationVersion = 3
        prefs.deviceLanguage = "en"
        backend.stop()
        val cached = flow { FetchLocalizationSettings(holder, 3, "en").fetch(this) }.toList().last()
        assertEquals(list, ((cached as Result.Success).value as LocalizationData).list)
    }

    /** Register's result against a server that answers every call with [body]. */
    private fun registerAgainst(body: String) = runBlocking {
        // Port 0 lets the system pick a free port, read back from plain.address.
        val plain = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        plain.createContext("/api/") { ex ->
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The length sent is the byte count, which differs from the string's length when the
            // body holds non-ASCII characters.
            ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.write(bytes); ex.close()
        }
        plain.start()
        try {
            val holder = RegisterRepositoryHolder(repository("http://127.0.0.1:${plain.address.port}/api/"))
            // The try's value, the last emission, is what runBlocking returns; finally stops the
            // server with no delay either way.
            flow { PostRegister(holder, request("device-2")).post(this) }.toList().last()
        } finally {
            plain.stop(0)
        }
    }

    @Test
    fun aResponseWithoutTheResponseFieldFails() {
        // The body is well-formed JSON but lacks the response field, which fails the call.
        assertTrue(registerAgainst("""{"meta":null,"result":{"token":"x"}}""") is Result.Failure)
    }

    @Test
    fun aTamperedOrUndecryptableResponseFailsAsAnIOException() {
        // EncryptionHelper seals this JSON; wrapped in a response field it must decrypt to token
        // x, showing the path works before it is altered.
        val sealed = EncryptionHelper.encrypt("""{"meta":null,"result":{"token":"x","localization_version":1}}""").request
        assertEquals("x", ((registerAgainst("""{"response":"$sealed"}""") as Result.Success).value.token))

        // The sealed value is base64 of a JSON object with a mac field; only that field is
        // replaced, with 64 zero characters, and the result re-encoded.
        val payload = JSONObject(String(Base64.getDecoder().decode(sealed))).put("mac", "0".repeat(64))
        val tampered = Base64.getEncoder().encodeToString(payload.toString().toByteArray())
        val refused = registerAgainst("""{"response":"$tampered"}""") as Result.Failure
        assertTrue(refused.exception.toString(), refused.exception is IOException)

        // A response value that is not a sealed payload must fail the same way, as an IOException.
        val garbled = registerAgainst("""{"response":"bm90IGpzb24="}""") as Result.Failure
        assertTrue(garbled.exception.toString(), garbled.exception is IOException)
    }
}
