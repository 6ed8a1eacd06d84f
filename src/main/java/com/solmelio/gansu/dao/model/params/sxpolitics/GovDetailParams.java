/*
 * getId reads the id back from the map, so it gives null when null was put.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class GovDetailParams extends CommonParams {
    public GovDetailParams(String id) {
        map.put("id", id);
    }

    public String getId() {
        return (String) map.get("id");
    }
}
