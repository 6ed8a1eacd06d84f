/*
 * Sends the same userId params as its parent, under its own type.
 */
package com.solmelio.gansu.dao.model.params.user;

public class PersonalIntegralParams extends IntegralDetailParams {
    public PersonalIntegralParams(String userId) {
        super(userId);
    }
}
