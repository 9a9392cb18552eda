// Stand-in for the Criteo publisher SDK (com.criteo.publisher), not served by any registry here.
// A plain stand-in: there is no ad server, so every native ad request ends as "no fill".
package com.criteo.publisher;

public enum CriteoErrorCode {
    ERROR_CODE_INTERNAL_ERROR,
    ERROR_CODE_NETWORK_ERROR,
    ERROR_CODE_INVALID_REQUEST,
    ERROR_CODE_NO_FILL
}
