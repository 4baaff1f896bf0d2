/*
 * Exposes a customer's name and cellphone number as strings.
 */
package com.dalvedor.module.sdk.domain.model;

public interface ICustomer {
    String getCustomerName();

    String getCellphone();
}
