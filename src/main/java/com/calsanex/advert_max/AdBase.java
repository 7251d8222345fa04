package com.calsanex.advert_max;

import android.view.ViewGroup;

/**
 * One ad slot: its unit, its load and show state, its container, and the periodic state check.
 */
public abstract class AdBase {
    protected final String mAdUnit;
    protected boolean mIsReady = false;
    protected boolean mIsLoading = false;
    protected boolean mIsShowing = false;
    protected long mLastShowTime = 0;
    protected String scene;
    // seconds between two shows of this slot
    public int TimeShowInters = 30;
    // seconds between two state checks
    public int TimeStateCheck = 30;
    private int mStateSpan = 0;
    private ViewGroup mAdLayout;

    public AdBase(String adUnit) {
        mAdUnit = adUnit;
    }

    public void OnCreate(ViewGroup adLayout) {
        mAdLayout = adLayout;
    }

    public ViewGroup GetAdLayout() {
        return mAdLayout;
    }

    /**
     * Starts a load unless one is already running.
     */
    public void AdLoad() {
        // A call made while a load is running does nothing, so at most one load is outstanding per
        // slot.
        if (mIsLoading) { return; }
        mIsLoading = true;
        AdUnitLoad();
    }

    protected abstract void AdUnitLoad();

    /**
     * Every load has to end here, whether it succeeds or fails; otherwise mIsLoading stays true
     * and AdLoad never loads again.
     */
    protected void OnAdLoadRst(boolean isOk) {
        mIsLoading = false;
        mIsReady = isOk;
    }

    /**
     * Adds up the seconds the timer reports and runs the state check each time TimeStateCheck is
     * reached.
     */
    public void CheckState(int span) {
        mStateSpan += span;
        if (mStateSpan < TimeStateCheck) { return; }
        // This resets to 0 rather than subtracting, so any excess is dropped. With TimeStateCheck
        // 30, ticks of 20 and 20 run one check and then start again from 0, not from 10.
        mStateSpan = 0;
        OnStateCheck();
    }

    protected abstract void OnStateCheck();
}
