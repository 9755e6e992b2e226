package com.dorbevan.clearvpn.android.presentation.forgot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.auth.AppClientGraph;
import backend.BackendServer;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: the forgot-password screen's view model sends the reset to the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordViewModelTest {
    private BackendServer server;
    private AppClientGraph app;

    @Before
    public void connect() throws Exception {
        server = new BackendServer(0);
        System.setProperty("backend.port", String.valueOf(server.port()));
        app = new AppClientGraph();
    }

    @After
    public void close() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
        app.getChannel().shutdownNow();
        server.close();
        System.clearProperty("backend.port");
    }

    @Test
    public void validAddressSendsTheResetThenOpensTheMailApp() {
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(app.getApi());
        viewModel.submitEmail(" Someone@Example.com ");
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (viewModel.getViewState().getValue() == ForgotPasswordViewModel.ViewState.Loading.INSTANCE
                && System.currentTimeMillis() < end);

        assertEquals(Collections.singletonList("someone@example.com"), server.passwordResets());
        assertTrue(viewModel.getViewState().getValue() instanceof ForgotPasswordViewModel.ViewState.Sent);
        assertEquals(ForgotPasswordFragment.ForgotPasswordCommand.EMAIL, viewModel.getCommands().getValue().consume());
    }

    @Test
    public void invalidAddressIsMarkedAndNothingIsSent() {
        ForgotPasswordViewModel viewModel = new ForgotPasswordViewModel(app.getApi());
        viewModel.submitEmail("someone@");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.FALSE, viewModel.getEmailValidationResult().getValue());
        assertTrue(server.passwordResets().isEmpty());
    }
}
