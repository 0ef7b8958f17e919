/*
 * Declares a loading-indicator contract with one show and one hide method.
 */
package com.zentabex.group.views.base;

public interface BasePresenterView {
    public void showLoading();
    public void hideLoading();
}
