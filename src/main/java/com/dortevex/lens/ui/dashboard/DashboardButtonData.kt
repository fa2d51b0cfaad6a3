/*
 * Immutable holder for a dashboard button's label, subtitle, type and image resource.
 */
package com.dortevex.lens.ui.dashboard

import androidx.annotation.Keep

@Keep
data class DashboardButtonData(val text: String, val subText: String, val type: Int, val imageResId: Int)
