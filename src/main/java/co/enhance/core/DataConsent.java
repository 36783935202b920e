/*
 * Enums for a user's data-consent status and the kind of consent asked for.
 */
package co.enhance.core;

public class DataConsent {

    public enum Status {
        UNKNOWN,
        OPT_IN,
        OPT_OUT
    }

    public enum Type {
        API
    }
}
