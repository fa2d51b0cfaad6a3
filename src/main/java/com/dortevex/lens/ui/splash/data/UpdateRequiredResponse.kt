/*
 * Carries forced and soft update flags, each with its title and button label, plus a cancel label.
 */
package com.dortevex.lens.ui.splash.data

import androidx.annotation.Keep

@Keep
data class UpdateRequiredResponse(
    val isForceUpdate: Boolean,
    val isSoftUpdate: Boolean,
    val forceUpdateTitle: String,
    val softUpdateTitle: String,
    val forceUpdateBtn: String,
    val softUpdateBtn: String,
    val btnCancel: String
)
