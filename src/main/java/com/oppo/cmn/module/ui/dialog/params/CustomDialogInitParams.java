/*
 * Immutable dialog settings copied from a Builder at build(); the Builder's setters chain and can
 * be called in any order.
 */
package com.oppo.cmn.module.ui.dialog.params;

/** How a {@link com.oppo.cmn.module.ui.dialog.custom.CustomDialog} is made: its theme and whether it can be cancelled. */
public final class CustomDialogInitParams {
    public final int themeId;
    public final boolean cancelable;
    public final boolean canceledOnTouchOutside;

    private CustomDialogInitParams(Builder builder) {
        this.themeId = builder.themeId;
        this.cancelable = builder.cancelable;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    public static final class Builder {
        /**
         * Stays 0 unless set, and Dialog then uses the context's default dialog theme.
         */
        private int themeId;
        /**
         * Both cancel switches default to true, so a Builder with no calls gives a dialog that
         * Back and outside touches both close.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder setThemeId(int themeId) {
            this.themeId = themeId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Each call makes a new snapshot; later setter calls do not change params already built.
         */
        public CustomDialogInitParams build() {
            return new CustomDialogInitParams(this);
        }
    }
}
