/*
 * Gson fills list with raw maps; IntegralRuleResponse reuses this shape.
 */
package com.solmelio.gansu.dao.model.response.user;

import com.solmelio.gansu.common.base.CommonResponse;

import java.util.List;
import java.util.Map;

public class IntegralDetailBaseResponse extends CommonResponse {
    public List<Map<String, Object>> list;
}
