package com.cynezo.app.usersign.bottomsheet;

/**
 * Callback when a bottom sheet is dismissed.
 */
public interface OnSheetDismissedListener {

    /**
     * Called when the sheet has been dismissed.
     *
     * @param bottomSheet the sheet that was dismissed.
     */
    void onDismissed(BottomSheetLayout bottomSheet);
}
