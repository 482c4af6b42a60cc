package com.cyreto.compass.carbuy.utils.userprivacy;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

/**
 * Builds a text piece by piece; a span set after append applies to the piece appended last.
 */
public class RxTextUtils {

    /**
     * The context is not passed to the Builder.
     */
    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder(text);
    }

    public static class Builder {
        private SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * Start of the piece appended last.
         */
        private int start;

        private Builder(CharSequence text) {
            append(text);
        }

        public Builder append(CharSequence text) {
            // start is recorded before appending, so setClickSpan covers exactly the last piece.
            // With "Read " then "terms", start is 5 and the span covers 5 to 10.
            start = builder.length();
            builder.append(text);
            return this;
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later, right after this piece, outside the
            // span.
            builder.setSpan(clickSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            // This returns the builder itself, not a copy, so later append or setClickSpan calls
            // change the returned text.
            return builder;
        }
    }
}
