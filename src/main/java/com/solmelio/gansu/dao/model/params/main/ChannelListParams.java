/*
 * Sends the channel code as a param, while the JSON path stays outside the map and is never sent
 * as one.
 */
package com.solmelio.gansu.dao.model.params.main;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class ChannelListParams extends CommonParams {
    private final String jsonPath;

    public ChannelListParams(String code, String jsonPath) {
        map.put("code", code);
        this.jsonPath = jsonPath;
    }

    public String getJsonPath() {
        return jsonPath;
    }
}
