/*
 * Walks from the dashboard's menu button to the other screen, then to its privacy and terms pages
 * and its contact form. Each screen is opened from the intent its parent started, and each test
 * waits for texts that load after a screen opens before it acts.
 */
package app.journey

import android.app.Activity
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.dortevex.lens.ui.contact_us.ContactUsActivity
import com.dortevex.lens.ui.static_.StaticPageActivity
import com.optimum.easylens.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The other screen from the dashboard menu, its static pages and the contact form. */
@RunWith(RobolectricTestRunner::class)
class ScreensJourneyTest : Journey() {

    private fun other(): Activity {
        val main = startToDashboard()
        main.findViewById<android.view.View>(R.id.DashboardHamburger).performClick()
        // Waits on the Contact label because the texts arrive after the screen opens; also returns
        // the activity itself.
        return open<Activity>(nextStarted(main)).also { waitFor("its texts") { it.findViewById<TextView>(R.id.Contact).text.isNotEmpty() } }
    }

    @Test
    fun otherScreenOpensPrivacyAndTermsPages() {
        val other = other()
        other.findViewById<android.view.View>(R.id.Privacy).performClick()
        val privacy = open<StaticPageActivity>(nextStarted(other))
        // Only the URL's ending is checked, so any base address passes.
        assertTrue(shadowOf(privacy.findViewById<WebView>(R.id.StaticWebView)).lastLoadedUrl.endsWith("privacy"))
        other.findViewById<android.view.View>(R.id.Terms).performClick()
        val terms = open<StaticPageActivity>(nextStarted(other))
        assertTrue(shadowOf(terms.findViewById<WebView>(R.id.StaticWebView)).lastLoadedUrl.endsWith("terms"))
    }

    @Test
    fun contactFormChecksItsFieldsThenSends() {
        val other = other()
        other.findViewById<android.view.View>(R.id.Contact).performClick()
        val contact = open<ContactUsActivity>(nextStarted(other))
        waitFor("the form texts") { contact.findViewById<TextView>(R.id.ContactUsSend).text.isNotEmpty() }
        fun send(name: String, mail: String, message: String): String? {
            contact.findViewById<EditText>(R.id.ContactUsName).setText(name)
            contact.findViewById<EditText>(R.id.ContactUsMail).setText(mail)
            contact.findViewById<EditText>(R.id.ContactUsDesc).setText(message)
            // Cleared so the wait below sees only the toast from this click, not one left by the
            // previous send.
            ShadowToast.reset()
            contact.findViewById<android.view.View>(R.id.ContactUsSend).performClick()
            waitFor("an answer") { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        // The expected messages come from the view model's loaded state; a state other than
        // Content fails this cast.
        val texts = (contact.viewModel.contactUsDataFlow.value as app.core.support.UiState.Content).data
        // Each call fills one more field correctly, so each shows the next check in turn: name,
        // mail presence, mail format, then the message.
        assertEquals(texts.nameValidation, send("", "", ""))
        assertEquals(texts.mailValidation, send("Ada", "", ""))
        assertEquals(texts.mailFormatValidation, send("Ada", "ada-at-mail", ""))
        assertEquals(texts.messageValidation, send("Ada", "ada@mail.com", "hi"))
        // Only when every field passes does the thank-you text, with the name filled in, appear.
        assertEquals("Thank you Ada, we have received your message.", send("Ada", "ada@mail.com", "Hello there"))
    }
}
