package com.ixvaria.data.model.plans;

import j.r.e.b0.b;

import java.io.Serializable;

/**
 * A subscription plan; PlanAdapter hands it to the payment screen as the "payment" extra.
 */
public class Plan implements Serializable {

    @b("id")
    public int id;
    @b("name")
    public String name;
    @b("price")
    public String price;
    @b("description")
    public String description;
}
