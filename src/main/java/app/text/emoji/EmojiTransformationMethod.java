/*
 * Runs an optional wrapped transformation and then EmojiCompat processing. getTransformation first
 * lets the wrapped method transform the text, then runs EmojiCompat on the result only once its
 * load state is succeeded. Focus changes are passed straight through to the wrapped method when
 * there is one.
 */
package app.text.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper {@link TransformationMethod} class that calls the wrapped
 * {@link TransformationMethod#getTransformation(CharSequence, View)} method and then
 * {@link EmojiCompat#process(CharSequence)}.
 */
public final class EmojiTransformationMethod implements TransformationMethod {

    /**
     * The wrapped transformation method, may be {@code null}.
     */
    public final TransformationMethod transformationMethod;

    public EmojiTransformationMethod(final TransformationMethod method) {
        this.transformationMethod = method;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, @NonNull View view) {
        // Views in edit mode get the source text back unchanged, before either the wrapped
        // transformation or EmojiCompat runs.
        if (view.isInEditMode()) {
            return charSequence;
        }

        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }

        // A null result from the wrapped method, or any load state other than succeeded, returns
        // the text without emoji processing.
        if (charSequence != null
                && EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            charSequence = EmojiCompat.get().process(charSequence);
        }

        return charSequence;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused,
                               int direction,
                               Rect previouslyFocusedRect) {
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, sourceText, focused, direction,
                    previouslyFocusedRect);
        }
    }
}
