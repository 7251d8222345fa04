package com.calsanex.sdk_module_i;

/**
 * The payment module behind the bridge's Pay* calls.
 */
public interface IPay {
    void SubsBuy(String productId);

    void SubsManager(String productId);

    /**
     * Any number of product ids can be passed in one call.
     */
    void SubsQuery(String... productIds);

    void ConsumeBuy(String productId);

    void ConsumeConsume(String productId, String token);

    /**
     * Any number of product ids can be passed in one call.
     */
    void ConsumeQuery(String... productIds);

    void Restore(String productId);
}
