/*
 * Has the same list shape as its parent, under its own type.
 */
package com.solmelio.gansu.dao.model.response.user;

public class IntegralRuleResponse extends IntegralDetailBaseResponse {
}
