/*
 * Gson fills both counts, and each stays 0 when the reply lacks it.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

import com.solmelio.gansu.common.base.CommonResponse;

public class BoradStatisticsResponse extends CommonResponse {
    public int total;
    public int replied;
}
