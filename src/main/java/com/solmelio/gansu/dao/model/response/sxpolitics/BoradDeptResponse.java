/*
 * Has the same list shape as BoradListResponse, under a separate type.
 */
package com.solmelio.gansu.dao.model.response.sxpolitics;

public class BoradDeptResponse extends BoradListResponse {
}
