/*
 * Sets up the contact form screen. It inflates the binding, wires Close and Send to listeners that
 * receive the activity, and exposes the e-mail pattern used for checks.
 */
package com.dortevex.lens.ui.contact_us

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ContactUsBinding
import app.contactus.CloseOnClick
import app.contactus.ContactUsBaseActivity
import app.contactus.ContactUsObserveCoroutine
import app.contactus.SubmitOnClick
import com.dortevex.lens.ui.contact_us.data.ContactUsViewModel
import kotlinx.coroutines.launch

/** The contact form: name, e-mail and message, checked on Send and posted to the backend. */
class ContactUsActivity : ContactUsBaseActivity() {

    lateinit var binding: ContactUsBinding

    val viewModel: ContactUsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent, and setContentView then attaches the root.
        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ContactUsClose.setOnClickListener(CloseOnClick(this))
        binding.ContactUsSend.setOnClickListener(SubmitOnClick(this))
        lifecycleScope.launch { ContactUsObserveCoroutine(this@ContactUsActivity) }
    }

    companion object {
        @JvmField
        val EMAIL_REGEX = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    }
}
