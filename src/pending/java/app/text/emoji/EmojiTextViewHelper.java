/*
 * Gives a TextView emoji behaviour through one chain of delegates. The constructor always builds a
 * SafeEmojiTextViewHelper, which checks whether EmojiCompat is configured and, when it is,
 * forwards each call to an EmojiEnabledHelper. That inner helper holds the enabled flag that both
 * wrapTransformation and filterInputs read, so setEnabled must update the flag before it rewraps
 * the view's transformation method and rebuilds its filter array. Disabling unwraps the
 * EmojiTransformationMethod and strips emoji input filters, which reverses what enabling added.
 */
package app.text.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;

/**
 * Helper for TextView and its descendants that wraps the transformation method and the input
 * filters of the view for emoji processing.
 */
public final class EmojiTextViewHelper {

    /**
     * The constructor shown always sets this to a SafeEmojiTextViewHelper, so callers go through
     * its configuration check rather than reaching the EmojiEnabledHelper directly.
     */
    public final EmojiTextViewHelperBase helper;

    /**
     * @param textView cannot be {@code null}.
     */
    public EmojiTextViewHelper(@NonNull final TextView textView) {
        r0.g.d(textView, "textView cannot be null");
        this.helper = new SafeEmojiTextViewHelper(textView);
    }

    /**
     * Base of the helper implementations; every method is overridden by them.
     */
    public static class EmojiTextViewHelperBase {

        @NonNull
        public InputFilter[] filterInputs(@NonNull InputFilter[] filters) {
            throw null;
        }

        public boolean isEnabled() {
            throw null;
        }

        public void setAllCaps(final boolean allCaps) {
            throw null;
        }

        public void setEnabled(final boolean enabled) {
            throw null;
        }

        public TransformationMethod wrapTransformation(final TransformationMethod transformationMethod) {
            throw null;
        }
    }

    public static final class SafeEmojiTextViewHelper extends EmojiTextViewHelperBase {
        /**
         * Receives every call once EmojiCompat is configured; before that, setEnabled only writes
         * its enabled flag.
         */
        public final EmojiEnabledHelper delegate;

        public SafeEmojiTextViewHelper(TextView textView) {
            this.delegate = new EmojiEnabledHelper(textView);
        }

        @Override
        public final boolean isEnabled() {
            return this.delegate.isEnabled();
        }

        @Override
        @NonNull
        public final InputFilter[] filterInputs(@NonNull InputFilter[] filters) {
            if (isEmojiUnavailable()) {
                return filters;
            }
            return this.delegate.filterInputs(filters);
        }

        @Override
        public final void setAllCaps(boolean allCaps) {
            if (isEmojiUnavailable()) {
                // do nothing
                return;
            }

            this.delegate.setAllCaps(allCaps);
        }

        @Override
        public final void setEnabled(final boolean enabled) {
            // Before configuration the flag is still stored, so a later call that reaches the
            // delegate, such as filterInputs or wrapTransformation, sees the requested state. The
            // view's filters and transformation method are left as they are.
            if (isEmojiUnavailable()) {
                // only remember the state, the view is not updated
                this.delegate.enabled = enabled;
            } else {
                this.delegate.setEnabled(enabled);
            }

        }

        @Override
        public final TransformationMethod wrapTransformation(final TransformationMethod transformationMethod) {
            if (isEmojiUnavailable()) {
                return transformationMethod;
            }
            return this.delegate.wrapTransformation(transformationMethod);
        }

        /**
         * Checked on every call rather than cached, so the helper starts delegating as soon as
         * EmojiCompat becomes configured.
         */
        public final boolean isEmojiUnavailable() {
            return !EmojiCompat.isConfigured();
        }
    }

    /**
     * Wraps the transformation method and the input filters of the TextView while emoji
     * processing is enabled, and unwraps them while it is disabled.
     */
    public static final class EmojiEnabledHelper extends EmojiTextViewHelperBase {
        public final TextView textView;
        public final EmojiInputFilter emojiInputFilter;
        public boolean enabled;

        public EmojiEnabledHelper(@NonNull final TextView textView) {
            this.textView = textView;
            this.enabled = true;
            this.emojiInputFilter = new EmojiInputFilter(textView);
        }

        @Override
        public final void setAllCaps(boolean allCaps) {
            // Only true rewraps the current transformation method; false leaves the view
            // untouched.
            if (allCaps) {
                // update the transformation method
                final TransformationMethod wrappedTransformation =
                        this.wrapTransformation(this.textView.getTransformationMethod());
                this.textView.setTransformationMethod(wrappedTransformation);
            }
        }

        @Override
        public final void setEnabled(final boolean enabled) {
            // The flag is set first because wrapTransformation and filterInputs below both branch
            // on it.
            this.enabled = enabled;
            // update the transformation method
            final TransformationMethod wrappedTransformation =
                    this.wrapTransformation(this.textView.getTransformationMethod());
            this.textView.setTransformationMethod(wrappedTransformation);
            // update the input filters
            final InputFilter[] filters = this.textView.getFilters();
            this.textView.setFilters(filterInputs(filters));
        }

        @Override
        public final boolean isEnabled() {
            return this.enabled;
        }

        @Override
        @NonNull
        public final InputFilter[] filterInputs(@NonNull InputFilter[] filters) {
            // When enabled, the same array is returned if this helper's own filter instance is
            // already in it, so repeated calls never add it twice. Otherwise a copy one element
            // longer gets it appended last; for example, filters [A, B] become [A, B, emoji].
            if (this.enabled) {
                final int count = filters.length;
                for (int i = 0; i < count; i++) {
                    if (filters[i] == this.emojiInputFilter) {
                        return filters;
                    }
                }
                final InputFilter[] newInputFilter = new InputFilter[filters.length + 1];
                System.arraycopy(filters, 0, newInputFilter, 0, count);
                newInputFilter[count] = this.emojiInputFilter;
                filters = newInputFilter;

            } else {
                // if it is disabled remove all filter instance added
                final SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
                // When disabled, the index of every EmojiInputFilter is recorded, including
                // instances other than this helper's own, so they can all be dropped in one pass.
                for (int i = 0; i < filters.length; i++) {
                    if (filters[i] instanceof EmojiInputFilter) {
                        sparseArray.put(i, filters[i]);
                    }
                }
                // With no match the input array itself is returned unchanged. Otherwise the kept
                // filters are copied in order; for example, [A, emoji, B] with index 1 recorded
                // becomes [A, B].
                if (sparseArray.size() != 0) {
                    final int currentFiltersLength = filters.length;
                    final InputFilter[] newFilters =
                            new InputFilter[filters.length - sparseArray.size()];
                    int i = 0;
                    for (int j = 0; j < currentFiltersLength; j++) {
                        if (sparseArray.indexOfKey(j) < 0) {
                            newFilters[i] = filters[j];
                            i++;
                        }
                    }
                    filters = newFilters;
                }
            }
            return filters;
        }

        @Override
        public final TransformationMethod wrapTransformation(final TransformationMethod transformationMethod) {
            if (this.enabled) {
                // Password transformations are never wrapped, and an existing
                // EmojiTransformationMethod is returned as it is, so enabling twice does not nest
                // wrappers.
                if (transformationMethod instanceof EmojiTransformationMethod
                        || transformationMethod instanceof PasswordTransformationMethod) {
                    return transformationMethod;
                } else {
                    return new EmojiTransformationMethod(transformationMethod);
                }
            } else {
                // Disabling removes one EmojiTransformationMethod layer and returns the method it
                // wrapped, which may be null; any other method passes through.
                if (transformationMethod instanceof EmojiTransformationMethod) {
                    return ((EmojiTransformationMethod) transformationMethod)
                            .transformationMethod;
                } else {
                    return transformationMethod;
                }
            }
        }
    }
}
