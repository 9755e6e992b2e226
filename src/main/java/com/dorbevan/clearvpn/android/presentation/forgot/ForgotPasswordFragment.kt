/*
 * Runs the password-recovery screen, where the user types an email and submits it. The email can
 * be prefilled from navigation arguments. The fragment pads its content for the system bars, moves
 * the header and form while the keyboard animates, and sends the typed email to the view model.
 * Results come back through LiveData observers that are registered in onActivityCreated. Commands
 * are dispatched in handleCommand, which either resets the view state or opens an email app.
 * Keyboard visibility is saved to the view model in onStop and read back in onStart.
 */
package com.dorbevan.clearvpn.android.presentation.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.marginTop
import androidx.core.view.updatePadding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentForgotPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.InsetsAnimationCallback as InsetsListener
import app.support.gone as goneSafe
import app.support.isKeyboardVisible
import app.support.showKeyboard as updateKeyboardVisibility

class ForgotPasswordFragment : BaseFragment<FragmentForgotPasswordBinding, ForgotPasswordFragment.ForgotPasswordCommand>() {

  val viewModel: ForgotPasswordViewModel by viewModel()
  val navArgs: ForgotPasswordArgs by navArgs()

  override var statusBarColor: Int = R.color.transparent
  override var navigationBarColor: Int = R.color.transparent

  val isLightStatusBar: Boolean get() = false
  val isLightNavigationBar: Boolean get() = false

  var topSnackbar: Snackbar? = null
  var bottomSnackbar: Snackbar? = null


  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

    binding.apply {
      // The top and bottom system-bar insets become padding on contentLayout, so content stays
      // clear of the transparent bars. The insets are returned as received, so they keep
      // propagating.
      ViewCompat.setOnApplyWindowInsetsListener(contentLayout) { _, insets ->
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        contentLayout.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
        insets
      }
      // Requesting insets makes the listener above run right away instead of waiting for the next
      // inset change.
      ViewCompat.requestApplyInsets(view)

      // Moves the header and the input form while the keyboard animates
      ViewCompat.setWindowInsetsAnimationCallback(
          view,
          InsetsListener(
              { ViewUtils.locationY(forgotPasswordInput) },
              { forgotPasswordInput.bottom },
              { tvForgotHeader.marginTop },
              { topTranslation, bottomTranslation ->
                toolbarBack.translationY = topTranslation
                tvForgotHeader.translationY = topTranslation
                forgotPasswordInput.translationY = topTranslation
                viewForgotPassEmailContainer.root.translationY = bottomTranslation
                btnEmailLogIn.translationY = bottomTranslation
              }
          )
      )

      toolbarBack.setOnClickListener { findNavController().navigateUp() }

      btnEmailLogIn.setOnClickListener { submitEmail() }

      viewForgotPassEmailContainer.apply {
        edtInputEmail.hideKeyboardOnFocusLost()
        edtInputEmail.imeOptions = EditorInfo.IME_ACTION_DONE
        // Tapping the surrounding touch layout takes focus away from the email field.
        touchLayout.setOnClickListener { edtInputEmail.clearFocus() }
        edtInputEmail.setOnEditorActionListener(
            EmailEditorActionListener(this@ForgotPasswordFragment)
        )
        // Two watchers are attached to the same field, and each text change reaches both in the
        // order they were added.
        edtInputEmail.addTextChangedListener(
            EmailTextWatcher(this@ForgotPasswordFragment)
        )
        edtInputEmail.addTextChangedListener(
            EmailTextWatcherAdapter(this, this@ForgotPasswordFragment)
        )
      }.let { emailContainerBinding ->
        navArgs.email
            ?.takeIf { it.isNotBlank() }
            ?.let { route ->
              val currentEmail = emailContainerBinding.edtInputEmail.getString()
              if (currentEmail.isBlank() || currentEmail == route) {
                emailContainerBinding.edtInputEmail.setText(route, TextView.BufferType.EDITABLE)
                emailContainerBinding.edtInputEmail.setSelection(
                    emailContainerBinding.edtInputEmail.text?.length ?: ZERO_VALUE
                )
              }
            }
      }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // The view model is bound with the navigation arguments before its LiveData are observed. The
    // observers are tied to viewLifecycleOwner, so they stop with the view.
    bindViewModel(viewModel, navArgs)
    with(viewModel) {
      emailValidationResult.observe(viewLifecycleOwner, EmailValidationObserver(this@ForgotPasswordFragment))
      viewState.observe(viewLifecycleOwner, LiveDataObserver(this@ForgotPasswordFragment, 4))
    }
  }

  override fun onStart() {
    super.onStart()

    // The keyboard is shown again on the email field only if it was visible when the fragment last
    // stopped. The early return is the no-keyboard path.
    viewModel.takeIf { it.wasKeyboardVisible }?.let {
      requireView().updateKeyboardVisibility(binding.viewForgotPassEmailContainer.edtInputEmail)
    } ?: return
  }

  override fun onStop() {
    super.onStop()

    // Visibility is read in onStop, while the view still exists, and kept on the view model for
    // the next onStart.
    viewModel.wasKeyboardVisible = requireView().isKeyboardVisible()
  }

  override fun handleCommand(command: ForgotPasswordCommand, data: Bundle?) =
      when (command) {
        // NOPE resets the view model's view state, and EMAIL opens an email app from the
        // fragment's context.
        ForgotPasswordCommand.NOPE -> viewModel.resetViewState()
        ForgotPasswordCommand.EMAIL -> requireContext().openEmailApp()
      }


  override fun onDestroy() {
    // Any snackbar held in these fields is dismissed before destruction, and null fields are
    // skipped.
    topSnackbar?.dismiss()
    bottomSnackbar?.dismiss()

    super.onDestroy()
  }

  fun submitEmail() {
    // The fragment does no checking of its own: the raw text goes to the view model, and the
    // validation outcome comes back through the emailValidationResult observer.
    viewModel.submitEmail(binding.viewForgotPassEmailContainer.edtInputEmail.getString())
  }

  fun resetViewState() {
    // Clears the instructions in the result panel and then hides the panel.
    binding.viewForgotPassResult.apply {
      emailInstructions.reset()
      root.goneSafe()
    }
  }

  /**
   * The binding is inflated without attaching it to the parent.
   */
  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?) =
      FragmentForgotPasswordBinding.inflate(inflater, parent, false)

  enum class ForgotPasswordCommand {
    NOPE,
    EMAIL
  }

  companion object {

    const val ZERO_VALUE: Int = 0
  }
}
