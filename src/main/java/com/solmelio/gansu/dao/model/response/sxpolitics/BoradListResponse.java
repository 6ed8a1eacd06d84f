/*
 * Gson fills list with raw maps, and their numbers come back as Double.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class BoradListResponse extends CommonResponse {
    public List<Map<String, Object>> list;
}
