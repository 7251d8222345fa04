package com.calsanex.sdk_module_i;

/**
 * App hooks: the game's logo is hidden, and the timer's tick in whole seconds.
 */
public interface IApp {
    void OnHideLogo();

    /**
     * span is the seconds since the previous tick, not a running total.
     */
    void OnTimeSpan(int span);
}
