/*
 * Registers a password account through SignUpPasswordViewModel during setup, drops its tokens,
 * then signs in through SignInViewModel's use case with either the right or a wrong password. Both
 * view models run asynchronously against BackendRule's backend. Each step therefore idles the main
 * looper until loading ends or 10 s pass, and the test then reads state, commands and errors from
 * their LiveData.
 */
package com.dorbevan.clearvpn.android.presentation.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.model.SignInRequest;
import backend.BackendRule;
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordArgs;
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordFragment;
import com.dorbevan.clearvpn.android.presentation.signup.SignUpPasswordViewModel;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a password sign-up, then sign-in with that password, through the two screens' view models. */
@RunWith(RobolectricTestRunner.class)
public class SignInViewModelTest {
    @Rule public final BackendRule app = new BackendRule();
    private SignInViewModel viewModel;

    @Before
    public void connect() {
        SignUpPasswordViewModel signUp = new SignUpPasswordViewModel(app.getApi(), app.getState());
        // The arguments carry the email that submitPassword registers.
        signUp.onEnter(new SignUpPasswordArgs("someone@example.com", false, false, false, null));
        signUp.submitPassword("password-1");
        // Deadline for the wait loop below.
        long end = System.currentTimeMillis() + 10_000;
        // A do-while, so the looper is idled at least once even if loading has not started yet. It
        // stops when isLoading is no longer TRUE or the 10 s run out.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (Boolean.TRUE.equals(signUp.isLoading().getValue()) && System.currentTimeMillis() < end);
        // MAIN proves the sign-up completed.
        assertEquals(SignUpPasswordFragment.Command.MAIN, signUp.getCommands().getValue().consume());
        // Removing the stored access and refresh tokens ends the sign-up's session, so each
        // sign-in starts logged out. The wrong-password test's isLoggedIn check depends on this.
        app.getStored().remove("access");
        app.getStored().remove("refresh");
        viewModel = new SignInViewModel(app.getApi(), app.getState(), new CredentialsValidator());
    }

    @After
    public void close() {
        // Stops the Koin the application started, so the next test's application can start it
        // again.
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private void signIn(String password) {
        // Set to Loading first, so the loop below has a value to wait on; the success or error
        // callback replaces it.
        viewModel.getState().setValue(SignInViewModel.State.Loading.INSTANCE);
        // The use case is run directly with the view model's own callbacks, so the outcome still
        // lands in the view model's LiveData.
        viewModel.getSignInUseCase().execute(new SignInRequest("someone@example.com", password),
                new SignInSuccessCallback(viewModel), new SignInErrorCallback(viewModel));
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (viewModel.getState().getValue() == SignInViewModel.State.Loading.INSTANCE && System.currentTimeMillis() < end);
    }

    @Test
    public void rightPasswordSignsInAndOpensMain() {
        signIn("password-1");

        assertTrue(app.getState().isLoggedIn());
        // The command is consumed, so it can be read only once.
        assertEquals(SignInNewFragment.Command.MAIN, viewModel.getCommands().getValue().consume());
    }

    @Test
    public void wrongPasswordMarksThePasswordField() {
        signIn("password-2");

        // A wrong password is reported on the password field as Invalid.
        assertEquals(EmailValidationResult.Invalid.INSTANCE, viewModel.getErrors().getValue().getPasswordError());
        // No session was created by the failed attempt.
        assertTrue(!app.getState().isLoggedIn());
    }
}
