/*
 * Board message fields; an id given as null stays in the map, but ApiRequest leaves null values
 * out when sending.
 */
package com.solmelio.gansu.dao.model.params.sxpolitics;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class BoradEditParams extends CommonParams {
    public BoradEditParams(String id, String type, String title, String content) {
        map.put("id", id);
        map.put("type", type);
        map.put("title", title);
        map.put("content", content);
    }
}
