package com.galvalin.baodao.ui.vip.instans;

/**
 * Alipay's answer to PayTask.pay, "resultStatus={9000};memo={...};result={...}", split into its
 * fields; resultStatus 9000 means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) resultStatus = value(part, "resultStatus");
            if (part.startsWith("result=")) result = value(part, "result");
        }
    }

    /** The text between the braces of key={...}. */
    private static String value(String part, String key) {
        String prefix = key + "={";
        return part.substring(prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
