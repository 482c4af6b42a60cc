// Stand-in for Bugtags (com.bugtags.library, outside code not served here): the options object
// built with BugtagsOptions.Builder; nothing reads it.
package com.bugtags.library;

public class BugtagsOptions {

    private final boolean enableUserSignIn;

    private BugtagsOptions(Builder builder) {
        this.enableUserSignIn = builder.enableUserSignIn;
    }

    public static class Builder {
        private boolean enableUserSignIn = true;

        public Builder enableUserSignIn(boolean enable) {
            this.enableUserSignIn = enable;
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(this);
        }
    }
}
