/*
 * Params selecting one user's integral records by userId, plus platform.
 */
package com.solmelio.gansu.dao.model.params.user;

import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;

public class IntegralDetailParams extends CommonParams {
    public IntegralDetailParams(String userId) {
        map.put("userId", userId);
    }
}
