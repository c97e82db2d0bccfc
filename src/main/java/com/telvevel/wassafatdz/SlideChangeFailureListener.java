/*
 * Writes the failing task's exception message to the log as a warning tagged
 * SlideChangeFailureListener; nothing else reacts to the failure.
 */
package com.telvevel.wassafatdz;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener. The owner passed to the constructor is not stored.
 */
public class SlideChangeFailureListener implements OnFailureListener {

    public SlideChangeFailureListener(SlideChangeListener owner) {

    }

    @Override
    public void onFailure(Exception failure) {
        String errorMessage = failure.getMessage();
        android.util.Log.w("SlideChangeFailureListener", errorMessage);

    }
}
