package app.text.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * A {@link TextWatcher} that processes the text typed into an {@link EditText} with
 * {@link EmojiCompat}.
 */
public final class EmojiTextWatcher implements TextWatcher {

    /**
     * Callback registered with {@link EmojiCompat} while it is not loaded yet; created lazily.
     */
    public EmojiLoadCallback initCallback;

    /**
     * Indicates whether characters entered into the {@link EditText} targeted by this
     * {@link TextWatcher} should be transformed to their corresponding emoji.
     */
    public boolean enabled;

    /**
     * Indicates whether the text is processed even before {@link EmojiCompat} is configured.
     */
    public final boolean skipEmojiCheck;

    /**
     * The {@link EditText} this {@link TextWatcher} is attached to.
     */
    public final EditText editText;

    /**
     * Creates a new instance for the given {@link EditText}; the text is only processed once
     * {@link EmojiCompat} is configured.
     */
    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        this.skipEmojiCheck = false;
        this.enabled = true;
    }

    /**
     * Reprocesses the text of the attached {@link EditText} with {@link EmojiCompat} when the
     * given load state is a successful one, keeping the selection.
     */
    public static void processTextOnEnablingEvent(final EditText editText,
                                                  final int enabledState) {

        if (enabledState != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return;
        }

        if (editText != null && editText.isAttachedToWindow()) {
            final Editable editable = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(editable);
            final int selectionEnd = Selection.getSelectionEnd(editable);
            EmojiCompat.get().process(editable);
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editable, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(editable, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(editable, selectionEnd);
            }
        }
    }

    /**
     * Does not act on before/after text state change.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    /**
     * Does not act on before/after text state change.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }

    /**
     * Processes the existing text with EmojiCompat and applies possible EmojiSpans.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (skipOnTextChanged(s, start, before, count)) {
            return;
        }

        if (s instanceof Spannable) {
            final EmojiCompat emojiCompat = EmojiCompat.get();
            final int loadState = emojiCompat.getLoadState();
            boolean callback = false;
            switch (loadState) {
                case EmojiCompat.LOAD_STATE_LOADING: // fall-through
                case EmojiCompat.LOAD_STATE_DEFAULT:
                    callback = true;
                    break;
                case EmojiCompat.LOAD_STATE_SUCCEEDED:
                    emojiCompat.process((Spannable) s, start, start + count);
                    break;
                case EmojiCompat.LOAD_STATE_FAILED:
                    // nothing to do
                    break;
            }

            if (callback) {
                EmojiCompat.get().registerInitCallback(
                        initCallback == null ? (initCallback = new EmojiLoadCallback(editText))
                                : initCallback);
            }
        }
    }

    /**
     * Returns whether processing of this text change should be skipped.
     */
    private boolean skipOnTextChanged(CharSequence charSequence, int start, int before, int count) {
        return editText.isInEditMode() || (!enabled || (!skipEmojiCheck
                && !EmojiCompat.isConfigured()))
                // deletions are not processed
                || before > count || !(charSequence instanceof Spannable);
    }

    /**
     * Delayed loading callback for the {@link EmojiTextWatcher}. This will reprocess the text in
     * the associated {@link EditText} once the initialization has succeeded.
     */
    public static final class EmojiLoadCallback extends EmojiCompat.InitCallback {

        /**
         * Weak reference so that the callback does not keep the {@link EditText} alive.
         */
        public final WeakReference<EditText> editTextRef;

        /**
         * Stores the EditText reference as a WeakReference.
         */
        public EmojiLoadCallback(final EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            processTextOnEnablingEvent(editTextRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
