/*
 * Submits addresses to ForgotPasswordViewModel over the BackendRule's API and checks what reached
 * the server's password-reset log. A padded, mixed-case address must arrive trimmed and
 * lower-cased, set the view state to Sent and issue the EMAIL command. An address with nothing
 * after the at sign must fail validation and send nothing.
 */
package com.dorbevan.clearvpn.android.presentation.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendRule;
import java.util.Collections;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the forgot-password screen's view model sends the reset to the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordViewModelTest {
    /**
     * The rule supplies the API and the server whose passwordResets list the asserts read.
     */
    @Rule public final BackendRule app = new BackendRule();

    @After
    public void close() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void validAddressSendsTheResetThenOpensTheMailApp() {
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(app.getApi());
        viewModel.submitEmail(" Someone@Example.com ");
        long end = System.currentTimeMillis() + 10_000;
        // Drains the main looper at least once, then again while the state is Loading, for up to
        // ten seconds.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (viewModel.getViewState().getValue() == ForgotPasswordViewModel.ViewState.Loading.INSTANCE
                && System.currentTimeMillis() < end);

        // Spaces around the input and its capitals must be gone from the one address the server
        // received.
        assertEquals(Collections.singletonList("someone@example.com"), app.server.passwordResets());
        assertTrue(viewModel.getViewState().getValue() instanceof ForgotPasswordViewModel.ViewState.Sent);
        assertEquals(ForgotPasswordFragment.ForgotPasswordCommand.EMAIL, viewModel.getCommands().getValue().consume());
    }

    @Test
    public void invalidAddressIsMarkedAndNothingIsSent() {
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(app.getApi());
        viewModel.submitEmail("someone@");
        // One drain is enough here because nothing should reach the server, which the empty reset
        // list then confirms.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, viewModel.getEmailValidationResult().getValue());
        assertTrue(app.server.passwordResets().isEmpty());
    }
}
