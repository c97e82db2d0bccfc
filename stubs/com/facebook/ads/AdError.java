// Stand-in for Facebook Audience Network's AdError.
package com.facebook.ads;

public class AdError {
    /**
     * Only a message here; the library's AdError also carries an error code.
     */
    public static final AdError NO_FILL = new AdError("no ad to show");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
