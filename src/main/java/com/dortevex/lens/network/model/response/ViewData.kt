/*
 * Holds general, ad and edit-screen labels as strings, with a companion object of the dotted keys
 * that go with them.
 */
package com.dortevex.lens.network.model.response

import androidx.annotation.Keep

@Keep
data class ViewData(
	val done: String,
	val freeTrialAlert: String,
	val adSponsored: String,
	val adRemoved: String,
	val edit: String,
	val delete: String,
	val editSave: String
) {
	/**
	 * These are seven dotted keys, one for each label above. They are matched to the labels only
	 * by name: VIEW_EDIT_DELETE_KEY goes with delete.
	 */
	companion object {
		const val VIEW_DONE_KEY = "view.general.done"
		const val VIEW_TRIAL_ALERT_KEY = "view.main.freeTrialAlert"
		const val VIEW_AD_SPONSORED_KEY = "view.ad.sponsored"
		const val VIEW_AD_REMOVED_KEY = "view.ad.removeAd"
		const val VIEW_EDIT_KEY = "view.edit.btnEdit"
		const val VIEW_EDIT_DELETE_KEY = "view.edit.btnDelete"
		const val VIEW_EDIT_BTN_SAVE_KEY = "view.edit.btnSave"
	}
}
