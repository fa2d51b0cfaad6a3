/*
 * Declares the server endpoints as a Retrofit interface: each suspend function is one HTTP call on
 * a path relative to the client's base URL, and its reply is parsed into BaseResponse with the
 * named payload type. Some paths are reached with several request shapes, such as the three
 * web-detector uploads and the JSON and form-encoded nation-detector calls.
 */
package app.network.api

import com.dortevex.lens.network.model.AppConfigData
import com.dortevex.lens.network.model.AppConfigRequest
import com.dortevex.lens.network.model.BaseResponse
import com.dortevex.lens.network.model.EmptyBody
import com.dortevex.lens.network.model.EthnicityRequest
import com.dortevex.lens.network.model.response.RegisterResponse
import com.dortevex.lens.network.request.FirebaseTokenRequest
import com.dortevex.lens.network.request.NotificationTokenRequest
import com.dortevex.lens.network.request.RegisterRequest
import com.dortevex.lens.ui.camera.data.EthnicityResponse
import com.dortevex.lens.ui.camera.data.TextDetectionRequest
import com.dortevex.lens.ui.camera.data.TextDetectionResponse
import com.dortevex.lens.ui.camera.data.WebDetectorResponse
import com.dortevex.lens.ui.contact_us.data.ContactUsRequest
import com.dortevex.lens.ui.contact_us.data.ContactUsResponse
import com.dortevex.lens.ui.dashboard.data.AdjustRequest
import com.dortevex.lens.ui.dashboard.data.AdjustResponse
import com.dortevex.lens.ui.landing.data.InAppPackageResponse
import com.dortevex.lens.ui.landing.data.LandingPageRemoteData
import com.dortevex.lens.ui.landing.data.SubscriptionApiRequest
import com.dortevex.lens.ui.landing.data.SubscriptionApiResponse
import com.dortevex.lens.ui.languages.LanguageResponse
import com.dortevex.lens.ui.splash.data.LocalizationData
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * - This interface has all the APIs defined which will be hit to fetch data from the server.
 * - This file has only value defined ( with parameters ) of every API which will be hit.
 */
interface AppApi {
    /** =================API Calls================= */
    @POST("app-config")
    suspend fun fetchAppConfig(@Body request: AppConfigRequest?): BaseResponse<AppConfigData>

    /**
     * A GET carries no body, so RequestEncryptInterceptor forwards it without encrypting anything.
     */
    @GET("languages")
    suspend fun fetchLanguages(): BaseResponse<LanguageResponse>

    @GET("localization")
    suspend fun fetchLocalization(): BaseResponse<LocalizationData?>

    /**
     * Takes an EmptyBody, as packages and check-user-is-pro do, so the call is a POST that needs
     * no input from the caller.
     */
    @POST("subscription-pages")
    suspend fun fetchSubscriptionPages(@Body request: EmptyBody?): BaseResponse<LandingPageRemoteData>

    /** Register */
    @POST("register")
    suspend fun registerUser(@Body registerRequest: RegisterRequest?): BaseResponse<RegisterResponse>

    /**
     * The reply is star-projected, as with sendNotificationToken: the payload has no declared
     * type, so callers can only inspect the BaseResponse wrapper.
     */
    @POST("firebase")
    suspend fun registerFirebaseToken(@Body request: FirebaseTokenRequest?): BaseResponse<*>


    @POST("contact")
    suspend fun submitContactUs(@Body contactUsRequest: ContactUsRequest?): BaseResponse<ContactUsResponse>



    /**
     * The part named request carries the caller's value beside the image part, and as a
     * MultipartBody the upload bypasses request encryption.
     */
    @Multipart
    @POST("web-detector")
    suspend fun detectWebByRequest(
        @Part("request") request: RequestBody?,
        @Part image: MultipartBody.Part?
    ): BaseResponse<WebDetectorResponse>


    /**
     * Same path as detectWebByRequest, with the value sent under the part name target instead.
     */
    @Multipart
    @POST("web-detector")
    suspend fun detectWebByTarget(
        @Part("target") target: RequestBody?,
        @Part image: MultipartBody.Part?
    ): BaseResponse<WebDetectorResponse>

    /**
     * Sends both a target and a type part along with the image.
     */
    @Multipart
    @POST("web-detector")
    suspend fun detectWebByTargetAndType(
        @Part("target") target: RequestBody?,
        @Part("type") type: RequestBody?,
        @Part image: MultipartBody.Part?
    ): BaseResponse<WebDetectorResponse>

    /**
     * Form-encoded variant that sends the image as a Base64 field; its form body is not multipart,
     * so unlike the web-detector uploads it is encrypted by RequestEncryptInterceptor.
     */
    @FormUrlEncoded
    @POST("nation-detector")
    suspend fun detectNationalityFromImage(
        @Field("nationality") nationality: String?,
        @Field("imageBase64") imageBase64: String?
    ): BaseResponse<EthnicityResponse>

    /** Translate api call*/
    @POST("translate")
    suspend fun translateText(@Body request: TextDetectionRequest?): BaseResponse<TextDetectionResponse?>

    @POST("notification-token")
    suspend fun sendNotificationToken(@Body notificationTokenRequest: NotificationTokenRequest?): BaseResponse<*>

    /**
     * Called by AdjustUseCase.onPostAdjust, which wraps the outcome in a Result flow.
     */
    @POST("adjust")
    suspend fun postAdjust(@Body adjustRequest: AdjustRequest?): BaseResponse<AdjustResponse>

    /** Nationality detection api*/
    @POST("nation-detector")
    suspend fun detectNationality(@Body ethnicityRequest: EthnicityRequest?): BaseResponse<EthnicityResponse>

    @POST("packages")
    suspend fun fetchInAppPackages(@Body body: EmptyBody?): BaseResponse<InAppPackageResponse?>

    /**
     * Returns the same SubscriptionApiResponse as checkUserIsPro, but the payload is declared
     * nullable here.
     */
    @POST("receipt/check")
    suspend fun checkReceipt(@Body checkRequest: SubscriptionApiRequest?): BaseResponse<SubscriptionApiResponse?>

    @POST("receipt/check-user-is-pro")
    suspend fun checkUserIsPro(@Body body: EmptyBody?): BaseResponse<SubscriptionApiResponse>
}
