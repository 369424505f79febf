/*
 * Gson model of a plan. It is Serializable so a whole Plan can travel in an Intent extra, and
 * price stays the server's string.
 */
package com.ixvaria.data.model.plans;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A subscription plan; PlanAdapter hands it to the payment screen as the "payment" extra.
 */
public class Plan implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("price")
    public String price;
    @SerializedName("description")
    public String description;
}
