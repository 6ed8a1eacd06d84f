/*
 * Gson fills the private id, list and children from JSON keys with the same names, and each list
 * item stays a raw map whose numbers come back as Double. Only list and children have setters, so
 * id can be set only by parsing.
 */
package com.solmelio.gansu.dao.model.response;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class ChannelListResult extends CommonResponse {
    private String id;
    private List<Map<String, Object>> list;
    private List<Map<String, Object>> children;

    public String getId() {
        return id;
    }

    public List<Map<String, Object>> getList() {
        return list;
    }

    public void setList(List<Map<String, Object>> list) {
        this.list = list;
    }

    public List<Map<String, Object>> getChildren() {
        return children;
    }

    public void setChildren(List<Map<String, Object>> children) {
        this.children = children;
    }
}
