// Stand-in for AppLovin MAX: an error with its code and message.
package com.applovin.mediation;

public interface MaxError {
    int NO_FILL = 204;

    int getCode();

    String getMessage();

    static MaxError noFill(String adUnitId) {
        return new MaxError() {
            public int getCode() { return NO_FILL; }

            public String getMessage() { return "No fill for " + adUnitId; }

            @Override
            public String toString() { return "MaxError(" + NO_FILL + ", " + getMessage() + ")"; }
        };
    }
}
