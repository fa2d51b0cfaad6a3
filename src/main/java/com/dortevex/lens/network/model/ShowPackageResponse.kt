/*
 * Holds one optional ShowPackageData per section of a Gson-decoded response; SerializedName links
 * keys like object and the pet_translation variants to their properties.
 */
package com.dortevex.lens.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A section absent from the JSON is null, and the camera property is read from the main_crown key.
 */
@Keep
data class ShowPackageResponse(
    val main: ShowPackageData?,
    val other: ShowPackageData?,
    val celebrity: ShowPackageData?,
    val country: ShowPackageData?,
    val translation: ShowPackageData?,
    @SerializedName("object")
    val mObject: ShowPackageData?,
    @SerializedName("pet_translation")
    val petTranslation: ShowPackageData?,
    @SerializedName("pet_translation_mic")
    val petTranslationMic: ShowPackageData?,
    @SerializedName("pet_translation_result")
    val petTranslationResult: ShowPackageData?,
    @SerializedName("main_crown")
    val camera: ShowPackageData?,
)
