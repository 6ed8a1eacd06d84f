/*
 * Gson puts the JSON data object here as a raw map.
 */
package com.solmelio.gansu.dao.model.response.main;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class ChannelInfoResponse extends CommonResponse {
    public Map<String, Object> data;
}
