package com.milevex.data.network;

public class ApiConstants {
    /**
     * The company lookup's server; the system property milevex.company_validation_url points it
     * elsewhere, e.g. at the stubs/ server on this machine.
     */
    public static final String URL_COMPANY_VALIDATION = System.getProperty("milevex.company_validation_url",
            "https://company-validation.example:81/api/");
    public static final String TOKEN = "YOUR_CUSTOMER_TOKEN";
}
