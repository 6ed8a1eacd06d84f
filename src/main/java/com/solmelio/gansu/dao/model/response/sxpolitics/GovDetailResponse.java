/*
 * Gson puts the JSON data object here as a raw map, or null if absent.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.Map;

public class GovDetailResponse extends CommonResponse {
    public Map<String, Object> data;
}
