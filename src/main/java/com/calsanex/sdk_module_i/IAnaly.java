package com.calsanex.sdk_module_i;

import org.json.JSONObject;

/**
 * The analytics module: logs an event with its parameters (null for none).
 */
public interface IAnaly {
    /**
     * key is the event name.
     */
    void AnalysisLog(String key, JSONObject jsonObject);
}
