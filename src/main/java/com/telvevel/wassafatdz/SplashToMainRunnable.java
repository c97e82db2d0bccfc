/*
 * Runs the delayed hand-off from the splash screen: it starts MainActivity with NEW_TASK and
 * CLEAR_TOP from the owning SplashScreenActivity and then finishes that activity.
 */
package com.telvevel.wassafatdz;

import android.content.Intent;

public class SplashToMainRunnable implements Runnable {
    public final SplashScreenActivity owner;

    public SplashToMainRunnable(SplashScreenActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Intent intent = new Intent(owner, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        owner.startActivity(intent);
        owner.finish();
    }
}
