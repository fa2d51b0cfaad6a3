/*
 * Carries the localized texts for alerts and main-screen prompts as plain strings. Its companion
 * object holds the dotted lookup keys that go with these texts. There are 15 text properties and
 * 15 key constants.
 */
package com.dortevex.lens.network.model.response

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming or removing the class. Without SerializedName, Gson matches
 * JSON names to property names, so a renamed property would no longer be filled from the JSON.
 */
@Keep
data class AlertAppData(
	val btnOk: String,
	val receiptError: String,
	val restoreError: String,
	val softUpdateTitle: String,
	val forceUpdateTitle: String,
	val softUpdateBtnUpdate: String,
	val forceUpdateBtnUpdate: String,
	val generalErrorAlert: String,
	val alertGeneralBtnCancel: String,
	val fromAlert: String,
	val mainDetectTypeAuto: String,
	val mainDetectTypeManuel: String,
	val textNotFound: String,
	val showText: String,
	val rewardedAlert: String
) {
	/**
	 * These constants hold dotted text keys, not text. Nothing in this class ties a constant to
	 * its property, so pairs such as ALERT_BTN_OK_KEY and btnOk line up only by name.
	 */
	companion object {
		const val GENERAL_ALERT_ERROR_KEY = "view.main.generalErrorAlert"
		const val ALERT_SOFT_UPDATE_TITLE_KEY = "alert.softUpdate.title"
		const val ALERT_SOFT_UPDATE_BTN_UPDATE_KEY = "alert.softUpdate.btnUpdate"
		const val ALERT_FORCE_UPDATE_TITLE_KEY = "alert.forceUpdate.title"
		const val ALERT_FORCE_UPDATE_BTN_UPDATE_KEY = "alert.forceUpdate.btnUpdate"
		const val ALERT_RECEIPT_ERROR_KEY = "alert.receipt.error"
		const val ALERT_RECEIPT_RESTORE_ERROR_KEY = "alert.receipt.restoreError"
		const val ALERT_BTN_OK_KEY = "alert.general.btnOK"
		const val GENERAL_ALERT_BTN_CANCEL_KEY = "alert.general.btnCancel"
		const val MAIN_FROM_ALERT_KEY = "view.main.frameAlert"
		const val MAIN_DETECT_TYPE_AUTO = "view.main.detectTypeAuto"
		const val MAIN_DETECT_TYPE_MANUEL = "view.main.detectTypeManual"
		const val TEXT_NOT_FOUND_TEXT = "view.main.textNotFound"
		const val SHOW_TEXT_TO_DETECT = "view.main.process.textDetect"
		const val ALERT_REWARDED = "alert.rewarded"
	}
}
