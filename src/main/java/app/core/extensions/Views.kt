package app.core.extensions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** Inflates a layout into its binding, with this group as the parent. */
fun <T : ViewDataBinding> ViewGroup.inflateBinding(layoutId: Int, attachToParent: Boolean): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, this, attachToParent)
