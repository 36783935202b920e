/* Stand-in for the IronSource ad SDK: the error of a rewarded video that failed to show. */
package com.ironsource.mediationsdk.logger;

/**
 * Empty here; the real class carries an error code and message.
 */
public class IronSourceError {
}
