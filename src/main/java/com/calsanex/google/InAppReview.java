/*
 * Requests a Play in-app review for the activity set by OnCreate, then posts the stored callback
 * to the GameApp handler once the request or the review flow completes. AppReview asks for
 * ReviewInfo, ReviewStart launches the flow with it, and RunCallback is the shared exit of both
 * paths.
 */
package com.calsanex.google;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.calsanex.advert_max.MaxAdvert;
import com.calsanex.unity.LogUtil;
import com.calsanex.unity.app.GameApp;

public class InAppReview {
	private Activity ctx;
	private Runnable callback;
	public void OnCreate(Activity ctx){
		this.ctx=ctx;
	}
	public void AppReview(){AppReview(null);}
	public void AppReview(Runnable callback){
		// Without OnCreate, or while the activity is finishing, nothing is requested and the
		// callback never runs.
		if(ctx==null || ctx.isFinishing())return;
		// A later call replaces the callback, so a pending request reports to the newest one.
		this.callback=callback;
		ReviewManager manager = ReviewManagerFactory.create(ctx);
		Task<ReviewInfo> request = manager.requestReviewFlow();
		request.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				ReviewInfo reviewInfo = task.getResult();
				ReviewStart(manager,reviewInfo);
			} else {
				// the error code is read but not used
				try {
					((ReviewException) task.getException()).getErrorCode();
				} catch (Exception e) {
					e.printStackTrace();
				}
				RunCallback();
			}
		});
	}
	private void ReviewStart(ReviewManager manager,ReviewInfo reviewInfo){
		// Returning here skips the callback as well.
		if(manager==null || ctx==null || ctx.isFinishing())return;
		Task<Void> flow = manager.launchReviewFlow(ctx, reviewInfo);
		// The flow's completion does not say whether a review was shown, so the callback runs
		// either way.
		flow.addOnCompleteListener(task -> RunCallback());
	}
	private void RunCallback(){
		// The copy lets the posted task run the callback current at posting time, even if
		// AppReview replaces the field before the task executes.
		Runnable runnable = callback;
		if(runnable!=null){
			GameApp.Ins().handler.post(new Runnable() {
				@Override public void run() {
					try {
						runnable.run();
					} catch (Exception e) {
						LogUtil.e(MaxAdvert.TAG, "", e);
					}
				}
			});
		}
	}
}
