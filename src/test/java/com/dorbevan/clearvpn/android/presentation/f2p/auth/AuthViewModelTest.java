/*
 * Runs AuthViewModel against the API and state a BackendRule provides. It calls signInWithOauth
 * with a Google request and waits until the UI state leaves Loading. A request with an email must
 * end Idle, logged in and with a MAIN command; one with a null email must end in Error and stay
 * logged out.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.model.OauthProviderType;
import app.model.OauthSignRequest;
import backend.BackendRule;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: an account picked in Google sign-in signs in through OauthSignIn on the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AuthViewModelTest {
    /**
     * JUnit applies the rule around each test; it supplies the API, the app state and the server
     * every test reads.
     */
    @Rule public final BackendRule app = new BackendRule();

    @After
    public void close() {
        // GlobalContext.INSTANCE is the Kotlin object seen from Java; stopping it lets the next
        // test's graph start.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private void settle(AuthViewModel viewModel) {
        // Drains the main looper at least once, then again while the state is still Loading, for
        // up to ten seconds; if time runs out, the asserts see Loading.
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (viewModel.getUiState().getValue() == AuthViewModel.UiState.Loading.INSTANCE && System.currentTimeMillis() < end);
    }

    /**
     * Only the email varies; the provider, the token and the names are fixed.
     */
    private static OauthSignRequest google(String email) {
        return new OauthSignRequest(null, null, "google-id-token", "Some One", "Some", "One", email, null,
                OauthProviderType.Google.INSTANCE, false);
    }

    @Test
    public void googleAccountSignsInAndOpensMain() {
        AuthViewModel viewModel = new AuthViewModel(app.getApi(), app.getState());
        viewModel.signInWithOauth(google("someone@example.com"));
        settle(viewModel);

        assertEquals(AuthViewModel.UiState.Idle.INSTANCE, viewModel.getUiState().getValue());
        assertTrue(app.getState().isLoggedIn());
        assertEquals(AuthNewFragment.NavEvent.MAIN, viewModel.getCommands().getValue().consume());
    }

    @Test
    public void rejectedSignInShowsTheErrorAndStaysSignedOut() {
        AuthViewModel viewModel = new AuthViewModel(app.getApi(), app.getState());
        // A null email is the only difference from the passing case.
        viewModel.signInWithOauth(google(null));
        settle(viewModel);

        assertTrue(viewModel.getUiState().getValue() instanceof AuthViewModel.UiState.Error);
        assertTrue(!app.getState().isLoggedIn());
    }
}
