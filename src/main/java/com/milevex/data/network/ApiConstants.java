package com.milevex.data.network;

public class ApiConstants {
    public static final String URL_COMPANY_VALIDATION = "https://company-validation.example:81/api/";
    public static final String TOKEN = "YOUR_CUSTOMER_TOKEN";
}
