/*
 * Plain mutable pair of a string key and a string value.
 */
package com.milevex.ui.expenses.expenseitems;

public class ItemKeyValue {
    public String key;
    public String value;

    public  ItemKeyValue(){

    }
    public ItemKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
