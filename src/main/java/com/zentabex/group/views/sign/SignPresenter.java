/*
 * Contract between the sign screen and its page-rotation logic: the presenter drives page changes,
 * and the view handles navigation.
 */
package com.zentabex.group.views.sign;

public interface SignPresenter {

    void setView(View view);

    void rotateIntroduce();

    void rotateItemPositionChanged(int position);

    void stopRotate();



    interface View {
        void goToSignIn();

        void goToSignup();

        void changeIntroduce(int index);



    }
}
