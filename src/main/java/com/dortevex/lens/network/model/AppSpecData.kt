package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * App-specific config from Gson. Both values are kept as raw strings, even max_animal_voice.
 */
@Keep
data class AppSpecData(
    @SerializedName("camera_type_list") val cameraTypeList: String,
    @SerializedName("max_animal_voice") val maxAnimVoice: String
)
