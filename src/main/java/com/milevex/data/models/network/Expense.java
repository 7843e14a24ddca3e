package com.milevex.data.models.network;

/**
 * A dummy expense entry; date is text in dd/MM/yyyy form.
 */
public class Expense {

    private String name;
    private String date;
    private String type;
    private int amount;

    public Expense(String name, String date, String type, int amount) {
        this.name = name;
        this.date = date;
        this.type = type;
        this.amount = amount;
    }
}
