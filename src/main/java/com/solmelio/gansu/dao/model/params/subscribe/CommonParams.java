/*
 * Base of all param classes: a mutable map, seeded with platform=android, that subclasses fill and
 * getMap hands out directly.
 */
package com.solmelio.gansu.dao.model.params.subscribe;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    protected final Map<String, Object> map = new HashMap<>();

    public CommonParams() {
        map.put("platform", "android");
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
