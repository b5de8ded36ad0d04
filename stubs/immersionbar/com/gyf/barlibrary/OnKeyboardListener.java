/* Stand-in for ImmersionBar 2.x's keyboard callback (com.gyf.barlibrary), which no registry serves. */
package com.gyf.barlibrary;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isPopup, int keyboardHeight);
}
