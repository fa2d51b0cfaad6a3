/*
 * Validates the contact form on click and either submits it or shows the first problem found.
 * Checks run only while the view model's data flow holds Content, because the messages come from
 * the loaded ContactUsData. The result is a single string: an empty string means valid, and
 * anything else is the message to show. A valid form becomes a ContactUsRequest, the keyboard is
 * hidden, and the post runs in the view model's coroutine scope; otherwise the message is shown as
 * a short toast.
 */
package app.contactus;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import app.core.support.UiState;
import app.other.data.CoroutineUtils;
import app.contactus.coroutines.PostContactUsCoroutineKt;
import app.core.extensions.ViewsKt;

import com.dortevex.lens.ui.contact_us.ContactUsActivity;
import com.dortevex.lens.ui.contact_us.data.ContactUsData;
import com.dortevex.lens.ui.contact_us.data.ContactUsRequest;
import com.dortevex.lens.ui.contact_us.data.ContactUsViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SubmitOnClick implements android.view.View.OnClickListener {
    public final ContactUsActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        // Validation message of the first invalid field; empty when the form is valid.
        String nameValidation;
        // When the flow does not hold Content, no field is checked and the form is submitted as
        // entered.
        if (activity.getViewModel().contactUsDataFlow.getValue() instanceof UiState.Content) {
            UiState.Content value = (UiState.Content) activity.getViewModel().contactUsDataFlow.getValue();
            // A null binding means the views were never set, so an uninitialized-property
            // exception is thrown instead of a NullPointerException.
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Checks run in a fixed order (name length, mail length, mail format, message length),
            // and only the first failure is reported. For example, a two-letter name with a bad
            // mail shows the name message.
            if (activity.binding.ContactUsName.getText().length() < 3) {
                nameValidation = ((ContactUsData) value.data).getNameValidation();
            } else {
                if (activity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (activity.binding.ContactUsMail.getText().length() < 3) {
                    nameValidation = ((ContactUsData) value.data).getMailValidation();
                } else {
                    // containsMatchIn accepts the text if the pattern matches anywhere in it, not
                    // only the whole text, unless the pattern is anchored.
                    kotlin.text.Regex emailRegexCheck = ContactUsActivity.EMAIL_REGEX;
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = activity.binding.ContactUsMail.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "binding.ContactUsMail.text");
                    if (!emailRegexCheck.containsMatchIn(text)) {
                        nameValidation = ((ContactUsData) value.data).getMailFormatValidation();
                    } else {
                        if (activity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (activity.binding.ContactUsDesc.getText().length() < 3) {
                            nameValidation = ((ContactUsData) value.data).getMessageValidation();
                        } else {
                            // Every check passed, so the empty string marks the form as valid.
                            nameValidation = "";
                        }
                    }
                }
            }
        } else {
            nameValidation = "";
        }
        // An empty message submits the form; a non-empty one is shown to the user instead.
        if ((nameValidation.length() == 0 ? 1 : 0) != 0) {
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String name = activity.binding.ContactUsName.getText().toString();
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String mail = activity.binding.ContactUsMail.getText().toString();
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String message = activity.binding.ContactUsDesc.getText().toString();
            // Field values are sent exactly as typed, with no trimming.
            ContactUsRequest request = new ContactUsRequest(name, mail, message);
            if (activity.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = activity.binding.getRoot();
            ViewsKt.hideKeyboard(root);
            ContactUsViewModel model = activity.getViewModel();
            // viewModelScope ties the post to the view model, so it is cancelled when the view
            // model is cleared, not when the activity is recreated.
            CoroutineUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), null, null,
                    PostContactUsCoroutineKt.postContactUsBlock(model, request), 3, null);
        } else {
            // Shows the validation message from ContactUsData for the first field that failed.
            Toast.makeText(activity, nameValidation, Toast.LENGTH_SHORT).show();
        }
    }

    public SubmitOnClick(ContactUsActivity activity) {
        this.activity = activity;
    }
}
