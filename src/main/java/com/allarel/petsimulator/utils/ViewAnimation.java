/*
 * Runs two endless view animations: a vertical shake that starts after a random delay, and a pulse
 * that switches the view between two scales around its centre. Each loop is a chain of Animation
 * objects. Every end listener starts the next animation on the same view, and the last one starts
 * the first again. So a loop continues until the view's animation is replaced or cleared. The two
 * private helpers build the pieces, with sizes given relative to the view itself.
 */
package com.allarel.petsimulator.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ViewAnimation {

    /**
     * 抖动动画
     *
     * @param viewModel
     * @param view
     */
    public static void welfareItemAnim(BaseViewModel viewModel, View view) {
        // The path is 0 to +0.1 of the view's height, then +0.1 to -0.1, then back to 0. For a 100
        // px tall view that means 10 px down, 20 px up, then 10 px down, over 500 + 1000 + 500 ms.
        // The middle leg covers twice the distance in twice the time, so the speed is the same on
        // every leg.
        Animation shakeRight = translate(0F, 0F, 0F, 0.1F, 500);

        Animation shakeMiddle = translate(0F, 0F, 0.1F, -0.1F, 1000);
        Animation shakeLeft = translate(0F, 0F, -0.1F, 0F, 500);

        // With linear interpolation each leg keeps a constant speed, so the hand-off between legs
        // has no slow-down.
        shakeRight.setInterpolator(new LinearInterpolator());
        shakeMiddle.setInterpolator(new LinearInterpolator());
        shakeLeft.setInterpolator(new LinearInterpolator());

        // The end listeners form the cycle right, middle, left, right. Each one restarts the chain
        // on the view captured here.
        shakeRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(shakeMiddle);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shakeMiddle.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(shakeLeft);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        shakeLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(shakeRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The timer waits 0 to 999 ms and emits on RxJava's default computation scheduler.
        // observeOn moves completion to the main thread, where startAnimation must run. The
        // subscription is handed to the view model through addSubscribe.
        viewModel.addSubscribe(Observable.timer(new Random().nextInt(1000), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> view.startAnimation(shakeRight))
                .subscribe());
    }

    /**
     * The offsets are fractions of the view's own width and height. Every caller passes 0 for both
     * X values, so the movement is vertical only.
     */
    private static Animation translate(float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY
        );

        translateAnimation.setDuration(duration);
        return translateAnimation;
    }

    /**
     * 呼吸动画
     *
     * @param view
     */
    public static void welfareBoxAnim(View view) {
        // Each animation keeps one fixed scale for its full duration. The view therefore shows 70%
        // size for 500 ms, then full size for 500 ms, and repeats.
        Animation animSmall = scale(0.7F, 0.7F, 500);
        Animation animNormal = scale(1F, 1F, 500);

        animSmall.setInterpolator(new LinearInterpolator());
        animNormal.setInterpolator(new LinearInterpolator());

        animSmall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animNormal);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animNormal.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(animSmall);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The pulse starts at once, without the random delay the shake uses.
        view.startAnimation(animSmall);
    }

    /**
     * The pivot is at 0.5 of the view's own size on both axes, so the view scales around its
     * centre.
     */
    private static Animation scale(float fromXY, float toXY, long duration) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                fromXY, toXY,
                fromXY, toXY,
                Animation.RELATIVE_TO_SELF, 0.5F,
                Animation.RELATIVE_TO_SELF, 0.5F);

        scaleAnimation.setDuration(duration);
        return scaleAnimation;
    }
}
