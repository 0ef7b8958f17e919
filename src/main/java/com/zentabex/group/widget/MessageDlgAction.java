/*
 * Callbacks for MessageDlg. Implementing CancelAction adds cancel handling and selects the
 * two-button layout.
 */
package com.zentabex.group.widget;

public interface MessageDlgAction {
    void onConfirmClicked();

    public interface CancelAction extends MessageDlgAction {
        void onCancelClicked();
    }

    public interface CancelExtensionAction {
        void onCancelClicked();
    }
}
